/*
 * Maps a camera reply holding Cmd, Status, Chip and a Value element that is read into remainTime;
 * all elements are optional and text values are kept as unparsed strings.
 */
package com.ld.dashcam.library.bean.nova;

import java.io.Serializable;

import org.simpleframework.xml.Element;

/**
 * 行车记录仪录影时间bean
 */

public class RemainTimeCmdBean implements Serializable {
    @Element(name = "Cmd", required = false)
    private String Cmd;
    @Element(name = "Status", required = false)
    private int Status;
    @Element(name = "Chip", required = false)
    private String Chip;
    /**
     * The XML tag is Value, not remainTime; Simple XML writes this field directly by reflection
     * when a reply is read, and callers read it through getRemainTime.
     */
    @Element(name = "Value", required = false)
    private String remainTime;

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

    public String getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(String requestTfCardState) {
    }

    public String getChip() {
        return Chip;
    }

    public void setChip(String chip) {
    }

    @Override
    public String toString() {
        return "CamBean{" + "Cmd='" + Cmd + '\'' + ", Status=" + Status + ", Chip=" + Chip + ", remainTime=" + remainTime + '}';
    }
}
