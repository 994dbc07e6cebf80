/*
 * Copies the bean's ssid and pass into the activity's SSID and password edit fields through its
 * view binding.
 */
package com.garletro.cpdashcam.presentation.view.activity.wifi_setting

import com.ld.dashcam.library.bean.nova.CamWiFiCmdBean

fun setSsidFields(activity: WifiSettingActivity, bean: CamWiFiCmdBean) {
    activity.bindingWifiSettingBinding.apply {
        edtSSid.setText(bean.ssid)
        edtPassword.setText(bean.pass)
    }
}
