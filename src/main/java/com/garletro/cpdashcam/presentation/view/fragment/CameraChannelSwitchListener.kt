/*
 * Handles the camera picked in a bottom-sheet dialog. When the choice is confirmed, it closes the
 * dialog and stores the position as both the fragment's index and its selected camera. It then
 * refilters the locally held camera files for that camera, or shows a warning toast when there are
 * none.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import com.garletro.cpdashcam.common.callback.CameraSwitchListener
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.presentation.UITools
import com.google.android.material.bottomsheet.BottomSheetDialog

class CameraChannelSwitchListener(private val fragment:PlayBackFragment) : CameraSwitchListener {
    override fun onClick(
        value: Boolean,
        cameraPosition: Int,
        dialog: BottomSheetDialog
    ) {
        // A false value does nothing, and the dialog stays open.
        if (value) {
            try {
                dialog.dismiss()
                fragment.indexValue = cameraPosition
                fragment.selectedCamera = cameraPosition
                println("Selected Camera for Scale : ${fragment.selectedCamera}")
                if (fragment.mCamFileInLocal.isNotEmpty()) {
                    fragment.filterNodeListAccordingToSelectedCamera(
                       fragment.mCamFileInLocal,
                        fragment.selectedCamera
                    )
                } else
                    UITools.displayToast(
                        fragment.requireContext(),
                        fragment.requireActivity(),
                        "No playback files found", "warning"
                    )
            } catch (ex: Exception) {
                // On any error, this stops the progress indicator, closes the dialog again and
                // logs the message, so neither a spinner nor the sheet is left showing.
                Progress.stop()
                dialog.dismiss()
                fragment.logStatus.error("Error in switch Nova Camera ${ex.message}")

            }
        }
    }
}
