/*
 * Passes a row's remove-icon tap to the fragment's more-options dialog, together with the tapped
 * view and item. The position is ignored.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import android.widget.ImageView
import com.garletro.cpdashcam.common.callback.RemoveDeviceListener
import com.garletro.cpdashcam.data.mapped_device.Response

class DeviceRemoveListener(private val fragment: DeviceFragment) : RemoveDeviceListener {
    override fun removeDeviceClick(view: ImageView?, position: Int, item: Response) {
        fragment.openMoreDialog(view!!, item);
    }
}
