/*
 * Adds a file node to the fragment's full list and, when its date equals nowDate, also to the
 * filtered list and as a colored segment on the time rule.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import com.garletro.cpdashcam.data.models.playback.FileNode
import com.garletro.cpdashcam.presentation.view.fragment.widget.TimeRuleView

internal suspend fun PlayBackFragment.addFileNodeToTimeParts(fileNode: FileNode, timeParts: MutableList<TimeRuleView.ColorTimePart>) {
    fileNodeList.add(fileNode)
    // A node with a null date goes only into fileNodeList.
    fileNode.date?.let { date ->
        if (nowDate.isEqual(date)) {
            filteredFileNodes.add(fileNode)
            val part = TimeRuleView.ColorTimePart().apply {
                startTime = fileNode.startTime
                // For example, start 3600 and duration 60 give an end of 3660.
                endTime = fileNode.startTime + fileNode.timeLineDuration
                color = getTimePartColor(fileNode.type)
            }
            timeParts.add(part)
        }
    }
}
