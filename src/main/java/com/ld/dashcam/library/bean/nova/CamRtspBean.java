/*
 * Holds the two live-view links reported by the camera, one for movie mode and one for photo mode,
 * each read from its own optional element and left null when that element is absent.
 */
package com.ld.dashcam.library.bean.nova;

import java.io.Serializable;

import org.simpleframework.xml.Element;

public class CamRtspBean implements Serializable {
    @Element(name = "MovieLiveViewLink", required = false)
    private String MovieLiveViewLink;
    @Element(name = "PhotoLiveViewLink", required = false)
    private String PhotoLiveViewLink;

    /**
     * Returned exactly as received; no scheme or host is added or checked here.
     */
    public String getMovieLiveViewLink() {
        return MovieLiveViewLink;
    }

    public void setMovieLiveViewLink(String movieLiveViewLink) {
        MovieLiveViewLink = movieLiveViewLink;
    }

    /**
     * Null when the reply carried no PhotoLiveViewLink element.
     */
    public String getPhotoLiveViewLink() {
        return PhotoLiveViewLink;
    }

    public void setPhotoLiveViewLink(String photoLiveViewLink) {
        PhotoLiveViewLink = photoLiveViewLink;
    }

    @Override
    public String toString() {
        return "CamRtspBean{" +
                "MovieLiveViewLink='" + MovieLiveViewLink + '\'' +
                ", PhotoLiveViewLink=" + PhotoLiveViewLink +
                '}';
    }
}
