package com.ld.dashcam.library.bean.hi;

/** Setting capabilities of a HiSilicon camera (getcameracapability.cgi, JSON); no caller reads a member. */
public class HiSettingListBean {
}
