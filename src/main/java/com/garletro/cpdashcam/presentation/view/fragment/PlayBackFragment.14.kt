package com.garletro.cpdashcam.presentation.view.fragment

import android.app.TimePickerDialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.garletro.cpdashcam.data.models.playback.FileNode
import com.garletro.cpdashcam.presentation.view.activity.dashboard.DashboardActivity
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.gms.maps.OnMapReadyCallback
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.FileInputStream
import java.time.LocalTime
import java.util.Calendar
import org.apache.log4j.Logger

@AndroidEntryPoint
class PlayBackFragment : Hilt_PlayBackFragment(), View.OnClickListener, OnMapReadyCallback {
    lateinit var player: ExoPlayer
    lateinit var activity: AppCompatActivity
    lateinit var logStatus: Logger
    var currentFileNode: FileNode? = null

    private var startTime: LocalTime? = null
    /**
     * Stays "-" until a time has been picked.
     */
    private var formattedStartTime: String = "-"
    private var endTime: LocalTime? = null
    private var formattedEndTime: String = "-"
    private var disposableUpdateTimeLine: Disposable? = null
    /**
     * The last whole playback second sent to the time ruler.
     */
    private var lastSec: Long = 0
    private val disposable = CompositeDisposable()

    private val LOCATION_PERMISSION_REQUEST_CODE: Int = 1000

    private fun showTimePikerDialog(
        startTimeLabel: TextView,
        endTimeLabel: TextView,
        startTimeDialog: Boolean
    ) {
        try {
            var selectedHours = ""
            var selectedMinute = ""
            var selectedSeconds = ""
            val cal: Calendar = Calendar.getInstance()
            val hour: Int = cal.get(Calendar.HOUR_OF_DAY)
            val minute: Int = cal.get(Calendar.MINUTE)
            val second: Int = cal.get(Calendar.SECOND)

            // The picker opens at the current time in 12-hour display mode, but the callback still
            // receives hourOfDay as 0 to 23.
            val timep = TimePickerDialog(
                requireActivity(),
                { view, hourOfDay, minute ->

                    selectedHours = if (hourOfDay < 10) {
                        "0${hourOfDay}"
                    } else {
                        "${hourOfDay}"
                    }

                    selectedMinute = if (minute < 10) {
                        "0${minute}"
                    } else {
                        "${minute}"
                    }

                    // The picker has no seconds field, so the seconds are taken from the clock
                    // when the dialog was opened, not from the user's choice.
                    selectedSeconds = if (second < 10) {
                        "0${second}"
                    } else {
                        "${second}"
                    }

                    if (startTimeDialog) { // START TIME CASE

                        // Compact HHmmss form without separators, for example 9:05 picked at 17
                        // seconds past gives "090517".
                        formattedStartTime = "${selectedHours}${selectedMinute}${selectedSeconds}"
                        startTimeLabel.text =
                            "${selectedHours}:${selectedMinute}" + ":" + "${selectedSeconds}"
                        // Only hour and minute are kept here, so startTime always has zero
                        // seconds.
                        startTime = LocalTime.of(hourOfDay, minute)

                    } else { //END TIME CASE

                        formattedEndTime = "${selectedHours}${selectedMinute}${selectedSeconds}"
                        endTimeLabel.text =
                            "${selectedHours}:${selectedMinute}" + ":" + "${selectedSeconds}"
                        // The zero-padded strings parse back cleanly, since "09".toInt() is 9.
                        endTime = LocalTime.of(selectedHours.toInt(), selectedMinute.toInt())
                    }


                }, hour, minute, false
            )

            timep.show()
        } catch (e: Exception) {
            logStatus.error(
                "Exception in showTimePikerDialog() is ${e.message}"
            )
        }
    }

