/*
 * Maps a version reply that, besides the command, status and version text also read by the other
 * version beans, carries a Chip element. All four elements are optional; absent text elements stay
 * null and an absent Status stays 0.
 */
package com.ld.dashcam.library.bean.nova;

import java.io.Serializable;

import org.simpleframework.xml.Element;

public class CamVersionBean implements Serializable {
    @Element(name = "Cmd", required = false)
    private String Cmd;
    @Element(name = "Status", required = false)
    private int Status;
    @Element(name = "String", required = false)
    private String String;
    @Element(name = "Chip", required = false)
    private String Chip;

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

    public String getString() {
        return String;
    }

    public void setString(String string) {
        String = string;
    }

    /**
     * Null when the reply carries no Chip element, so callers that branch on the chip value must
     * handle that case first.
     */
    public String getChip() {
        return Chip;
    }

    public void setChip(String chip) {
        Chip = chip;
    }

    @Override
    public String toString() {
        return "CamVersionBean{" +
                "Cmd='" + Cmd + '\'' +
                ", Status=" + Status +
                ", String=" + String +
                ", Chip=" + Chip +
                '}';
    }
}
