package com.garletro.cpdashcam.presentation.view.fragment

import com.garletro.cpdashcam.data.models.playback.FileNode

internal fun getAllFilesJob(fragment: X21PlaybackFragment, it: FileNode) {
    // Every node goes into fileNodeList, and a null date never reaches filteredFileNodes.
    fragment.fileNodeList.add(it)
    // Nodes dated today are also kept in the filtered list
    when (it.date?.let { it1 -> fragment.nowDate.isEqual(it1) }) {
        true -> {

            fragment.filteredFileNodes.add(it)
        }

        else -> {
        }
    }
}
