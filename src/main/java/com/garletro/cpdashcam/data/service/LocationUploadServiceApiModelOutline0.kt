/*
 * Wraps the NotificationChannel constructor in an object marked as needing API 26, the level at
 * which that class exists.
 */
package com.garletro.cpdashcam.data.service

import android.app.NotificationChannel
import android.os.Build
import androidx.annotation.RequiresApi

@RequiresApi(api = Build.VERSION_CODES.O)
internal object LocationUploadServiceApiModelOutline0 {
    fun createChannel(
        id: String?,
        name: CharSequence?,
        importance: Int
    ): NotificationChannel {
        return NotificationChannel(id, name, importance)
    }

    fun prepare() {}
}
