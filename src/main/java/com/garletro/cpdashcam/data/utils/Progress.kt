package com.garletro.cpdashcam.data.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.garletro.cpdashcam.R

/**
 * One modal spinner (R.layout.progress_dialog) for the whole app: start shows it over the given
 * screen, stop hides it. A second start while it shows replaces it, so one stop always hides it.
 */
object Progress {

    private var dialog: Dialog? = null

    val isShowing: Boolean
        get() = dialog?.isShowing == true

    fun start(context: Context) {
        // A finishing or finished screen can no longer hold a window.
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return
        stop()
        dialog = Dialog(context).apply {
            setContentView(R.layout.progress_dialog)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            show()
        }
    }

    fun stop() {
        try {
            dialog?.takeIf { it.isShowing }?.dismiss()
        } catch (e: IllegalArgumentException) {
            // The window's screen is already gone; nothing is left to hide.
        }
        dialog = null
    }
}
