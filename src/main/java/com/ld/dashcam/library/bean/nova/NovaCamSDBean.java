/*
 * Maps a camera reply made of Cmd, Status and Value elements for SD card data; every element is
 * optional, so missing ones leave Cmd and Value null and Status 0.
 */
package com.ld.dashcam.library.bean.nova;

import java.io.Serializable;

import org.simpleframework.xml.Element;

/**
 * sd卡 bean
 */

public class NovaCamSDBean implements Serializable {
    @Element(name = "Cmd", required = false)
    private String Cmd;
    /**
     * Stays 0 when the reply has no Status element, so a reported 0 cannot be told apart from an
     * absent one.
     */
    @Element(name = "Status", required = false)
    private int Status;
    @Element(name = "Value", required = false)
    private String Value;

    public String getCmd() {
        return Cmd;
    }

    public void setCmd(String cmd) {
        Cmd = cmd;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }

    @Override
    public String toString() {
        return "CamCmdBean{" + "Cmd='" + Cmd + '\'' + ", Status=" + Status + ", Value=" + Value + '}';
    }
}
