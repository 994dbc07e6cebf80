/*
 * Maps a version reply made of a command, an integer status and an element named String with the
 * version text. Field for field it matches CamVersion58Bean, so both classes read the same
 * elements; absent ones leave null or 0.
 */
package com.ld.dashcam.library.bean.nova;

import java.io.Serializable;

import org.simpleframework.xml.Element;

public class CamVersionMS02Bean implements Serializable {
    @Element(name = "Cmd", required = false)
    private String Cmd;
    @Element(name = "Status", required = false)
    private int Status;
    @Element(name = "String", required = false)
    private String String;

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

    /**
     * Holds the text of the element named String, null if absent.
     */
    public String getString() {
        return String;
    }

    public void setString(String string) {
        String = string;
    }

    @Override
    public String toString() {
        return "CamVersionBean{" +
                "Cmd='" + Cmd + '\'' +
                ", Status=" + Status +
                ", String=" + String +
                '}';
    }
}
