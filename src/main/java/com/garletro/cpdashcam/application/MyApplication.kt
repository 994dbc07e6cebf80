/*
 * Sets up process-wide services when the app starts: the network utility, camera SDK
 * authentication, data file paths, the crash handler, a forced light theme and the Picasso
 * singleton. It also observes the process lifecycle so that it can disconnect the X21 camera once
 * the app goes to the background.
 */
package com.garletro.cpdashcam.application

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.garletro.cpdashcam.azdome.data.utils.constants.AzdomeConstants
import com.garletro.cpdashcam.common.handler.CustomCrashHandler
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants
import com.ld.dashcam.library.interf.CallBack
import com.ld.dashcam.library.manager.DashCamManagerUtil
import com.squareup.picasso.Picasso
import dagger.hilt.android.HiltAndroidApp
import tortenia.com.GPCamLib.CamWrapper
import tortenia.com.common.NetworkUtil
import javax.inject.Inject

@HiltAndroidApp
class MyApplication : Hilt_MyApplication(), DefaultLifecycleObserver {

    @Inject
    lateinit var customCrashHandler: CustomCrashHandler

    override fun onCreate() {
        // Hilt injects customCrashHandler during this call, so reading it any earlier would throw
        // an uninitialized lateinit error.
        super<Hilt_MyApplication>.onCreate()
        try {
            // Because this registers with the process lifecycle, onStop below runs only when the
            // whole app leaves the foreground, not for each activity.
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)
            // Every NetworkUtil call needs the connectivity manager this sets.
            NetworkUtil.networkInit(this)
            // The camera SDK answers only once authenticated with the app's key.
            DashCamManagerUtil.getInstance().authoritySDK(this, AzdomeConstants.AUTHENTICATION_KEY, object : CallBack {
                override fun onSuccess(success: Boolean) {}
                override fun onError(success: Boolean) {
                    println("Camera SDK authentication refused")
                }
            })
            DataStoreConstants.initFileDataPath(this)
            // Uncaught exceptions on any thread now go to the injected handler.
            Thread.setDefaultUncaughtExceptionHandler(customCrashHandler)
            // Keeps the light theme regardless of the system dark mode setting.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            // No library manifest is merged, so Picasso's own provider never sets its context.
            Picasso.setSingletonInstance(Picasso.Builder(this).build())
            ProcessLifecycleOwner.get().lifecycle
        }
        catch (e: Exception) {
            // Errors are only printed, so the steps after the one that threw are skipped, and
            // startup carries on without them.
            println("Error in Application class ${e.message}")
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        try {
            // Disconnect the X21 camera when the app goes to the background
            if (Utility.getX21ConnectionStatus(this)) {
                println("X21 Connected in Application onStop() before Disconnect...")
                CamWrapper.getInstance().SMCamDisconnect()
            }
        } catch (e: Exception) {
            println("Connection Error for X21 in Application onStop()${e.message}")
        }
    }

}
