package com.garletro.cpdashcam.presentation.view.fragment

import androidx.appcompat.app.AppCompatActivity
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants
import com.garletro.cpdashcam.presentation.UITools
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.kdownloader.KDownloader
import com.kdownloader.internal.DownloadRequest
import dagger.hilt.android.AndroidEntryPoint
import tortenia.com.GPCamLib.CamWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.apache.log4j.Logger

@AndroidEntryPoint
class PlayBackFragment : Hilt_PlayBackFragment(), View.OnClickListener, OnMapReadyCallback {

    private lateinit var activity: AppCompatActivity
    private lateinit var kotlinDownloader: KDownloader
    private lateinit var logStatus: Logger
    /**
     * Number of finished files, shown in the dialog title. The X21 path also counts failed files.
     */
    private var downloadFileSuccessCount = 0
    /**
     * Position in downloadFileArrayList of the file to fetch next. It is advanced only by the
     * download callbacks.
     */
    var downloadFileStartIndex = 0

    /**
     * Downloads one file per call, at downloadFileStartIndex. Each completion callback advances
     * the index and calls this again, so files are fetched strictly one after another. Once the
     * index equals the list size the dialog is closed; an index past the size does nothing.
     */
    private fun continueToDownloadNew() {
        try {
            if (downloadFileStartIndex < downloadFileArrayList.size) {
                val downloadFileName = downloadFileArrayList[downloadFileStartIndex]
                // The name is whatever follows the last "/"; for "/Movie/EV_0001.MP4" that is
                // "EV_0001.MP4". With no "/", lastIndexOf gives -1, so the whole string is kept.
                val fileName =
                    downloadFileArrayList[downloadFileStartIndex].substring(
                        downloadFileArrayList[downloadFileStartIndex].lastIndexOf(
                            "/"
                        ) + 1
                    )
                logStatus.info("Valid Image Name : $fileName")

                // Only the first connection type that holds is used. If none holds, nothing is
                // started for this index and no callback advances it.
                if (Utility.getDVRConnectionStatus(requireContext())) {
                    try {
                        when {
                            // DVR names are sorted only by their prefix, ignoring case. A name
                            // with no known prefix falls back to localVideoDir.
                            fileName.startsWith("NO", true) -> {
                                DataStoreConstants.localVideoDir
                            }

                            fileName.startsWith("EV", true) -> {
                                DataStoreConstants.localEventsDir
                            }

                            fileName.startsWith("LA", true) -> {
                                DataStoreConstants.localTimeLapseDir
                            }

                            fileName.startsWith("PA", true) -> {
                                DataStoreConstants.localParkingDir
                            }

                            else -> {
                                DataStoreConstants.localVideoDir
                            }
                        }.toString().also { fileSavePath ->
                            downloadPlayBackFile(downloadFileName, fileSavePath, fileName)
                        }
                    } catch (e: Exception) {
                        logStatus.error("Exception in Nova Tek : ${e.message}")
                    }
                } else if (Utility.getNovaTekConnectionStatus(requireContext())) {
                    try {
                        when {
                            // Unlike the DVR branch, these checks use contains, so the order of
                            // the branches decides the folder: "EV_NO1.MP4" holds both "NO" and
                            // "EV" and goes to localVideoDir because "NO" is tested first.
                            fileName.contains("NO", true) -> {
                                DataStoreConstants.localVideoDir
                            }

                            fileName.contains("EV", true) -> {
                                DataStoreConstants.localEventsDir
                            }

                            fileName.contains("LA", true) -> {
                                DataStoreConstants.localTimeLapseDir
                            }

                            fileName.contains("PA", true) -> {
                                DataStoreConstants.localParkingDir
                            }

                            // "PV" names are also stored in the parking folder.
                            fileName.contains("PV", true) -> {
                                DataStoreConstants.localParkingDir
                            }

                            else -> {
                                DataStoreConstants.localVideoDir
                            }
                        }.toString().also { fileSavePath ->
                            downloadPlayBackFile(downloadFileName, fileSavePath, fileName)
                        }
                    } catch (e: Exception) {
                        logStatus.error("Exception in Nova Tek : ${e.message}")
                    }
                } else if (Utility.getF12F32ConnectionStatus(requireContext())) {
                    try {
                        when {
                            fileName.contains("NO", true) -> {
                                DataStoreConstants.localVideoDir
                            }

                            fileName.contains("EV", true) -> {
                                DataStoreConstants.localEventsDir
                            }

                            fileName.contains("LA", true) -> {
                                DataStoreConstants.localTimeLapseDir
                            }

                            fileName.contains("PA", true) -> {
                                DataStoreConstants.localParkingDir
                            }

                            fileName.contains("PV", true) -> {
                                DataStoreConstants.localParkingDir
                            }

                            else -> {
                                DataStoreConstants.localVideoDir
                            }
                        }.toString().also { fileSavePath ->
                            downloadPlayBackFile(downloadFileName, fileSavePath, fileName)
                        }
                    } catch (e: Exception) {
                        logStatus.error("Exception in Nova Tek : ${e.message}")
                    }
                } else if (Utility.getJeliConnectionStatus(requireContext())) {
                    try {
                        when {
                            fileName.contains("NO", true) -> {
                                DataStoreConstants.localVideoDir
                            }

                            fileName.contains("EV", true) -> {
                                DataStoreConstants.localEventsDir
                            }

                            fileName.contains("LA", true) -> {
                                DataStoreConstants.localTimeLapseDir
                            }

                            fileName.contains("PA", true) -> {
                                DataStoreConstants.localParkingDir
                            }

                            else -> {
                                DataStoreConstants.localVideoDir
                            }
                        }.toString().also { fileSavePath ->
                            downloadPlayBackFile(downloadFileName, fileSavePath, fileName)
                        }
                    } catch (e: Exception) {
                        logStatus.error("Exception in Jelly Tek : ${e.message}")
                    }
                }
            } else if (downloadFileStartIndex == downloadFileArrayList.size) {
                // The toast and dialog are touched on the main thread, since this can be reached
                // from a download callback.
                lifecycleScope.launch(Dispatchers.Main) {
                    UITools.displayToast(
                        requireActivity(),
                        requireActivity(),
                        getString(R.string.video_download_successfully),
                        "success"
                    )
                    downloadDialog.dismiss()
                }
            }
        } catch (e: Exception) {
            logStatus.error("Exception at continueToDownload() ${e.message}")
        }
    }
    /**
     * Downloads through the camera library, which returns JSON with "status" and "message". On
     * status 200, message holds the path of the saved file on the phone, and that file is copied
     * to the gallery.
     */
    private fun downloadX21File(downloadFilename: String, pathWhereToSave: String, fileName: String) {
        try {
            var fileDownloadName = ""
            CamWrapper.getInstance()
                .SMDownloadFile(downloadFilename, { response ->
                    val jsonObject = Gson().fromJson(response, JsonObject::class.java)
                    val status = jsonObject.get("status").asInt
                    val message = jsonObject["message"]
                    println("Message Response of Download Service : $message")

                    if (status == 200) {
                        if (message != null) {
                            logStatus.info("X21 file download successful response:->$message")
                            // message is a JsonElement, so toString keeps the JSON quotes:
                            // "\"/a/b/EV1.MP4\"" gives `EV1.MP4"` here, and trim('"') below leaves
                            // EV1.MP4.
                            fileDownloadName = message.toString().substringAfterLast("/")
                            saveVideoToPhoneGallery(
                                requireContext(),
                                message.toString().removePrefix("\"").removeSuffix("\""),
                                fileDownloadName.trim('"')
                            )

                            // The counter, index and dialog are changed on the main thread, one
                            // callback at a time, before the next file is requested.
                            lifecycleScope.launch(Dispatchers.Main) {
                                downloadFileSuccessCount++
                                downloadDialog.setTitle("File downloading $downloadFileSuccessCount/${downloadFileArrayList.size}")
                                downloadFileStartIndex++
                                continueToDownloadNew()
                            }
                        }
                    } else {
                        println("Response failure:$message")

                        // A failed file still advances the index and the counter, so one failure
                        // does not stop the remaining files. The title count therefore includes
                        // failures.
                        lifecycleScope.launch(Dispatchers.Main) {
                            downloadFileSuccessCount++
                            downloadFileStartIndex++
                            continueToDownloadNew()
                        }
                        logStatus.error("X21 download failed file name $fileName")
                    }
                }, { progressValue ->
                    downloadDialog.setProgress(progressValue.toInt())
                })
        } catch (e: Exception) {
            logStatus.error("Exception in downloadX21File() ${e.message}")
        }
    }

