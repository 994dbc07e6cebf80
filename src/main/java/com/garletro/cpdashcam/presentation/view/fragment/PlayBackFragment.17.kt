package com.garletro.cpdashcam.presentation.view.fragment

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.models.playback.FileNode
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.presentation.view.fragment.widget.TimeRuleView
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.gms.maps.OnMapReadyCallback
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import org.apache.log4j.Logger

@AndroidEntryPoint
class PlayBackFragment : Hilt_PlayBackFragment(),
    View.OnClickListener,
    OnMapReadyCallback {
    private var currentFileNode: FileNode? = null
    private var filteredFileNodes: ArrayList<FileNode> = ArrayList()
    private var fileNodeList: ArrayList<FileNode> = ArrayList()
    private lateinit var nowDate: LocalDate
    private lateinit var player: ExoPlayer

    private lateinit var jellyStartTime: String
    private lateinit var jellyEndTime: String
    private lateinit var novaStartTime: String
    private lateinit var novaEndTime: String
    private lateinit var f12F32StartTime: String
    private lateinit var f12F32EndTime: String
    private lateinit var x21StartTime: String
    private lateinit var x21EndTime: String
    lateinit var list: List<FileNode>
    private var normal = 0
    private var event = 0
    private var timeLapse = 0
    private var parkingMonitor = 0
    private lateinit var selectedFileNameByTimeScaler: String
    private var fullScreenFileName: String = ""
    private lateinit var logStatus: Logger

    /**
     * Resets playback state, then emits once and starts the first node of the day, but only while
     * one of the four camera connections is active. With no connection it emits nothing.
     * Exceptions are logged, not rethrown, so collectors see normal completion.
     */
    private fun getAllFiles(filteredNodeList: List<FileNode>): Flow<List<TimeRuleView.ColorTimePart>> =
        flow {
            try {
                println("GetAllFile has Invoked======>")
                if (Utility.getDVRConnectionStatus(requireContext()) || Utility.getNovaTekConnectionStatus(
                        requireContext()
                    ) || Utility.getJeliConnectionStatus(
                        requireContext()
                    ) || Utility.getF12F32ConnectionStatus(requireContext())
                ) {
                    // The time rule is re-enabled only inside a camera branch below, so an empty
                    // day leaves it disabled.
                    fragmentPlayBackBinding.timeRuleView.setEnabled(false)
                    player.pause()
                    // The previous day's node and lists are dropped before the new nodes are
                    // added, so the two days never mix.
                    currentFileNode = null
                    fileNodeList.clear()
                    filteredFileNodes.clear()
                    fragmentPlayBackBinding.timeRuleView.clearTimePartList()

                    // Nothing is added to this list before the emit, so collectors always receive
                    // an empty list.
                    val colorTimePart: MutableList<TimeRuleView.ColorTimePart> = ArrayList()
                    // Fill the playback lists with the nodes of the selected day
                    lifecycleScope.launch {
                        fileNodeList.addAll(filteredNodeList)
                        filteredFileNodes.addAll(filteredNodeList)
                    }
                    emit(colorTimePart)
                    try {
                        // On an empty day only a log line is written: currentFileNode stays null
                        // and nothing plays.
                        if (filteredNodeList.isEmpty()) {
                            logStatus.info(getString(R.string.no_record_available))
                        } else {
                            // Connection status is checked again in the same order as above. The
                            // first true status alone picks the branch and the URL form.
                            if (Utility.getDVRConnectionStatus(requireContext())) {
                                fragmentPlayBackBinding.timeRuleView.setEnabled(true)
                                currentFileNode = fileNodeList[0]
                                // Keeps the text after the last "/", so "a/b/c.mp4" gives "c.mp4".
                                // With no "/", lastIndexOf is -1 and the whole name is kept.
                                selectedFileNameByTimeScaler = currentFileNode!!.name.substring(
                                    currentFileNode!!.name.lastIndexOf(
                                        "/"
                                    ) + 1
                                )
                                fragmentPlayBackBinding.timeRuleView.setCurrentTime(fileNodeList[0].startTime)

                                // For this camera the path in name is appended to a fixed host.
                                // The other branches take fileDownloadUrl as it is.
                                fullScreenFileName =
                                    "http://203.0.113.1" + currentFileNode!!.name
                                logStatus.info("File Download and Play URL for LD01 & LD02 : ${fullScreenFileName}")
                                play(fullScreenFileName)

                            } else if (Utility.getNovaTekConnectionStatus(requireContext())) {
                                fragmentPlayBackBinding.timeRuleView.setEnabled(true)
                                currentFileNode = fileNodeList[0]
                                selectedFileNameByTimeScaler = currentFileNode!!.name.substring(
                                    currentFileNode!!.name.lastIndexOf(
                                        "/"
                                    ) + 1
                                )
                                fragmentPlayBackBinding.timeRuleView.setCurrentTime(fileNodeList[0].startTime)
                                fullScreenFileName = currentFileNode!!.fileDownloadUrl

                                logStatus.info("File Download and Play URL for M580 : ${fullScreenFileName}")
                                logStatus.info("File According to Camera Selected M580 : ${currentFileNode!!.name}")
                                play(fullScreenFileName)

                            } else if (Utility.getJeliConnectionStatus(requireContext())) {
                                fragmentPlayBackBinding.timeRuleView.setEnabled(true)
                                currentFileNode = fileNodeList[0]
                                selectedFileNameByTimeScaler = currentFileNode!!.name.substring(
                                    currentFileNode!!.name.lastIndexOf(
                                        "/"
                                    ) + 1
                                )
                                fragmentPlayBackBinding.timeRuleView.setCurrentTime(fileNodeList[0].startTime)

                                logStatus.info("File Download and Play URL for M200 : ${fullScreenFileName}")
                                play(currentFileNode!!.fileDownloadUrl)


                            } else if (Utility.getF12F32ConnectionStatus(requireContext())) {
                                fragmentPlayBackBinding.timeRuleView.setEnabled(true)
                                currentFileNode = fileNodeList[0]
                                selectedFileNameByTimeScaler = currentFileNode!!.name.substring(
                                    currentFileNode!!.name.lastIndexOf(
                                        "/"
                                    ) + 1
                                )
                                fragmentPlayBackBinding.timeRuleView.setCurrentTime(fileNodeList[0].startTime)
                                fullScreenFileName = currentFileNode!!.fileDownloadUrl
                                logStatus.info("File Download and Play URL for F12F32 : ${fullScreenFileName}")
                                logStatus.info("File According to Camera Selected F12F32: ${currentFileNode!!.name}")
                                play(fullScreenFileName)
                            }
                        }
                    } catch (e: Exception) {
                        // Covers failures after the emit: node selection, URL building and play.
                        logStatus.error("Exception in getAllFiles() : ${e.message}")
                    }
                }
            } catch (e: Exception) {
                // Covers the connection checks, the reset and the emit. Either catch ends the flow
                // without an error.
                logStatus.error("Exception in getAllFiles() : ${e.message}")
            }
        }


    /**
     * Must run before getTimePartColor. Until then all four colors are 0.
     */
    private fun initColor() {
        normal = ContextCompat.getColor(requireContext(), R.color.type_normal_color)
        event = ContextCompat.getColor(requireContext(), R.color.type_event_color)
        timeLapse = ContextCompat.getColor(requireContext(), R.color.type_time_lapse_color)
        parkingMonitor = ContextCompat.getColor(requireContext(), R.color.type_parking_color)
    }

    private fun initDate() {
        initDate(LocalDate.now())
    }

    /**
     * A null date is ignored, leaving nowDate and the label unchanged.
     */
    private fun initDate(now2: LocalDate?) {
        try {
            if (now2 == null) return
            nowDate = now2

            // The pattern gives a zero-padded year-month-day with "-" separators.
            val dateText = nowDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
            fragmentPlayBackBinding.tvSelectedTime.text = dateText

            // With only a DVR connection none of these range strings are set. Reading a lateinit
            // one then throws UninitializedPropertyAccessException.
            if (Utility.getNovaTekConnectionStatus(requireContext()) || Utility.getJeliConnectionStatus(
                    requireContext()
                ) || Utility.getF12F32ConnectionStatus(requireContext())
            ) {
                // All four camera families share the same start/end pair.
                val (todayStartTime, todayEndTime) = Utility.getCurrentDateWithTimes()
                novaStartTime = todayStartTime
                novaEndTime = todayEndTime
                jellyStartTime = todayStartTime
                jellyEndTime = todayEndTime
                f12F32StartTime = todayStartTime
                f12F32EndTime = todayEndTime
                x21StartTime = todayStartTime
                x21EndTime = todayEndTime

                logStatus.info("Playback start time  : ${todayStartTime}")   //Start Time
                logStatus.info("Playback end time  : ${todayEndTime}")      //End Time
            }
        } catch (e: Exception) {
            logStatus.error("Exception in initDate() : ${e.message}")
        }
    }

    /**
     * The match is exact and case-sensitive. Any other string falls back to the normal color.
     */
    private fun getTimePartColor(type: String): Int {
        if (type == "Normal") {
            return normal
        } else if (type == "Event") {
            return event
        } else if (type == "Parking") {
            return parkingMonitor
        } else if (type == "Lapse") {
            return timeLapse
        } else return normal
    }


    // Unknown type codes give Unit instead of a type name
    private fun getJellyFileType(type: Int): Any {
        return when (type) {
            1 -> "Normal"
            2 -> "Event"
            4 -> "Parking"
            5 -> "Lapse"
            else -> Unit
        }
    }
}
