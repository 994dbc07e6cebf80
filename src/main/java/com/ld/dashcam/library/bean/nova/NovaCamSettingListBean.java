/*
 * One MenuList group whose Option children each become a NovaCamSettingItemBean; strict = false
 * lets Simple XML skip other child elements instead of failing.
 */
package com.ld.dashcam.library.bean.nova;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "MenuList", strict = false)
public class NovaCamSettingListBean implements Serializable {

    /**
     * Left null, not empty, when the group has no Option elements.
     */
    @ElementList(entry="Option", inline=true,required = false)
    private List<NovaCamSettingItemBean> option;

    public List<NovaCamSettingItemBean> getOption() {
        return option;
    }

    public void setOption(List<NovaCamSettingItemBean> option) {
        this.option = option;
    }

    @Override
    public String toString() {
        return "NovaCamSettingListBean{" + "option=" + option + '}';
    }
}
