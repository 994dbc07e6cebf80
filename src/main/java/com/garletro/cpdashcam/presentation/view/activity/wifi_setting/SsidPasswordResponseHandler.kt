/*
 * Handles the camera's reply to an SSID and password update. The retrofit body is turned into a
 * string and converted from XML to JSON. The Status and Cmd fields of its Function object then
 * decide the outcome. Status "0" with Cmd "3004" shows a success alert. A positive click on that
 * alert restarts Wi-Fi and returns to the dashboard. Any other pair, a parse error or an
 * unsuccessful response shows a failure toast. Past the cast, every path stops Progress.
 */
package com.garletro.cpdashcam.presentation.view.activity.wifi_setting

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.common.callback.AlertHandlerClickListener
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.presentation.UITools
import com.garletro.cpdashcam.presentation.view.activity.dashboard.DashboardActivity

import androidx.lifecycle.lifecycleScope

import fr.arnaudguyon.xmltojsonlib.XmlToJson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

import retrofit2.Response

fun handleSsidPasswordResponse(task: EventTask<*>, activity: WifiSettingActivity) {
    // task.data must be a retrofit Response. The cast is outside the try, so any other type throws
    // straight to the caller.
    val value = task.data as Response<*>
    if (value.isSuccessful) {
        try {
            Progress.stop()
            val xmlValue = "${value.body()}"
            val s = "${XmlToJson.Builder(xmlValue).build().toJson()}"
            activity.logStatus.info("Update SSid  Password response $s")
            activity.logStatus.info("Update wifi password response $s")
            // Expects a Function object holding Status and Cmd. If either is missing, the
            // JSONException goes to the catch below and shows the failure toast.
            val jsonObject = JSONObject(s).getJSONObject("Function")
            val statusValue = jsonObject.getString("Status")
            val cmdValue = jsonObject.getString("Cmd")
            // The result is shown from a main-thread coroutine tied to the activity's lifecycle,
            // so nothing is shown if the activity is destroyed first.
            activity.lifecycleScope.launch(Dispatchers.Main) {
                if (statusValue == "0" && cmdValue == "3004") {

                    UITools.displayAlert(activity, activity.getString(R.string.reset_wifi_success), object : AlertHandlerClickListener {
                        override fun onClick(isClickedValue: Boolean) {
                            if (isClickedValue) {
                                activity.f32SettingsViewModel.restartWiFi()
                                activity.finishAffinity()
                                UITools.switchActivityWithFinishAll(activity, DashboardActivity::class.java)
                            }
                        }
                    })
                } else {
                    UITools.displayToast(
                        activity, activity,
                        activity.getString(R.string.something_went_wrong), "failure"
                    )
                }
            }
        } catch (e: Exception) {
            UITools.displayToast(activity, activity, activity.getString(R.string.something_went_wrong), "failure")
            Progress.stop()
            activity.logStatus.error("Exception while parsing current updating ssid  password of F12F32 : ${e.message}")
        }
    } else {
        Progress.stop()
        UITools.displayToast(activity, activity, activity.getString(R.string.something_went_wrong), "failure")
    }
}
