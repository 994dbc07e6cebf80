package com.garletro.cpdashcam

import android.app.Activity
import android.app.Dialog
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.datastore.preferences.core.edit
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garletro.cpdashcam.data.datastore.deviceDetailDataStore
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

/** What the camera tests do and read around PhoneRun: a fresh device store, toasts, dialogs, list rows. */
object CameraRun {

    /** PhoneRun.start for [userId] on [camera]'s Wi-Fi, with no device details or static state kept from an earlier run. */
    fun start(camera: String?, userId: String? = "7"): Activity {
        // a new app process: the app's static state as at class load (tests share one JVM)
        GlobalConstants.isPlaybackFullScreen = false
        GlobalConstants.goToFullScreen = false
        GlobalConstants.liveEventPlay = false
        GlobalConstants.isInitPlay = true
        DataStoreConstants.eventPlayFromLive = false
        DataStoreConstants.filteredNodeList.clear()
        runBlocking { ApplicationProvider.getApplicationContext<android.app.Application>().deviceDetailDataStore.edit { it.clear() } }
        ShadowToast.reset()
        return PhoneRun.start(userId, camera)
    }

    /**
     * Lets the app run on (the clock and real time, as a user waits) until [done] holds or 30 settles
     * passed: for work that settle() alone ends too early, the X21's 500 ms polls on the app's I/O
     * threads and the SDK's 3 s wait for mobile data.
     */
    fun until(done: () -> Boolean): Activity {
        for (round in 0 until 30) {
            if (done()) break
            Thread.sleep(300)
            PhoneRun.settle()
        }
        return PhoneRun.current
    }

    /** From the device list on [camera]'s Wi-Fi, a tap on the (online) camera opens Live. */
    fun live(camera: String, userId: String = "7"): Activity {
        start(camera, userId)
        until { row(PhoneRun.current, R.id.mapped_device_rcv).findViewById<TextView>(R.id.liveLabel).text == "Online" }
        PhoneRun.tap(row(PhoneRun.current, R.id.mapped_device_rcv))
        return until { PhoneRun.current.findViewById<View>(R.id.go_to_settings)?.isShown == true }
    }

    /**
     * The phone's network is also the camera's Wi-Fi (PhoneRun has one network, cellular): the app's
     * requests for a Wi-Fi network (NetWorkBindUtils.useWifiNetWork, before a firmware is sent to the
     * camera) are then answered too.
     */
    fun wifiToo() {
        val manager = ApplicationProvider.getApplicationContext<android.app.Application>().getSystemService(ConnectivityManager::class.java)
        val both = ShadowNetworkCapabilities.newInstance()
        shadowOf(both).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        shadowOf(both).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(both).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(both).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, both)
    }

    /** The dialog on top (alerts and bottom sheets). */
    fun dialog(): Dialog = ShadowDialog.getLatestDialog()!!

    /** Waits for an alert on top, then taps its positive button (Yes, OK, Download now…). */
    fun yes(): Activity = when (val alert = until { isAlert(ShadowDialog.getLatestDialog()) }.let { dialog() }) {
        is AlertDialog -> PhoneRun.tap(alert.getButton(AlertDialog.BUTTON_POSITIVE))
        else -> PhoneRun.tap((alert as android.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE))
    }

    private fun isAlert(dialog: Dialog?) = dialog != null && dialog.isShowing && (dialog is AlertDialog || dialog is android.app.AlertDialog)

    fun <T : View> find(dialog: Dialog, id: Int): T = dialog.findViewById(id)!!

    /** The item view of row [position] of the recycler [id] on [activity]. */
    fun row(activity: Activity, id: Int, position: Int = 0): View = row(activity.window.decorView, id, position)

    /** The item view of row [position] of the recycler [id] under [root] (a screen's or a sheet's). */
    fun row(root: View, id: Int, position: Int = 0): View {
        val list = root.findViewById<RecyclerView>(id)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 1920)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }
}
