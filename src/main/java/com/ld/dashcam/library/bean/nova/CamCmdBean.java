/*
 * Maps a camera command reply into four optional values read from same-named XML elements by
 * Simple XML: the command, a status code, a numeric value and a text value. Missing elements leave
 * each field at its Java default, so Cmd and String stay null while Status and Value stay 0.
 */
package com.ld.dashcam.library.bean.nova;

import java.io.Serializable;

import org.simpleframework.xml.Element;

public class CamCmdBean implements Serializable {
    @Element(name = "Cmd", required = false)
    private String Cmd;
    @Element(name = "Status", required = false)
    private int Status;
    @Element(name = "Value", required = false)
    private long Value;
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

    public long getValue() {
        return Value;
    }

    public void setValue(int value) {
        Value = value;
    }

    public String getString() {
        return String;
    }

    public void setString(String string) {
        String = string;
    }

    @Override
    public String toString() {
        return "CamCmdBean{" +
                "Cmd='" + Cmd + '\'' +
                ", Status=" + Status +
                ", Value=" + Value +
                ", String=" + String +
                '}';
    }
}
