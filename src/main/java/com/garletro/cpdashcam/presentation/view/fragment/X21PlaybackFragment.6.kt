package com.garletro.cpdashcam.presentation.view.fragment

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.common.callback.AlertHandlerClickListener
import com.garletro.cpdashcam.data.models.playback.FileNode
import com.garletro.cpdashcam.data.utils.CheckInternetConnection
import com.garletro.cpdashcam.data.utils.NetworkUtil
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.databinding.FragmentX21PlaybackBinding
import com.garletro.cpdashcam.databinding.TimeBottomSheetLayoutBinding
import com.garletro.cpdashcam.presentation.UITools
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.apache.log4j.Logger

@AndroidEntryPoint
class X21PlaybackFragment : BaseFragment(), View.OnClickListener, OnMapReadyCallback {

    internal  var filteredFileNodes=ArrayList<FileNode>()

    /**
     * These are lateinit, so reading them before they are assigned throws.
     */
    private lateinit var formattedStartTime: String
    private lateinit var formattedEndTime: String
    private var formattedDate: String = ""
    private var dateConfirmed: Boolean = false 
    private var endMarkerTag: String = ""
    private lateinit var activity: AppCompatActivity
    private var currentFileNode: FileNode?= null

    private lateinit var logStatus: Logger
    private lateinit var x21PlaybackBinding: FragmentX21PlaybackBinding

    /**
     * Returns early on an empty url and does nothing unless the X21 dash cam is connected; the
     * outer catch also covers requireContext() throwing when the fragment is detached.
     */
    fun play(url:String){

        try {

            if (Utility.getX21ConnectionStatus(requireContext())) {

                if (url.isEmpty()) return
                try {

                    // The seek bar and duration label are set in a separate coroutine on the main
                    // dispatcher, while the download runs on IO.
                    lifecycleScope.launch {

                        x21PlaybackBinding.x21SeekBar.max = currentFileNode!!.duration
                        x21PlaybackBinding.x21FileDuration.text=currentFileNode!!.duration.toString()

                    }

                    // Route the playback request over the dash cam's Wi-Fi network
                    NetworkUtil.forceWifiNet { network ->
                        lifecycleScope.launch(Dispatchers.IO) {
                            downloadWifiFile(url)
                        }
                    }
                } catch (e: Exception) {
                    logStatus.info("Error in x21 mpeg playing video $e")
                }
            }
        }  catch (e: Exception) {
            logStatus.error("Exception in play() of Playback : ${e.message}")

        }
    }

