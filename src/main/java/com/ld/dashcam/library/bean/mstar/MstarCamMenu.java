/*
 * Maps a camera's menu description XML into version, chip and model strings, several live stream
 * paths, a GPS flag and a list of menus. Every element is marked optional, so a document that
 * lacks one still deserializes and the matching field stays null. Each menu element becomes an
 * MstarMenu, which holds its own list of items.
 */
package com.ld.dashcam.library.bean.mstar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

public class MstarCamMenu implements Serializable {

    @Element(name = "version", required = false)
    private String version;

    @Element(name = "soc", required = false)
    private String soc;

    @Element(name = "model", required = false)
    private String model;

    @Element(name = "livePath", required = false)
    private String livePath;

    @Element(name = "liveFrontPath", required = false)
    private String liveFrontPath;

    @Element(name = "liveRearPath", required = false)
    private String liveRearPath;

    @Element(name = "livePath2", required = false)
    private String livePath2;


    /**
     * A boxed Boolean, so a missing element leaves it null rather than false. Unboxing that null
     * to a boolean throws NullPointerException.
     */
    @Element(name = "enable_gps", required = false)
    private Boolean enableGps;


    /**
     * An inline list named menu, so repeated menu elements sit directly under the root. It starts
     * as an empty list, but setMenuList can replace it with any list, including null.
     */
    @ElementList(inline = true, name = "menu", required = false)
    private List<MstarMenu> menuList = new ArrayList<>();


    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getSoc() {
        return soc;
    }

    public void setSoc(String soc) {
        this.soc = soc;
    }

    public Boolean getEnableGps() {
        return this.enableGps;
    }

    public void setEnableGps(Boolean enableGps) {
        this.enableGps = enableGps;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getLivePath() {
        return livePath;
    }

    public void setLivePath(String livePath) {
        this.livePath = livePath;
    }

    public String getLivePath2() {
        return livePath2;
    }

    public void setLivePath2(String livePath2) {
        this.livePath2 = livePath2;
    }

    public List<MstarMenu> getMenuList() {
        return menuList;
    }

    public void setMenuList(List<MstarMenu> menuList) {
        this.menuList = menuList;
    }

    public String getLiveFrontPath() {
        return liveFrontPath;
    }

    public void setLiveFrontPath(String liveFrontPath) {
        this.liveFrontPath = liveFrontPath;
    }

    public String getLiveRearPath() {
        return liveRearPath;
    }

    public void setLiveRearPath(String liveRearPath) {
        this.liveRearPath = liveRearPath;
    }

    /**
     * Leaves out liveFrontPath and liveRearPath.
     */
    @Override
    public String toString() {
        return "MstarCamMenu{" +
                "version='" + version + '\'' +
                ", soc='" + soc + '\'' +
                ", model='" + model + '\'' +
                ", livePath='" + livePath + '\'' +
                ", livePath2='" + livePath2 + '\'' +
                ", enableGps=" + enableGps +
                ", menuList=" + menuList +
                '}';
    }
}
