/*
 * Maps a menu description XML much like MstarCamMenu, but with stricter rules. version, soc,
 * model, liveFrontPath and enable_gps are required by default, so a document missing any of them
 * fails to deserialize. liveRearPath and the menu list are optional. There are no livePath or
 * livePath2 fields.
 */
package com.ld.dashcam.library.bean.mstar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

public class MstarMenu2 implements Serializable {

    @Element(name = "version")
    private String version;

    @Element(name = "soc")
    private String soc;

    @Element(name = "model")
    private String model;

    @Element(name = "liveFrontPath")
    private String liveFrontPath;

    @Element(name = "liveRearPath", required = false)
    private String liveRearPath;

    /**
     * Required, so it is present after a successful read. It stays a boxed Boolean, so a bean
     * built without XML returns null here.
     */
    @Element(name = "enable_gps")
    private Boolean enableGps;

    /**
     * An inline list named menu, so repeated menu elements sit directly under the root, each
     * becoming an MstarMenu.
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

    public String getLiveRearPath() {
        return liveRearPath;
    }

    public void setLiveRearPath(String liveRearPath) {
        this.liveRearPath = liveRearPath;
    }

    /**
     * getFrontPath and setFrontPath are the accessors for liveFrontPath. There is no
     * getLiveFrontPath, unlike MstarCamMenu.
     */
    public String getFrontPath() {
        return liveFrontPath;
    }

    public void setFrontPath(String frontPath) {
        this.liveFrontPath = frontPath;
    }

    public List<MstarMenu> getMenuList() {
        return menuList;
    }

    public void setMenuList(List<MstarMenu> menuList) {
        this.menuList = menuList;
    }

    /**
     * Prints every field, including liveFrontPath and liveRearPath, which MstarCamMenu's toString
     * leaves out.
     */
    @Override
    public String toString() {
        return "MstarMenu2{" +
                "version='" + version + '\'' +
                ", soc='" + soc + '\'' +
                ", model='" + model + '\'' +
                ", liveFrontPath='" + liveFrontPath + '\'' +
                ", liveRearPath='" + liveRearPath + '\'' +
                ", enableGps=" + enableGps +
                ", menuList=" + menuList +
                '}';
    }
}
