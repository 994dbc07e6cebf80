package com.garletro.cpdashcam.presentation.view.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.models.playback.FileNode
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.presentation.UITools
import com.google.android.gms.maps.OnMapReadyCallback
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.apache.log4j.Logger

@AndroidEntryPoint
class PlayBackFragment : Fragment(), View.OnClickListener, OnMapReadyCallback {

    lateinit var logStatus: Logger

    var filteredFileNodes = ArrayList<FileNode>()
    private lateinit var filteredItemFlow: Flow<MutableList<FileNode>>

    /*
     * Checks the dash cam connection, gathers the playback files for the given
     * time in parallel and hands the result to the main thread for playing.
     */
    suspend fun playVideo(time: Int, autoNearest: Boolean) {
        try {
            logStatus.info("playVideo() invoked Time : $time")
            if (Utility.getDVRConnectionStatus(requireContext()) ||
                Utility.getNovaTekConnectionStatus(requireContext()) ||
                Utility.getJeliConnectionStatus(requireContext()) ||
                Utility.getF12F32ConnectionStatus(requireContext())
            ) {
                // With no filtered nodes, the method returns silently and shows no toast.
                if (filteredFileNodes.isNotEmpty()) {
                    filteredItemFlow = flow {
                        val filteredList = arrayListOf<FileNode>()
                        filteredFileNodes.map {
                            // Each node gets its own job on the IO dispatcher in lifecycleScope,
                            // so these jobs belong to the fragment's lifecycle rather than to the
                            // caller of playVideo().
                            lifecycleScope.launch(Dispatchers.IO) {
                                playVideoJob(it, time, filteredList)
                            }
                        }.joinAll()
                        emit(filteredList)
                    }.catch { exception ->
                        exception.printStackTrace()
                        logStatus.error("Error in playVideo() function is : ${exception.message}")
                    }
                    filteredItemFlow.collect {
                        // The connection is checked again because the camera may have dropped
                        // while the files were being gathered.
                        if (Utility.getDVRConnectionStatus(requireContext()) ||
                            Utility.getNovaTekConnectionStatus(requireContext()) ||
                            Utility.getJeliConnectionStatus(requireContext()) ||
                            Utility.getF12F32ConnectionStatus(requireContext())
                        ) {
                            withContext(Dispatchers.Main) {
                                playVideoOnMain(autoNearest, it, time)
                            }
                        } else {
                            requireContext().let { it1 ->
                                UITools.displayToast(
                                    it1,
                                    requireActivity(),
                                    getString(R.string.dash_cam_not_connected),
                                    "warning"
                                )
                            }
                        }
                    }
                }
            } else {
                requireContext().let { it1 ->
                    UITools.displayToast(
                        it1,
                        requireActivity(),
                        getString(R.string.dash_cam_not_connected),
                        "warning"
                    )
                }
            }
        } catch (e: Exception) {
            // Errors such as requireContext() failing on a detached fragment are logged here, not
            // rethrown.
            logStatus.error("Exception in playVideo() : ${e.message}")
        }
    }

}
