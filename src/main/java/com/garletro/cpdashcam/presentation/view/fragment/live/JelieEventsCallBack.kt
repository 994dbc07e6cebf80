/*
 * Parses a JSON file listing into DvrFile records and installs a fresh EventTripsAdapter, wired to
 * JelieEventClickListener, on the live fragment's events RecyclerView. The shared jelieEventList
 * is cleared first, so each successful response replaces the previous records. Parsing problems
 * and error responses are only logged.
 */
package com.garletro.cpdashcam.presentation.view.fragment.live

import com.garletro.cpdashcam.presentation.view.fragment.gallery_viewmodel.DvrFile
import com.ld.dashcam.library.interf.NetCallBack
import org.json.JSONObject

class JelieEventsCallBack(private val jelieEventList: MutableList<DvrFile>, private val liveFragment: LiveFragment) : NetCallBack {
    override fun onResponseSuccess(param: Any?) {
        jelieEventList.clear()
        // A malformed body throws here, outside the try block below, so the exception reaches the
        // caller of onResponseSuccess.
        val jsonObject = JSONObject(param.toString())
        val fileList = jsonObject.optJSONArray("file_list")

        var newFileUrl: String
        var originalFileUrl: String

        if (fileList != null) {
            if (fileList.length() > 0) {
                try {
                    for (i in 0 until fileList.length()) {
                        val record = DvrFile()
                        val fileObject = fileList.optJSONObject(i)
                        // Both name and attr get the same full URL: the fixed host prefix joined
                        // to the entry's "f" value.
                        newFileUrl = "http://192.168.1.1:8080/" + fileObject.optString("f")
                        originalFileUrl = "http://192.168.1.1:8080/" + fileObject.optString("f")
                        record.time = fileObject.optString("t")
                        record.name = newFileUrl
                        record.attr = originalFileUrl
                        jelieEventList.add(record)
                    }

                    // The adapter receives a reversed copy, so entries A, B, C arrive as C, B, A,
                    // while jelieEventList keeps the response order.
                    val adapter = EventTripsAdapter(
                        jelieEventList.reversed().toMutableList(),
                        liveFragment.option,
                        JelieEventClickListener(liveFragment)
                    )
                    liveFragment.fragmentLiveBinding.eventsRcv.adapter = adapter
                } catch (e: Exception) {
                    liveFragment.logStatus.error("Parsing Jelly events video exception generated ${e.message}")
                }
            } else {
                liveFragment.logStatus.info("No Data Found in Events")

            }
        } else {
            liveFragment.logStatus.info("No Data Found in Events")

        }
    }

    override fun onResponseError(param: Any?) {
        liveFragment.logStatus.error("Jelly Events video Response Error:---> $param")

    }
}
