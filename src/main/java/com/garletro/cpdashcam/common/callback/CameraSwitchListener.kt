/*
 * Callback that passes a Boolean, a camera number and the bottom sheet dialog that raised it.
 */
package com.garletro.cpdashcam.common.callback

import com.google.android.material.bottomsheet.BottomSheetDialog

interface CameraSwitchListener {
    fun onClick(value: Boolean, selectedCamera: Int, dialog: BottomSheetDialog)
}
