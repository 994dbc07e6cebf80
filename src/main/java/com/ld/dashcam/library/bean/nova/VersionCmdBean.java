/*
 * Maps the camera's version reply: Cmd, an integer Status, Chip and a child element literally
 * named String whose text lands in versionNum; all are optional.
 */
package com.ld.dashcam.library.bean.nova;

import java.io.Serializable;

import org.simpleframework.xml.Element;

/**
 * 版本信息bean
 */

public class VersionCmdBean implements Serializable {
    @Element(name = "Cmd", required = false)
    private String Cmd;
    @Element(name = "Status", required = false)
    private int Status;
    @Element(name = "Chip", required = false)
    private String Chip;
    /**
     * The name String is the XML tag, not the Java type; Simple XML sets this field by reflection
     * when a reply is read and leaves it null when the tag is absent.
     */
    @Element(name = "String", required = false)
    private String versionNum;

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

    public String getVersionNum() {
        return versionNum;
    }

    public void setVersionNum(String requestTfCardState) {
    }

    public String getChip() {
        return Chip;
    }

    public void setChip(String chip) {
    }

    @Override
    public String toString() {
        return "CamBean{" + "Cmd='" + Cmd + '\'' + ", Status=" + Status + ", Chip=" + Chip + ", versionNum=" + versionNum + '}';
    }
}
