/*
 * Creates a new UploadUtils on every invocation instead of sharing one.
 */
package com.garletro.cpdashcam.azdome.presentation.azdome_settings

import com.ld.dashcam.library.down.UploadUtils

internal object UploadUtilsProvider : () -> UploadUtils {
    override fun invoke(): UploadUtils {
        return UploadUtils()
    }
}
