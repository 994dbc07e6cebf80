package com.ld.dashcam.library.bean.jl;

/** Firmware (OTA) version reply of the update server (JSON), handed to the caller as is. */
public class OtaVersionResponse {
}
