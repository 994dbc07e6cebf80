/*
 * Handles the picture-list reply from the Jelie device API for the gallery fragment. It parses the
 * reply text as JSON, rebuilds the shared DataStoreConstants.galleryFileListList as DvrFile
 * entries, and hands a reversed copy to the fragment's recycler view. Missing, empty or failing
 * replies end in a failure toast, a log line through the fragment's logStatus, or both.
 * Progress.stop runs first on every path, so the progress indicator clears whatever the outcome.
 */
package com.garletro.cpdashcam.presentation.view.fragment.gallery_fragment

import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants
import com.garletro.cpdashcam.presentation.UITools
import com.garletro.cpdashcam.presentation.view.fragment.gallery_viewmodel.DvrFile
import com.ld.dashcam.library.interf.NetCallBack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class JelieFileListCallback(private val fragment: GalleryFragmentNew) : NetCallBack {

    /**
     * Any exception outside the inner loop, such as malformed JSON text, is caught here and only
     * logged at error level, with no toast.
     */
    override fun onResponseSuccess(resp: Any?) {
        try {
            Progress.stop()
            resp?.let {
                val jsonObject = JSONObject(it.toString())
                // optJSONArray returns null when "file_list" is missing or is not an array, which
                // leads to the no-record toast below.
                jsonObject.optJSONArray("file_list")?.let { fileArray ->
                    if (fileArray.length() > 0) {
                        // The shared list is cleared only when the array has entries, so an empty
                        // reply keeps what the list held before. An exception mid-loop keeps the
                        // entries added so far and skips the display call.
                        try {
                            DataStoreConstants.galleryFileListList.clear()
                            for (i in 0 until fileArray.length()) {
                                val item = fileArray.optJSONObject(i)
                                val modal = DvrFile()
                                // The "f" value is appended to a fixed base URL so the name is an
                                // absolute URL; missing keys give empty strings from optString.
                                modal.name = "http://192.168.1.1:8080/" + item.optString("f")
                                modal.format = "JPG"
                                modal.size = item.optString("s").toString()
                                modal.attr = ""
                                // The raw "FDate" text is reformatted by the fragment before it is
                                // stored.
                                modal.time = fragment.provideFormattedDate(item.optString("FDate").toString())
                                modal.keyEvent = "0"
                                DataStoreConstants.galleryFileListList.add(modal)
                            }
                            println("Jelie ${DataStoreConstants.galleryFileListList.size}")
                            // reversed() passes a new list in the opposite order, so the reply's
                            // last file shows first while the shared list stays in reply order.
                            fragment.inflateDataToRcv(DataStoreConstants.galleryFileListList.reversed())
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    } else {
                        UITools.displayToast(
                            fragment.requireContext(),
                            fragment.requireActivity(),
                            fragment.getString(R.string.no_record_found_please_check_other_folder),
                            "failure"
                        )
                    }
                } ?: kotlin.run {
                    UITools.displayToast(
                        fragment.requireContext(),
                        fragment.requireActivity(),
                        fragment.getString(R.string.no_record_found_please_check_other_folder),
                        "failure"
                    )
                }
            } ?: kotlin.run {
                UITools.displayToast(
                    fragment.requireContext(),
                    fragment.requireActivity(),
                    "Getting null response to get image",
                    "failure"
                )
                fragment.logStatus.info("getPictureDataFromJelie api response getting null")
            }
        } catch (e: Exception) {
            fragment.logStatus.error("getPictureDataFromJelie api exception ${e.message}")
        }
    }

    override fun onResponseError(message: Any?) {
        try {
            Progress.stop()
            fragment.logStatus.info("getPictureDataFromJelie api onResponseError $message")
            // The toast is launched on the main dispatcher in the fragment's lifecycleScope, so it
            // runs on the UI thread.
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                UITools.displayToast(
                    fragment.requireContext(),
                    fragment.requireActivity(),
                    "getPictureDataFromJelie api onResponseError",
                    "failure"
                )
            }
        } catch (e: Exception) {
            fragment.logStatus.error("getPictureDataFromJelie api onResponseError ${e.message}")
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                UITools.displayToast(
                    fragment.requireContext(),
                    fragment.requireActivity(),
                    "Getting Exception in api calling getPictureDataFromJelie",
                    "failure"
                )
            }
        }
    }
}
