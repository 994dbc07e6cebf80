/*
 * Maps one menu element of a camera menu XML: its title and id attributes and its repeated item
 * elements. itemId and itemText are marked transient, and viewType has no annotation, so none of
 * the three is read from XML. They start null and are filled only through their setters.
 */
package com.ld.dashcam.library.bean.mstar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Transient;

/**
 * Non-strict, so child elements or attributes with no matching field are skipped instead of
 * failing the read.
 */
@Root(name = "menu", strict = false)
public class MstarMenu implements Serializable {

    /**
     * Attributes are required by default, so a menu element without a title or an id fails to
     * deserialize.
     */
    @Attribute
    private String title;

    @Attribute
    private String id;

    /**
     * item elements repeat directly inside menu with no wrapper element, and each one becomes an
     * MstarMenuItem.
     */
    @ElementList(inline = true, name = "item", required = false)
    private List<MstarMenuItem> itemList = new ArrayList<>();

    @Transient
    private String itemId;

    @Transient
    private String itemText;

    private Integer viewType;

    @Override
    public String toString() {
        return "MstarMenu{" +
                "title='" + title + '\'' +
                ", id='" + id + '\'' +
                ", itemList=" + itemList +
                ", itemId='" + itemId + '\'' +
                ", itemText='" + itemText + '\'' +
                ", viewType=" + viewType +
                '}';
    }

    public Integer getViewType() {
        return viewType;
    }

    public void setViewType(Integer viewType) {
        this.viewType = viewType;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemText() {
        return itemText;
    }

    public void setItemText(String itemText) {
        this.itemText = itemText;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<MstarMenuItem> getItemList() {
        return itemList;
    }

    public void setItemList(List<MstarMenuItem> itemList) {
        this.itemList = itemList;
    }

}
