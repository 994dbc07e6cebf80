/*
 * Holds a camera file listing: a LIST root whose repeated ALLFile children are read inline into a
 * list of CamFileALLFileBean, each carrying one DashCamFileBean.
 */
package com.ld.dashcam.library.bean.nova;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "LIST", strict = false)
public class CamFileBean implements Serializable {
    /**
     * ALLFile
     */
    @ElementList(name = "ALLFile", required = false, inline = true)
    public List<CamFileALLFileBean> ALLFile;

    /**
     * Returns the list as parsed, which is null rather than empty when the reply had no ALLFile
     * element.
     */
    public List<CamFileALLFileBean> getALLFile() {
        return ALLFile;
    }

    public void setALLFile(List<CamFileALLFileBean> allFile) {
        ALLFile = allFile;
    }

    @Override
    public String toString() {
        return "CamFileBean{" +
                "ALLFile=" + ALLFile +
                '}';
    }
}
