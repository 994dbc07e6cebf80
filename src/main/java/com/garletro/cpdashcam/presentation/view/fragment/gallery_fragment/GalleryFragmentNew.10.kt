package com.garletro.cpdashcam.presentation.view.fragment.gallery_fragment

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.utils.NetworkUtil
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import com.garletro.cpdashcam.presentation.UITools
import com.garletro.cpdashcam.presentation.view.activity.dashboard.DashboardActivity
import com.garletro.cpdashcam.presentation.view.fragment.gallery_viewmodel.DvrFile
import com.ld.dashcam.library.interf.NetCallBack
import com.ld.dashcam.library.interf.TimeoutNetCallBack
import com.ld.dashcam.library.manager.DashCamManagerUtil
import com.ld.dashcam.library.manager.jl.JlManager
import com.ld.dashcam.library.manager.nova.NovaManager
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.apache.log4j.Logger

@AndroidEntryPoint
class GalleryFragmentNew : Hilt_GalleryFragmentNew() {

    lateinit var activity: Activity
    /*Switch Selected Value - SD Card/Device - Default - SDCARD*/
    private var switchSelectedValue: String = DataStoreConstants.gallerySwitchSDCard
    lateinit var macAddresses: String
    var isDeviceAdded = false
    private lateinit var jlManager: JlManager
    lateinit var logStatus: Logger
    lateinit var manager: NovaManager

    /**
     * Groups files by the part of time before the first space. mutableMapOf keeps insertion order,
     * so keys follow first appearance in the list. For example, times "A 1", "B 2", "A 3" give
     * A=[first, third], B=[second].
     */
    private fun collectionDataNew(dvrFileModelList: List<DvrFile>): Map<String, List<DvrFile>> {
        val map = mutableMapOf<String, MutableList<DvrFile>>()
        dvrFileModelList.forEach { video ->
            val date = video.time.split(" ")[0]
            // A time with no space uses the whole string as the key. split always returns at least
            // one element, so indexing [0] never throws.
            map.getOrPut(date) { mutableListOf() }.add(video)
        }
        return map
    }

    // Distinct dates (the part of the time before the first space), in first-seen order
    private fun groupByDate(list: List<DvrFile>): List<String> {
        val dates = mutableListOf<String>()
        for (file in list) {
            val date = file.time.split(" ")[0]
            // contains is a linear scan, so this loop costs files × distinct dates.
            if (!dates.contains(date)) {
                dates.add(date)
            }
        }
        return dates
    }

    /**
     * Same grouping as collectionDataNew, but HashMap gives no defined key order.
     */
    private fun collectionData(list: List<DvrFile>): Map<String, List<DvrFile>> {
        val map = HashMap<String, MutableList<DvrFile>>()
        for (file in list) {
            val date = file.time.split(" ")[0]
            var files: MutableList<DvrFile> = ArrayList()
            if (map[date] != null) {
                files = map[date]!!
                files.add(file)
                map[date] = files
            } else {
                files.add(file)
                map[date] = files
            }
            // Rewrites the same list reference that was just stored, so the map is unchanged.
            map[date] = files
        }
        return map
    }

    /**
     * The cast throws ClassCastException if the host activity is not a DashboardActivity.
     */
    fun hideBottomNavigation() {
        (activity as DashboardActivity).hideNavigationBottomView()
    }

    /**
     * Showing the bottom bar also leaves edit mode: edit controls are hidden and the edit icon is
     * restored.
     */
    fun showBottomNavigation() {
        (activity as DashboardActivity).showNavigationBottomView()
        fragmentGalleryNewBinding.layoutEditSection.visibility = View.GONE
        fragmentGalleryNewBinding.tvClearFilter.visibility = View.GONE
        fragmentGalleryNewBinding.tvSelectAll.visibility = View.GONE
        fragmentGalleryNewBinding.editIcon.visibility = View.VISIBLE
    }