    fun openTimeBottomSheet() {

        try {
            val timeBottomSheetDialog = BottomSheetDialog(requireActivity())
            val projectSheetView =
                TimeBottomSheetLayoutBinding.inflate(getLayoutInflater())
            timeBottomSheetDialog.setContentView(projectSheetView.root)

            projectSheetView.tvCancel.setOnClickListener {

                // Cancel rebinds the process to Wi-Fi, resets the calendar icon and shows the
                // filter layout again before closing.
                NetworkUtil.bindProcess2Wifi()
                x21PlaybackBinding.dateIcon.setImageResource(R.drawable.calendar_icon)
                x21PlaybackBinding.setFilterLayout(true)

                timeBottomSheetDialog.dismiss()

            }
            // One flag shared by both buttons, so the picker knows whether the selection fills the
            // start or the end time field.
            var startTimeDialog: Boolean = false
            projectSheetView.btnStartTime.setOnClickListener {
                startTimeDialog = true
                showTimePikerDialog(
                    projectSheetView.tvStartTime,
                    projectSheetView.tvEndTime,
                    startTimeDialog
                )
            }


            projectSheetView.btnEndTime.setOnClickListener {
                startTimeDialog = false
                showTimePikerDialog(
                    projectSheetView.tvStartTime,
                    projectSheetView.tvEndTime,
                    startTimeDialog
                )
            }


            // Text still equal to the placeholder string means that time was never picked, so
            // confirming stops there.
            projectSheetView.tvConfirm.setOnClickListener {

                if (projectSheetView.tvStartTime.text.toString() == getString(R.string.start_time)) {
                    UITools.displayToast(
                        requireContext(),
                        requireActivity(),
                        "Please select start time",
                        "failure"
                    )

                    return@setOnClickListener
                }else if (projectSheetView.tvEndTime.text.toString() == getString(R.string.end_time)) {
                    UITools.displayToast(
                        requireContext(),
                        requireActivity(),
                        "Please select end time",
                        "failure"
                    )

               return@setOnClickListener
                }
                else {
                    dateConfirmed = true
                    NetworkUtil.bindProcess2Wifi()
                    NetworkUtil.forceWifiNet {
                        println("Connected WiFi Network Status is ${CheckInternetConnection.isConnectedToWiFi(requireContext())}")

                    }

                    val startTimeAfterConfirm: String
                    val endTimeAfterConfirm: String
                    // An unset date falls back to today as eight digits (yyyyMMdd). Once set,
                    // formattedDate is reused on later confirms.
                    if (formattedDate.isEmpty()) {
                        // Get the current date
                        val currentDate = Calendar.getInstance().time

                        // Format the date in a specific pattern
                        val dateFormat =
                            SimpleDateFormat("yyyyMMdd", Locale.getDefault())
                        formattedDate = dateFormat.format(currentDate)
                        if (Utility.getX21ConnectionStatus(requireContext())) {
                            // Builds "date-time" strings so they go through the same
                            // getActualMinutesOfDate parsing as the file timestamps.
                            startTimeAfterConfirm = "$formattedDate-$formattedStartTime"
                            endTimeAfterConfirm = "$formattedDate-$formattedEndTime"

                            println("Start Time After Confirm $startTimeAfterConfirm")
                            println("End Time After Confirm $endTimeAfterConfirm")
                        } else {
                            UITools.displayToast(
                                requireContext(),
                                requireActivity(),
                                getString(R.string.dash_cam_not_connected),
                                "warning"

                            )
                            return@setOnClickListener


                        }

                    } else {
                        if (Utility.getX21ConnectionStatus(requireContext())) {
                            startTimeAfterConfirm = "$formattedDate-$formattedStartTime"
                            endTimeAfterConfirm = "$formattedDate-$formattedEndTime"
                        } else {
                            UITools.displayToast(
                                requireContext(),
                                requireActivity(),
                                getString(R.string.dash_cam_not_connected),
                                "warning"

                            )
                            return@setOnClickListener
                        }
                    }


                    val orgStartMinute = getActualMinutesOfDate(startTimeAfterConfirm)

                    val orgEndMinute = getActualMinutesOfDate(endTimeAfterConfirm)


                    logStatus.info("Starting Minute after confirm: $orgStartMinute")
                    logStatus.info("Ending Minute after confirm: $orgEndMinute")


                    // Collect the files whose timestamp falls within the selected range
                    for (node in filteredFileNodes) {

                        logStatus.info("Filter File Node Name : ${node.name}")

                        // The connection is checked again for every node, so a node is skipped if
                        // the dash cam drops mid-loop.
                        if (Utility.getX21ConnectionStatus(requireContext())) {
                            // File names are split with endMarkerTag into the same "date-time"
                            // shape as the confirm strings, which keeps the minute values
                            // comparable.
                            val splitedFileTime = Utility.getSplitedFormatOfTimeStampNovaTek(node.name, endMarkerTag)
                            logStatus.info("Split Time of X21 File : $splitedFileTime")
                            val splitedFormattedFileTime = getActualMinutesOfDate(splitedFileTime)
                            logStatus.info("Total Minutes of File in X21 : $splitedFormattedFileTime")

                            // Both ends of the range are inclusive. A file exactly at the start or
                            // end minute is included.
                            if (orgStartMinute <= splitedFormattedFileTime && splitedFormattedFileTime <= orgEndMinute) {
                                downloadFileArrayList.add(node.fileDownloadUrl)
                            }

                        }
                    }


                    timeBottomSheetDialog.dismiss()

                    if (downloadFileArrayList.size > 0) {
                        UITools.displayAlert(
                            requireContext(),
                            "${getString(R.string.are_you_sure_download)} : ${downloadFileArrayList.size} files",
                            AlertHandlerClickListener { isOk: Boolean, isShowAlert: Boolean ->
                                if (isOk) {
                                    downloadDashFileOrCancelProcess(downloadFileArrayList)
                                }
                            })
                        x21PlaybackBinding.setFilterLayout(true)

                    } else {

                        UITools.displayToast(
                            requireContext(),
                            requireActivity(),
                            getString(R.string.record_not_found), "failure"
                        )

                    }


                }

            }

            // The sheet can't be dismissed by tapping outside or pressing back. It closes only
            // through Cancel or a confirm that passes the time and connection checks.
            timeBottomSheetDialog.setCancelable(false)
            timeBottomSheetDialog.show()
        } catch (e: Exception) {
            logStatus.error("Exception at openTimeBottomSheet() ${e.message}")
        }
    }
}
