/*
 * Describes one displayed entry tied to a camera command: a command number, an item index and
 * either a list of option beans, a display text or a subtitle. Each constructor fills a different
 * subset, so fields it does not set stay null or 0. Nova_Name is only ever set through
 * setNova_Name.
 */
package com.ld.dashcam.library.bean.nova;

import java.io.Serializable;
import java.util.List;

/**
 * 顶部显示
 */
public class NovaCamGetItem implements Serializable {
    //指令
    private int Nova_Cmd;
    //索引
    private int Nova_Item;
    //功能名
    private String Nova_Name;
    private String Nova_CmdName;

    private String Nova_Name_Text;

    private List<NovaCamSettingItemBean> itemBeans;
    /**
     * Set only by the subtitle constructor through TopText, or by setSubTopic.
     */
    private String SubTopic;

    //默认    需要转换文字  list<NovaCamSettingItemBean>
    public NovaCamGetItem(int cmd, String name, int item, List<NovaCamSettingItemBean> beans) {
        // Keeps the given list object itself as itemBeans, so later changes to that list show
        // through this item; Nova_Name_Text and SubTopic stay null.
        this.Nova_Cmd = cmd;
        this.Nova_Item = item;
        this.Nova_CmdName = name;
        this.itemBeans = beans;
        NovaItemText(cmd, beans);
        NovaResetName(cmd, name);
    }

    //直接文字
    public NovaCamGetItem(int cmd, int item, String subName) {
        // Only cmd, item and SubTopic are set here; Nova_CmdName and itemBeans stay null.
        this.Nova_Cmd = cmd;
        this.Nova_Item = item;
        // subName must not be null, because switching on a null String throws
        // NullPointerException.
        TopText(subName);
    }

    //直接文字
    public NovaCamGetItem(int cmd, String name, int item, String nameText) {
        // Takes the display text ready-made, so itemBeans and SubTopic stay null.
        this.Nova_Cmd = cmd;
        this.Nova_Item = item;
        this.Nova_CmdName = name;
        this.Nova_Name_Text = nameText;
        NovaResetName(cmd, name);
    }

    private void NovaItemText(int cmd, List<NovaCamSettingItemBean> beans) {

    }

    private void NovaResetName(int cmd, String name) {

    }

    /**
     * Every name except Video Watermarking becomes the subtitle: TopText("Loop Recording") stores
     * that text, while TopText("Video Watermarking") leaves SubTopic null.
     */
    private void TopText(String name) {
        switch (name) {
            case "Video Watermarking":
                break;
            default:
                SubTopic = name;
                break;
        }
    }

    public List<NovaCamSettingItemBean> getItemBeans() {
        return itemBeans;
    }

    public void setItemBeans(List<NovaCamSettingItemBean> itemBeans) {
        this.itemBeans = itemBeans;
    }

    public int getNova_Cmd() {
        return Nova_Cmd;
    }

    public void setNova_Cmd(int nova_Cmd) {
        this.Nova_Cmd = nova_Cmd;
    }

    public String getNova_Name() {
        return Nova_Name;
    }

    public String getSubTopic() {
        return SubTopic;
    }

    public void setSubTopic(String subTopic) {
        SubTopic = subTopic;
    }

    public void setNova_Name(String nova_Name) {
        this.Nova_Name = nova_Name;
    }

    public String getNova_Name_Text() {
        return Nova_Name_Text;
    }

    public void setNova_Name_Text(String nova_Name_Text) {
        this.Nova_Name_Text = nova_Name_Text;
    }

    public String getNova_CmdName() {
        return Nova_CmdName;
    }

    public void setNova_CmdName(String nova_CmdName) {
        this.Nova_CmdName = nova_CmdName;
    }

    public int getNova_Item() {
        return Nova_Item;
    }

    public void setNova_Item(int nova_Item) {
        this.Nova_Item = nova_Item;
    }
}
