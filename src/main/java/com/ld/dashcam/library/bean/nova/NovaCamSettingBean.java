/*
 * Root of the settings menu XML, holding an optional integer Cmd, an optional Name and a list of
 * menu groups, each built from one MenuList element as a NovaCamSettingListBean.
 */
package com.ld.dashcam.library.bean.nova;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * 设置界面xml数据
 */
@Root
public class NovaCamSettingBean implements Serializable {
    @Element(name = "Cmd", required = false)
    private int cmd;
    @Element(name = "Name", required = false)
    private String name;
    /**
     * Inline list: the MenuList elements sit directly under the root with no wrapper, and each
     * becomes one entry; with none present the list stays null.
     */
    @ElementList(inline=true, name="MenuList",required = false)
    private List<NovaCamSettingListBean> menu;

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<NovaCamSettingListBean> getMenu() {
        return menu;
    }

    public void setMenu(List<NovaCamSettingListBean> menu) {
        this.menu = menu;
    }

    @Override
    public String toString() {
        return "NovaCamSettingBean{" + "cmd='" + cmd + '\'' + ", name='" + name + '\'' + ", menu=" + menu + '}';
    }
}
