package com.garletro.cpdashcam.presentation.view.fragment.gallery_fragment

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants.Companion.getFileType
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants.Companion.galleryFileTypeEvents
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants.Companion.galleryFileTypeF12F32Events
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants.Companion.galleryFileTypeF12F32Photo
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants.Companion.galleryFileTypeNormal
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants.Companion.galleryFileTypeParking
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants.Companion.galleryFileTypePicture
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants.Companion.galleryFileTypeTimeLapse
import com.garletro.cpdashcam.presentation.UITools
import com.google.gson.Gson
import com.google.gson.JsonObject
import dagger.hilt.android.AndroidEntryPoint
import tortenia.com.GPCamLib.CamWrapper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.apache.log4j.Logger

// This file shows one part of the GalleryFragmentNew class: the code that starts and
// finishes file downloads from the camera, for each connection type, and saves the
// downloaded files to the phone gallery. Members declared in other parts are listed below.
//   val downFileNameArrayList: MutableList<String>
//   val parentAdapter: GalleryParentAdapter
//   val downloadDialog: ProgressDialog
//   private fun downloadNTKFile(downloadFilename: String, pathWhereToSave: String, fileName: String)
//   fun showBottomNavigation()
//   fun saveImageToGallery(context: Context, imagePath: String, imageName: String)
//   private fun saveVideoToPhoneGallery(context: Context, imagePath: String, imageName: String)
@AndroidEntryPoint
class GalleryFragmentNew : Fragment() {

    lateinit var activity: Activity
    private lateinit var logStatus: Logger
    private var downloadFileStartIndex = 0

    fun continueToDownload() {
        // Stays unset for an unknown file type, so reading it then throws
        lateinit var downloadDir: File
        if (Utility.getNovaTekConnectionStatus(requireContext())) {
            if (downloadFileStartIndex < downFileNameArrayList.size) {
                val fileName = downFileNameArrayList[downloadFileStartIndex].substring(
                    downFileNameArrayList[downloadFileStartIndex].lastIndexOf("/") + 1
                )
                when (getFileType) {
                    galleryFileTypePicture -> {
                        DataStoreConstants.localPictureDir
                    }

                    galleryFileTypeNormal -> {
                        DataStoreConstants.localVideoDir
                    }

                    galleryFileTypeEvents -> {
                        DataStoreConstants.localEventsDir
                    }

                    galleryFileTypeTimeLapse -> {
                        DataStoreConstants.localTimeLapseDir
                    }

                    galleryFileTypeParking -> {
                        DataStoreConstants.localParkingDir
                    }

                    else -> {
                        null
                    }
                }?.let { downloadDir = it }
                downloadNTKFile(
                    downFileNameArrayList[downloadFileStartIndex],
                    downloadDir.toString(),
                    fileName
                )
            } else if (downloadFileStartIndex == downFileNameArrayList.size) {
                UITools.displayToast(
                    requireActivity(),
                    requireActivity(),
                    getString(R.string.video_download_successfully),
                    "success"
                )

                downloadDialog.dismiss()
                downFileNameArrayList.clear()
                showBottomNavigation()
                parentAdapter.setEditAble(false)
            }
        } else if (Utility.getJeliConnectionStatus(requireContext())) {
            if (downloadFileStartIndex < downFileNameArrayList.size) {
                val fileName = downFileNameArrayList[downloadFileStartIndex].substring(
                    downFileNameArrayList[downloadFileStartIndex].lastIndexOf("/") + 1
                )
                when (getFileType) {
                    galleryFileTypePicture -> {
                        DataStoreConstants.localPictureDir
                    }

                    galleryFileTypeNormal -> {
                        DataStoreConstants.localVideoDir
                    }

                    galleryFileTypeEvents -> {
                        DataStoreConstants.localEventsDir
                    }

                    galleryFileTypeTimeLapse -> {
                        DataStoreConstants.localTimeLapseDir
                    }

                    galleryFileTypeParking -> {
                        DataStoreConstants.localParkingDir
                    }

                    else -> {
                        null
                    }
                }?.let { downloadDir = it }

                downloadNTKFile(
                    downFileNameArrayList[downloadFileStartIndex],
                    downloadDir.toString(),
                    fileName
                )
            } else if (downloadFileStartIndex == downFileNameArrayList.size) {
                UITools.displayToast(
                    requireActivity(),
                    requireActivity(),
                    getString(R.string.video_download_successfully),
                    "success"
                )

                downloadDialog.dismiss()
                downFileNameArrayList.clear()
                showBottomNavigation()
                parentAdapter.setEditAble(false)
            }
        } else if (Utility.getX21ConnectionStatus(requireContext())) {
            if (downloadFileStartIndex < downFileNameArrayList.size) {
                when (getFileType) {
                    galleryFileTypePicture, "" -> {
                        DataStoreConstants.localPictureDir
                    }

                    galleryFileTypeNormal, "Normal" -> {
                        DataStoreConstants.localVideoDir
                    }

                    galleryFileTypeEvents, "Event" -> {
                        DataStoreConstants.localEventsDir
                    }

                    galleryFileTypeTimeLapse -> {
                        DataStoreConstants.localTimeLapseDir
                    }

                    galleryFileTypeParking -> {
                        DataStoreConstants.localParkingDir
                    }

                    else -> {
                        null
                    }
                }?.let { downloadDir = it }
                val fileName = downFileNameArrayList[downloadFileStartIndex]
                CamWrapper.getInstance().SetGPCamSetDownloadPath(downloadDir.toString())
                downloadX21File(
                    downFileNameArrayList[downloadFileStartIndex],
                    downloadDir.toString(),
                    fileName
                )
            } else if (downloadFileStartIndex == downFileNameArrayList.size) {
                lifecycleScope.launch(Dispatchers.Main) {
                    UITools.displayToast(
                        requireActivity(),
                        requireActivity(),
                        getString(R.string.video_download_successfully),
                        "success"
                    )

                    downloadDialog.dismiss()
                    downFileNameArrayList.clear()
                    showBottomNavigation()
                    parentAdapter.setEditAble(false)

                }
            }
        } else if (Utility.getF12F32ConnectionStatus(requireContext())) {
            if (downloadFileStartIndex < downFileNameArrayList.size) {
                val fileName = downFileNameArrayList[downloadFileStartIndex].substring(
                    downFileNameArrayList[downloadFileStartIndex].lastIndexOf("/") + 1
                )
                when (getFileType) {
                    galleryFileTypePicture, galleryFileTypeF12F32Photo -> {
                        DataStoreConstants.localPictureDir
                    }

                    galleryFileTypeNormal -> {
                        DataStoreConstants.localVideoDir
                    }

                    galleryFileTypeF12F32Events -> {
                        DataStoreConstants.localEventsDir
                    }

                    galleryFileTypeTimeLapse -> {
                        DataStoreConstants.localTimeLapseDir
                    }

                    galleryFileTypeParking -> {
                        DataStoreConstants.localParkingDir
                    }

                    else -> {
                        null
                    }
                }?.let { downloadDir = it }

                downloadNTKFile(
                    downFileNameArrayList[downloadFileStartIndex],
                    downloadDir.toString(),
                    fileName
                )
            } else if (downloadFileStartIndex == downFileNameArrayList.size) {
                UITools.displayToast(
                    requireActivity(),
                    requireActivity(),
                    getString(R.string.video_download_successfully),
                    "success"
                )
                downloadDialog.dismiss()
                downFileNameArrayList.clear()
                showBottomNavigation()
                parentAdapter.setEditAble(false)
            }
        }
    }




