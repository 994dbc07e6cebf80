/*
 * Runs addFileNodeToTimeParts for each file node in its own IO coroutine and waits for all of
 * them, so the time parts and node lists are filled before this function returns.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import com.garletro.cpdashcam.data.models.playback.FileNode
import com.garletro.cpdashcam.presentation.view.fragment.widget.TimeRuleView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

private suspend fun PlayBackFragment.getAllFilesJobs(filteredNodeList: List<FileNode>,
                                        timeParts: MutableList<TimeRuleView.ColorTimePart>) {
    // Inside coroutineScope, a failing child cancels its siblings.
    coroutineScope {
        filteredNodeList.map { fileNode ->
            launch(Dispatchers.IO) {
                addFileNodeToTimeParts(fileNode, timeParts)
            }
        }.joinAll()
    }
}
