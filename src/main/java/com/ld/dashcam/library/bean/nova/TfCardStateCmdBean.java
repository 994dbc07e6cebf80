/*
 * Maps the camera's card-state reply: Cmd, an integer Status and the Value element read into
 * tfCardState, each optional, so absent elements stay null or 0.
 */
package com.ld.dashcam.library.bean.nova;

import java.io.Serializable;

import org.simpleframework.xml.Element;

/**
 * sd卡状态bean
 */

public class TfCardStateCmdBean implements Serializable {
    @Element(name = "Cmd", required = false)
    private String Cmd;
    @Element(name = "Status", required = false)
    private int Status;
    /**
     * Keeps the raw Value text unparsed; interpreting its contents is left to callers, and
     * setTfCardState writes it directly.
     */
    @Element(name = "Value", required = false)
    private String tfCardState;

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

    public String getTfCardState() {
        return tfCardState;
    }

    public void setTfCardState(String requestTfCardState) {
        this.tfCardState = requestTfCardState;
    }

    @Override
    public String toString() {
        return "CamBean{" + "Cmd='" + Cmd + '\'' + ", Status=" + Status + ", tfCardState=" + tfCardState + '}';
    }
}
