/*
 * Turns a camera's XML reply into the fragment's rear-camera status. The body text becomes JSON
 * and is parsed into a PIPStyleResponse. On a function status of "0" the value is stored and the
 * fragment's channel logging runs. A parse exception is logged, and the stored status stays as it
 * was.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

import com.garletro.cpdashcam.data.f12f32_response_model.pip_style.PIPStyleResponse
import com.ld.dashsdk.utils.MyJsonParser
import fr.arnaudguyon.xmltojsonlib.XmlToJson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun handlePipStyleResponse(
    fragment: LiveFragment,
    rearCamStatusResponse: Response<*>
) {
    // This conversion sits outside the try, so an exception here goes to the caller instead of the
    // catch below.
    val rearCamStatusXmlToJson: String =
        XmlToJson.Builder("${rearCamStatusResponse.body()}").build().toJson().toString()
    try {
        val rearCamStatusData =
            MyJsonParser.getObjectFromJson(
                rearCamStatusXmlToJson,
                PIPStyleResponse::class
            ) as PIPStyleResponse
        if (rearCamStatusData.function.status == "0") {
            fragment.f12F32RearCamStatus = rearCamStatusData.function.value
            fragment.logStatus.info("F12F32 Rear Cam Status : ${fragment.f12F32RearCamStatus}")
            // withContext(Dispatchers.Main) runs logChannelIndexAndSwitch on the main thread
            // whatever dispatcher the caller uses, and this function suspends until it returns.
            withContext(Dispatchers.Main) {
                fragment.logChannelIndexAndSwitch()
            }
        }
    } catch (e: Exception) {
        fragment.logStatus.error("Exception at Response of PIP Style Service is : ${e.message}")
    }
}
