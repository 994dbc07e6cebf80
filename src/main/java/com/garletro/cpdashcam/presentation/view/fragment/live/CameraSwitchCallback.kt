/*
 * Handles the reply to a Novatek camera-switch command issued from LiveFragment, stopping the
 * shared Progress indicator on every path. A CamListCmdBean reply with status 0 closes the bottom
 * sheet and sets the switch_camera icon. Other statuses only log and leave the sheet open. A null
 * response does nothing further.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.utils.Progress
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ld.dashcam.library.bean.nova.CamListCmdBean
import com.ld.dashcam.library.interf.NetCallBack

class CameraSwitchCallback(
    private val fragment: LiveFragment,
    private val dialog: BottomSheetDialog
) : NetCallBack {
    override fun onResponseSuccess(response: Any?) {
        Progress.stop()
        if (response != null) {
            try {
                // A reply of any other type throws ClassCastException here; the catch then closes
                // the sheet and logs.
                val camListCmdBean = response as CamListCmdBean
                fragment.logStatus.info("Switch Novatek camera Response : ${camListCmdBean.status}")
                if (camListCmdBean.status == 0) {
                    dialog.dismiss()
                    fragment.logStatus.info("Camera Menu Response : $camListCmdBean")
                    // Update the camera type icon
                    fragment.fragmentLiveBinding.onDemandRecording.setImageResource(R.drawable.switch_camera)
                }
            } catch (e: Exception) {
                Progress.stop()
                dialog.dismiss()
                fragment.logStatus.error("Error while switching Nova Camera ${e.message}")
            }
        }
    }


    override fun onResponseError(error: Any?) {
        Progress.stop()
        dialog.dismiss()
        fragment.logStatus.error("Error in onErrorResponse() while switching Nova Camera $error")
    }
}
