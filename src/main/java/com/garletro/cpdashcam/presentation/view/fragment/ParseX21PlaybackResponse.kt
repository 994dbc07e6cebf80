/*
 * Turns a JSON playback listing into FileNode entries in the shared
 * DataStoreConstants.filteredNodeList and hands that list to the fragment's time scale. It stops
 * the progress indicator first and does nothing further on a null response. An empty message array
 * shows a warning toast on the main thread. Only names ending in ".MP4" are kept, and the kept
 * nodes are reversed before binding.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import com.garletro.cpdashcam.data.models.playback.FileNode
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants
import com.garletro.cpdashcam.data.x21_response_model.x21_playback_response.X21PlaybackResponse
import com.garletro.cpdashcam.presentation.UITools
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// File: ParseX21PlaybackResponse.kt
suspend fun parseX21PlaybackResponse(listResponse: String?, f: X21PlaybackFragment) {
    Progress.stop()

    listResponse?.let {
        val data = Gson().fromJson(it, X21PlaybackResponse::class.java)

        val message = data.message
        // Clearing before the empty check means an empty response still binds an empty list,
        // replacing earlier results.
        DataStoreConstants.filteredNodeList.clear()

        if (message.isNotEmpty()) {

            for (item in message) {
                println("X21 Play Back File Type : " + item.type + ",  Name :" + item.name + " + Duration :" + item.duration + ", Date : " + item.date + ", Start Time : " + item.startTime + ", File Download Url : " + item.thumbnail + ", File Index : " + item.fileIndex + ", Real Index : " + item.realIndex)

                // Takes the last four characters, e.g. "A_0001.MP4" gives ".MP4"; the
                // case-sensitive comparison below drops ".mp4", and a name shorter than four
                // characters throws.
                val fileExtract = item.name.substring(item.name.length - 4)

                if (fileExtract == ".MP4") {
                    val node = FileNode(
                        item.name,
                        item.duration,
                        item.type,
                        item.thumbnail,
                        Utility.stringToLocalDate(item.date),
                        Utility.getX21SecondsOfDay(item.startTime),
                        item.duration,
                        1,
                        item.fileDownloadUrl,
                        ""
                    )

                    DataStoreConstants.filteredNodeList.add(node)


                }
            }

            // Reverses listing order in place, e.g. A, B, C bind as C, B, A.
            DataStoreConstants.filteredNodeList.reverse()
        } else {
            withContext(Dispatchers.Main) {
                UITools.displayToast(
                    f.requireContext(),
                    f.requireActivity(),
                    "No Play Back File Found.",
                    "warning"
                )
            }
        }

        println("filterNodeList Size for X21 : " + DataStoreConstants.filteredNodeList.size)
        f.bindDataToTimeScale(DataStoreConstants.filteredNodeList)
    }
}
