/*
 * Handles the camera's reply to a MAC address request, and requests the photo list only when that
 * MAC matches a mapped device. On success it stores the MAC on the fragment and marks the device
 * as added when an entry in GlobalConstants.mappedDeviceList matches. It then requests the photo
 * list through a NovaTekPictureListCallback wrapped in a TimeoutNetCallBack. On failure it logs
 * the error, shows a toast and runs the fragment's recovery.
 */
package com.garletro.cpdashcam.presentation.view.fragment.gallery_fragment

import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import com.garletro.cpdashcam.presentation.UITools
import com.ld.dashcam.library.bean.nova.CamCmdBean
import com.ld.dashcam.library.bean.nova.CamFileALLFileBean
import com.ld.dashcam.library.constant.Constant
import com.ld.dashcam.library.interf.NetCallBack
import com.ld.dashcam.library.interf.TimeoutNetCallBack
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NovaPictureDataCallback(private val fragment:GalleryFragmentNew, private val fileListRef :Ref.ObjectRef<MutableList<CamFileALLFileBean>>): NetCallBack {
    override fun onResponseSuccess(macAddressData: Any?) {
        // The cast throws ClassCastException if the reply is not a CamCmdBean. Its string is what
        // gets compared with each mapped device's mac.
        fragment.macAddresses = (macAddressData as CamCmdBean).string
        if (GlobalConstants.mappedDeviceList.isNotEmpty()) {
            // Every entry is checked with no early exit, so each match clears
            // DataStoreConstants.filteredNodeList again.
            GlobalConstants.mappedDeviceList.forEachIndexed { _, mappedDevice ->
                if (mappedDevice.mac == fragment.macAddresses) {
                    fragment.isDeviceAdded = true
                    DataStoreConstants.filteredNodeList.clear()
                }
            }
        }
        if (fragment.isDeviceAdded) {
            // The ObjectRef's element is read at this moment, so the list object it holds now is
            // what the picture list callback receives.
            fragment.manager.getAllFileList(
                Constant.FileType.Photo,
                TimeoutNetCallBack(
                    NovaTekPictureListCallback(fileListRef.element, fragment)
                )
            )
        } else {
            // When no device matches, a wrong-device alert is shown, and ProgressStopClickListener
            // handles its button.
            UITools.displayAlertForWrongDeviceConnection(fragment.requireContext(), ProgressStopClickListener())
        }
    }

    override fun onResponseError(errorData: Any?) {
        fragment.logStatus.error("Error on Getting Mac Address : $errorData")
        UITools.displayToast(
            fragment.requireContext(),
            fragment.requireActivity(),
            "Please click on refresh icon, service is not responding.",
            "failure"
        )
        // Recovery is launched on the main dispatcher inside the fragment's lifecycleScope, so it
        // is cancelled if that scope ends first.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            fragment.novaErrorRecovery()
        }
    }
}
