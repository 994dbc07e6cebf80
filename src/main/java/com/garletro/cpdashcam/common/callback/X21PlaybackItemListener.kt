/*
 * Callback for a playback item click, delivering the time text, the position and the FileNode.
 */
package com.garletro.cpdashcam.common.callback

import com.garletro.cpdashcam.data.models.playback.FileNode

interface X21PlaybackItemListener {

    fun onItemClick(time: String, itemPosition: Int, fileNode: FileNode)
}
