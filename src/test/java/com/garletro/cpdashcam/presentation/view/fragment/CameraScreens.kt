package com.garletro.cpdashcam.presentation.view.fragment

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garletro.cpdashcam.PhoneRun
import com.garletro.cpdashcam.R

/** The ways a user reaches the live and playback screens of a camera: from the device list. */
object CameraScreens {
    /** Lets the app run on (a user waiting on the screen) until [done] holds, or a minute passes. */
    fun waitFor(done: () -> Boolean): Activity {
        repeat(20) { if (done()) return PhoneRun.current; PhoneRun.settle() }
        return PhoneRun.current
    }

    fun <T : View> find(id: Int): T? = PhoneRun.current.findViewById<T>(id)?.takeIf { it.isShown }

    fun row(listId: Int, index: Int = 0): View? =
        find<RecyclerView>(listId)?.findViewHolderForAdapterPosition(index)?.itemView

    /** The device list on [camera]'s Wi-Fi with the camera mapped to user 42, once it shows the camera online. */
    fun deviceList(camera: String): Activity {
        PhoneRun.start("42", camera)
        return waitFor {
            row(R.id.mapped_device_rcv)?.findViewById<TextView>(R.id.liveLabel)?.text == PhoneRun.current.getString(R.string.online_tag)
        }
    }

    /** The mapped camera's row tapped: its live screen. */
    fun live(camera: String): Activity {
        deviceList(camera)
        PhoneRun.tap(row(R.id.mapped_device_rcv)!!)
        return waitFor { find<View>(R.id.recordingStatus) != null }
    }

    /** The Playback tab tapped from the device list. */
    fun playback(camera: String): Activity {
        deviceList(camera)
        return PhoneRun.tap(find<View>(R.id.playbackFragment)!!)
    }
}
