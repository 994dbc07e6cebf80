package com.garletro.cpdashcam.presentation.view.fragment

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.models.playback.FileNode
import com.garletro.cpdashcam.data.utils.CheckInternetConnection
import com.garletro.cpdashcam.data.utils.NetworkUtil
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.databinding.TimeBottomSheetLayoutBinding
import com.garletro.cpdashcam.presentation.UITools
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import org.apache.log4j.Logger

// This file holds one section of the PlayBackFragment class: the time bottom sheet flow,
// which lets the user pick a start and end time, filters the recorded files by those
// minutes, and offers the matches for download.
// Members used here but declared in other parts of the class:
//   val fragmentPlayBackBinding: FragmentPlayBackBinding
//   val downloadFileArrayList: MutableList<String>
//   fun getActualMinutesOfDate(dateString: String): Int
//   private fun showTimePikerDialog(startTimeLabel: TextView, endTimeLabel: TextView, startTimeDialog: Boolean)
@AndroidEntryPoint
class PlayBackFragment : Fragment(), View.OnClickListener, OnMapReadyCallback {

    lateinit var logStatus: Logger
    private var dateConfirmed: Boolean = false
    private lateinit var activity: AppCompatActivity
    private var endMarkerTag: String = ""
    private var filteredFileNodes = ArrayList<FileNode>()
    private lateinit var formattedStartTime: String
    private lateinit var formattedEndTime: String
    private var formattedDate: String = ""

