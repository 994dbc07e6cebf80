/*
 * Maps one File element of a camera file listing: name, camera path, size, time code, time,
 * attributes, date, type, thumbnail, URL text, file time and duration. Every element is optional
 * and the non-strict root skips unknown ones; missing elements leave strings null and TIMECODE 0.
 * SIZE is kept as text, so code that builds a DashCamFile, which takes a long size, has to parse
 * it first.
 */
package com.ld.dashcam.library.bean.nova;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "File", strict = false)
public class DashCamFileBean implements Serializable {
    /**
     * NAME is reachable through both getName/setName and getNAME/setNAME; all four read or write
     * this one field.
     */
    @Element(name = "NAME", required = false)
    private String NAME;
    /**
     * If passed as filePath to DashCamFile's first full constructor, backslashes and the A: prefix
     * in this path are rewritten into an URL.
     */
    @Element(name = "FPATH", required = false)
    private String FPATH;
    @Element(name = "SIZE", required = false)
    private String SIZE;
    /**
     * Declared as int, so an absent TIMECODE element reads as 0.
     */
    @Element(name = "TIMECODE", required = false)
    private int TIMECODE;
    @Element(name = "TIME", required = false)
    private String TIME;
    @Element(name = "ATTR", required = false)
    private String ATTR;
    @Element(name = "FDATE", required = false)
    private String FDATE;
    @Element(name = "FTYPE", required = false)
    private String FTYPE;
    @Element(name = "FThumb", required = false)
    private String FThumb;
    @Element(name = "FUrlStr", required = false)
    private String FUrlStr;
    @Element(name = "FTIME", required = false)
    private String FTIME;
    //    视频时长
    @Element(name = "Duration", required = false)
    private String Duration;

    public String getName() {
        return NAME;
    }

    public void setName(String name) {
        NAME = name;
    }

    public String getFPATH() {
        return FPATH;
    }

    public void setFPATH(String FPATH) {
        this.FPATH = FPATH;
    }

    /**
     * Returned as the raw element text, possibly null; parse it before arithmetic, e.g. "1048576"
     * through Long.parseLong gives 1048576.
     */
    public String getSIZE() {
        return SIZE;
    }

    public void setSIZE(String SIZE) {
        this.SIZE = SIZE;
    }

    public int getTIMECODE() {
        return TIMECODE;
    }

    public void setTIMECODE(int TIMECODE) {
        this.TIMECODE = TIMECODE;
    }

    public String getTIME() {
        return TIME;
    }

    public void setTIME(String TIME) {
        this.TIME = TIME;
    }

    public String getATTR() {
        return ATTR;
    }

    public void setATTR(String ATTR) {
        this.ATTR = ATTR;
    }

    public String getNAME() {
        return NAME;

    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getFDATE() {
        return FDATE;
    }

    public void setFDATE(String FDATE) {
        this.FDATE = FDATE;
    }

    public String getFTYPE() {
        return FTYPE;
    }

    public void setFTYPE(String FTYPE) {
        this.FTYPE = FTYPE;
    }

    public String getFThumb() {
        return FThumb;
    }

    public void setFThumb(String FThumb) {
        this.FThumb = FThumb;
    }

    public String getFUrlStr() {
        return FUrlStr;
    }

    public void setFUrlStr(String FUrlStr) {
        this.FUrlStr = FUrlStr;
    }

    public String getFTIME() {
        return FTIME;
    }

    public void setFTIME(String FTIME) {
        this.FTIME = FTIME;
    }

    public String getDuration() {
        return Duration;
    }

    public void setDuration(String Duration) {
        this.Duration = Duration;
    }

    @Override
    public String toString() {
        return "DashCamFileBean{" +
                "NAME='" + NAME + '\'' +
                ", FPATH='" + FPATH + '\'' +
                ", SIZE='" + SIZE + '\'' +
                ", TIMECODE=" + TIMECODE +
                ", TIME='" + TIME + '\'' +
                ", ATTR='" + ATTR + '\'' +
                ", FDATE='" + FDATE + '\'' +
                ", FTYPE='" + FTYPE + '\'' +
                ", FThumb='" + FThumb + '\'' +
                ", FUrlStr='" + FUrlStr + '\'' +
                ", FTIME='" + FTIME + '\'' +
                ", Duration='" + Duration + '\'' +
                '}';
    }
}
