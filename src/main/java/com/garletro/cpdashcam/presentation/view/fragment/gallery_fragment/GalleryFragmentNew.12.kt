package com.garletro.cpdashcam.presentation.view.fragment.gallery_fragment

import android.app.Activity
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.recording_response.RecordingStatusResponse
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import com.garletro.cpdashcam.presentation.UITools
import com.garletro.cpdashcam.presentation.view.fragment.gallery_viewmodel.DvrFile
import com.google.gson.Gson
import com.ld.dashcam.library.bean.nova.CamListCmdBean
import com.ld.dashcam.library.constant.Constant
import com.ld.dashcam.library.interf.NetCallBack
import com.ld.dashcam.library.interf.TimeoutNetCallBack
import com.ld.dashcam.library.manager.DashCamManagerUtil
import com.ld.dashcam.library.manager.jl.JlManager
import com.ld.dashcam.library.manager.nova.NovaManager
import dagger.hilt.android.AndroidEntryPoint
import tortenia.com.GPCamLib.CamWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.apache.log4j.Logger
import org.json.JSONObject

@AndroidEntryPoint
public class GalleryFragmentNew : Hilt_GalleryFragmentNew() {

    lateinit var logStatus: Logger

    lateinit var manager: NovaManager

    private lateinit var jlManager: JlManager
    lateinit var activity: Activity


    fun getNovatekVideo(fileType: Constant.FileType) {
        // A new manager is created on every call and replaces the field, which
        // recordingStartWhileExit also reassigns.
        manager = DashCamManagerUtil.getInstance().createManager("dashcam_type_nova") as NovaManager
        manager.startNovaServices(requireContext())

        Progress.start(requireContext())

        manager.getNovaRecordState(TimeoutNetCallBack(object : NetCallBack {
            override fun onResponseSuccess(response: Any) {
                try {
                    // A response that is not a Boolean throws ClassCastException here, which lands
                    // in the catch below and hides the list.
                    if (response as Boolean) {
                        // The camera is recording: stop it before asking for the file list
                        manager.stopRecord(
                            2001,
                            TimeoutNetCallBack(object : NetCallBack {
                                override fun onResponseSuccess(stopResponse: Any?) {
                                    // The file list is requested only after recording has stopped.
                                    // If the stop fails, only the spinner is stopped and nothing
                                    // is requested.
                                    requestVideoFileType(fileType)
                                }

                                override fun onResponseError(stopResponse: Any?) {
                                    Progress.stop()
                                    logStatus.error("Error in Nova Stop Record on gallery page: $stopResponse")
                                }
                            })
                        )
                    } else {
                        logStatus.info("Requesting to get Video File in Novatek")
                        requestVideoFileType(fileType)
                    }
                } catch (e: Exception) {
                    Progress.stop()
                    e.printStackTrace()
                    logStatus.error("Error in Nova Record State on gallery page: " + e.message)
                    lifecycleScope.launch(Dispatchers.Main) {
                        getFragmentGalleryNewBinding().rcvGalleryData.visibility = View.GONE
                    }
                }
            }

            override fun onResponseError(o: Any) {
                Progress.stop()
                logStatus.error("Error in Nova Record State gallery page: $o")
                lifecycleScope.launch(Dispatchers.Main) {
                    getFragmentGalleryNewBinding().rcvGalleryData.visibility = View.GONE
                }
            }
        }))
    }

