package com.ld.dashcam.library.bean.nova;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * One Item of the NovaTek resolution listing (cmd 3030): the index the camera takes for it, the
 * frame size ("1920*1080") and the frame rate ("-1" when the camera gives none).
 */
@Root(name = "Item", strict = false)
public class DashCamResolutionListBean implements Serializable {

    @Element(name = "Index", required = false)
    private String index;

    @Element(name = "Size", required = false)
    private String size;

    @Element(name = "FrameRate", required = false)
    private String frameRate;

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getFrameRate() {
        return frameRate;
    }

    public void setFrameRate(String frameRate) {
        this.frameRate = frameRate;
    }

    @Override
    public String toString() {
        return "DashCamResolutionListBean{" + "index='" + index + '\'' + ", size='" + size + '\''
                + ", frameRate='" + frameRate + '\'' + '}';
    }
}
