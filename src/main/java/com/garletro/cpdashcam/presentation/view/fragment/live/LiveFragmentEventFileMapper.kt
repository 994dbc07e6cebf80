/*
 * Maps an index in a JSON event list to a DvrFile wherever an (Int) -> DvrFile? function is
 * expected.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

import com.garletro.cpdashcam.presentation.view.fragment.gallery_viewmodel.DvrFile
import org.json.JSONArray

internal class LiveFragmentEventFileMapper(private val eventListResponse: JSONArray) : Function1<Int, DvrFile?> {
    override fun invoke(i: Int): DvrFile? {
        // An index with no object yields null, but a missing File, NAME, SIZE, THUMB-URL or TIME
        // throws JSONException.
        val fileJsonObject = eventListResponse.optJSONObject(i)?.getJSONObject("File") ?: return null
        return DvrFile().apply {
            name = fileJsonObject.getString("NAME")
            format = ""
            size = fileJsonObject.getString("SIZE")
            attr = fileJsonObject.getString("THUMB-URL")
            time = fileJsonObject.getString("TIME")
            keyEvent = "0"
        }
    }
}