    fun showLocationPermissionsDialog(context: Context) {
        try {
            val builder = AlertDialog.Builder(context)
            builder.setTitle("Need Permissions")
            builder.setMessage("This app needs Location Permission to use this feature. You can also grant Location Permission in app settings.")
            builder.setPositiveButton("GOTO SETTINGS") { dialog, which ->
                dialog.cancel()

                // A package URI opens this app's own details page in system settings.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", context.packageName, null)
                }
                // The request code lets DashboardActivity recognise this result, and the fragment
                // arguments are passed as the launch options bundle.
                ActivityCompat.startActivityForResult(
                    activity as DashboardActivity,
                    intent,
                    LOCATION_PERMISSION_REQUEST_CODE,
                    arguments
                )
            }

            builder.setNegativeButton("Cancel") { a, b -> a.cancel() }
            builder.show()
        } catch (e: java.lang.Exception) {
            logStatus.error(
                "Exception in showLocationPermissionsDialog() : ${e.message}")
        }
    }

    fun stop() {
        player.stop()
    }

    private fun getCurrentPosition(): Long {
        return player.currentPosition
    }

    private fun getDuration(): Long {
        return player.duration
    }

    fun refreshFilterButton() {
        try {
            logStatus.info("refreshFilterButton")
            // Resets the filter to "All", where only the All check mark shows. INVISIBLE keeps
            // each check's space so the row does not shift.
            getFragmentPlayBackBinding().checkAll.visibility = View.VISIBLE
            getFragmentPlayBackBinding().checkRegular.visibility = View.INVISIBLE
            getFragmentPlayBackBinding().checkEvents.visibility = View.INVISIBLE
            getFragmentPlayBackBinding().checkTimeLapse.visibility = View.INVISIBLE
            getFragmentPlayBackBinding().checkParking.visibility = View.INVISIBLE
        } catch (e: Exception) {
            logStatus.error("Exception in refreshFilterButton() : ${e.message}")
        }
    }

    private fun saveVideoToPhoneGallery(context: Context, imagePath: String, imageName: String) {
        try {
            logStatus.info("Copy file to phone gallery start $imagePath")
            val imageFile = File(imagePath)

            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, imageName)
                put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
            }

            val contentResolver = context.contentResolver
            // insert can return null, and then nothing is copied.
            var uri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)

            uri?.let {
                val outputStream = contentResolver.openOutputStream(it)
                // use closes both streams even if the copy throws.
                outputStream?.use { output ->
                    // Copy the contents of the file to the output stream
                    FileInputStream(imageFile).use { inputStream ->
                        inputStream.copyTo(output)
                    }
                }
            }

            logStatus.info("Copy file to phone gallery completed")
        } catch (e: Exception) {
            logStatus.error("Exception in saveVideoToPhoneGallery() : ${e.message}")
        }
    }

    fun updateTimeLine() {
        try {
            // Rounds to the nearest second, so 1499 ms gives 1 and 1500 ms gives 2.
            val currentSecond: Int = Math.round(player.currentPosition / 1000.0).toInt()
            // Calls within the same whole second do nothing, which keeps frequent position polling
            // cheap.
            if (currentSecond.toLong() != lastSec) {

                // delete only takes the previous subscription out of the composite and does not
                // dispose it.
                val disposableTemp = disposableUpdateTimeLine
                if (disposableTemp != null) {
                    disposable.delete(disposableTemp)
                }

                disposableUpdateTimeLine =
                    Observable.fromCallable {
                        var lapseFactor = 1
                        lastSec = currentSecond.toLong()
                        // A null node throws inside the callable, so it reaches the error
                        // consumer, not the catch below.
                        val fileStartTime = currentFileNode!!.startTime
                        // A time-lapse second covers lapseScale real seconds. With a scale of 30,
                        // playback at 10 s is 300 s after the file start.
                        if ("Lapse" == currentFileNode!!.type) {
                            lapseFactor = currentFileNode!!.lapseScale
                        }
                        val currentSeconds: Int = (currentSecond * lapseFactor)
                        // With fileStartTime 3600 and 300 s elapsed, the ruler is set to 3900.
                        var time = fileStartTime + currentSeconds
                        time
                    }
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer<Int> {
                            // Only positions within one day fit on the time ruler
                            if (it <= (24 * 60 * 60)) {
                                getFragmentPlayBackBinding().timeRuleView.setCurrentTime(it)
                            }
                        }, Consumer<Throwable> { throwable ->
                            throwable.printStackTrace()
                        })
                // Adding it to the composite lets it be disposed together with the other
                // subscriptions.
                disposable.add(disposableUpdateTimeLine!!)
            }
        } catch (e: Exception) {
            logStatus.error("Exception in updateTimeLine() : ${e.message}")
        }
    }
}
