/*
 * Handles the camera's reply to a snapshot capture request. On either outcome it first stops the
 * shared progress indicator, then shows a toast on the fragment and writes a log line. Success is
 * judged from the response text parsed as a RecordingStatusResponse.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.recording_response.RecordingStatusResponse
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.presentation.UITools
import com.google.gson.Gson
import com.ld.dashcam.library.interf.NetCallBack

class CaptureCallback(val liveFragment: LiveFragment) : NetCallBack {
    override fun onResponseSuccess(response: Any?) {
        Progress.stop()
        // The response is turned into text and parsed as JSON; the safe call below sends a null
        // parse result to the failure toast.
        val captureStatus =
            Gson().fromJson(response.toString(), RecordingStatusResponse::class.java)
        // Status is compared as the string "1"; any other value, such as "0" or a missing field,
        // shows "Not Captured".
        if (captureStatus?.status == "1") {
            liveFragment.let { fragment ->
                UITools.displayToast(
                    fragment.requireContext(),
                    fragment.requireActivity(),
                    fragment.getString(R.string.snapshot_captured_successfully),
                    "success"
                )
            }
        } else {
            liveFragment.let { fragment ->
                UITools.displayToast(
                    fragment.requireContext(),
                    fragment.requireActivity(),
                    "Not Captured",
                    "failure"
                )
            }
        }
        liveFragment.logStatus.info("M200 Capture Service Response Data : $response")
    }

    override fun onResponseError(o: Any?) {
        Progress.stop()
        val e = o as Throwable
        // The toast shows the error's own text as it is, not a localized message.
        liveFragment.let { fragment ->
            UITools.displayToast(
                fragment.requireContext(),
                fragment.requireActivity(),
                o.toString(),
                "failure"
            )
        }
        liveFragment.logStatus.error("Capture in M200 Error ${e.message}")
    }
}
