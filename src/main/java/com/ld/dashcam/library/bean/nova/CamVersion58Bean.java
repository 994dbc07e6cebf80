/*
 * Maps a version reply with three optional elements: the command, an integer status and an element
 * named String carrying the version text. Missing elements leave Cmd and String null and Status 0,
 * and 0 is also what an absent Status element yields.
 */
package com.ld.dashcam.library.bean.nova;

import java.io.Serializable;

import org.simpleframework.xml.Element;

public class CamVersion58Bean implements Serializable {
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
     * Returns the content of the element named String, null if the reply lacked it.
     */
    public String getString() {
        return String;
    }

    public void setString(String string) {
        String = string;
    }

    @Override
    public String toString() {
        return "CamVersion58Bean{" +
                "Cmd='" + Cmd + '\'' +
                ", Status=" + Status +
                ", String='" + String + '\'' +
                '}';
    }
}
