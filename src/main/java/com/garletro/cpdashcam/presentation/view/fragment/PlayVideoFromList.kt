/*
 * Picks a FileNode from a list and starts playing it, choosing either the earliest node or the
 * node whose time span covers the given time. The choice is stored in currentFileNode, which every
 * later step reads. It then sets the title from the file name and builds the URL from whichever
 * camera connection is active. Play is started on the main dispatcher from inside the callback
 * given to NetworkUtil.forceWifiNet.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.data.models.playback.FileNode
import com.garletro.cpdashcam.data.utils.NetworkUtil
import com.garletro.cpdashcam.data.utils.Utility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun PlayBackFragment.playVideoFromList(
    autoNearest: Boolean,
    newList: List<FileNode>,
    time: Int
) {
    if (autoNearest) {
        try {
            // Strict less-than keeps the first of several nodes that share the earliest start
            // time. With an empty list, currentFileNode keeps its previous value.
            var startTime = Int.MAX_VALUE
            for (fileNode in newList) {
                if (fileNode.startTime < startTime) {
                    startTime = fileNode.startTime
                    currentFileNode = fileNode
                    println("Start Time of Current File Node : ${fileNode.startTime}")
                }
            }
            fragmentPlayBackBinding.timeRuleView.setCurrentTime(currentFileNode!!.startTime)

        } catch (e: Exception) {
            logStatus.error("Error in Play Video function : ${e.message}")
        }

    } else {
        // The span is end-exclusive: a node starting at 100 with duration 60 matches times 100 to
        // 159 but not 160. If nothing matches, the function returns without playing.
        val fileNode = Utility.findFirstTarget(newList) { fileNode ->
            fileNode.startTime <= time && fileNode.startTime + fileNode.timeLineDuration > time
        }
        if (fileNode != null) {
            currentFileNode = fileNode
        } else {
            return
        }
    }
    try {
        // Keeps the part after the last slash, so /A/B/clip.mp4 gives clip.mp4, and a name with no
        // slash is kept whole.
        selectedFileNameByTimeScaler = currentFileNode!!.name.substring(
            currentFileNode!!.name.lastIndexOf(
                "/"
            ) + 1
        )
        fragmentPlayBackBinding.tvVideoTitle.text =
            selectedFileNameByTimeScaler
        var url = ""
        url = if (Utility.getDVRConnectionStatus(requireContext())) {
            "http://192.72.1.1" + currentFileNode!!.name
        } else if (Utility.getNovaTekConnectionStatus(requireContext())) {
            currentFileNode!!.fileDownloadUrl
        } else if (Utility.getJeliConnectionStatus(requireContext())) {
            currentFileNode!!.fileDownloadUrl

        } else if (Utility.getF12F32ConnectionStatus(requireContext())) {
            currentFileNode!!.fileDownloadUrl
        } else ""

        logStatus.info("build url for each file $url")

        NetworkUtil.forceWifiNet {
            // Non-lapse files always start from position 0; only lapse files use time to seek.
            if ("Lapse" != currentFileNode!!.type) {
                lifecycleScope.launch(Dispatchers.Main) {
                    play(
                        url,
                        0
                    )
                }
            } else {
                val videoPlayerSpeed = currentFileNode!!.lapseScale
                // Offset into the lapse file in milliseconds, scaled down by its lapse factor
                val offset = (time - currentFileNode!!.startTime) * 1000
                lifecycleScope.launch(Dispatchers.Main) {
                    logStatus.info("play() function invoked for nextVideo")
                    // With time 130, startTime 100 and lapseScale 10, offset is 30000 and play
                    // seeks to 3000.
                    play(url, (offset / videoPlayerSpeed).toLong())
                    fullScreenFileName = url
                }
            }
        }
    } catch (ex: Exception) {
        logStatus.error("Exception in playing video inside lapse scale logic ${ex.message}")
    }
}
