/*
 * Adapts the OkHttp response for the device file list to a TimeoutNetCallBack. A successful body
 * is logged and passed on as a string. A transport failure is reported with its message, and a
 * non-success status or an exception is reported with its HTTP code.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import com.garletro.cpdashcam.data.utils.Progress
import com.ld.dashcam.library.interf.TimeoutNetCallBack
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class DevicesFilesCallback(private val callBack: TimeoutNetCallBack,private val fragment:PlayBackFragment) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        println("error: " +  e.message)
        callBack.onResponseError(e.message)
    }

    override fun onResponse(call: Call, response: Response) {
        try{
            if (response.isSuccessful) {
                // A response body can be read only once, so it is kept in a local for both logging
                // and forwarding; it is null when the response has no body.
                val responseBody = response.body?.string()
                fragment.logStatus.info("Response M200 Second Order: $responseBody")
                callBack.onResponseSuccess(responseBody)
            }else{
                response.close()
                callBack.onResponseError(response.code)
                fragment.logStatus.error("M200 playback files list response error : ${response.code}")
            }
        }catch (ex:Exception){
            Progress.stop()
            callBack.onResponseError(response.code)
            println("Response Body Exception : ${ex.message}")
        }
    }
}