    private fun downloadX21File(
        downloadFilename: String,
        pathWhereToSave: String,
        fileName: String,
    ) {
        var fileDownloadName = ""
        CamWrapper.getInstance().SMDownloadFile(
            downloadFilename,
            { response ->
                val jsonObject = Gson().fromJson(response, JsonObject::class.java)
                val status = jsonObject["status"].asInt
                val message = jsonObject["message"]
                if (status == 200) {
                    if (message != null) {
                        try {
                            logStatus.info("X21 file download successful response:->$message")
                            fileDownloadName = message.toString().substringAfterLast("/")
                            if (getFileType == galleryFileTypePicture || getFileType == ""
                            ) {
                                logStatus.info("Start to copy image to phone gallery")
                                saveImageToGallery(
                                    requireContext(),
                                    message.toString().removePrefix("\"").removeSuffix("\""),
                                    fileDownloadName.trim(*charArrayOf())
                                )
                            } else {
                                logStatus.info("Start to copy video file to phone gallery")
                                saveVideoToPhoneGallery(
                                    requireContext(),
                                    message.toString().removePrefix("\"").removeSuffix("\""),
                                    fileDownloadName.trim(*charArrayOf())
                                )
                            }
                            lifecycleScope.launch(Dispatchers.Main) {
                                downloadFileStartIndex++
                                continueToDownload()
                            }
                        } catch (e: Exception) {
                            logStatus.error("X21 download failed file name $fileName")
                            logStatus.error("X21 download failed file exception ${e.message}")
                        }
                    }
                } else {
                    logStatus.error("X21 Download api Response failure:$message")
                    lifecycleScope.launch(Dispatchers.Main) {
                        downloadDialog.dismiss()
                    }
                    showBottomNavigation()
                    parentAdapter.setEditAble(false)
                    logStatus.error("X21 download failed file name $fileName")
                }
            },
            { progress ->
                downloadDialog.setProgress(progress.toInt()) // Update the progress value
                println("Gallery Download progress count $progress")
            })
    }

}
