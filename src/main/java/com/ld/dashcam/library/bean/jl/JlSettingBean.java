/*
 * Holds one settings entry. It is either a section heading, made from a sub-topic string alone, or
 * an item with an id, an item number, a topic, a name and a switch value. The eight-argument
 * constructor also keeps a description, a parameter and a list of option beans; the six-argument
 * one keeps an item title instead. Each constructor passes its strings through private helpers
 * that call hashCode on them, so a null sub-topic, name or description throws
 * NullPointerException. The setters assign directly and accept null.
 */
package com.ld.dashcam.library.bean.jl;

import java.util.List;

public class JlSettingBean {

    private int id;
    private String SubTopic;
    private int item;
    private String Name;
    private String Switch;
    private String Item_title;
    private String mTopic;
    private String Description;
    private String param;
    private List<JlSettingListBean.MenuListBean.ItemBean.OptionsListBean> options_list;

    /**
     * Only SubTopic is set. id and item stay 0 and every other field stays null.
     */
    public JlSettingBean(String subTopic) {
        TopText(subTopic);
    }

    /**
     * Description is stored before jlItemName runs. The helper calls description.hashCode before
     * name.hashCode, so if both are null the exception comes from the description.
     */
    public JlSettingBean(int id, int item, String topic, String name, String aSwitch, List<JlSettingListBean.MenuListBean.ItemBean.OptionsListBean> options_list, String description, String param) {
        this.id = id;
        this.item = item;
        Switch = aSwitch;
        this.options_list = options_list;
        mTopic = topic;
        Description = description;
        this.param = param;
        jlItemName(description, name);
    }

    /**
     * Leaves Description, param and options_list null, so getOptions_list returns null for beans
     * built here.
     */
    public JlSettingBean(int id, int item, String topic, String name, String switchName, String item_title) {
        this.id = id;
        this.item = item;
        Switch = switchName;
        Item_title = item_title;
        mTopic = topic;
        initName(name);
    }

    private void TopText(String subTopic) {
        subTopic.hashCode();
        SubTopic = subTopic;
    }

    private void jlItemName(String description, String name) {
        description.hashCode();
        initName(name);
    }

    private void initName(String name) {
        name.hashCode();
        Name = name;
    }

    private String initText(String param) {
        if (param == null) {
            return null;
        }
        param.hashCode();
        return param;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSubTopic() {
        return SubTopic;
    }

    public void setSubTopic(String topic) {
        this.SubTopic = topic;
    }

    public int getItem() {
        return item;
    }

    public void setItem(int item) {
        this.item = item;
    }

    public String getTopic() {
        return mTopic;
    }

    public void setTopic(String topic) {
        this.mTopic = topic;
    }

    public String getName() {
        return Name;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getDescription() {
        return Description;
    }

    public String getParam() {
        return param;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getSwitch() {
        return Switch;
    }

    public void setSwitch(String status) {
        this.Switch = status;
    }

    public String getItem_title() {
        return Item_title;
    }

    public void setItem_title(String item_title) {
        this.Item_title = item_title;
    }

    public List<JlSettingListBean.MenuListBean.ItemBean.OptionsListBean> getOptions_list() {
        return options_list;
    }

    public void setOptions_list(List<JlSettingListBean.MenuListBean.ItemBean.OptionsListBean> options_list) {
        this.options_list = options_list;
    }

    /**
     * Prints id, SubTopic, item, Name, Switch and Item_title only. The topic, description, param
     * and options list are not included.
     */
    @Override
    public String toString() {
        return "HiSettingBean{" +
                "id=" + id +
                ", SubTopic='" + SubTopic + '\'' +
                ", item=" + item +
                ", Name='" + Name + '\'' +
                ", Switch='" + Switch + '\'' +
                ", Item_title='" + Item_title + '\'' +
                '}';
    }
}
