package com.garletro.cpdashcam.presentation.view.fragment.gallery_viewmodel;

/**
 * One file on a camera's card or in the local gallery: name, format, size as text, attr (for
 * camera lists the thumbnail or file URL), time, keyEvent ("1" marks an event), duration in seconds
 * where the camera reports it, and whether the user has selected it.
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

    public DvrFile() {
    }

    public DvrFile(String name, String format, long size, String time, String attr) {
        this.name = name;
        this.format = format;
        this.size = String.valueOf(size);
        this.time = time;
        this.attr = attr;
    }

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
