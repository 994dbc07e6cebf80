/*
 * Picks the next file to play each time a list is emitted, then starts playing it. Each node of
 * the fragment's filteredFileNodes goes to addNextFile on its own IO coroutine. All jobs are
 * awaited, and their results are merged in node order, so the first match does not depend on which
 * job finishes first. The chosen node becomes currentFileNode. Its name gives the title, and the
 * connected camera type gives the play URL. If the node is on another date, the filtered files are
 * reloaded. Inside the forceWifiNet callback, playback starts on the main thread, and GPS data is
 * drawn or requested when watchLocation is on.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.data.models.playback.FileNode
import com.garletro.cpdashcam.data.utils.NetworkUtil
import com.garletro.cpdashcam.data.utils.Utility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

internal class NextVideoCollector(
    private val fragment: PlayBackFragment
) : FlowCollector<List<FileNode>?> {
    override suspend fun emit(filteredNode: List<FileNode>?) {

        // One IO job per node, each adding matches to its own list; the lists are merged in node order.
        val listOfDeffered = mutableListOf<Job>()
        val perNodeLists = mutableListOf<MutableList<FileNode>>()
        val nextVideofileNodeList = mutableListOf<FileNode>()
        nextVideofileNodeList.clear()
        for (fileNode in fragment.filteredFileNodes) {
            val nodeList = mutableListOf<FileNode>()
            perNodeLists.add(nodeList)
            val filterItem = fragment.lifecycleScope.launch(Dispatchers.IO) {
                fragment.addNextFile(fileNode, nodeList)
            }
            listOfDeffered.add(filterItem)
        }

        // Merging has to wait until every addNextFile job has finished, or matches that are still
        // being added would be missed.
        listOfDeffered.joinAll()
        perNodeLists.forEach { nextVideofileNodeList.addAll(it) }

        fragment.logStatus.info("Next Video File Node List Size : ${nextVideofileNodeList.size}")

        if (nextVideofileNodeList.isNotEmpty()) {
            // The first match wins. For example, if the jobs for nodes A and B both find files,
            // A's first file plays.
            fragment.currentFileNode = nextVideofileNodeList[0]

            // Keeps the text after the last slash, so /SD/clip.mp4 gives clip.mp4. With no slash,
            // lastIndexOf returns -1 and the whole name is kept.
            val fileSplit =
                fragment.currentFileNode!!.name.substring(fragment.currentFileNode!!.name.lastIndexOf("/") + 1)

            // The URL stays empty if none of the four connection checks is true. Otherwise the
            // first true check, in this order, sets it.
            var playAbleUrl = ""

            if (Utility.getDVRConnectionStatus(fragment.requireContext())) {
                // For DVR the URL joins a fixed host with the node's name path instead of using
                // fileDownloadUrl.
                playAbleUrl =
                    "http://192.72.1.1" + fragment.currentFileNode!!.name
            } else if (Utility.getJeliConnectionStatus(fragment.requireContext())) {
                playAbleUrl = fragment.currentFileNode!!.fileDownloadUrl
            } else if (Utility.getNovaTekConnectionStatus(fragment.requireContext())) {
                playAbleUrl = fragment.currentFileNode!!.fileDownloadUrl
            } else if (Utility.getF12F32ConnectionStatus(fragment.requireContext())) {
                playAbleUrl = fragment.currentFileNode!!.fileDownloadUrl
            }

            // The title view is set on the main thread, because Android views may only be touched
            // there.
            withContext(Dispatchers.Main) {
                fragment.fragmentPlayBackBinding.tvVideoTitle.text = fileSplit
            }

            fragment.logStatus.info("Full Screen Video Play URL : ${playAbleUrl}")

            // isEqual compares dates. A next file from another day makes getFilteredFile run with
            // false before playback starts.
            if (!fragment.nowDate.isEqual(fragment.currentFileNode!!.date)) {
                fragment.logStatus.info("play next not on the same day")
                fragment.getFilteredFile(fragment.currentFileNode!!.date!!, false)
            }
            // Playback, the time-scaler name and the GPS steps run only when forceWifiNet calls
            // this callback.
            NetworkUtil.forceWifiNet {
                // play is launched as a separate main-thread coroutine, so it may run after the
                // assignments and GPS steps below it.
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    fragment.fullScreenFileName = playAbleUrl
                    fragment.play(fragment.fullScreenFileName)
                }
                fragment.selectedFileNameByTimeScaler = fileSplit

                if (!fragment.watchLocation) {
                    fragment.logStatus.info("watch location is false")
                } else {
                    // display current video file gps co ordinates if watch location button is true
                    if (Utility.getDVRConnectionStatus(fragment.requireContext())) {
                        // DVR draws the gpsValue already held, while NovaTek and F12F32 fetch GPS
                        // data for currentFileNode.
                        fragment.renderGPSDataOnGoogleMap(fragment.gpsValue)
                    } else if (Utility.getNovaTekConnectionStatus(fragment.requireContext())) {
                        fragment.logStatus.info("get individual video file co ordinates started")
                        NetworkUtil.bindProcess2Wifi()
                        if (!fragment.watchLocation) {
                            fragment.latLongList.clear()
                        }
                        fragment.downloadNovaTekFileGPSData(fragment.currentFileNode!!)
                    } else if (Utility.getF12F32ConnectionStatus(fragment.requireContext())) {
                        if (!fragment.watchLocation) {
                            fragment.latLongList.clear()
                        }
                        fragment.logStatus.info("F12F32 GPS Data for file while next video play : ${fragment.currentFileNode!!.name}")
                        // Get current playback video file gps Data
                        fragment.playBackViewModel.getF12F32GPSData(fragment.currentFileNode!!.name)
                    }
                }
            }
        }

    }
}