    fun openTimeBottomSheet() {
        // This try only guards building and showing the sheet. The listener bodies run later on
        // click, so anything they throw is not caught here.
        try {
            val bottomSheetDialog = BottomSheetDialog(this.requireActivity())
            val timeBottomSheetLayoutBinding: TimeBottomSheetLayoutBinding =
                TimeBottomSheetLayoutBinding.inflate(layoutInflater);
            bottomSheetDialog.setContentView(timeBottomSheetLayoutBinding.root)
            timeBottomSheetLayoutBinding.tvCancel.setOnClickListener {
                NetworkUtil.bindProcess2Wifi()
                fragmentPlayBackBinding.dateIcon.setImageResource(R.drawable.calendar_icon)
                fragmentPlayBackBinding.setScaleLayout(true)
                fragmentPlayBackBinding.setFilterLayout(true)

                bottomSheetDialog.dismiss()
            }
            // This flag is shared by both picker buttons. It is true when the start time is being
            // picked and false for the end time.
            var status = false
            timeBottomSheetLayoutBinding.btnStartTime.setOnClickListener {
                status = true
                showTimePikerDialog(
                    timeBottomSheetLayoutBinding.tvStartTime,
                    timeBottomSheetLayoutBinding.tvEndTime,
                    status
                )

            }
            timeBottomSheetLayoutBinding.btnEndTime.setOnClickListener {
                status = false
                showTimePikerDialog(
                    timeBottomSheetLayoutBinding.tvStartTime,
                    timeBottomSheetLayoutBinding.tvEndTime,
                    status
                )

            }
            timeBottomSheetLayoutBinding.tvConfirm.setOnClickListener {
                // Until a time is picked, the labels still show the placeholder strings. Confirm
                // is refused while either label still matches its placeholder.
                if (timeBottomSheetLayoutBinding.tvStartTime.text.toString()
                        .equals(getString(R.string.start_time))
                ) {
                    UITools.displayToast(
                        requireContext(),
                        requireActivity(),
                        "Please select start time",
                        "failure"
                    )
                } else if (timeBottomSheetLayoutBinding.tvEndTime.text.toString()
                        .equals(getString(R.string.end_time))
                ) {
                    UITools.displayToast(
                        requireContext(),
                        requireActivity(),
                        "Please select end time",
                        "failure"
                    )
                } else {
                    // This is set before the connection check below, so it stays true even when
                    // that check returns early and leaves the sheet open.
                    dateConfirmed = true
                    NetworkUtil.bindProcess2Wifi()
                    NetworkUtil.forceWifiNet {
                        println("Connected WiFi Network Status is " + CheckInternetConnection.isConnectedToWiFi(
                            requireContext()
                        ))
                    }
                    val startTimeMinute: Int
                    val endTimeMinute: Int
                    // An empty formattedDate means no date has been chosen, so today's date is
                    // used as eight digits in year, month, day order. The value is stored, so
                    // later confirms reuse it.
                    if (formattedDate.isEmpty()) {
                        val c = Calendar.getInstance().time

                        formattedDate = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(c)

                        // The separator between date and time depends on the device type: a dash
                        // for DVR and an underscore for NovaTek, Jeli and F12F32. DVR is checked
                        // first, so it wins if several statuses are true.
                        if (Utility.getDVRConnectionStatus(requireContext())) {
                            // This reads the lateinit fields formattedStartTime and
                            // formattedEndTime, which throws if no picker has assigned them yet.
                            startTimeMinute = getActualMinutesOfDate(
                                "$formattedDate" + "-" + formattedStartTime
                            )
                            endTimeMinute = getActualMinutesOfDate(
                                "$formattedDate" + "-" + formattedEndTime
                            )
                        } else if (Utility.getNovaTekConnectionStatus(requireContext()) || Utility.getJeliConnectionStatus(
                                requireContext()
                            )
                        ) {
                            startTimeMinute = getActualMinutesOfDate(
                                "$formattedDate" + "_" + formattedStartTime
                            )
                            endTimeMinute = getActualMinutesOfDate(
                                "$formattedDate" + "_" + formattedEndTime
                            )
                        } else if (Utility.getF12F32ConnectionStatus(requireContext())) {
                            startTimeMinute = getActualMinutesOfDate(
                                "$formattedDate" + "_" + formattedStartTime
                            )
                            endTimeMinute = getActualMinutesOfDate(
                                "$formattedDate" + "_" + formattedEndTime
                            )
                        } else {
                            UITools.displayToast(
                                requireContext(),
                                requireActivity(),
                                getString(R.string.dash_cam_not_connected),
                                "warning"
                            )
                            // Returning here keeps the sheet open, so the user can retry once a
                            // dash cam is connected.
                            return@setOnClickListener
                        }

                    } else {

                        if (Utility.getDVRConnectionStatus(requireContext())) {
                            startTimeMinute = getActualMinutesOfDate(
                                "$formattedDate" + "-" + formattedStartTime
                            )

                            endTimeMinute = getActualMinutesOfDate(
                                "$formattedDate" + "-" + formattedEndTime
                            )

                        } else if (Utility.getNovaTekConnectionStatus(requireContext()) || Utility.getJeliConnectionStatus(
                                requireContext()
                            )
                        ) {
                            startTimeMinute = getActualMinutesOfDate(
                                "$formattedDate" + "_" + formattedStartTime
                            )

                            endTimeMinute = getActualMinutesOfDate(
                                "$formattedDate" + "_" + formattedEndTime
                            )

                        } else if (Utility.getF12F32ConnectionStatus(requireContext())) {
                            startTimeMinute = getActualMinutesOfDate(
                                "$formattedDate" + "_" + formattedStartTime
                            )
                            endTimeMinute = getActualMinutesOfDate(
                                "$formattedDate" + "_" + formattedEndTime
                            )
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
                    logStatus.info("Starting Minute after confirm: $startTimeMinute")
                    logStatus.info("Ending Minute after confirm: $endTimeMinute")
                    // The device status is checked again for each node. If filteredFileNodes is
                    // empty, nothing is added and the record-not-found toast is shown.
                    for (node in filteredFileNodes) {
                        logStatus.info("Filter File Node Name : " + node.name)
                        if (Utility.getDVRConnectionStatus(requireContext())) {
                            // The sixth path segment of a DVR file carries its timestamp
                            val splitedData = node.name.split(Regex("/"))
                            // This throws if the path has fewer than six segments or that segment
                            // is shorter than 17 characters. It passes the 15 characters at
                            // indices 2 through 16.
                            splitedData[5].substring(2, 17).also { it ->
                                val temp = getActualMinutesOfDate(
                                    it
                                )
                                logStatus.info("Total Minutes of File in DVR : $temp")
                                // Both ends are inclusive. For example, with start 600 and end
                                // 630, files at 600, 615 and 630 all match. If start is after end,
                                // the range is empty and nothing matches.
                                if (temp in startTimeMinute..endTimeMinute) {
                                    // DVR queues the node's name (its path), while the other
                                    // device types queue fileDownloadUrl.
                                    downloadFileArrayList.add(node.name)
                                }
                            }

                        } else if (Utility.getNovaTekConnectionStatus(requireContext())) {
                            // F12F32 reuses this NovaTek timestamp splitter with the same
                            // endMarkerTag.
                            Utility.getSplitedFormatOfTimeStampNovaTek(node.name, endMarkerTag)
                                .also { it ->
                                    val temp = getActualMinutesOfDate(
                                        it
                                    )
                                    logStatus.info("Total Minutes of File in Nova Tek: $temp")
                                    if (temp in startTimeMinute..endTimeMinute) {
                                        downloadFileArrayList.add(node.fileDownloadUrl)
                                    }
                                }
                        } else if (Utility.getJeliConnectionStatus(requireContext())) {
                            Utility.getSplitedFormatOfTimeStampJelly(node.name).also { it ->
                                val temp = getActualMinutesOfDate(
                                    it
                                )
                                logStatus.info("Total Minutes of File in Jelly: $temp")
                                if (temp in startTimeMinute..endTimeMinute) {
                                    downloadFileArrayList.add(node.fileDownloadUrl)
                                }
                            }
                        } else if (Utility.getF12F32ConnectionStatus(requireContext())) {
                            Utility.getSplitedFormatOfTimeStampNovaTek(node.name, endMarkerTag)
                                .also { it ->
                                    val temp = getActualMinutesOfDate(
                                        it
                                    )
                                    logStatus.info("Total Minutes of File in F12F32 : $temp")
                                    if (temp in startTimeMinute..endTimeMinute) {
                                        downloadFileArrayList.add(node.fileDownloadUrl)
                                    }
                                }
                        }
                    }


                    bottomSheetDialog.dismiss()
                    // downloadFileArrayList is never cleared in this flow. New matches are
                    // appended to earlier entries, and the size check counts those too.
                    if (downloadFileArrayList.size > 0) {

                        // DownloadAlertClickListener handles the user's answer to the download
                        // prompt.
                        UITools.displayAlert(
                            requireContext(),
                            getString(R.string.are_you_sure_download),
                            DownloadAlertClickListener()
                        )

                        // The scale and filter layouts are restored only when matches were found.
                        fragmentPlayBackBinding.setScaleLayout(true)
                        fragmentPlayBackBinding.setFilterLayout(true)
                    } else {
                        UITools.displayToast(
                            requireContext(),
                            requireActivity(),
                            getString(R.string.record_not_found), "failure"
                        )
                    }
                }
            }
            // Because the sheet is not cancelable, it closes only through Cancel or a successful
            // Confirm. This ensures the icon and layouts are always reset through one of those
            // paths.
            bottomSheetDialog.setCancelable(false)
            bottomSheetDialog.show()
        } catch (e: Exception) {
            logStatus.error("Exception at openTimeBottomSheet() ${e.message}")
        }
    }

}
