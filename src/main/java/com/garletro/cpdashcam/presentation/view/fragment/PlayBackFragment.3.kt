package com.garletro.cpdashcam.presentation.view.fragment

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.Animation
import androidx.appcompat.app.AppCompatActivity
import com.garletro.cpdashcam.data.models.playback.FileNode
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants
import com.garletro.cpdashcam.presentation.UITools
import com.garletro.cpdashcam.presentation.view.activity.dashboard.DashboardActivity
import com.garletro.cpdashcam.presentation.view.activity.settings.SettingsActivity
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.util.EventLogger
import com.google.android.gms.maps.OnMapReadyCallback
import com.ld.dashcam.library.bean.nova.CamFileALLFileBean
import com.ld.dashcam.library.constant.Constant
import com.ld.dashcam.library.interf.NetCallBack
import com.ld.dashcam.library.interf.TimeoutNetCallBack
import com.ld.dashcam.library.manager.nova.NovaManager
import dagger.hilt.android.AndroidEntryPoint
import org.apache.log4j.Logger

@AndroidEntryPoint
class PlayBackFragment : Hilt_PlayBackFragment(), View.OnClickListener,
    OnMapReadyCallback {

    internal lateinit var logStatus: Logger
    internal lateinit var activity: AppCompatActivity

    internal lateinit var mCamFile: List<CamFileALLFileBean>
    private lateinit var manager: NovaManager
    private var novaStartTime = ""
    private var novaEndTime = ""
    private var endMarkerTag = ""

    lateinit var player: ExoPlayer
    private var handler = Handler(Looper.getMainLooper())
    private lateinit var progressTask: Runnable
    private val DELAY_MS = 0
    private lateinit var progressListener: PlayerProgressListener
    private lateinit var playerListener: Player.Listener
    private lateinit var analyticsListener: AnalyticsListener
    private var videoFileLength: Long = 0
    private var isPlaying = false
    private lateinit var anim: Animation

    interface PlayerProgressListener {
        fun onProgress(progress: Long, duration: Long)
    }

    internal fun requestPlayBackFileList() {
        try {
            if (Utility.getNovaTekConnectionStatus(requireContext())) {
                fragmentPlayBackBinding.scaleWithAllCamera.visibility = View.VISIBLE
                // The file filter is requested only from inside this success callback, so listing
                // runs only after the mode switch succeeds.
                manager.setNovaMode(
                    3001,
                    2,
                    TimeoutNetCallBack(object : NetCallBack {
                        override fun onResponseSuccess(o: Any) {
                            // Both times must be set, or no list is requested.
                            if (novaStartTime.isNotEmpty() && novaEndTime.isNotEmpty()) {

                                try {
                                    logStatus.info("Nova Start Time : $novaStartTime")
                                    logStatus.info("Nova End Time : $novaEndTime")

                                    manager.fileFilter(
                                        Constant.FileType.ALL,
                                        novaStartTime,
                                        novaEndTime,
                                        TimeoutNetCallBack(object : NetCallBack {
                                            @Suppress("UNCHECKED_CAST")
                                            override fun onResponseSuccess(o: Any) {
                                                Progress.stop()
                                                mCamFile = o as List<CamFileALLFileBean>
                                                // Each new list is shown first with selection 0, the
                                                // "_F" files.
                                                filterNodeListAccordingToSelectedCamera(mCamFile, 0)
                                            }

                                            override fun onResponseError(response: Any) {
                                                Progress.stop()
                                                // Error responses are cast to Throwable; any other
                                                // type throws inside this callback.
                                                val e = response as Throwable
                                                logStatus.error("Error while fetching nova tek playback list :${e.localizedMessage}")
                                            }
                                        })
                                    )
                                } catch (e: Exception) {
                                    logStatus.error("Error to get nova tek playback list ${e.message}")
                                }
                            } else {
                                logStatus.error("Nova start time and end time is empty.")
                            }
                        }

                        override fun onResponseError(response: Any) {
                            Progress.stop()
                            val e = response as Throwable
                            logStatus.error("Error while nova tek switching movie setting mode in playback :${e.localizedMessage}")
                        }
                    })
                )
            }
        } catch (e: Exception) {
            logStatus.error("Exception in requestPlayBackFileList() of Playback : ${e.message}")
        }
    }

    /**
     * Selections 0, 1 and 2 keep names containing "_F", "_R" and "_C" anywhere in the name. Any
     * other value leaves the list empty and shows the "No Data Available" toast.
     */
    internal fun filterNodeListAccordingToSelectedCamera(
        mCamFile: List<CamFileALLFileBean>,
        selectedCamera: Int
    ) {
        try {
            // The shared list is cleared before every pass, so it holds only the latest selection.
            DataStoreConstants.filteredNodeList.clear()
            when (selectedCamera) {
                0 -> {
                    endMarkerTag = "_F"
                    for (files in mCamFile) {
                        if (files.file.name.contains(endMarkerTag)) {
                            val filterNode = populateFilterNodeListModel(files)
                            // The match on the last four characters is exact, so ".mp4" is
                            // skipped. A name shorter than four characters throws here, and the
                            // catch below ends the pass with the list only partly filled.
                            val str = filterNode.name.substring(filterNode.name.length - 4)
                            if (str == ".MP4") {
                                DataStoreConstants.filteredNodeList.add(filterNode)
                            }
                        }
                    }
                }

                1 -> {
                    endMarkerTag = "_R"
                    for (files in mCamFile) {
                        if (files.file.name.contains(endMarkerTag)) {
                            val filterNode = populateFilterNodeListModel(files)
                            val str = filterNode.name.substring(filterNode.name.length - 4)
                            if (str == ".MP4") {
                                DataStoreConstants.filteredNodeList.add(filterNode)
                            }
                        }
                    }
                }

                2 -> {
                    endMarkerTag = "_C"
                    for (files in mCamFile) {
                        if (files.file.name.contains(endMarkerTag)) {
                            val filterNode = populateFilterNodeListModel(files)
                            val str = filterNode.name.substring(filterNode.name.length - 4)
                            if (str == ".MP4") {
                                DataStoreConstants.filteredNodeList.add(filterNode)
                            }
                        }
                    }
                }
            }

            // When the list is empty the time scale is not rebound, so it keeps its previous
            // contents.
            if (DataStoreConstants.filteredNodeList.isNotEmpty()) {
                bindDataToTimeScale(DataStoreConstants.filteredNodeList)
            } else {
                UITools.displayToast(
                    requireContext(), requireActivity(), "No Data Available", "warning"
                )
            }
        } catch (e: Exception) {
            logStatus.error("Exception in filterNodeListAccordingTo SelectedCamera() of Playback : ${e.message}")
        }
    }

    private fun populateFilterNodeListModel(allFile: CamFileALLFileBean): FileNode {
        // A null fUrlStr throws at readPath below, and the caller's catch ends the whole filtering
        // pass.
        val fileUrl: String? = allFile.file.fUrlStr
        val time = allFile.file.ftime
        // The device time is converted first, then split into an hour part and a date part.
        val (hour, date) = Utility.getNovaTekDateTime(Utility.dateFormatConverter(time))
        // size and lon both carry the clip duration, and lat is left empty.
        return FileNode(
            name = allFile.file.name,
            size = allFile.file.duration.toInt(),
            type = allFile.file.ftype,
            lat = "",
            date = date,hour = hour,
            lon = allFile.file.duration.toInt(),
            fileViewMode = 1,
            readPath = fileUrl!!,
            subMode = allFile.file.fpath
        )
    }

    fun initView() {
        try {
            clickListener()
            // A host other than DashboardActivity throws here, and the outer catch skips the rest
            // of the setup.
            activity = requireActivity() as DashboardActivity
            fragmentPlayBackBinding.apply {
                recordingPause.startAnimation(anim)
                filterLayout = true
                scaleLayout = true
                mapView = false
                scaleWithAllCamera.visibility = View.GONE
                goToSettings.setOnClickListener {
                    UITools.switchActivity(activity, SettingsActivity::class.java, false)
                }
                downloadVideoFile.setOnClickListener(this@PlayBackFragment)
                goToLive.setOnClickListener(this@PlayBackFragment)
                minScreen.setOnClickListener(this@PlayBackFragment)

                // With a Jeli connection, full screen is hidden.
                if(Utility.getJeliConnectionStatus(requireContext())){
                    fullScreen.visibility = View.GONE
                }
            }

            // Runs on the main looper and reports progress only while a camera connection is up
            // and the player is playing.
            progressTask = object : Runnable {
                override fun run() {
                    if (!Utility.getDVRConnectionStatus(requireContext()) && !Utility.getNovaTekConnectionStatus(
                            requireContext()
                        ) && !Utility.getJeliConnectionStatus(requireContext()) && !Utility.getF12F32ConnectionStatus(
                            requireContext()
                        )
                    ) {

                    } else {
                        if (progressListener != null && player.isPlaying) {
                            progressListener.onProgress(currentPosition, duration)
                        }
                    }
                    // Reposts itself with DELAY_MS of 0, so it runs again on each pass of the main
                    // message queue, even with no connection.
                    handler.postDelayed(this, DELAY_MS.toLong())
                }
            }

            try {
                val mLoadControl = DefaultLoadControl.Builder()
                    .setBufferDurationsMs(40000, 150000, 2500, 5000).build()
                val renderersFactory: DefaultRenderersFactory =
                    DefaultRenderersFactory(requireContext())
                        .setMediaCodecSelector(Utility.getSoftwareOnlyCodecSelector()) // Software decoder.
                        .setEnableDecoderFallback(true)

                logStatus.info("Software Decoding Enabled Here along with load control configuration.")

                player = ExoPlayer.Builder(requireContext(), renderersFactory)
                    .setLoadControl(mLoadControl).build()
                fragmentPlayBackBinding.apply {
                    fullscreenContent.setPlayer(player)
                    fullscreenContent.setShowNextButton(false)
                    fullscreenContent.setShowPreviousButton(false)
                    fullscreenContent.setControllerAutoShow(true)
                    // Hides the player's settings button.
                    fullscreenContent.findViewById<View>(com.google.android.exoplayer2.R.id.exo_settings).visibility =
                        View.GONE
                }

                analyticsListener = EventLogger()
                player.addAnalyticsListener(analyticsListener)

                // Every event is forwarded to playerListener, so it must be assigned before the
                // first event or the lateinit access throws.
                player.addListener(object : Player.Listener {
                    override fun onPlayWhenReadyChanged(
                        playWhenReady: Boolean, reason: Int
                    ) {
                        playerListener.onPlayWhenReadyChanged(playWhenReady, reason)
                    }

                    override fun onPlaybackStateChanged(playbackState: Int) {
                        playerListener.onPlaybackStateChanged(playbackState)
                    }

                    override fun onIsPlayingChanged(isPlaying: Boolean) {
                        playerListener.onIsPlayingChanged(isPlaying)
                    }

                    override fun onPlayerError(error: PlaybackException) {
                        playerListener.onPlayerError(error)
                    }
                })
                videoFileLength = duration
            } catch (e: Exception) {
                logStatus.error("Exception in initView() of Playback : ${e.message}")
            }

            try {
                // Starts the loop only after the player is built, because the task reads player.
                // If building failed, that read throws, and the catch below logs it.
                progressTask.run()
                fragmentPlayBackBinding.fullScreen.setOnClickListener(this)
            } catch (e: Exception) {
                logStatus.error("Exception in initView() of Playback : ${e.message}")
            }
        } catch (e: Exception) {
            logStatus.error("Exception in initView() of Playback : ${e.message}")
        }
    }
}
