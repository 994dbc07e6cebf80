package com.ld.dashcam.library.bean;

/** Dongle metadata list (JSON, fetched by NovaManager.getDongleDataList and handed to the caller as is). */
public class DongleDataBean {
}
