/*
 * Reads a camera's playback listing from a JSON response and appends one FileNode per listed file
 * to the fragment's f12F32CamFile list, also updating the fragment's thumbUrl. An empty LIST
 * string, or a LIST whose ALLFile is not an array, shows a toast and adds nothing. Each entry's
 * TIME is converted by Utility.dateFormatConverter and then split into time and date by
 * Utility.getNovaTekDateTime. The fragment must be attached, because the toasts call
 * requireContext and requireActivity.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import com.garletro.cpdashcam.data.models.playback.FileNode
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.presentation.UITools

import org.json.JSONArray
import org.json.JSONObject

internal fun DeviceFragment.buildPlaybackList(jsonDataResponse: JSONObject) {
    // getString returns a JSON object's text form, for example "{}" with length 2, so only an
    // empty string value takes this branch.
    if (jsonDataResponse.has("LIST") &&
        jsonDataResponse.getString("LIST").length == 0
    ) {
            logStatus.info("No Playback Files Found.")
            UITools.displayToast(requireContext(), requireActivity(), "No Playback Files Found.")
        } else {
            // LIST must be a JSON object here; a missing key or a non-object value makes
            // getJSONObject throw JSONException.
            val jArrList = jsonDataResponse.getJSONObject("LIST")
            val isPlaybackListExist = jArrList.opt("ALLFile")

            // opt returns null for a missing ALLFile, and a single object is not a JSONArray, so
            // both cases reach the warning toast.
            if (isPlaybackListExist is JSONArray) {
                val playbackListArr = jArrList.getJSONArray("ALLFile")
                if (playbackListArr.length() > 0) {
                    for (i in 0 until playbackListArr.length()) {
                        val playbackObj = playbackListArr.getJSONObject(i).getJSONObject("File")
                        val strDateTime = playbackObj.getString("TIME")
                        // The pair is destructured as time first and date second, while FileNode
                        // receives the date before the time.
                        val (videoTime, videoDate) = Utility.getNovaTekDateTime(
                            Utility.dateFormatConverter(strDateTime),
                        )
                        // The field is overwritten on every iteration, so after the loop it holds
                        // the last file's thumbnail URL.
                        this.thumbUrl = playbackObj.getString("THUMB-URL")
                        // Entries are appended without clearing the list first. DURATION is parsed
                        // with toInt twice and throws NumberFormatException when it is not an
                        // integer. The last argument drops any query, turning "a/b.jpg?x=1" into
                        // "a/b.jpg".
                        f12F32CamFile.add(
                            FileNode(
                                playbackObj.getString("NAME"),
                                playbackObj.getString("DURATION").toInt(),
                                playbackObj.getString("TYPE"),
                                this.thumbUrl,
                                videoDate, videoTime, playbackObj.getString("DURATION").toInt(),
                                1,
                                playbackObj.getString("THUMB-URL").split("?")[0],
                            ),
                        )
                    }
                }
            } else {
                UITools.displayToast(
                    requireContext(),
                    requireActivity(),
                    "No Play Back File Found.",
                    "warning",
                )
            }
        }
}
