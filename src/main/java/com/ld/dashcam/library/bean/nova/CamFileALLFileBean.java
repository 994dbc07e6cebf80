/*
 * Wraps one entry of a camera file listing: an ALLFile element holding a single File element,
 * which Simple XML parses into a DashCamFileBean, with unknown children skipped because the root
 * is non-strict.
 */
package com.ld.dashcam.library.bean.nova;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "ALLFile", strict = false)
public class CamFileALLFileBean implements Serializable {

    /**
     * File
     */
    @Element(name = "File", required = false)
    private DashCamFileBean File;

    public DashCamFileBean getFile() {
        return File;
    }

    public void setFile(DashCamFileBean file) {
        File = file;
    }

    @Override
    public String toString() {
        return "CamFileALLFileBean{" +
                "File=" + File +
                '}';
    }
}