    private fun getJeliVideo(videoType: Int) {
        Progress.start(requireContext())
        jlManager.getAllFileList(
            requireContext(),
            videoType,
            TimeoutNetCallBack(object : NetCallBack {
                override fun onResponseSuccess(response: Any?) {
                    // The spinner is stopped before parsing, so it also goes away on a null
                    // response, where nothing else changes on screen.
                    Progress.stop()
                    try {
                        println("Jeli Events video Response :---> $response")
                        Progress.stop()
                        if (response != null) {
                            val responseString = response.toString()
                            // Text that is not a JSON object throws JSONException, which the outer
                            // catch handles by hiding the list.
                            val jsonObject = JSONObject(responseString)
                            // optJSONArray returns null instead of throwing when "file_list" is
                            // missing or is not an array. That case and an empty array both show
                            // the same toast and hide the list.
                            val fileList = jsonObject.optJSONArray("file_list")
                            if (fileList != null) {
                                if (fileList.length() > 0) {
                                    try {
                                        for (i in 0 until fileList.length()) {
                                            val obj = fileList.optJSONObject(i)
                                            val list = DvrFile()
                                            // The name and the attr are built from the same "f"
                                            // field with the same prefix, so both hold the same
                                            // URL.
                                            val fullUrl: String = "http://192.168.1.1:8080/" + obj.optString("f")
                                            val waterMarkUrl: String = "http://192.168.1.1:8080/" + obj.optString("f")
                                            list.name = fullUrl
                                            list.format = "VIDEO"
                                            list.size = obj.optString("s")
                                            list.attr = waterMarkUrl
                                            // An entry without "FDate" yields an empty string
                                            // here, which makes provideFormattedDate throw. The
                                            // catch below then ends the loop before
                                            // inflateDataToRcv runs.
                                            list.time = provideFormattedDate(obj.optString("FDate"))
                                            // Every entry from this camera is marked "0"; nothing
                                            // in "file_list" is read for it.
                                            list.keyEvent = "0"
                                            // Entries are appended to the shared list, which this
                                            // method does not clear, so rows added by earlier
                                            // loads remain in it.
                                            DataStoreConstants.galleryFileListList.add(list)
                                        }
                                        println("Jelie ${DataStoreConstants.galleryFileListList.size}")
                                        // reversed() returns a new list, so the shared list keeps
                                        // its order while the last entry of "file_list" is shown
                                        // first.
                                        inflateDataToRcv(DataStoreConstants.galleryFileListList.reversed())
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                } else {
                                    Progress.stop()
                                    logStatus.info("No Data Found in Events")
                                    UITools.displayToast(
                                        requireContext(),
                                        requireActivity(),
                                        getString(R.string.no_record_found_please_check_other_folder),
                                        "failure"
                                    )
                                    getFragmentGalleryNewBinding().rcvGalleryData.visibility = View.GONE
                                }
                            } else {
                                Progress.stop()
                                logStatus.info("No Data Found in Events")
                                UITools.displayToast(
                                    requireContext(),
                                    requireActivity(),
                                    getString(R.string.no_record_found_please_check_other_folder),
                                    "failure"
                                )
                                getFragmentGalleryNewBinding().rcvGalleryData.visibility = View.GONE
                            }
                        } else {
                            logStatus.error("Jeli  video Response null on gallery fragment:---> ")
                        }
                    } catch (e: Exception) {
                        Progress.stop()
                        logStatus.error("Jeli  video Response Error:---> ${e.message}")
                        lifecycleScope.launch(Dispatchers.Main) {
                            getFragmentGalleryNewBinding().rcvGalleryData.visibility = View.GONE
                        }
                    }
                }

                override fun onResponseError(response: Any?) {
                    Progress.stop()
                    logStatus.error("Jeli  video Response Error:---> $response")
                    lifecycleScope.launch(Dispatchers.Main) {
                        getFragmentGalleryNewBinding().rcvGalleryData.visibility = View.GONE
                    }
                }
            })
        )
    }

    /**
     * Keeps the first four characters as the year and joins the rest in pairs with '-'. "20240315"
     * gives "2024-03-15". An odd-length remainder leaves one trailing character, so "202403151"
     * gives "2024-03-15-1". Inputs shorter than four characters throw IllegalArgumentException.
     */
    fun provideFormattedDate(input: String): String {
        require(input.length >= 4) { "Input string must be at least 4 characters long" }

        val yearPart = input.substring(0, 4)     // First 4 characters -> 2000
        val remainingPart = input.substring(4)   // Rest of the string -> 112523191922

        // Add '-' after every 2 characters in remainingPart
        val formatted = remainingPart.chunked(2).joinToString("-")

        // Without this check an input of exactly four characters would get a trailing '-'. This
        // way "2024" comes back as "2024".
        val safeFormatted = if (formatted.isEmpty()) yearPart else "$yearPart-$formatted"

        return safeFormatted // Output: 2000-11-25-23-19-19-22
    }


    /**
     * Leaving the screen hands the camera back to normal operation, using whichever connection is
     * active.
     */
    override fun onStop() {
        super.onStop()
        recordingStartWhileExit()
    }

    private fun recordingStartWhileExit() {
        try {
            if (Utility.getNovaTekConnectionStatus(requireContext())) {

                manager = DashCamManagerUtil.getInstance().createManager("dashcam_type_nova") as NovaManager
                // This uses the activity property rather than requireContext(). If that property
                // was never set, the access throws and the outer catch logs it.
                manager.startNovaServices(activity)
                manager.setNovaMode(
                    3001, 1, TimeoutNetCallBack(object : NetCallBack {
                        override fun onResponseSuccess(outOfPlaybackMode: Any?) {
                            val response: CamListCmdBean = outOfPlaybackMode as CamListCmdBean
                            // Recording is restarted only when leaving playback mode reports
                            // status 0; any other status is just logged.
                            if (response.status == 0) {
                                logStatus.info("Exit PlayBack Success")
                                manager.startRecord(
                                    2001,
                                    TimeoutNetCallBack(object : NetCallBack {
                                        override fun onResponseSuccess(startResponse: Any?) {
                                            logStatus.info("Nova Recording Started.")
                                        }

                                        override fun onResponseError(startResponse: Any?) {
                                            logStatus.error("Nova Recording Start Failure: $startResponse")
                                        }
                                    })
                                )
                            } else {
                                logStatus.error("Exit PlayBack Failure...")
                            }
                        }

                        override fun onResponseError(outOfPlaybackMode: Any?) {
                            Progress.stop()
                            logStatus.error("Exit PlayBack Failure...")
                        }
                    })
                )

            } else if (Utility.getJeliConnectionStatus(requireContext())) {

                try {
                    jlManager =
                        DashCamManagerUtil.getInstance().createManager("dashcam_type_jl") as JlManager
                    jlManager.startJLServices(requireContext())

                    jlManager.startRecord(
                        requireContext(),
                        true,
                        TimeoutNetCallBack(object : NetCallBack {
                            override fun onResponseSuccess(response: Any?) {
                                // Recording counts as started only when the parsed status is the
                                // string "1".
                                val started =
                                    Gson().fromJson(
                                        "$response",
                                        RecordingStatusResponse::class.java
                                    ).status == "1"
                                if (started) {
                                    logStatus.info("Jelly Recording Started.")
                                } else {
                                    logStatus.info("Recording Started Failure of Jelly onStop of Playback Fragment.")
                                }
                            }

                            override fun onResponseError(response: Any?) {
                                logStatus.info("Recording Started Failure of Jelly in onStop of Playback Fragment.")
                            }
                        })
                    )
                } catch (e: Exception) {
                    logStatus.info("Exception  in Recording Started Jelly in onStop of Playback Fragment.")
                }
            } else if (Utility.getF12F32ConnectionStatus(requireContext())) {
                // When the flag is set the user is going to the full-screen gallery, so playback
                // mode is left on. onPause makes the same check, so a normal exit calls
                // exitF12F32Playback from both places.
                if (!GlobalConstants.goToGalleryFullScreen) {
                    logStatus.info("F12F32 Exit From Gallery recordingStartWhileExit() . . . ")
                    galleryViewModel.exitF12F32Playback()
                }
            }
        } catch (e: Exception) {
            logStatus.error("Exception in onStop() of Play Back " + e.message)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stopping the spinner here keeps it from outliving the screen while a request is still
        // pending.
        Progress.stop()
        // For this camera, thumbnail loading is stopped and queued commands are dropped so that
        // they do not keep running after the screen is paused.
        if (Utility.getX21ConnectionStatus(requireContext())) {
            CamWrapper.getInstance().SMStopThumbnail()
            CamWrapper.getInstance().SMCamClearCommandQueue()
        } else if (Utility.getF12F32ConnectionStatus(requireContext())) {
            if (!GlobalConstants.goToGalleryFullScreen) {
                logStatus.info("F12F32 Exit From Gallery Invoked. . .")
                galleryViewModel.exitF12F32Playback()
            }
        }

    }

}
