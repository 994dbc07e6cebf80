package com.garletro.cpdashcam.presentation.view.fragment

import android.app.DatePickerDialog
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
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.models.playback.FileNode
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.databinding.FragmentX21PlaybackBinding
import com.garletro.cpdashcam.presentation.view.activity.dashboard.DashboardActivity
import com.google.android.gms.maps.OnMapReadyCallback
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileInputStream
import java.text.SimpleDateFormat
import java.time.LocalTime
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import org.apache.log4j.Logger

@AndroidEntryPoint
class X21PlaybackFragment : Fragment(), View.OnClickListener, OnMapReadyCallback {
    lateinit var x21PlaybackBinding: FragmentX21PlaybackBinding
    lateinit var list: List<FileNode>
    private lateinit var logStatus: Logger
    lateinit var fileNodeList: ArrayList<FileNode>
    /**
     * Selected date as yyyyMMdd.
     */
    private lateinit var formattedDate: String
    /**
     * Selected date as yyyy-MM-dd. It stays empty until a date is picked.
     */
    private var filterSelectedDate: String? = ""
    private lateinit var startTime: LocalTime
    private var endTime: LocalTime? = null
    /**
     * Start and end times as HHmmss strings.
     */
    private var formattedStartTime: String? = ""
    private var formattedEndTime: String? = ""
    private var isCalDateSelected = false
    private lateinit var activity: AppCompatActivity
    /**
     * Request code for the return from app settings.
     */
    private val LOCATION_PERMISSION_REQUEST_CODE = 1001
    private lateinit var filteredFileNodes: ArrayList<FileNode>
    private var currentFileNode: FileNode? = null
    private var fullScreenFileName: String? = null
    private var selectedFileNameByTimeScaler: String? = null


    private fun showDatePikerDialog(
        tvStartDate: TextView,
        tvEndDate: TextView
    ) {
        try {
            val mcurrentTime = Calendar.getInstance()
            val year = mcurrentTime[Calendar.YEAR]
            val month = mcurrentTime[Calendar.MONTH]
            val day = mcurrentTime[Calendar.DAY_OF_MONTH]
            val mDatePicker = DatePickerDialog(
                requireActivity(),
                { view, selectedYear, selectedMonth, selectedDay ->
                    val calendar = Calendar.getInstance()
                    // Sets year, zero-based month and day, as the picker reports them. The time of
                    // day stays at the current time.
                    calendar[selectedYear, selectedMonth] = selectedDay
                    val formatter =
                        SimpleDateFormat("yyyyMMdd", Locale.getDefault())
                    val formatter2 =
                        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    // formattedDate is eight digits with no separators. filterSelectedDate uses
                    // dashes and is the form shown in both labels.
                    formattedDate = formatter.format(calendar.time)
                    filterSelectedDate = formatter2.format(calendar.time)
                    tvStartDate.text = filterSelectedDate
                    tvEndDate.text = filterSelectedDate
                    isCalDateSelected = true
                }, year, month, day
            )
            // Stops the user from picking any day after today.
            mDatePicker.datePicker.maxDate = System.currentTimeMillis()

            mDatePicker.show()
        } catch (e: Exception) {
            logStatus.error("Exception in showDatePikerDialog() is " + e.message)
        }
    }

    private fun showTimePikerDialog(
        startTimeLabel: TextView,
        endTimeLabel: TextView,
        isStartTime: Boolean
    ) {

        try {
            var formattedHour = ""
            var formattedMinute = ""
            var formattedSecond = ""
            val mcurrentTime = Calendar.getInstance()
            val hour = mcurrentTime[Calendar.HOUR_OF_DAY]
            val minute = mcurrentTime[Calendar.MINUTE]
            val second = mcurrentTime[Calendar.SECOND]
            val mTimePicker = TimePickerDialog(
                requireActivity(),
                { timePicker, selectedHour, selectedMinute ->
                    formattedHour = if (selectedHour < 10) {
                        "0$selectedHour"
                    } else {
                        selectedHour.toString()
                    }
                    formattedMinute = if (selectedMinute < 10) {
                        "0$selectedMinute"
                    } else {
                        selectedMinute.toString()
                    }
                    // Seconds come from the time the dialog was opened
                    formattedSecond = if (second < 10) {
                        "0$second"
                    } else {
                        Integer.toString(second)
                    }
                    if (isStartTime) {
                        // Stored as HHmmss with no separators. For example, 9:05 with seconds 7
                        // gives "090507" and the label "09:05:07".
                        formattedStartTime = formattedHour + formattedMinute + formattedSecond
                        startTimeLabel.text = "$formattedHour:$formattedMinute:$formattedSecond"
                        // The LocalTime keeps only hour and minute, so the seconds shown in the
                        // label are dropped here.
                        startTime = LocalTime.of(selectedHour, selectedMinute)
                    } else {
                        formattedEndTime = formattedHour + formattedMinute + formattedSecond
                        endTimeLabel.text = "$formattedHour:$formattedMinute:$formattedSecond"
                        // Parsing the padded strings gives back selectedHour and selectedMinute,
                        // so this matches the start-time branch.
                        endTime = LocalTime.of(formattedHour.toInt(), formattedMinute.toInt())
                    }
                }, hour, minute, false
            )
            mTimePicker.show()
        } catch (e: Exception) {
            logStatus.error("Exception in showTimePikerDialog() is " + e.message)
        }
    }


