/*
 * Maps a Function reply made of repeated Cmd and Status elements into two separate lists, Cmd
 * values parsed as integers and Status values kept as text. The lists are filled independently, so
 * matching a command to its status relies on both lists keeping the reply's order and length, and
 * either list is null when its element is missing.
 */
package com.ld.dashcam.library.bean.nova;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "Function", strict = false)
public class NovaCamGetBean implements Serializable {
    @ElementList(required = false, entry = "Cmd", inline = true)
    private List<Integer> cmd;

    @ElementList(required = false, entry = "Status", inline = true)
    private List<String> status;

    public List<Integer> getCmd() {
        return cmd;
    }

    public void setCmd(List<Integer> cmd) {
        this.cmd = cmd;
    }

    public List<String> getStatus() {
        return status;
    }

    public void setStatus(List<String> status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "NovaCamGetBean{" +
                "cmd=" + cmd +
                ", status=" + status +
                '}';
    }
}
