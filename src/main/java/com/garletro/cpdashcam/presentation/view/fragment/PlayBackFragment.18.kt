package com.garletro.cpdashcam.presentation.view.fragment

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.models.playback.FileNode
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.presentation.UITools
import com.garletro.cpdashcam.presentation.view.fragment.widget.TimeRuleView.ColorTimePart
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.gms.maps.OnMapReadyCallback
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.LocalDate
import java.time.LocalTime
import org.apache.log4j.Logger

@AndroidEntryPoint
class PlayBackFragment : Hilt_PlayBackFragment(), View.OnClickListener, OnMapReadyCallback {
    internal var activity: AppCompatActivity? = null
    private lateinit var player: ExoPlayer
    private var currentFileNode: FileNode? = null
    lateinit var list: List<FileNode>
    internal var fileNodeList: ArrayList<FileNode> = ArrayList()
    private lateinit var logStatus: Logger
    private var filteredFileNodes: ArrayList<FileNode> = ArrayList()
    private var filteredFileType: String? = null
    /**
     * When allTimeSelected() is true, the filter and the rule positioning read these four fields,
     * and startTime and endTime are dereferenced with !!.
     */
    private var startDate: LocalDate? = null
    private var endDate: LocalDate? = null
    private var startTime: LocalTime? = null
    private var endTime: LocalTime? = null
    /**
     * This must be initialised before filterFileType runs without a start date, or before
     * getFilteredFile gets a null ld.
     */
    private lateinit var nowDate: LocalDate
    /**
     * This holds only the file part after the last "/", not the full path.
     */
    internal var selectedFileNameByTimeScaler: String? = null
    /**
     * This holds the URL most recently passed to play().
     */
    private var fullScreenFileName: String? = null

    internal fun filterFileType(fileType: String) {
        try {
            // Tapping the type that is already selected turns the filter back to "All"; for
            // example, "Event" followed by another "Event" gives "All".
            filteredFileType = if (fileType == this.filteredFileType) "All" else fileType
            // Only the check mark for the active type is shown. A type outside these five leaves
            // the marks as they were.
            when (this.filteredFileType) {
                "All" -> {
                    fragmentPlayBackBinding.checkAll.visibility = View.VISIBLE
                    fragmentPlayBackBinding.checkRegular.visibility = View.INVISIBLE
                    fragmentPlayBackBinding.checkEvents.visibility = View.INVISIBLE
                    fragmentPlayBackBinding.checkTimeLapse.visibility = View.INVISIBLE
                    fragmentPlayBackBinding.checkParking.visibility = View.INVISIBLE
                }

                "Normal" -> {
                    fragmentPlayBackBinding.checkAll.visibility = View.INVISIBLE
                    fragmentPlayBackBinding.checkRegular.visibility = View.VISIBLE
                    fragmentPlayBackBinding.checkEvents.visibility = View.INVISIBLE
                    fragmentPlayBackBinding.checkTimeLapse.visibility = View.INVISIBLE
                    fragmentPlayBackBinding.checkParking.visibility = View.INVISIBLE
                }

                "Event" -> {
                    fragmentPlayBackBinding.checkAll.visibility = View.INVISIBLE
                    fragmentPlayBackBinding.checkRegular.visibility = View.INVISIBLE
                    fragmentPlayBackBinding.checkEvents.visibility = View.VISIBLE
                    fragmentPlayBackBinding.checkTimeLapse.visibility = View.INVISIBLE
                    fragmentPlayBackBinding.checkParking.visibility = View.INVISIBLE
                }

                "Lapse" -> {
                    fragmentPlayBackBinding.checkAll.visibility = View.INVISIBLE
                    fragmentPlayBackBinding.checkRegular.visibility = View.INVISIBLE
                    fragmentPlayBackBinding.checkEvents.visibility = View.INVISIBLE
                    fragmentPlayBackBinding.checkTimeLapse.visibility = View.VISIBLE
                    fragmentPlayBackBinding.checkParking.visibility = View.INVISIBLE
                }

                "Parking" -> {
                    fragmentPlayBackBinding.checkAll.visibility = View.INVISIBLE
                    fragmentPlayBackBinding.checkRegular.visibility = View.INVISIBLE
                    fragmentPlayBackBinding.checkEvents.visibility = View.INVISIBLE
                    fragmentPlayBackBinding.checkParking.visibility = View.VISIBLE
                    fragmentPlayBackBinding.checkTimeLapse.visibility = View.INVISIBLE
                }
            }
            Progress.start(requireContext())
            // With no start date chosen, the current value of nowDate is reloaded instead.
            if (startDate == null) {
                getFilteredFile(nowDate, false)
            } else {
                getFilteredFile(startDate, false)
            }
        } catch (e: Exception) {
            logStatus.error("Exception in filterFileType() : " + e.message)
        }
    }

