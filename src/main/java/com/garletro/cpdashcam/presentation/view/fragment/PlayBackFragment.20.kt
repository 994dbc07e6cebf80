package com.garletro.cpdashcam.presentation.view.fragment

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.collection.ArrayMap
import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.models.playback.FileNode
import com.garletro.cpdashcam.data.recording_response.RecordingStatusResponse
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants
import com.garletro.cpdashcam.presentation.UITools
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.gson.Gson
import com.jieli.lib.dv.control.json.bean.SettingCmd
import com.jieli.lib.dv.control.utils.ClientContext
import com.ld.dashcam.library.bean.jl.JlFilterFileBean
import com.ld.dashcam.library.interf.NetCallBack
import com.ld.dashcam.library.interf.TimeoutNetCallBack
import com.ld.dashcam.library.manager.jl.ClientManager
import com.ld.dashcam.library.manager.jl.JlManager
import com.ld.dashcam.library.network.helper.RetrofitCreateHelper
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import org.apache.log4j.Logger
import org.json.JSONObject

@AndroidEntryPoint
class PlayBackFragment : Hilt_PlayBackFragment(), View.OnClickListener,
    OnMapReadyCallback {
    private var f12F32CamFile: MutableList<FileNode> = mutableListOf()
    private var endMarkerTag = "_F"
    private lateinit var jlManager:JlManager
    private lateinit var activity: AppCompatActivity
    private lateinit var logStatus: Logger

    private fun stopJellyRecording(){
        try {
            println("Stop Recording Invoked : =========================> ")
            // Passing false to startRecord stops recording. A status of "0" in the reply means the
            // device stopped.
            jlManager.startRecord(requireContext(), false, TimeoutNetCallBack(object : NetCallBack{
                override fun onResponseSuccess(p0: Any?) {
                    val response = Gson().fromJson(p0.toString(), RecordingStatusResponse::class.java)
                    if (response.status == "0") {
                        logStatus.info("Recording Stopped while enter playback for M200")
                        // stop() runs on IO so it does not block the callback thread.
                        lifecycleScope.launch(Dispatchers.IO) {
                            stop()
                        }

                    } else {
                        UITools.displayToast(requireContext(), requireActivity(), getString(R.string.recording_is_not_stopped_please_try_again), "failure")
                    }
                }

                // Only the error path dismisses the progress dialog. On success, stop() handles
                // it.
                override fun onResponseError(o: Any) {
                    Progress.stop()
                    logStatus.error("Error in Stop Recording of Jelly while enter playback: $o")
                }
            }))
        } catch (e: Exception) {
            logStatus.info("Stop Jelly Recording p0 response : $e")
            UITools.displayToast(requireContext(), requireActivity(), "Recording Stop Failure.", "warning")
        }
    }
    private fun getDevicesAllFiles(context: Context?, type: Int, startTime: String, endTime: String, callBack: TimeoutNetCallBack) {
        try {
            val map = ArrayMap<String, Any>()
            // The filter params are sent as strings, so the type is converted before it is put in
            // the map.
            map["type"] = type.toString() + ""
            map["start"] = startTime
            map["end"] = endTime
            val cmd = SettingCmd()
            cmd.topic = "MEDIA_FILES_LIST_FILTER"
            cmd.operation = "PUT"
            cmd.params = map
            val fragment = this
            // tryToPut reports a positive value once the device accepts the filter command;
            // anything else is passed to the caller as "time out".
            ClientManager.getClient(context).tryToPut(cmd) { p0 ->
                if (p0 > 0) {
                    // Give the device time to write the filtered list before downloading it
                    ClientContext.postDelayed({
                        // The device writes the filtered list to this fixed path on its SD card,
                        // so the path must match what MEDIA_FILES_LIST_FILTER produces.
                        val request = Request.Builder().url("http://192.168.1.1:8080/storage/sd1/C/GARLETRO/forward_filter_list.txt").get().addHeader("Content-Type", "application/x-www-form-urlencoded").addHeader("charset", "utf-8").build()
                        RetrofitCreateHelper.buildOkhttp().newCall(request).enqueue(object : Callback {
                            override fun onFailure(call: Call, e: IOException) {
                                callBack.onResponseError(e.toString())
                            }

                            // This runs on an OkHttp worker thread, so
                            // populateJellyFilteredNodeList has to move its UI work onto Main.
                            override fun onResponse(call: Call, response: Response) {
                                val body = response.body?.string()
                                // The caller gets the raw body, which may be null, before the
                                // shared list is rebuilt.
                                callBack.onResponseSuccess(body)
                                fragment.populateJellyFilteredNodeList(body)
                            }
                        })
                    }, 1000)
                } else {
                    callBack.onResponseError("time out")
                }
            }
        }catch (e : Exception){
            logStatus.error("Exception in M200 playback getDevicesAllFiles() is : ${e.message}")
        }
    }
    private fun populateJellyFilteredNodeList(response: String?){
        try {
            if (response == null) {
                logStatus.error("Jelly Playback list response inside populateJellyFilteredNodeList() is : $response")
                lifecycleScope.launch(Dispatchers.Main) {
                    UITools.displayToast(requireContext(), requireActivity(), "No Play Back File Found.", "warning")
                }

            } else {
                logStatus.info("Jelly Playback data fetched successfully.")
                // The shared list is cleared before parsing, so if parsing throws, the list stays
                // empty and the timescale is not rebound.
                DataStoreConstants.filteredNodeList.clear()
                val listOne = Gson().fromJson(response, JlFilterFileBean::class.java)
                if (listOne.file_list.isNotEmpty()) {
                    for (dd in listOne.file_list) {
                        // A path shorter than four characters throws here. The outer catch then
                        // ends the loop, keeping the nodes already added and skipping the bind.
                        val extension = dd.f.substring(dd.f.length - 4)
                        // The extension match is case-sensitive, so ".mov" files are skipped.
                        if (extension == ".MOV") {
                            val url = "http://192.168.1.1:8080/" + dd.f
                            val dateTime = Utility.formatJellyDate(dd.t)
                            val date = Utility.getNovaTekDateTime(dateTime)
                            val startTiming = date.first
                            val localDate = date.second
                            val fileNode = FileNode(
                                name = dd.f.substringAfterLast('/'),
                                size = dd.d.toInt(),
                                type = getJellyFileType(dd.fType).toString(),
                                creationDate = "",
                                date = localDate,
                                startTime = startTiming,
                                duration = dd.d.toInt(),
                                mediaType = 1,
                                url = url
                            )
                            DataStoreConstants.filteredNodeList.add(fileNode)
                        }
                    }
                } else {
                    lifecycleScope.launch(Dispatchers.Main) {
                        UITools.displayToast(requireContext(), requireActivity(), "No Play Back File Found.", "warning")
                    }


                }
                // This also runs when no .MOV file matched, which binds an empty list.
                bindDataToTimeScale(DataStoreConstants.filteredNodeList)
            }
        }catch (e : Exception){
            logStatus.error("Exception in populateJellyFilteredNodeList() is : ${e.message}")
        }
    }


    private fun parsePlaybackData(jsonDataResponse: JSONObject) {
        try {

            // Both lists are cleared so an old camera's files cannot be shown next to new data.
            f12F32CamFile.clear()
            DataStoreConstants.filteredNodeList.clear()

            lifecycleScope.launch(Dispatchers.Main) {
                logStatus.info("F12F32 playback data is : $jsonDataResponse")
            }

        } catch (e: Exception) {
            logStatus.error("Getting Exception in processing F12F32 file on Playback ${e.message}")
        }
    }

    /**
     * Camera 0 keeps "_F" files, 1 keeps "_C" and 3 keeps "_R". Any other value leaves the list
     * empty and shows "No Data Available".
     */
    private fun f12F32ListAccordingToSelectedCamera(f12F32CamFile: List<FileNode>,selectedCamera:Int) {
        try {
            DataStoreConstants.filteredNodeList.clear()
            when (selectedCamera) {

                0 -> {
                    // endMarkerTag keeps the last selected camera's tag after this call.
                    endMarkerTag = "_F"
                    f12F32CamFile.map {
                        // The tag may appear anywhere in the name, not only before the extension.
                        // For example, "X_C_F.MP4" matches both camera 0 and camera 1.
                        if (it.name.contains(endMarkerTag)) {
                            val extension = it.name.substring(it.name.length - 4)
                            if (extension == ".MP4") {
                                DataStoreConstants.filteredNodeList.add(it)
                            }
                        }
                    }
                }

                1 -> {
                    endMarkerTag = "_C"
                    f12F32CamFile.map {
                        if (it.name.contains(endMarkerTag)) {
                            val extension = it.name.substring(it.name.length - 4)
                            if (extension == ".MP4") {
                                DataStoreConstants.filteredNodeList.add(it)
                            }
                        }
                    }
                }

                3 -> {
                    endMarkerTag = "_R"
                    f12F32CamFile.map {
                        if (it.name.contains(endMarkerTag)) {
                            val extension = it.name.substring(it.name.length - 4)
                            if (extension == ".MP4") {
                                DataStoreConstants.filteredNodeList.add(it)
                            }
                        }
                    }
                }
            }

            // Progress and toast are touched on Main because this method may be called from a
            // background thread.
            lifecycleScope.launch(Dispatchers.Main) {
                Progress.stop()
                if (DataStoreConstants.filteredNodeList.isNotEmpty()) {
                    bindDataToTimeScale(DataStoreConstants.filteredNodeList)

                } else {
                    UITools.displayToast(requireContext(), requireActivity(), "No Data Available", "warning")
                }

            }



        }catch (e : Exception){
            logStatus.error("Exception in filterNodeListAccordingTo SelectedCamera() of Playback : ${e.message}")
        }

    }

    interface PlayerProgressListener {
        fun onProgress(progress: Long, duration: Long)
    }


}
