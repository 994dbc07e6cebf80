/*
 * Handles the camera's reply to a file-list request. On success it appends the raw entries to the
 * caller's list, builds one DvrFile per entry in the shared
 * DataStoreConstants.galleryFileListList, and hands a reversed copy to the fragment's
 * RecyclerView. On an empty list or a bad reply it stops progress, logs, shows a toast and hides
 * the list. A reported error only stops progress, logs and shows a toast. Both lists are held by
 * reference, so results land in state the caller owns.
 */
package com.garletro.cpdashcam.presentation.view.fragment.gallery_fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants
import com.garletro.cpdashcam.presentation.UITools
import com.garletro.cpdashcam.presentation.view.fragment.gallery_viewmodel.DvrFile
import com.ld.dashcam.library.bean.nova.CamFileALLFileBean
import com.ld.dashcam.library.bean.nova.CamFileBean
import com.ld.dashcam.library.constant.Constant
import com.ld.dashcam.library.interf.NetCallBack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoFileListCallback(
    private val azDomeVideoGalleryFileList: MutableList<CamFileALLFileBean>,
    private val fragment: GalleryFragmentNew,
    private val fileType: Constant.FileType
) : NetCallBack {

    override fun onResponseSuccess(response: Any?) {
        try {
            Progress.stop()
            // A null response only stops the progress indicator; nothing is shown or logged.
            if (response != null) {
                // A response of another type throws here and goes to the catch block, as does a
                // null ftime at the !! below.
                val responseBean = response as CamFileBean

                if (!responseBean.ALLFile.isNullOrEmpty()) {
                    azDomeVideoGalleryFileList.addAll(responseBean.ALLFile)
                    fragment.logStatus.info( "NTK Picture Count ${responseBean.ALLFile.size}")

                    // Entries are only appended here and never cleared, so repeated successful
                    // calls accumulate in both lists.
                    responseBean.ALLFile.forEach {
                        val eventItem = DvrFile()
                        val name = it.file.fThumb
                        val fSize = it.file.size
                        val furlstr = it.file.fUrlStr
                        // Slashes become dashes, so x/y/z turns into x-y-z.
                        val time = it.file.ftime!!.replace('/', '-', true)
                        eventItem.name = name
                        // Every entry is tagged JPG with keyEvent "0", whatever fileType was
                        // requested.
                        eventItem.format = "JPG"
                        eventItem.size = fSize
                        eventItem.attr = furlstr
                        eventItem.time = time
                        eventItem.keyEvent = "0"
                        DataStoreConstants.galleryFileListList.add(eventItem)
                    }
                    // reversed() passes a new list in the opposite order of insertion and leaves
                    // the shared list unchanged.
                    fragment.inflateDataToRcv(DataStoreConstants.galleryFileListList.reversed())
                } else {
                    UITools.displayToast(
                        fragment.requireContext(),
                        fragment.requireActivity(),
                        fragment.getString(R.string.no_record_found_please_check_other_folder),
                        "failure"
                    )
                    fragment.fragmentGalleryNewBinding.rcvGalleryData.visibility = View.GONE
                }

            }
        } catch (e: Exception) {
            Progress.stop()
            e.printStackTrace()
            fragment.logStatus.error( "Getting video exception found of file type-> ${fileType}---${e.message}")
            UITools.displayToast(
                fragment.requireContext(),
                fragment.requireActivity(),
                fragment.getString(R.string.no_record_found_please_check_other_folder),
                "failure"
            )
            fragment.fragmentGalleryNewBinding.rcvGalleryData.visibility = View.GONE
        }
    }

    override fun onResponseError(errorInfo: Any?) {
        Progress.stop()
        println("Getting Events NTK Video error:--> $errorInfo")
        fragment.logStatus.error( "Getting video onResponseError file type-> ${fileType}${errorInfo}")
        // The toast is posted to the main dispatcher through the fragment's lifecycleScope, so it
        // is cancelled if that lifecycle ends first; the list's visibility is left as it is.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            UITools.displayToast(
                fragment.requireContext(),
                fragment.requireActivity(),
                fragment.getString(R.string.something_went_wrong),
                "failure"
            )
        }
    }

}
