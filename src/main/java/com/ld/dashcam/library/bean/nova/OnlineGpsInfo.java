/*
 * Maps a LIST root whose RMCInfo children are collected in document order as raw strings; strict =
 * false ignores other children, and with no RMCInfo the list stays null.
 */
package com.ld.dashcam.library.bean.nova;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * 在线获取GPS属性
 */
@Root(name="LIST", strict=false)
public class OnlineGpsInfo implements Serializable {
    @ElementList(entry="RMCInfo", inline=true,required = false)
    private List<String> RMCInfo;

    public List<String> getRMCInfo() {
        return RMCInfo;
    }

    public void setRMCInfo(List<String> RMCInfo) {
        this.RMCInfo = RMCInfo;
    }

    @Override
    public String toString() {
        return "OnlineGpsInfo{" + "RMCInfo=" + RMCInfo + '}';
    }
}
