/*
 * Picks the camera channel count from the stored device model number and then shows the
 * camera-switching bottom sheet. The sheet gets that count, the current index and the rear-camera
 * status. Choosing a camera updates the owner's index and selected camera and re-filters the
 * owner's stored file list for that camera. If the list is empty, a warning toast is shown
 * instead.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import com.garletro.cpdashcam.common.callback.CameraSwitchListener
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import com.garletro.cpdashcam.presentation.UITools
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChannelCountResolver(private val owner: PlayBackFragment) {

    suspend fun resolve() {
        // The model number is read twice, once per comparison. Any other model leaves
        // channelListSize at whatever value the owner already held.
        if (owner.deviceDetailStoreManager.getDevModelNumber(owner.requireContext()) == GlobalConstants.SMOON_F12_MODEL
        ) {
            owner.channelListSize = 4
        } else if (owner.deviceDetailStoreManager.getDevModelNumber(owner.requireContext()) == GlobalConstants.SMOON_F32_MODEL) {
            owner.channelListSize = 2
        }
        // resolve is a suspend function that may run off the main thread, so the sheet is shown
        // after switching to Dispatchers.Main.
        withContext(Dispatchers.Main) {
            UITools.scaleSwitchingFunction(
                owner.requireContext(),
                owner.channelListSize,
                owner.indexValue,
                owner.f12F32RearCamStatus,
                object : CameraSwitchListener {
                    override fun onClick(
                        value: Boolean,
                        cameraPosition: Int,
                        dialog: BottomSheetDialog
                    ) {
                        // When value is false nothing happens and the dialog stays open.
                        if (value) {
                            try {
                                dialog.dismiss()
                                // indexValue is updated along with selectedCamera, so the next
                                // time the sheet opens it starts at the camera just chosen.
                                owner.indexValue = cameraPosition
                                owner.selectedCamera = cameraPosition
                                println("Selected Camera for Scale : ${owner.selectedCamera}")
                                if (owner.f12F32CamFile.isNotEmpty()) {
                                    // The filter buttons are reset before the file list is
                                    // narrowed to the chosen camera.
                                    owner.refreshFilterButton()
                                    owner.f12F32ListAccordingToSelectedCamera(
                                        owner.f12F32CamFile,
                                        owner.selectedCamera
                                    )
                                } else {
                                    UITools.displayToast(
                                        owner.requireContext(),
                                        owner.requireActivity(),
                                        "No playback files found",
                                        "warning"
                                    )
                                }
                            } catch (e: Exception) {
                                // On any failure the progress indicator is stopped and the dialog
                                // closed, and the error is only logged.
                                Progress.stop()
                                dialog.dismiss()
                                owner.logStatus.error("Error in switch Nova Camera " + e.message)
                            }
                        }
                    }
                })
        }
    }
}