    fun showEditSection() {
        fragmentGalleryNewBinding.layoutEditSection.visibility = View.VISIBLE

        // Files on the SD card can only be downloaded here, and any other source can only be
        // deleted.
        if (switchSelectedValue == DataStoreConstants.gallerySwitchSDCard) {
            fragmentGalleryNewBinding.btnDownload.visibility = View.VISIBLE
            fragmentGalleryNewBinding.btnDelete.visibility = View.GONE
        } else {
            fragmentGalleryNewBinding.btnDownload.visibility = View.GONE
            fragmentGalleryNewBinding.btnDelete.visibility = View.VISIBLE
        }
    }

    /*Saving image to gallery*/
    fun saveImageToGallery(context: Context, imagePath: String, imageName: String) {
        // Any failure is logged and swallowed, so callers get no signal that the save failed.
        try {
            logStatus.info("Save to phone gallery image path " + imagePath)
            logStatus.info("Save to phone gallery image name " + imageName)
            val imageFile = File(imagePath)
            val values = android.content.ContentValues().apply {
                put(
                    android.provider.MediaStore.Images.Media.DISPLAY_NAME,
                    imageName
                )
                // The MIME type is always JPEG, whatever the source file holds.
                put(android.provider.MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            }

            val contentResolver = context.contentResolver
            val uri =
                contentResolver.insert(
                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    values
                )

            // A null uri or null stream skips the copy without error, and the completion message
            // below is still logged.
            uri?.let {
                // Open an OutputStream to write the image data to the media store
                val outputStream = contentResolver.openOutputStream(it)
                outputStream?.use { stream ->
                    // Copy the image file to the output stream
                    FileInputStream(imageFile).use { input -> input.copyTo(stream) }
                }
            }
            logStatus.info("Copy Image to phone gallery completed")
        } catch (e: Exception) {
            logStatus.error("Exception getting to save image gallery " + e.message)
        }
    }

    private fun saveVideoToPhoneGallery(context: Context, imagePath: String, imageName: String) {
        // Any failure is logged and swallowed, so callers get no signal that the copy failed.
        try {
            logStatus.info("Copy file to phone gallery start $imagePath")
            val imageFile = File(imagePath)
            val values = android.content.ContentValues().apply {
                put(
                    android.provider.MediaStore.Video.Media.DISPLAY_NAME,
                    imageName
                )
                put(android.provider.MediaStore.Video.Media.MIME_TYPE, "video/mp4")
            }
            val contentResolver = context.contentResolver
            val uri =
                contentResolver.insert(
                    android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    values
                )

            uri?.let {
                // Open an OutputStream to write the video data to the media store
                val outputStream = contentResolver.openOutputStream(it)
                outputStream?.use { stream ->
                    // Copy the video file to the output stream
                    FileInputStream(imageFile).use { input -> input.copyTo(stream) }
                }
            }
            logStatus.info("Copy file to phone gallery completed")
        }catch (e: Exception) {
            logStatus.error("Exception in saveVideoToPhoneGallery() : " + e.message)
        }

    }

    fun getPictureDataFromNovaTek() {
        try {
            Progress.start(requireContext())
            // The list is filled inside the callback, so it must outlive this call.
            var collectionData = mutableListOf<DvrFile>()
            NetworkUtil.bindProcess2Wifi()
            NetworkUtil.forceWifiNet {
                manager = DashCamManagerUtil.getInstance()
                    .createManager("dashcam_type_nova") as NovaManager
                manager.startNovaServices(activity)
                // Reset before each fetch so a match from an earlier call does not carry over.
                isDeviceAdded = false
                manager.getDashCamInfo(6857, TimeoutNetCallBack(
                    object : NetCallBack {
                        override fun onResponseSuccess(response: Any?) {
                            // A response that is not a TfFile throws ClassCastException inside the
                            // callback, not in this method's try.
                            val tempFile = response as TfFile
                            val tfPictureList = tempFile.FileList as MutableList<TfFile.File>
                            var fileLabel : String = ""
                            tfPictureList.forEach {
                                // Only entries with type 0 are kept, and all others are dropped.
                                if(it.type == 0) {
                                    fileLabel = it.name
                                    collectionData.add(DvrFile(fileLabel, switchSelectedValue, it.size.toLong(), switchSelectedValue, it.urls.url))
                                }
                            }

                            if(!collectionData.isNullOrEmpty()) {
                                DataStoreConstants.groupedFileList = collectionDataNew(collectionData)
                                galleryListDetails = groupByDate(collectionData)

                                // Callbacks may arrive off the main thread, so view work is posted
                                // to the UI thread.
                                activity.runOnUiThread {
                                    Progress.stop()
                                    notifyFileFragment()
                                }
                                logStatus.info("Nova tek picture file list api response -----> " + collectionData)
                            } else {
                                Progress.stop()
                                activity.runOnUiThread {
                                    UITools.displayToast(requireContext(), requireActivity(),
                                        getString(R.string.empty_data), "failure"
                                    )
                                }
                            }
                        }

                        override fun onResponseError(response: Any?) {
                            Progress.stop()
                            logStatus.error("getNovaFileListByType api error Response" + response.toString())
                            activity.runOnUiThread {
                                UITools.displayAlertForWrongDeviceConnection(
                                    requireContext(), WrongDeviceAlertListener())
                            }
                        }
                    }))
            }
        } catch (e: Exception) {
            // This catch only sees failures raised while setting up the request. Exceptions thrown
            // later inside the callbacks are not caught here.
            logStatus.error("getPictureDataFromNovaTek exception " + e + " ")
            e.printStackTrace()
            // Posted to Main so the toast is shown on the UI thread, whichever thread failed.
            lifecycleScope.launch(Dispatchers.Main) {
                UITools.displayToast(requireContext(), requireActivity(), getString(R.string.unable_to_get_picture_file), "failure")
            }
        }
    }

    fun getPictureDataFromJelie() {
        logStatus.info("getPictureDataFromJelie function enter")
        try {
            jlManager = DashCamManagerUtil.getInstance()
                .createManager("dashcam_type_jl") as JlManager
            jlManager.startJLServices(requireContext())
            // Reset so only a MAC match in this response enables the file fetch.
            isDeviceAdded = false
            jlManager.getDeviceTopicInfo(requireContext(), "MAC_ADDRESS", TimeoutNetCallBack(object : NetCallBack {
                override fun onResponseSuccess(response: Any?) {
                    macAddresses = response.toString()
                    logStatus.info("Device Topic Info service successfully $response")
                    // Files are listed only when the connected device's MAC is in
                    // mappedDeviceList. Any other device gets the wrong-device alert.
                    if(!GlobalConstants.mappedDeviceList.isNullOrEmpty()) {
                        GlobalConstants.mappedDeviceList.forEachIndexed { _, deviceItem ->
                            if (deviceItem.mac == macAddresses) {
                                isDeviceAdded = true
                                // Each matching entry also clears filteredNodeList.
                                DataStoreConstants.filteredNodeList.clear()
                            }
                        }
                    }

                    if(isDeviceAdded) {
                        // Progress starts only after a match, so the wrong-device path never shows
                        // it.
                        Progress.start(requireContext())
                        jlManager.getAllFileList(requireContext(), 3, TimeoutNetCallBack(JelieFileListCallBack(this@GalleryFragmentNew)))
                    }else{
                        UITools.displayAlertForWrongDeviceConnection(requireContext(), WrongDeviceAlertListener())
                    }
                }

                override fun onResponseError(response: Any?) {
                    Progress.stop()
                    logStatus.error("Error on getting MAC Address from Jelly Service in PlayBack. $response")
                }

            }))
        } catch (e: Exception) {
            Progress.stop()
            logStatus.info("getPictureDataFromJelie api exception found " + e.message)
            UITools.displayToast(requireContext(), requireActivity(), e.toString(), "failure")
        }
    }

}
