/*
 * Callback with no arguments that asks the listener to open a settings dialog.
 */
package com.garletro.cpdashcam.common.callback

interface SettingCallback {

    fun openSettingDialog()
}
