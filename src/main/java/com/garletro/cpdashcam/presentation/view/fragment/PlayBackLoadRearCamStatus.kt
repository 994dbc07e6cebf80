/*
 * Converts the XML response body to JSON and maps it onto PIPStyleResponse. Only when
 * function.status is "0" does it copy function.value into the fragment's f12F32RearCamStatus; any
 * other status leaves the old value.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import com.garletro.cpdashcam.data.f12f32_response_model.pip_style.PIPStyleResponse
import com.ld.dashsdk.utils.MyJsonParser
import fr.arnaudguyon.xmltojsonlib.XmlToJson
import retrofit2.Response

suspend fun PlayBackFragment.playBackLoadRearCamStatus(response: Response<*>) {
    val apiResponse = response.body().toString()
    val xmlToJson =
        XmlToJson.Builder(apiResponse).build()
    val jsonResponse = xmlToJson.toJson().toString()
    // Only the mapping step is guarded, so a parse failure is logged and the status keeps its
    // previous value.
    try {
        val responseData =
            MyJsonParser.getObjectFromJson(jsonResponse, PIPStyleResponse::class) as PIPStyleResponse
        if (responseData.function.status == "0") {
            f12F32RearCamStatus = responseData.function.value
            logStatus.info(
                "F12F32 Rear Cam Status : $f12F32RearCamStatus"
            )
        }
    } catch (ex: Exception) {
        logStatus.error(
            "Exception at Response of PIP Style Service is : ${ex.message}"
        )
    }
}
