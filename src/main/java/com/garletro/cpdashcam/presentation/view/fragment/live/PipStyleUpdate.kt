/*
 * Turns the XML body of a PIP-style reply into a PIPStyleResponse and updates LiveFragment state
 * from it. A status other than "0" logs and shows a failure toast on the main thread. Status "0"
 * stores the value as f12F32ChannelIndex, marks the switch icon active and sets channelListSize by
 * device model. It then requests the rear-camera status. Parse or cast failures are only logged.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.f12f32_response_model.pip_style.PIPStyleResponse
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import com.garletro.cpdashcam.presentation.UITools
import com.ld.dashsdk.utils.MyJsonParser

import fr.arnaudguyon.xmltojsonlib.XmlToJson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

internal suspend fun LiveFragment.applyPipStyle(
    rtspResponse: Response<*>
) {
    val stringResponse = rtspResponse.body().toString()
    // This conversion runs before the try, so an exception from it reaches the caller rather than
    // the catch below.
    val json: String = XmlToJson.Builder(stringResponse).build().toJson().toString()
    try {
        val pipStyleListResponse = MyJsonParser.getObjectFromJson<PIPStyleResponse>(
            json,
            PIPStyleResponse::class
        )
        if (pipStyleListResponse.function.status != "0") {
            logStatus.error("Some thing went wrong, while getting PIP style.")
            logStatus.error("Status Code is : ${pipStyleListResponse.function.status}")
            withContext(Dispatchers.Main){
                UITools.displayToast(
                    requireContext(),
                    requireActivity(),
                    "Went wrong in getting PIP style.",
                    "failure"
                )
            }
        } else {
            f12F32ChannelIndex = pipStyleListResponse.function.value
            // Update the camera type icon
            fragmentLiveBinding.onDemandRecording.setImageResource(R.drawable.switch_camera_active)
            // An F12 model gives 4 channels and an F32 gives 2; any other model leaves
            // channelListSize unchanged.
            if (deviceDetailStoreManager.getDevModelNumber(requireContext()) == GlobalConstants.SMOON_F12_MODEL) channelListSize = 4
            else if (deviceDetailStoreManager.getDevModelNumber(requireContext()) == GlobalConstants.SMOON_F32_MODEL) channelListSize = 2

            liveFragmentViewModel.getF12F32RearCamConnectStatus()
        }
    } catch (e: Exception) {
        logStatus.error("Exception at Response of PIP Style Service : ${e.message}")
    }
}
