/*
 * Process-wide holder for device setting state. One mutable DeviceSettingInfo and one menu list
 * live in static fields, so every caller gets the same objects and sees changes made through them.
 * The setter replaces the list reference outright, and the getInstance object carries no state of
 * its own.
 */
package com.ld.dashcam.library.manager.jl;

import com.ld.dashcam.library.bean.jl.DeviceSettingInfo;
import com.ld.dashcam.library.bean.jl.JlSettingListBean;

import java.util.ArrayList;
import java.util.List;

public class DeviceSettingSingleton {
    private static DeviceSettingInfo deviceSettingInfo = new DeviceSettingInfo();
    private static List<JlSettingListBean.MenuListBean> mJLSettingList = new ArrayList<>();

    public static DeviceSettingInfo getDeviceSettingInfo() {
        return deviceSettingInfo;
    }

    public static List<JlSettingListBean.MenuListBean> getJLSettingList() {
        return mJLSettingList;
    }

    public static void setmJLSettingList(List<JlSettingListBean.MenuListBean> mJLSettingList) {
        DeviceSettingSingleton.mJLSettingList = mJLSettingList;
    }

    private DeviceSettingSingleton() {
    }

    private static class SingletonHolder {
        private static DeviceSettingSingleton instance = new DeviceSettingSingleton();
    }


    public static DeviceSettingSingleton getInstance() {
        return SingletonHolder.instance;
    }
}
