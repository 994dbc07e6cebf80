/*
 * Maps a command reply that can carry a position fix and a satellite list: command, status,
 * longitude, latitude, angle, altitude, satellite count and speed, plus an optional MenuList.
 * Every position value is kept as the raw text of its element with no parsing, and absent elements
 * leave the field null, or 0 for Status. The MenuList child is parsed into CamListCmdBeanMenuList,
 * whose Option entries hold StarId and Strength pairs.
 */
package com.ld.dashcam.library.bean.nova;

import java.io.Serializable;

import org.simpleframework.xml.Element;

public class CamListCmdBean implements Serializable {
    @Element(name = "Cmd", required = false)
    private String Cmd;
    @Element(name = "Status", required = false)
    private int Status;
    @Element(name = "Longitude", required = false)
    private String longitude;
    @Element(name = "Latitude", required = false)
    private String latitude;
    /**
     * The XML element is Angle while the field and its accessors are spelled angel, so code
     * reading the angle must call getAngel.
     */
    @Element(name = "Angle", required = false)
    private String angel;
    @Element(name = "Altitude", required = false)
    private String altitude;
    @Element(name = "SatelliteNum", required = false)
    private String satelliteNum;
    @Element(name = "Speed", required = false)
    private String speed;
    /**
     * Null when the reply has no MenuList element, so callers check before asking for its options.
     */
    @Element(name = "MenuList", required = false)
    private CamListCmdBeanMenuList menuList;//Option

    public String getCmd() {
        return Cmd;
    }

    public void setCmd(String cmd) {
        Cmd = cmd;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public CamListCmdBeanMenuList getMenuList() {
        return menuList;
    }

    public void setMenuList(CamListCmdBeanMenuList menuList) {
        this.menuList = menuList;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getSatelliteNum() {
        return satelliteNum;
    }

    public void setSatelliteNum(String satelliteNum) {
        this.satelliteNum = satelliteNum;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    /**
     * Returns the text of the Angle element as received, null when it was absent.
     */
    public String getAngel() {
        return angel;
    }

    public void setAngel(String angel) {
        this.angel = angel;
    }

    public String getAltitude() {
        return altitude;
    }

    public void setAltitude(String altitude) {
        this.altitude = altitude;
    }

    /**
     * Prints every field, including the nested menu list through its own toString, and prints null
     * for any element the reply lacked.
     */
    @Override
    public String toString() {
        return "CamListCmdBean{" +
                "Cmd='" + Cmd + '\'' +
                ", Status=" + Status +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", angel='" + angel + '\'' +
                ", altitude='" + altitude + '\'' +
                ", satelliteNum='" + satelliteNum + '\'' +
                ", speed='" + speed + '\'' +
                ", menuList=" + menuList +
                '}';
    }
}
