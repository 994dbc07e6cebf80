/*
 * A camera's JSON file listing is turned into FileNode objects in f12F32CamFile, which are then
 * filtered by selectedCamera through f12F32ListAccordingToSelectedCamera. An empty LIST string
 * means there are no recordings, so the time scale is rebound to
 * DataStoreConstants.filteredNodeList and a toast is shown.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import com.garletro.cpdashcam.data.models.playback.FileNode
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants
import com.garletro.cpdashcam.presentation.UITools
import org.json.JSONArray
import org.json.JSONObject

fun PlayBackFragment.parsePlaybackData(jsonDataResponse: JSONObject) {
    // Clearing first stops a repeat call from appending onto the previous listing.
    f12F32CamFile.clear()
    if (jsonDataResponse.has("LIST") && jsonDataResponse.getString("LIST").isEmpty()) {
        logStatus.info("No Playback Files Found.")
        bindDataToTimeScale(DataStoreConstants.filteredNodeList)
        UITools.displayToast(requireContext(),requireActivity(),"No Playback Files Found.")
        return
    }
    val list = jsonDataResponse.getJSONObject("LIST")
    // opt returns null for a missing key, which falls through to the warning toast, just like a
    // non-array value does.
    val `object` = list.opt("ALLFile")
    if (`object` is JSONArray) {
        val jsonArray = list.getJSONArray("ALLFile")
        // An empty array skips the selection call and shows no toast.
        if (jsonArray.length() > 0) {
            for (i in 0 ..< jsonArray.length()) {
                val fileObj = jsonArray.getJSONObject(i).getJSONObject("File")
                // The date and time are derived from the file name, with first used as the wind
                // duration and second as the server date.
                val dataTime = Utility.getNovaTekDateTime(Utility.extractFormattedTime(fileObj.getString("NAME")))
                val mWindDuration = dataTime.first
                val mServerDate = dataTime.second
                // thumbUrl lives on the fragment, so after the loop it holds the last entry's URL.
                thumbUrl=fileObj.getString("THUMB-URL")
                // The last argument is the thumbnail URL with its query removed; for example,
                // "a.jpg?size=small" becomes "a.jpg".
                f12F32CamFile.add(
                    FileNode(
                        fileObj.getString("NAME"),
                        fileObj.getString("DURATION").toInt(),
                        fileObj.getString("TYPE"),
                        thumbUrl!!, mServerDate, mWindDuration,
                        fileObj.getString("DURATION").toInt(), 1,
                        fileObj.getString("THUMB-URL").split("?")[0]
                    )
                )
            }
            f12F32ListAccordingToSelectedCamera(
                f12F32CamFile,
                selectedCamera
            )
        }
    } else {
        UITools.displayToast(requireContext(),requireActivity(), "No Play Back File Found.","warning")
    }
}