    fun showLocationPermissionsDialog(context: Context) {
        try {
            val builder = AlertDialog.Builder(context)
            builder.setTitle("Need Permissions")
            builder.setMessage("This app needs Location Permission to use this feature. You can also grant Location Permission in app settings.")
            builder.setPositiveButton("GOTO SETTINGS") { dialog, which ->
                dialog.cancel()
                val intent =
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // A "package" URI opens this app's own details page in system settings.
                val uri: Uri = Uri.fromParts("package", context.packageName, null)
                intent.data = uri
                // The result goes to the host activity under LOCATION_PERMISSION_REQUEST_CODE, not
                // to this fragment.
                ActivityCompat.startActivityForResult(
                    activity as DashboardActivity,
                    intent,
                    LOCATION_PERMISSION_REQUEST_CODE,
                    arguments
                )
            }
            builder.setNegativeButton(
                "Cancel"
            ) { dialog, which -> dialog.cancel() }
            builder.show()
        } catch (e: Exception) {
            logStatus.error("Exception in showLocationPermissionsDialog() : " + e.message)
        }
    }

    /**
     * Resets the filter marks so that only "All" appears selected.
     */
    private fun refreshFilterButton() {
        try {
            logStatus.info("refreshFilterButton")
            x21PlaybackBinding.checkAll.visibility = View.VISIBLE
            x21PlaybackBinding.checkRegular.visibility = View.INVISIBLE
            x21PlaybackBinding.checkEvents.visibility = View.INVISIBLE
            x21PlaybackBinding.checkTimeLapse.visibility = View.INVISIBLE
            x21PlaybackBinding.checkParking.visibility = View.INVISIBLE
        } catch (e: Exception) {
            logStatus.error("Exception in refreshFilterButton() : " + e.message)
        }
    }


    fun bindDataToTimeScale(filteredNodeList: List<FileNode>) {
        try {
            // This try only covers starting the coroutine. Exceptions thrown inside the coroutine
            // are not caught by it.
            lifecycleScope.launch(Dispatchers.Main) {

                // The fragment is passed so the helper can reach its views and state.
                bindDataToTimeScaleCoroutine(filteredNodeList, this@X21PlaybackFragment)

            }

        } catch (e: Exception) {
            logStatus.error("Exception in bindDataToTimeScale() : " + e.message)

        }

    }


    private fun saveVideoToPhoneGallery(context: Context, imagePath: String, imageName: String) {
        try {
            logStatus.info("Copy file to phone gallery start $imagePath")

            val imageFile = File(imagePath)

            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, imageName)
                put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
            }

            val contentResolver = context.contentResolver
            // If insert returns null, or no output stream opens, the copy is skipped, and
            // "completed" is still logged.
            val uri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)

            uri?.let {
                // use closes both streams, even when the copy throws.
                contentResolver.openOutputStream(it)?.use { outputStream ->
                    FileInputStream(imageFile).use { inputStream ->
                        inputStream.copyTo(outputStream)
                    }
                }
            }
            logStatus.info("Copy file to phone gallery completed")
        } catch (e: Exception) {
            logStatus.error("Exception in saveVideoToPhoneGallery() : " + e.message)
        }
    }


    /**
     * Cold flow, so nothing runs until collected. It emits at most one list, and nothing at all
     * when the camera is disconnected or this first block throws.
     */
    fun getAllFiles(fileList: List<FileNode>): Flow<List<FileNode>> = flow {
        try {

            println("GetAllFile has Invoked======>")
            if (Utility.getX21ConnectionStatus(requireContext())) {
                currentFileNode = null
                fileNodeList.clear()
                filteredFileNodes.clear()
                // The launched coroutine runs on its own, so the emit below does not wait for it.
                // It hands out the same list object, which has just been cleared.
                lifecycleScope.launch {
                    getAllFilesCoroutine(fileList, this@X21PlaybackFragment)
                }
                emit(fileNodeList)
            } else {
                return@flow
            }

        } catch (e: Exception) {
            logStatus.error("Exception in getAllFiles() : " + e.message)
            return@flow
        }

        try {
            if (fileList.isEmpty()) {
                logStatus.info(getString(R.string.no_record_available))


            } else {
                // The connection is checked again because it may have changed since the first
                // block ran.
                if (Utility.getX21ConnectionStatus(requireContext())) {
                    // Takes the first entry of fileNodeList, not of fileList. If that list is
                    // still empty, the index exception is caught and logged below.
                    currentFileNode = fileNodeList[0]
                    selectedFileNameByTimeScaler = currentFileNode!!.name
                    fullScreenFileName =
                        currentFileNode!!.fileDownloadUrl
                    logStatus.info("File Download and Play URL for X21 : $fullScreenFileName")
                    x21PlaybackBinding.isProgressBarEnable = true
                    play(currentFileNode!!.name)
                }
            }
        } catch (e: Exception) {
            logStatus.error("Exception in getAllFiles() : " + e.message)
        }
    }


}
