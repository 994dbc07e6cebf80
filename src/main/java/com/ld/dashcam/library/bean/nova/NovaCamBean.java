/*
 * Holds a LIST reply of settings whose repeated Item children are read inline into
 * NovaCamSettingBean entries; the list is null when the reply has no Item element.
 */
package com.ld.dashcam.library.bean.nova;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "LIST", strict = false)
public class NovaCamBean implements Serializable {
    /**
     * item
     */
    @ElementList(required = false, entry = "Item", inline = true)
    private List<NovaCamSettingBean> mItem;

    public List<NovaCamSettingBean> getItem() {
        return mItem;
    }

    public void setItem(List<NovaCamSettingBean> item) {
        mItem = item;
    }

    @Override
    public String toString() {
        return "NovaCamBean{" +
                "item=" + mItem +
                '}';
    }
}
