package com.garletro.cpdashcam.presentation.view.fragment.gallery_fragment

import android.app.Dialog
import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants
import com.garletro.cpdashcam.presentation.UITools
import com.garletro.cpdashcam.presentation.view.fragment.gallery_viewmodel.DvrFile
import com.google.gson.Gson
import com.google.gson.JsonObject
import dagger.hilt.android.AndroidEntryPoint
import tortenia.com.GPCamLib.CamWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.apache.log4j.Logger
import org.json.JSONArray
import org.json.JSONObject

// Requests and parses gallery file lists from the X21 and F12/F32 devices and passes them on for display.
@AndroidEntryPoint
class GalleryFragmentNew : Hilt_GalleryFragmentNew() {

    private var progressDialog: Dialog? = null
    private var x21FileListJsonArray: JSONArray? = null
    private var isX21FileListApiExecute = false
    internal lateinit var logStatus : Logger

    /**
     * Asks the X21 device for its file list between the start and end times from Utility, then
     * parses the reply inside the callback.
     */
    fun getX21FileData(fileType: String) {
        try {
            val (startTime, endTime) = Utility.getCurrentDateWithTimes()
            logStatus.info("Start Time Format for X21: $startTime")
            logStatus.info("End Time Format for X21 : $endTime")
            CamWrapper.getInstance()
                .SMFileList(startTime, endTime, "") { returnValue ->
                    if (returnValue != null) {
                        try {
                            val jsonObject = Gson().fromJson(returnValue, JsonObject::class.java)
                            val status = jsonObject["status"].asInt
                            val msg = jsonObject["message"]
                            if (status == 200) {
                                // Parsed a second time with org.json because processX21GalleryData
                                // takes a JSONArray.
                                val obj = JSONObject(returnValue)
                                // optJSONArray returns null when "message" is not an array. The !!
                                // then throws, and the catch below shows the failure toast.
                                val fileListArray = obj.optJSONArray("message")
                                // Keeps the last successful array and marks that the list call has
                                // returned data.
                                x21FileListJsonArray = fileListArray
                                isX21FileListApiExecute = true
                                processX21GalleryData(
                                    fileListJsonArray = fileListArray!!,
                                    requestedFileType = fileType, isProgressLoading = false
                                )
                                logStatus.info("Data bind 3023")
                            } else {
                                logStatus.error("Not able to get data from X21 device")
                                if (progressDialog!!.isShowing) progressDialog!!.dismiss()
                                // The toast is posted to the main thread, where UI work must run.
                                lifecycleScope.launch(Dispatchers.Main) {
                                    UITools.displayToast(
                                        requireContext(),
                                        requireActivity(),
                                        getString(R.string.unable_to_get_picture_file),
                                        "failure"
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            if (progressDialog!!.isShowing) progressDialog!!.dismiss()
                            logStatus.error("Exception to parse x21 data on gallery fragment :- ${e.message}")
                            lifecycleScope.launch(Dispatchers.Main) {
                                UITools.displayToast(
                                    requireContext(),
                                    requireActivity(),
                                    getString(R.string.unable_to_get_picture_file),
                                    "failure"
                                )
                            }
                        }
                    } else {
                        logStatus.error("Not able to get data from X21 device")
                        if (progressDialog!!.isShowing) progressDialog!!.dismiss()
                        lifecycleScope.launch(Dispatchers.Main) {
                            UITools.displayToast(
                                requireContext(),
                                requireActivity(),
                                getString(R.string.unable_to_get_picture_file),
                                "failure"
                            )
                        }
                    }
                }

        } catch (e: Exception) {
            // Catches failures thrown by starting the request. Failures while parsing the reply
            // are caught inside the callback.
            progressDialog!!.dismiss()
            logStatus.error("SMFileList api getting exception " + e.message)
            lifecycleScope.launch(Dispatchers.Main) {
                UITools.displayToast(
                    requireContext(),
                    requireActivity(),
                    getString(R.string.unable_to_get_picture_file),
                    "failure"
                )
            }
        }
    }

    /**
     * Fills DataStoreConstants.galleryFileListList from an F12/F32 LIST response, keeping only
     * files of requestedFileType, then hands a reversed copy to inflateDataToRcv.
     */
    private fun processF12F32GalleryData(
        jsonDataResponse: JSONObject,
        requestedFileType: String,
        isProgressLoading: Boolean
    ) {
        try {
            // The dialog is shown only when isProgressLoading is true.
            if (isProgressLoading) progressDialog!!.show()
            try {
                // Cleared first so the shared list holds only this response's files, and stays
                // empty on an early return or a parse failure.
                DataStoreConstants.galleryFileListList.clear()

                // An empty string under LIST means the device has no files. Any other LIST value
                // must be an object, or getJSONObject below throws and the outer catch shows the
                // generic error toast.
                if (jsonDataResponse.has("LIST")) {
                    val listJsonLength = jsonDataResponse.getString("LIST")
                    if (listJsonLength.isEmpty()) {
                        logStatus.info("No Playback Files Found.")
                        if (progressDialog!!.isShowing) progressDialog!!.dismiss()
                        UITools.displayToast(
                            requireContext(),
                            requireActivity(),
                            getString(R.string.no_record_available)
                        )
                        return
                    }
                }
                val list = jsonDataResponse.getJSONObject("LIST")
                // ALLFile arrives either as an array of entries or as a single object, so both
                // shapes are handled below. opt returns null when it is missing, which falls
                // through to the error branch.
                val allFileTag = list.opt("ALLFile")

                if (allFileTag is JSONArray) {
                    logStatus.info("All File Tag is JSON array gallery in F12F32 case ->")
                    val listArray = list.getJSONArray("ALLFile")
                    // An empty array adds nothing and does not reach the inflate step.
                    if (listArray.length() > 0) {
                        try {
                            DataStoreConstants.galleryFileListList.addAll(
                                (0 until listArray.length())
                                    .asSequence()
                                    .mapNotNull { i ->
                                        val file = listArray.getJSONObject(i).getJSONObject("File")
                                        // Entries whose TYPE differs from the requested type
                                        // become null, and mapNotNull drops them.
                                        if (file.getString("TYPE") == requestedFileType) {
                                            DvrFile().apply {
                                                name = file.getString("NAME")
                                                format = requestedFileType
                                                size = file.getString("SIZE")
                                                attr = file.getString("THUMB-URL")
                                                // Keeps only the date part of TIME, with slashes
                                                // turned to dashes: "YYYY/MM/DD hh:mm:ss" becomes
                                                // "YYYY-MM-DD". A TIME with no space is kept whole,
                                                // apart from the dash change.
                                                time = file.getString("TIME").split(" ")[0].replace("/", "-")
                                                keyEvent = "0"
                                            }
                                        } else null
                                    }
                                    .toList()
                            )
                            // The dialog is dismissed here only when nothing matched. Otherwise it
                            // is still showing when this method returns.
                            if(DataStoreConstants.galleryFileListList.isEmpty()){
                                if (progressDialog!!.isShowing) progressDialog!!.dismiss()
                            }
                            lifecycleScope.launch(Dispatchers.Main) {
                                println("F12F32 File Size-> ${DataStoreConstants.galleryFileListList.size}")
                                // reversed() makes a new list for display, so the shared list
                                // keeps the device's order.
                                inflateDataToRcv(DataStoreConstants.galleryFileListList.reversed())
                            }
                        } catch (e: Exception) {
                            logStatus.error("Extracting F12F32 JSON ARRAY  File Exception ${e.message}")
                            if (progressDialog!!.isShowing) progressDialog!!.dismiss()
                        }
                    }
                } else if (allFileTag is JSONObject) {
                    logStatus.info("All File Tag is JSON OBJECT gallery in F12F32 case ->")
                    val file = list.getJSONObject("ALLFile").getJSONObject("File")
                    try {
                        if (file.getString("TYPE") == requestedFileType) {
                            val fileSizeTag = file.getString("SIZE")
                            val fileTimeTag = file.getString("TIME")
                            val fileNameTag = file.getString("NAME")
                            val fileAttr = file.getString("THUMB-URL")
                            val updatedDate = fileTimeTag.split(" ")[0].replace("/", "-")
                            val fileObj = DvrFile().apply {
                                name = fileNameTag
                                format = requestedFileType
                                size = fileSizeTag
                                attr = fileAttr
                                time = updatedDate
                                keyEvent = "0"
                            }
                            DataStoreConstants.galleryFileListList.add(fileObj)
                        }

                        // A single entry of another type leaves the list empty, and an empty list
                        // is still passed to inflate.
                        if (DataStoreConstants.galleryFileListList.isEmpty()) {
                            if (progressDialog!!.isShowing) progressDialog!!.dismiss()
                        }
                        lifecycleScope.launch(Dispatchers.Main) {
                            println("F12F32 File Size-> ${DataStoreConstants.galleryFileListList.size}")
                            inflateDataToRcv(DataStoreConstants.galleryFileListList.reversed())
                        }
                    } catch (e: Exception) {
                        logStatus.error("Getting Exception in parsing json F12F32 file on Gallery Fragment ${e.message}")
                    }
                } else {
                    // LIST exists, but ALLFile is missing or is neither an array nor an object.
                    if (progressDialog!!.isShowing) progressDialog!!.dismiss()
                    logStatus.error("File format error not json array not json object")
                    UITools.displayToast(
                        requireContext(),
                        requireActivity(),
                        getString(R.string.something_went_wrong),
                        "failure"
                    )
                }
            } catch (e: Exception) {
                if (progressDialog!!.isShowing) progressDialog!!.dismiss()
                logStatus.error("Getting Exception in parsing json F12F32 file on Gallery Fragment ${e.message}")
                UITools.displayToast(
                    requireContext(),
                    requireActivity(),
                    getString(R.string.something_went_wrong),
                    "failure"
                )
            }
        } catch (e: Exception) {
            if (progressDialog!!.isShowing) progressDialog!!.dismiss()
            logStatus.error("Getting Exception in processing F12F32 file on Gallery Fragment ${e.message}")
            UITools.displayToast(
                requireContext(),
                requireActivity(),
                getString(R.string.something_went_wrong),
                "failure"
            )
        }
    }

}
