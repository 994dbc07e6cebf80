package com.garletro.cpdashcam.presentation.view.fragment

import android.content.Context
import android.os.Build
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.utils.NetworkUtil
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants
import com.garletro.cpdashcam.databinding.FragmentX21PlaybackBinding
import com.garletro.cpdashcam.presentation.UITools
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.JsonObject
import dagger.hilt.android.AndroidEntryPoint
import tortenia.com.GPCamLib.CamWrapper
import java.time.LocalDate
import java.time.LocalTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.apache.log4j.Logger

@AndroidEntryPoint
class X21PlaybackFragment : BaseFragment(), View.OnClickListener, OnMapReadyCallback {
    var downloadFileStartIndex =
        0

    lateinit var logStatus: Logger
    private lateinit var activity: AppCompatActivity
    lateinit var x21PlaybackBinding: FragmentX21PlaybackBinding
    lateinit var nowDate: LocalDate
    private var isScaledScrolled: Boolean = false
    private var isCalDateSelected = false
    private var dateConfirmed = false
    private var filterDate = false
    private var startDate: LocalDate? = null
    private var endDate: LocalDate? = null
    private var startTime: LocalTime? = null
    private var endTime: LocalTime? = null
    private lateinit var formattedStartTime: String
    private lateinit var formattedEndTime: String
    private var filterStartDate = ""
    private var filterEndDate = ""
    private var formattedDate = ""
    private var globalCategoryName = ""
    var x21StartTime = ""
    var x21EndTime = ""
    private var filteredFileType = ""
    private var fullScreenFileName = ""

    internal fun continueToDownloadNew() {
        try {
            // Only the entry at downloadFileStartIndex is started here; the index is not advanced
            // in this method. An index equal to the list size means every file is done, and a
            // larger one does nothing.
            if (downloadFileStartIndex < downloadFileArrayList.size) {
                val downloadFilename = downloadFileArrayList[downloadFileStartIndex]
                // With no "/" in the path, lastIndexOf gives -1 and the whole string is used as
                // the name.
                val fileName = downloadFileArrayList[downloadFileStartIndex].substring(
                    downloadFileArrayList[downloadFileStartIndex].lastIndexOf("/") + 1
                )
                logStatus.info("Valid Image Name : $fileName")
                // When the camera is not connected, no download starts and the dialog stays open.
                if (Utility.getX21ConnectionStatus(requireContext())) {
                    try {
                        val saveDir =
                            when {
                                // Checks run in this order and ignore case, so a name containing
                                // both "NO" and "EV" is saved to the video directory.
                                fileName.contains("NO", true) -> {
                                    DataStoreConstants.getLocalVideoDir()
                                }

                                fileName.contains("EV", true) -> DataStoreConstants.getLocalEventsDir()
                                fileName.contains("LA", true) -> DataStoreConstants.getLocalTimeLapseDir()
                                fileName.contains("PA", true) -> DataStoreConstants.getLocalParkingDir()
                                else -> DataStoreConstants.getLocalVideoDir()
                            }
                        logStatus.info("X21 playback files are ready to download : ${downloadFileArrayList.size}")
                        // The camera library's download path is set before each download so the
                        // file lands in the folder matched above.
                        CamWrapper.getInstance().SetGPCamSetDownloadPath(saveDir.toString())
                        downloadX21File(downloadFilename, saveDir.toString(), fileName)
                    } catch (e: Exception) {
                        logStatus.error("Exception in X21 in downloadDir File : " + e.message)
                    }
                }

            } else if (downloadFileStartIndex == downloadFileArrayList.size) {
                // On Main through lifecycleScope, so the toast and dismiss are dropped if the
                // fragment's lifecycle is already destroyed.
                lifecycleScope.launch(Dispatchers.Main) {
                    UITools.displayToast(
                        requireActivity(),
                        requireActivity(),
                        getString(R.string.video_download_successfully),
                        "success"
                    )
                    downloadDialog.dismiss()
                }
            }
        } catch (e: Exception) {
            logStatus.error("Exception at continueToDownload() " + e.message)
        }
    }

