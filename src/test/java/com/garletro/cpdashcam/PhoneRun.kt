package com.garletro.cpdashcam

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.garletro.cpdashcam.data.datastore.DataStoreManager
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/**
 * Runs the app as a phone would run it here: Robolectric is the host, the phone has mobile data
 * on, the manifest's launcher is started and the clock runs; each activity the app starts is
 * brought up in turn (and the one it finishes torn down), until the app rests on one screen.
 */
object PhoneRun {

    /** Starts the launcher with [userId] stored (none when null) and returns the screen reached. */
    fun start(userId: String?): Activity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        mobileDataOn(app)
        if (userId != null) runBlocking { DataStoreManager(app).saveUserId(userId) }
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var controller = bringUp(launch)
        var quietSince = 0L
        var clock = 0L
        val launcher = launch.component!!.className
        while (clock < 60_000 && (quietSince < 3_000 || controller.get().isFinishing ||
                controller.get().javaClass.name == launcher)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            clock += 100
            quietSince += 100
            grantCellularRequests(app)
            Thread.sleep(5) // lets work the app handed to its I/O threads post back
            val next = shadowOf(app).nextStartedActivity ?: continue
            if (next.component == null) continue // another app's screen (e.g. system settings)
            if (controller.get().isFinishing) controller.pause().stop().destroy()
            controller = bringUp(next)
            quietSince = 0
        }
        return controller.get()
    }

    /** The activity's name and the texts a user sees on it. */
    fun describe(activity: Activity): String {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return activity.javaClass.simpleName + texts.joinToString("") { "\n  " + it }
    }

    @Suppress("UNCHECKED_CAST")
    private fun bringUp(intent: Intent): ActivityController<Activity> {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup()
    }

    /** The phone's active network is a cellular one that reaches the internet. */
    private fun mobileDataOn(context: Context) {
        val manager = context.getSystemService(ConnectivityManager::class.java)
        val cellular = ShadowNetworkCapabilities.newInstance()
        shadowOf(cellular).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        shadowOf(cellular).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, cellular)
    }

    /** The system answers the app's requests for mobile data with the cellular network. */
    private fun grantCellularRequests(context: Context) {
        val manager = context.getSystemService(ConnectivityManager::class.java)
        val shadow = shadowOf(manager)
        for (callback in shadow.networkCallbacks.toList()) {
            manager.unregisterNetworkCallback(callback)
            callback.onAvailable(manager.activeNetwork!!)
        }
    }
}
