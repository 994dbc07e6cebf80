/*
 * Holds device status values, each with its own getter and setter. No method reads or changes any
 * other field, so the values can be set in any order. The two ints start at 0, the two strings
 * start null and the three booleans start false until a setter runs.
 */
package com.ld.dashcam.library.bean.jl;

public class JieLiInfo {
    private int appVersion;
    private String appName;
    private String appVersionName;
    private int searchMode;
    private String UUID;
    private boolean sdcardExist;
    /**
     * The accessors for this field are isUpgrading and setUpgrading, so under the JavaBeans naming
     * rule the property is called upgrading. The same holds for isAbnormalExitThread below, whose
     * property is abnormalExitThread.
     */
    private boolean isUpgrading;
    private boolean isAbnormalExitThread;

    public int getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(int appVersion) {
        this.appVersion = appVersion;
    }

    public int getSearchMode() {
        return searchMode;
    }

    public void setSearchMode(int searchMode) {
        this.searchMode = searchMode;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public String getUUID() {
        return UUID;
    }

    public void setUUID(String UUID) {
        this.UUID = UUID;
    }

    public boolean isSdcardExist() {
        return sdcardExist;
    }

    public void setSdcardExist(boolean sdcardExist) {
        this.sdcardExist = sdcardExist;
    }

    public boolean isUpgrading() {
        return isUpgrading;
    }

    public void setUpgrading(boolean upgrading) {
        isUpgrading = upgrading;
    }

    public boolean isAbnormalExitThread() {
        return isAbnormalExitThread;
    }

    public void setAbnormalExitThread(boolean abnormalExitThread) {
        isAbnormalExitThread = abnormalExitThread;
    }
}
