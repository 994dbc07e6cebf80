/*
 * Adds the node to the caller's list only when it is on the fragment's current date and its
 * timeline ends after currentTime.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import com.garletro.cpdashcam.data.models.playback.FileNode

fun filterFileNodeByTime(
    fileNode: FileNode,
    fragment: PlayBackFragment,
    currentTime: Int,
    filterItemList: MutableList<FileNode>
) {
    // The check is strict, so a node ending exactly at currentTime is left out; a null date throws
    // here.
    if (fileNode.date!!.isEqual(fragment.nowDate) && (fileNode.startTime + fileNode.timeLineDuration > currentTime)) {
        filterItemList.add(fileNode)
    }
}
