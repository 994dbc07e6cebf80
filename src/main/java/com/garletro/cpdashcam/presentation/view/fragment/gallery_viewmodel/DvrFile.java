package com.garletro.cpdashcam.presentation.view.fragment.gallery_viewmodel;

/**
 * One file of a camera's listing: the DVR XML listing (XmlUtil.xml2DvrFile) and the NovaTek,
 * Jieli, X21 and F12/F32 listings are all turned into these for the gallery and the live view's
 * event list. All fields are text as the cameras send them, except the X21 duration in seconds.
 */
public class DvrFile {
    private String name;
    private String format;
    private String size;
    private String attr;
    private String time;
    private String keyEvent;
    private int duration;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getAttr() {
        return attr;
    }

    public void setAttr(String attr) {
        this.attr = attr;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getKeyEvent() {
        return keyEvent;
    }

    public void setKeyEvent(String keyEvent) {
        this.keyEvent = keyEvent;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
