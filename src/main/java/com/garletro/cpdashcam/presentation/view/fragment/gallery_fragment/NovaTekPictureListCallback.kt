/*
 * Handles the NovaTek device's picture-list reply for the gallery fragment. A CamFileBean reply is
 * appended to the caller-owned pictureList, every entry is mapped into a DvrFile on the shared
 * DataStoreConstants.galleryFileListList, and a reversed copy goes to the fragment's recycler
 * view. Empty, null and error replies stop the progress indicator and show a failure toast
 * instead.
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
import com.ld.dashcam.library.interf.NetCallBack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NovaTekPictureListCallback(
    private val pictureList: MutableList<CamFileALLFileBean>,
    private val fragment: GalleryFragmentNew
) : NetCallBack {

    override fun onResponseSuccess(response: Any?) {
        Progress.stop()
        if (response != null) {
            // The cast is unchecked, so a reply of any type other than CamFileBean throws
            // ClassCastException here, and nothing in this method catches it.
            val data = response as CamFileBean
            if (data.ALLFile != null && data.ALLFile.isNotEmpty()) {
                pictureList.addAll(data.ALLFile)
                fragment.logStatus.info("NTK Picture Count ${data.ALLFile.size}")
                // This walks the whole pictureList, so entries it held before this call are mapped
                // again, and because the shared list is not cleared here, the new DvrFiles are
                // appended to what it already holds.
                pictureList.forEach { pic ->
                    val newPictureData = DvrFile()
                    val imagePath = pic.file.fUrlStr
                    val sizeData = pic.file.size
                    val attributes = pic.file.attr
                    val time = pic.file.ftime
                    // Slashes in the device time become dashes, so "a/b/c" is stored as "a-b-c".
                    val fixedTime = time.replace('/', '-', true)
                    newPictureData.name = imagePath
                    newPictureData.format = "JPG"
                    newPictureData.size = sizeData
                    newPictureData.attr = attributes
                    newPictureData.time = fixedTime
                    newPictureData.keyEvent = "0"
                    DataStoreConstants.galleryFileListList.add(newPictureData)
                }
                // The reversed copy puts the last appended entry first.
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
        } else {
            Progress.stop()
            fragment.logStatus.info("Getting Picture from NTK api response getting null")
            // The toast is launched on the main dispatcher in the fragment's lifecycleScope, so it
            // runs on the UI thread.
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                UITools.displayToast(
                    fragment.requireContext(),
                    fragment.requireActivity(),
                    fragment.getString(R.string.unable_to_get_picture_file),
                    "failure"
                )
            }
        }
    }

    /**
     * The error path only logs, prints and shows a toast; pictureList and the shared list are left
     * unchanged.
     */
    override fun onResponseError(message: Any?) {
        Progress.stop()
        fragment.logStatus.error("Get All file list nova tek error$message")
        println("Get All file list nova tek error$message")
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            UITools.displayToast(
                fragment.requireContext(),
                fragment.requireActivity(),
                fragment.getString(R.string.unable_to_get_picture_file),
                "failure"
            )
        }
    }
}
