/*
 * Holds a LIST reply whose repeated Item children are read inline into DashCamResolutionListBean
 * entries. The same LIST root is also mapped by other beans here, so the caller decides which
 * class a reply is parsed as.
 */
package com.ld.dashcam.library.bean.nova;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "LIST", strict = false)
public class CamResolutionBean implements Serializable {
    /**
     * Item
     */
    @ElementList(name = "Item", required = false, inline = true)
    private List<DashCamResolutionListBean> Item;

    /**
     * Null when the reply has no Item element.
     */
    public List<DashCamResolutionListBean> getItem() {
        return Item;
    }

    public void setItem(List<DashCamResolutionListBean> item) {
        Item = item;
    }

    @Override
    public String toString() {
        return "CamResolutionBean{" +
                "Item=" + Item +
                '}';
    }
}