    /**
     * ld is the day to show, with nowDate used when it is null. isSlideOverDay skips the date and
     * time range filter, and afterwards leaves the rule position and the playing clip as they are.
     */
    internal fun getFilteredFile(ld: LocalDate?, isSlideOverDay: Boolean) {
        try {
            // Nothing is loaded unless at least one camera type reports a connection.
            if (!Utility.getDVRConnectionStatus(requireContext()) &&
                !Utility.getNovaTekConnectionStatus(requireContext()) &&
                !Utility.getJeliConnectionStatus(requireContext()) &&
                !Utility.getF12F32ConnectionStatus(requireContext())
            ) {
                UITools.displayToast(
                    requireContext(), requireActivity(),
                    getString(R.string.dash_cam_not_connected), "warning"
                )

                return
            }

            logStatus.info("Dash cam connected on getFilteredFile...")

            Progress.stop()

            // The rule is enabled again only when at least one time part comes back.
            fragmentPlayBackBinding.timeRuleView.isEnabled = false

            if (Utility.getDVRConnectionStatus(requireContext()) || Utility.getNovaTekConnectionStatus(requireContext()) || Utility.getJeliConnectionStatus(
                    requireContext()
                ) || Utility.getF12F32ConnectionStatus(requireContext())
            ) {
                // The old clip is stopped and removed before a new list is built, so it does not
                // keep playing over the new selection.
                player.stop()
                player.clearMediaItems()
            }

            println("File node list size in getFilteredFile() : " + fileNodeList.size)

            Observable.fromIterable(fileNodeList)
                .subscribeOn(Schedulers.computation())
                // Keep nodes of the selected type; unless sliding over a day, a full selection also limits them to the chosen date and time range
                .filter { fileNode: FileNode ->
                    (("All" == filteredFileType) || (fileNode.type == filteredFileType)) && (isSlideOverDay || !allTimeSelected() || !(fileNode.date!!
                        .isBefore(
                            startDate
                        ) ||
                            fileNode.date!!.isAfter(
                                endDate
                            ) ||
                            fileNode.date!!.isEqual(
                                startDate
                            ) &&
                            startTime!!.toSecondOfDay() > fileNode.startTime ||
                            fileNode.date!!.isEqual(
                                endDate
                            ) &&
                            endTime!!.toSecondOfDay() < fileNode.startTime))
                }
                .toList()
                .flatMap(object : Function<MutableList<FileNode>, SingleSource<out MutableList<ColorTimePart>>> {
                    override fun apply(it: MutableList<FileNode>): SingleSource<out MutableList<ColorTimePart>> {
                        // These are reset on every call. An empty result returns early and leaves
                        // currentFileNode null, so the later !! calls throw and their catch blocks
                        // log the error.
                        currentFileNode = null
                        filteredFileNodes.clear()
                        fragmentPlayBackBinding.timeRuleView.clearTimePartList()

                        val colorTimePartList: MutableList<ColorTimePart> = ArrayList()
                        if (it.isEmpty()) return Single.just(colorTimePartList)

                        // This uses FileNode's own ordering, so filteredFileNodes[0] becomes the
                        // first node in that order.
                        it.sort()
                        initDate(ld ?: nowDate)

                        for (fileNode in it) {
                            // Only nodes whose date equals nowDate, as it stands after initDate,
                            // become time parts. Nodes without a date are dropped.
                            if ((fileNode.date != null) && nowDate.isEqual(fileNode.date)) {
                                filteredFileNodes.add(fileNode)
                                val item = ColorTimePart()
                                item.startTime = fileNode.startTime
                                // A part spans the node's start plus its timeline duration. For
                                // example, a start of 3600 with a duration of 60 gives 3600 to
                                // 3660, in the same units as startTime, which the filter compares
                                // to toSecondOfDay().
                                item.endTime = fileNode.startTime + fileNode.timeLineDuration
                                item.color = getTimePartColor(fileNode.type)
                                colorTimePartList.add(item)
                            }
                        }

                        if (filteredFileNodes.isEmpty()) {
                            UITools.displayToast(
                                requireContext(), requireActivity(),
                                getString(R.string.no_record_available), "failure"
                            )
                        } else {
                            currentFileNode = filteredFileNodes[0]
                        }
                        return Single.just(colorTimePartList)
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<MutableList<ColorTimePart>> {
                    override fun accept(colorTimeParts: MutableList<ColorTimePart>) {
                        if (colorTimeParts.isEmpty()) {
                            UITools.displayToast(
                                requireContext(), requireActivity(),
                                getString(R.string.no_record_available), "failure"
                            )
                        }

                        println("colorTimeParts list size in getFilteredFile() : " + colorTimeParts.size)
                        Progress.stop()
                        if (colorTimeParts.size > 0) {
                            fragmentPlayBackBinding.timeRuleView.isEnabled = true
                            fragmentPlayBackBinding.timeRuleView.addTimePartList(colorTimeParts)
                        }

                        try {
                            // When sliding over a day, the rule is not moved and no new clip is
                            // started.
                            if (isSlideOverDay) return

                            // With a full range selected, the rule jumps to the chosen start time.
                            // Otherwise it goes to the first part, and an empty list throws here,
                            // which the catch below logs.
                            if (allTimeSelected()) {
                                fragmentPlayBackBinding.timeRuleView.setCurrentTime(startTime!!.toSecondOfDay())
                            } else {
                                println("first position of colorTimeParts list size in getFilteredFile() : " + colorTimeParts[0].toString())
                                fragmentPlayBackBinding.timeRuleView.setCurrentTime(colorTimeParts[0].startTime)
                            }
                        } catch (e: Exception) {
                            logStatus.error("Exception in getFilteredFile() in Time Rule View : " + e.message)
                        }

                        if (Utility.getDVRConnectionStatus(requireContext())) {
                            try {
                                // The title shows only the text after the last "/". For example,
                                // "/a/b.mp4" shows "b.mp4".
                                val fileName = currentFileNode!!.name
                                    .substring(currentFileNode!!.name.lastIndexOf("/") + 1)
                                fragmentPlayBackBinding.tvVideoTitle.text = fileName
                                // For DVR cameras the URL is the fixed host prefix followed by the
                                // node's full name path.
                                val videoUrl = "http://203.0.113.1" + currentFileNode!!.name
                                println("First video url $videoUrl")
                                fullScreenFileName = videoUrl
                                play(videoUrl)
                            } catch (e: Exception) {
                                logStatus.error("Error due to File Not Found LD0102: " + e.message)
                            }
                        } else if ((Utility.getNovaTekConnectionStatus(requireContext()) || Utility.getJeliConnectionStatus(
                                requireContext()
                            ) ||
                                    Utility.getF12F32ConnectionStatus(requireContext()))
                        ) {
                            try {
                                // For these camera types the title shows the full name, while only
                                // the part after the last "/" is kept for the time scaler.
                                fragmentPlayBackBinding.tvVideoTitle.text = currentFileNode!!.name
                                selectedFileNameByTimeScaler = currentFileNode!!.name
                                    .substring(currentFileNode!!.name.lastIndexOf("/") + 1)
                                println("Selected File Name : " + selectedFileNameByTimeScaler)
                                // This replaces the position set above with the start of the first
                                // node in the unfiltered list.
                                fragmentPlayBackBinding.timeRuleView.setCurrentTime(fileNodeList[0].startTime)
                                // For these camera types playback uses the node's own download URL
                                // rather than a built one.
                                fullScreenFileName = currentFileNode!!.fileDownloadUrl
                                play(fullScreenFileName)
                            } catch (e: Exception) {
                                logStatus.error("Error due to File Not Found : " + e.message)
                            }
                        }
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(error: Throwable) {
                        logStatus.error("GetFilteredFile function Error " + error.message)
                        UITools.displayToast(
                            requireContext(), requireActivity(),
                            getString(R.string.no_record_available), "failure"
                        )
                    }
                })

            if (fileNodeList.isEmpty()) return
        } catch (e: Exception) {
            logStatus.error("GetFilteredFile function Error " + e.message)
        }
    }
}
