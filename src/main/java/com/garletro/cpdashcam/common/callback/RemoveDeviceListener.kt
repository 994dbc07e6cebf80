/*
 * Callback fired by a remove action, carrying the ImageView, its position and the Response item.
 */
package com.garletro.cpdashcam.common.callback

import android.widget.ImageView
import com.garletro.cpdashcam.data.mapped_device.Response

interface RemoveDeviceListener {

    fun removeDeviceClick(view: ImageView?, position: Int, item: Response)
}