    private fun downloadX21File(
        downloadFilename: String,
        pathWhereToSave: String,
        fileName: String
    ) {
        try {
            var temp = ""
            CamWrapper.getInstance().SMDownloadFile(downloadFilename, { message ->

                val json = Gson().fromJson(message, JsonObject::class.java)
                // The callback payload must be a JSON object with an int "status"; only 200 counts
                // as success.
                val status = (json as JsonObject)["status"].asInt
                val downloadMessage = (json)["message"]
                println("Message Response of Download Service : $downloadMessage")
                if (status == 200) {
                    // A 200 without a "message" reports neither success nor failure.
                    if (downloadMessage != null) {
                        logStatus.info("X21 file download successful response:->$downloadMessage")

                        // The string element's toString() keeps its JSON quotes, so
                        // "\"/a/EV1.mp4\"" yields EV1.mp4" here and the trim below leaves EV1.mp4.
                        temp =
                            downloadMessage.toString().substringAfterLast("/")

                        saveVideoToPhoneGallery(
                            requireContext(),
                            downloadMessage.toString()
                                .removePrefix("\"").removeSuffix("\""),
                            temp.trim('"')
                        )
                        // Result handlers run on Main through lifecycleScope, so they do not run
                        // once the fragment's lifecycle is destroyed.
                        lifecycleScope.launch(Dispatchers.Main) {
                            onDownloadSuccessResponse()
                        }
                    }
                } else {
                    println("Response failure:$downloadMessage")
                    lifecycleScope.launch(Dispatchers.Main) {
                        onDownloadFailureResponse()
                    }
                    logStatus.error("X21 download failed file name $fileName")
                }

            }, { percentage ->
                downloadDialog.progress = percentage.toInt()
            })
        } catch (e: Exception) {
            logStatus.error("Exception in downloadX21File() " + e.message)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun openDateTimeBottomSheet() {
        // This try covers building the sheet only; click handlers run later and are outside it.
        try {
            // Reset on every open, so Confirm is rejected until a date is picked again in this
            // sheet.
            isCalDateSelected = false
            val dialog = BottomSheetDialog(requireActivity())
            val view = layoutInflater.inflate(R.layout.bottom_sheet_time_lapse_layout, null)
            val btnStartDate = view.findViewById<LinearLayout>(R.id.btnStartDate)
            val btnEndDate = view.findViewById<LinearLayout>(R.id.btnEndDate)
            val btnStartTime = view.findViewById<LinearLayout>(R.id.btnStartTime)
            val btnEndTime = view.findViewById<LinearLayout>(R.id.btnEndTime)
            val btnCancel = view.findViewById<TextView>(R.id.tvCancel)
            val btnConfirm = view.findViewById<TextView>(R.id.tvConfirm)
            val tvStartDate = view.findViewById<TextView>(R.id.tvStartDate)
            val tvEndDate = view.findViewById<TextView>(R.id.tvEndDate)
            val tvStartTime = view.findViewById<TextView>(R.id.tvStartTime)
            val tvEndTime = view.findViewById<TextView>(R.id.tvEndTime)

            btnCancel.setOnClickListener {
                NetworkUtil.bindProcess2Wifi()
                x21PlaybackBinding.dateIcon.setImageResource(R.drawable.calendar_icon)
                x21PlaybackBinding.filterLayout = true

                dialog.dismiss()
            }
            btnStartDate.setOnClickListener {
                showDatePikerDialog(tvStartDate, tvEndDate)
            }
            btnStartTime.setOnClickListener {
                showTimePikerDialog(tvStartTime, tvEndTime, true)
            }

            btnEndTime.setOnClickListener {
                showTimePikerDialog(tvStartTime, tvEndTime, false)
            }
            btnConfirm.setOnClickListener {
                if (validateFilterDateTime()) {

                    if (tvStartTime.text.isEmpty())
                        UITools.displayToast(
                            requireContext(),
                            requireActivity(),
                            getString(R.string.please_select_date_and_time),
                            "failure"
                        )
                    else if (tvEndTime.text.isEmpty())
                        UITools.displayToast(
                            requireContext(),
                            requireActivity(),
                            getString(R.string.please_select_date_and_time),
                            "failure"
                        )
                    else {
                        dateConfirmed = true
                        NetworkUtil.bindProcess2Wifi()
                        filterDate = true
                        filterStartDate = "$formattedDate-$formattedStartTime"
                        filterEndDate = "$formattedDate-$formattedEndTime"

                        // End date is parsed from the start date's text as well, so the filter
                        // always covers a single day.
                        startDate = convertStringToLocalDate(tvStartDate.text.toString())
                        endDate = convertStringToLocalDate(tvStartDate.text.toString())
                        // When the camera is not connected, the filter flags above stay set but no
                        // load starts and the sheet stays open.
                        if (Utility.getX21ConnectionStatus(requireContext())) {
                            try {
                                // Throws if the start date text could not be parsed; the catch
                                // below only logs it and the sheet stays open.
                                nowDate = startDate!!
                                // LocalDate prints as yyyy-MM-dd and LocalTime as HH:mm, or
                                // HH:mm:ss when seconds are non-zero, so 08:30 becomes "0830" and
                                // 08:30:15 becomes "083015" after the date digits.
                                x21StartTime = startDate.toString().replace("-", "") +
                                        startTime.toString().replace(":", "")
                                x21EndTime = startDate.toString().replace("-", "") +
                                        endTime.toString().replace(":", "")
                                refreshFilterButton()
                                logStatus.info("X21 Start Date : $startDate")
                                logStatus.info("X21 End Date : $endDate")
                                globalCategoryName = "All"
                                filteredFileType = "All"
                                fullScreenFileName = ""
                                play("")
                                isScaledScrolled = false
                                x21PlaybackBinding.dateIcon.setImageResource(R.drawable.calendar_icon)
                                x21PlaybackBinding.filterLayout = true
                                logStatus.info("Time Slot for X21 Playback from Calender: $startTime , $endTime")
                                // The progress indicator starts here, before the IO load is
                                // launched.
                                Progress.start(requireContext())
                                lifecycleScope.launch(Dispatchers.IO) {
                                    loadX21PlaybackFromCalendar(
                                        startDate,
                                        endDate,
                                        startTime,
                                        endTime,
                                        dateConfirmed
                                    )
                                }
                                // Dismissed only after the load is launched; any exception above
                                // leaves the sheet open.
                                dialog.dismiss()

                            } catch (e: Exception) {
                                logStatus.error("Exception in filter date submission of X21 : " + e.message)
                            }
                        }

                    }
                }
            }
            // The sheet can only be closed through Cancel or a successful Confirm.
            dialog.setCancelable(false)
            dialog.setContentView(view)
            dialog.show()
        } catch (e: Exception) {
            logStatus.error("Exception in openDateTimeBottomSheet() is " + e.message)
        }

    }

    private fun validateFilterDateTime(): Boolean {

        // isCalDateSelected is cleared each time the sheet opens, so this fails until a date is
        // chosen again.
        if (isCalDateSelected == false) {
            UITools.displayToast(
                requireContext(),
                requireActivity(),
                getString(R.string.please_select_date_and_time),
                "failure"
            )
            return false
        }
        return true
    }
}
