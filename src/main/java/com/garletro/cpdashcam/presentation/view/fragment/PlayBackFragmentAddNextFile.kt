/*
 * The connected camera type is checked in the order DVR, Jeli, NovaTek, F12/F32, and only the
 * first match is used. A number is taken from the node's name, and the node is appended only when
 * that number equals currentFileNo + 1.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import com.garletro.cpdashcam.data.models.playback.FileNode
import com.garletro.cpdashcam.data.utils.Utility

// Adds the file to the list when its number follows the current file number
fun PlayBackFragment.addNextFile(it: FileNode, filterItemList: MutableList<FileNode>) {
    if (Utility.getDVRConnectionStatus(requireContext())) {
        // The number is the text between the last hyphen and the first dot. For example,
        // "REC-0012.MP4" gives "0012", which toInt reads as 12, so it matches when currentFileNo
        // is 11.
        val fileNumberString = it.name.substring(it.name.lastIndexOf("-") + 1, it.name.indexOf("."))
            .replace("", "")
        // A number part that isn't numeric makes toInt throw NumberFormatException.
        if (currentFileNo.toInt() + 1 == fileNumberString.toInt()) {
            filterItemList.add(it)
        }
    } else if (Utility.getJeliConnectionStatus(requireContext())) {
        // The other three camera types compare the first element of the split name instead.
        val fileNumberString = it.name
            .split(*charArrayOf())[0]

        if (currentFileNo.toInt() + 1 == fileNumberString.toInt()) {
            filterItemList.add(it)
        }
    } else if (Utility.getNovaTekConnectionStatus(requireContext())) {
        val fileNumberString = it.name
            .split(*charArrayOf())[0]

        if (currentFileNo.toInt() + 1 == fileNumberString.toInt()) {
            filterItemList.add(it)
        }
    } else if (Utility.getF12F32ConnectionStatus(requireContext())) {
        val fileNumberString = it.name
            .split(*charArrayOf())[0]

        if (currentFileNo.toInt() + 1 == fileNumberString.toInt()) {
            filterItemList.add(it)
        }
    }
}
