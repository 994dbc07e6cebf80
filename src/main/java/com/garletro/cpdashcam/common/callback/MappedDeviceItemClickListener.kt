/*
 * Callback for a mapped-device list click, giving the view, its position and the Response item.
 */
package com.garletro.cpdashcam.common.callback

import android.view.View
import com.garletro.cpdashcam.data.mapped_device.Response

interface MappedDeviceItemClickListener {

    fun onClick(view: View?, position: Int, item: Response)
}
