/*
 * Suspends while collecting the fragment's file flow for a filtered node list, and rebinds the
 * adapter with that list on each emission.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import com.garletro.cpdashcam.data.models.playback.FileNode

internal suspend fun bindDataToTimeScale(
    fragment: X21PlaybackFragment,
    filteredNodeList: List<FileNode>,
) {
    println("FilterNodeList Size : ${filteredNodeList.size}")
    // An empty list skips collection entirely, so the adapter is left as it was.
    if (filteredNodeList.isNotEmpty()) {
        fragment.getAllFiles(filteredNodeList).collect {
            println("List Size to Bind with Adapter : ${it.size}")
            fragment.bindDataToAdapter(filteredNodeList)
        }
    }
}
