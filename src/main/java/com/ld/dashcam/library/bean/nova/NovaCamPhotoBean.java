/*
 * Holds a camera's reply to a manual photo command, mapped from XML by Simple XML. It carries the
 * command, a status code, the saved picture's details in a nested NovaCamPhotoFileBean and the
 * FREEPICNUM count, with getters, setters and a toString for logging.
 */
package com.ld.dashcam.library.bean.nova;

import java.io.Serializable;

import org.simpleframework.xml.Element;

/**
 * 手动拍照，返回数据bean
 */
public class NovaCamPhotoBean implements Serializable {

    @Element(name = "Cmd", required = false)
    private String Cmd;
    @Element(name = "Status", required = false)
    private int Status;
    @Element(name = "File", required = false)
    private NovaCamPhotoFileBean File;
    /**
     * Unlike the other fields, this one lacks required = false, so Simple XML's default makes it
     * mandatory and parsing fails when FREEPICNUM is absent.
     */
    @Element(name = "FREEPICNUM")
    private int freepicnum;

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

    public NovaCamPhotoFileBean getFile() {
        return File;
    }

    public void setFile(NovaCamPhotoFileBean file) {
        File = file;
    }

    public int getFreepicnum() {
        return freepicnum;
    }

    public void setFreepicnum(int freepicnum) {
        this.freepicnum = freepicnum;
    }

    @Override
    public String toString() {
        return "NovaCamPhotoBean{" + "Cmd='" + Cmd + '\'' + ", Status=" + Status + ", File=" + File + ", freepicnum=" + freepicnum + '}';
    }
}
