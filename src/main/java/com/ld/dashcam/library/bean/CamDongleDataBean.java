package com.ld.dashcam.library.bean;

/** Dongle/e-dog version reply of a NovaTek camera (hisnet EDOG_VERSION_INFO, JSON), handed to the caller as is. */
public class CamDongleDataBean {
}
