/*
 * Handles the answer from a confirm dialog for removing a mapped device. On a positive click it
 * checks connectivity, builds a RemoveDeviceRequest from the item's mapId and customerId, starts
 * the progress indicator, asks the fragment's view model to remove the device and dismisses the
 * fragment's bottom sheet. Wi-Fi counts as usable only when none of the five camera connection
 * checks is true. Otherwise mobile data must be connected, or a warning toast is shown instead.
 * The fragment must be attached, because requireContext and requireActivity throw when it is not.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.common.callback.AlertHandlerClickListener
import com.garletro.cpdashcam.data.mapped_device.Response
import com.garletro.cpdashcam.data.remove_device.RemoveDeviceRequest
import com.garletro.cpdashcam.data.utils.CheckInternetConnection
import tortenia.com.common.NetworkUtil
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.presentation.UITools

class DeviceFragmentMoreDialogClickListener(
    private val fragment: DeviceFragment,
    private val item: Response,
) : AlertHandlerClickListener {
    override fun onClick(isClickedValue: Boolean) {
        // A false value means the dialog was declined, so nothing is removed and no message is
        // shown.
        if (!isClickedValue) return

        val context = fragment.requireContext()
        if (CheckInternetConnection.isConnectedToWiFi(context)) {
            // Wi-Fi joined to one of the cameras is skipped here and control falls through to the
            // mobile data check. With camera Wi-Fi and no mobile data, the user therefore sees the
            // warning toast.
            if (!Utility.getDVRConnectionStatus(fragment.requireContext()) &&
                !Utility.getNovaTekConnectionStatus(fragment.requireContext()) &&
                !Utility.getJeliConnectionStatus(fragment.requireContext()) &&
                !Utility.getF12F32ConnectionStatus(fragment.requireContext()) &&
                !Utility.getX21ConnectionStatus(fragment.requireContext())
            ) {
                // Both removal paths call NetworkUtil.bindProcess2Cellular before sending the
                // request. The early return keeps the mobile data branch below from sending a
                // second removal.
                NetworkUtil.bindProcess2Cellular()
                val ids = RemoveDeviceRequest(item.mapId, item.customerId)
                Progress.start(fragment.requireContext())
                fragment.deviceFragmentViewModel.removeMappedDevice(ids)
                fragment.bottomSheetDialog.dismiss()
                return
            }
        }

        if (CheckInternetConnection.isMobileDataConnected(context)) {
            NetworkUtil.bindProcess2Cellular()
            val ids = RemoveDeviceRequest(item.mapId, item.customerId)
            Progress.start(context)
            fragment.deviceFragmentViewModel.removeMappedDevice(ids)
            fragment.bottomSheetDialog.dismiss()
        } else {
            UITools.displayToast(
                context,
                fragment.requireActivity(),
                fragment.getString(R.string.check_your_internet_connection),
                "warning",
            )
        }
    }
}
