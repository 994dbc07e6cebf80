package com.garletro.cpdashcam.presentation.view.fragment

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.File
import java.time.LocalDate
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garletro.cpdashcam.CameraRun
import com.garletro.cpdashcam.CameraRun.until
import com.garletro.cpdashcam.PhoneRun
import com.garletro.cpdashcam.R
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The ways a user reaches the live and playback screens of a camera: from the device list. */
object CameraScreens {
    /** The screen on top, asserted to be a [type] the manifest names (so a phone can start it). */
    fun <T : Activity> onScreen(type: Class<T>): T {
        val app = PhoneRun.current.application
        assertTrue(PhoneRun.describe(PhoneRun.current), type.isInstance(PhoneRun.current))
        assertNotNull("${type.simpleName} in the manifest", app.packageManager.resolveActivity(Intent(app, type), 0))
        return type.cast(PhoneRun.current)!!
    }

    /** The fragment shown in the dashboard's navigation host. */
    inline fun <reified T : Fragment> shown(): T = (PhoneRun.current as FragmentActivity).supportFragmentManager.fragments
        .flatMap { it.childFragmentManager.fragments }.filterIsInstance<T>().first()

    fun <T : View> find(id: Int): T? = PhoneRun.current.findViewById<T>(id)?.takeIf { it.isShown }

    /** The screen on top laid out as a phone's window would be (here windows may never be), so that lists bind their rows. */
    fun laidOut(): Activity {
        val decor = PhoneRun.current.window.decorView
        repeat(2) {
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            decor.layout(0, 0, 1080, 1920)
            decor.viewTreeObserver.dispatchOnPreDraw()
        }
        return PhoneRun.current
    }

    fun row(listId: Int, index: Int = 0): View? =
        find<RecyclerView>(listId)?.findViewHolderForAdapterPosition(index)?.itemView

    /** The device list on [camera]'s Wi-Fi with the camera mapped to user 42, once it shows the camera online. */
    fun deviceList(camera: String): Activity {
        CameraRun.start(camera, "42")
        return until {
            row(R.id.mapped_device_rcv)?.findViewById<TextView>(R.id.liveLabel)?.text == PhoneRun.current.getString(R.string.online_tag)
        }
    }

    /** The mapped camera's row tapped: its live screen. */
    fun live(camera: String): Activity = CameraRun.live(camera, "42")

    /** The Playback tab tapped from the device list. */
    fun playback(camera: String): Activity {
        deviceList(camera)
        return PhoneRun.tap(find<View>(R.id.playbackFragment)!!)
    }

    fun sheet() = ShadowDialog.getShownDialogs().filterIsInstance<BottomSheetDialog>().last { it.isShowing }

    /** The sheet's time button [id] tapped and [hour]:[minute] set on the clock that opens. */
    fun pickTime(id: Int, hour: Int, minute: Int) {
        sheet().findViewById<View>(id)!!.performClick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(hour, minute) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper() // the dialog hands the button's click on through the main thread
    }

    /** The calendar's sheet: [day] picked, the whole day as its times, confirmed. */
    fun chooseDay(day: LocalDate) {
        PhoneRun.tap(find(R.id.iconCalander)!!)
        sheet().findViewById<View>(R.id.btnStartDate)!!.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(day.year, day.monthValue - 1, day.dayOfMonth) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        pickTime(R.id.btnStartTime, 0, 0)
        pickTime(R.id.btnEndTime, 23, 59)
        PhoneRun.tap(sheet().findViewById(R.id.tvConfirm)!!)
    }

    /** The download button's sheet, from [from] to [to] (hour, minute), confirmed, and the app's prompt answered Yes. */
    fun downloadRange(from: Pair<Int, Int>, to: Pair<Int, Int>) {
        PhoneRun.tap(find(R.id.download_video_file)!!)
        pickTime(R.id.btnStartTime, from.first, from.second)
        pickTime(R.id.btnEndTime, to.first, to.second)
        PhoneRun.tap(sheet().findViewById(R.id.tvConfirm)!!)
        PhoneRun.tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
    }

    fun assertSavedAs(folder: File, name: String, bytes: ByteArray) {
        val saved = File(folder, name)
        until { saved.exists() && saved.length() == bytes.size.toLong() }
        assertArrayEquals(saved.path, bytes, saved.readBytes())
    }
}
