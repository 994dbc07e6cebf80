package com.garletro.cpdashcam.presentation.view.fragment

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.common.callback.X21PlaybackItemListener
import com.garletro.cpdashcam.data.models.playback.FileNode
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.databinding.FragmentX21PlaybackBinding
import com.garletro.cpdashcam.presentation.UITools
import com.garletro.cpdashcam.presentation.view.adapters.X21PlaybackAdapter
import com.google.android.gms.maps.OnMapReadyCallback
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import org.apache.log4j.Logger

@AndroidEntryPoint
class X21PlaybackFragment : Fragment(), View.OnClickListener, OnMapReadyCallback {
    private lateinit var activity: AppCompatActivity
    private lateinit var logStatus: Logger
    private lateinit var x21PlaybackBinding: FragmentX21PlaybackBinding

    private lateinit var nowDate: LocalDate
    private var startDate: LocalDate? = null
    private var x21StartTime: String? = ""
    private var x21EndTime: String? = ""

    /**
     * Resolved color ints for each file type. They stay 0 until initColor runs.
     */
    private var normal = 0
    private var event = 0
    private var timeLapse = 0
    private var parkingMonitor = 0

    private var currentFileNode: FileNode? = null

    /**
     * Starts as "All". filterFileType matches only "All", "Normal", "Event", "Lapse" and
     * "ParkModel".
     */
    private var filteredFileType: String? = "All"

    private fun bindDataToAdapter(x21PlaybackList: MutableList<FileNode>) {
        try {
            // Each call replaces the adapter, so the list shows only the given items.
            x21PlaybackBinding.x21Rcv.adapter =
                X21PlaybackAdapter(x21PlaybackList, object : X21PlaybackItemListener {
                    override fun onItemClick(
                        videoUrl: String,
                        itemPosition: Int,
                        fileNode: FileNode,
                    ) {
                        // Without a connection the tap only shows a warning, and the current file,
                        // progress bar and timer are left as they were.
                        if (!Utility.getX21ConnectionStatus(requireContext())) {
                            logStatus.info("Dash Cam not connected when try to play event video files")
                            UITools.displayToast(
                                requireContext(),
                                requireActivity(),
                                getString(R.string.dash_cam_not_connected),
                                "warning"
                            )
                            return
                        }
                        println("Selected File Video Name : $videoUrl")
                        // The tapped node is stored, the progress bar shown and the timer stopped
                        // before playback is requested.
                        currentFileNode = fileNode
                        x21PlaybackBinding.isProgressBarEnable = true
                        stopTimer()
                        play(videoUrl)

                    }
                })

        } catch (e: Exception) {
            logStatus.error("Error in invokeEventsAdapter() : $e")
        }
    }

    private fun initColor() {
        normal = ContextCompat.getColor(requireContext(), R.color.type_normal_color)
        event = ContextCompat.getColor(requireContext(), R.color.type_event_color)
        timeLapse = ContextCompat.getColor(requireContext(), R.color.type_time_lapse_color)
        parkingMonitor = ContextCompat.getColor(requireContext(), R.color.type_parking_color)
    }

    private fun initDate() {
        // Uses today's date on the device clock.
        initDate(LocalDate.now())
    }

    private fun initDate(ld: LocalDate?) {
        try {
            // A null date leaves nowDate and the playback times unchanged.
            ld?.let {
                nowDate = ld
                // The start and end times are refreshed only while the dash cam is connected;
                // otherwise the previous values stay, which at first are empty strings.
                if (Utility.getX21ConnectionStatus(requireContext())) {
                    val (startTimeString, endTimeString) = Utility.getCurrentDateWithTimes()
                    x21StartTime = startTimeString
                    x21EndTime = endTimeString
                    logStatus.info("Playback start time  : $x21StartTime")
                    logStatus.info("Playback end time  : $x21EndTime")
                }
            }
        } catch (e: Exception) {
            logStatus.error("Exception in initDate() : ${e.message}")
        }
    }

    private fun filterFileType(selectType: String) {
        try {
            // Choosing the type that is already active clears the filter, so tapping "Event" twice
            // goes "All" → "Event" → "All".
            this.filteredFileType = if (selectType == this.filteredFileType) "All" else selectType
            when (this.filteredFileType) {
                "All" -> {
                    x21PlaybackBinding.checkAll.visibility = View.VISIBLE
                    x21PlaybackBinding.checkRegular.visibility = View.INVISIBLE
                    x21PlaybackBinding.checkEvents.visibility = View.INVISIBLE
                    x21PlaybackBinding.checkTimeLapse.visibility = View.INVISIBLE
                    x21PlaybackBinding.checkParking.visibility = View.INVISIBLE
                }
                "Normal" -> {
                    x21PlaybackBinding.checkAll.visibility = View.INVISIBLE
                    x21PlaybackBinding.checkRegular.visibility = View.VISIBLE
                    x21PlaybackBinding.checkEvents.visibility = View.INVISIBLE
                    x21PlaybackBinding.checkTimeLapse.visibility = View.INVISIBLE
                    x21PlaybackBinding.checkParking.visibility = View.INVISIBLE
                }
                "Event" -> {
                    x21PlaybackBinding.checkAll.visibility = View.INVISIBLE
                    x21PlaybackBinding.checkRegular.visibility = View.INVISIBLE
                    x21PlaybackBinding.checkEvents.visibility = View.VISIBLE
                    x21PlaybackBinding.checkTimeLapse.visibility = View.INVISIBLE
                    x21PlaybackBinding.checkParking.visibility = View.INVISIBLE
                }
                "Lapse" -> {
                    x21PlaybackBinding.checkAll.visibility = View.INVISIBLE
                    x21PlaybackBinding.checkRegular.visibility = View.INVISIBLE
                    x21PlaybackBinding.checkEvents.visibility = View.INVISIBLE
                    x21PlaybackBinding.checkTimeLapse.visibility = View.VISIBLE
                    x21PlaybackBinding.checkParking.visibility = View.INVISIBLE
                }
                "ParkModel" -> {
                    x21PlaybackBinding.checkAll.visibility = View.INVISIBLE
                    x21PlaybackBinding.checkRegular.visibility = View.INVISIBLE
                    x21PlaybackBinding.checkEvents.visibility = View.INVISIBLE
                    x21PlaybackBinding.checkParking.visibility = View.VISIBLE
                    x21PlaybackBinding.checkTimeLapse.visibility = View.INVISIBLE
                }
                else -> {

                }
            }
            Progress.start(requireContext())
            // When no start date was picked, this reads nowDate, which must already be set by
            // initDate; if it is not, the access throws and the catch below logs it.
            getFilteredFile(startDate ?: nowDate, false)
        } catch (e: Exception) {
            logStatus.error("Exception in filterFileType() : ${e.message}")
        }
    }

}
