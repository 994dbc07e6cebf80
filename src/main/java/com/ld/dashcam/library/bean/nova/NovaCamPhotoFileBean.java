/*
 * Maps the nested File element of a photo reply, reading its NAME and FPATH children as strings;
 * both are optional, so a missing one stays null.
 */
package com.ld.dashcam.library.bean.nova;

import java.io.Serializable;

import org.simpleframework.xml.Element;

/**
 * 手动拍照，图片数据
 */
public class NovaCamPhotoFileBean implements Serializable {

    @Element(name = "NAME", required = false)
    private String NAME;
    @Element(name = "FPATH", required = false)
    private String FPATH;

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getFPATH() {
        return FPATH;
    }

    public void setFPATH(String FPATH) {
        this.FPATH = FPATH;
    }

    @Override
    public String toString() {
        return "NovaCamPhotoFileBean{" + "NAME='" + NAME + '\'' + ", FPATH='" + FPATH + '\'' + '}';
    }
}