    /**
     * The DVR returns a path relative to the camera, so the camera host is put in front of it. The
     * other device types already return a full URL.
     */
    private fun downloadPlayBackFile(
        downloadFilename: String,
        pathWhereToSave: String,
        fileName: String
    ) {
        try {
            // If none of the connection checks holds, requests stays unset and enqueue throws. The
            // catch below logs this.
            lateinit var requests: DownloadRequest
            when {
                Utility.getDVRConnectionStatus(requireContext()) -> {
                    requests = kotlinDownloader.newRequestBuilder(
                        "http://192.72.1.1$downloadFilename",
                        pathWhereToSave,
                        fileName
                    ).tag("TAG").build()
                }
                // Checks Jeli before F12F32, the reverse of continueToDownloadNew. This only
                // matters if both statuses hold at once.
                Utility.getNovaTekConnectionStatus(requireContext()) -> {
                    requests = kotlinDownloader.newRequestBuilder(
                        downloadFilename,
                        pathWhereToSave,
                        fileName
                    ).tag("TAG").build()
                }
                Utility.getJeliConnectionStatus(requireContext()) -> {
                    requests = kotlinDownloader.newRequestBuilder(
                        downloadFilename,
                        pathWhereToSave,
                        fileName
                    ).tag("TAG").build()
                }
                Utility.getF12F32ConnectionStatus(requireContext()) -> {
                    requests = kotlinDownloader.newRequestBuilder(
                        downloadFilename,
                        pathWhereToSave,
                        fileName
                    ).tag("TAG").build()
                }
            }

            kotlinDownloader.enqueue(requests, object : DownloadRequest.Listener {
                override fun onProgress(Progress: Int) {
                    // Download progress goes straight to the dialog, which is reused for every
                    // file in the list.
                    downloadDialog.setProgress(Progress)
                }

                override fun onPause() {
                    UITools.displayToast(
                        requireContext(),
                        requireActivity(),
                        "File downloading Paused on playback."
                    )
                }

                override fun onError(error: String) {
                    UITools.displayToast(
                        requireContext(),
                        requireActivity(),
                        "Something went wrong while downloading files on playback."
                    )
                }

                override fun onCompleted() {
                    // Counts this file and shows progress as "done/total", for example "File
                    // downloading 3/5".
                    downloadFileSuccessCount++
                    downloadDialog.setTitle("File downloading $downloadFileSuccessCount/${downloadFileArrayList.size}")
                    if (downloadFileStartIndex == downloadFileArrayList.size) {
                        UITools.displayToast(
                            requireActivity(),
                            requireActivity(),
                            getString(R.string.video_download_successfully),
                            "success"
                        )
                        downloadDialog.dismiss()
                    }

                    // Starts the next file before this one is copied to the gallery. The copy uses
                    // this call's own pathWhereToSave and fileName, so it is not affected by the
                    // index change.
                    downloadFileStartIndex++
                    continueToDownloadNew()
                    saveVideoToPhoneGallery(
                        requireContext(),
                        "$pathWhereToSave/$fileName",
                        fileName
                    )
                }

                override fun onStart() {

                }
            })
        } catch (e: Exception) {
            logStatus.error("Exception at downloadPlayBackFile() ${e.message}")
        }
    }


}
