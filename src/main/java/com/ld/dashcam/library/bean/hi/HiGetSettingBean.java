package com.ld.dashcam.library.bean.hi;

/** Current setting values of a HiSilicon camera (getcameravalues.cgi, JSON); no caller reads a member. */
public class HiGetSettingBean {
}
