/*
 * Plays an event recording from the camera. startPlayer switches the camera to mode 2, resets the
 * ffmpeg stream and opens an RTSP stream once the camera confirms the file. startUpdateTime polls
 * the playback position once a second into currentTimeData. finish stops the camera and ffmpeg,
 * stops polling, and then sets finishData. The LiveData fields pass wait, loading, playing and
 * finish state to the UI, and pollingJob connects startUpdateTime to stopUpdateTime.
 */
package com.garletro.cpdashcam.presentation.view.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.tortenia.ffmpegLib.ffmpegWrapper

import tortenia.com.GPCamLib.CamWrapper

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class X21EventPlayerViewModel @Inject constructor() : ViewModel() {
    private var idleState: Boolean = false
    var currentTimeData: MutableLiveData<Int> = MutableLiveData()
    var waitData: MutableLiveData<Boolean> = MutableLiveData()
    var finishData: MutableLiveData<Boolean> = MutableLiveData()
    var isPlayingData: MutableLiveData<Boolean> = MutableLiveData()
    val loadingData: MutableLiveData<Boolean> = MutableLiveData()

    fun playPause() {
        println("PlayPause() Invoked from Event Player View Model. . .")
        CamWrapper.getInstance().SMCamSendPausePlayback(null)
    }

    fun startPlayer(fileName: String) {
        println("StartPlayer() Invoked from Event Player View Model. . .")
        waitData.value = true
        viewModelScope.launch(Dispatchers.IO) {
            // Switch the camera to playback mode before starting the stream
            CamWrapper.getInstance().SMCamSendSetMode(2) {
                viewModelScope.launch(Dispatchers.IO) {
                    // The one-second pauses space out the mode change, the ffmpeg reset and the
                    // playback request.
                    delay(1000)
                    ffmpegWrapper.naSetStreaming(true)
                    ffmpegWrapper.naStop()
                    delay(1000)
                    CamWrapper.getInstance().SMCamSendStartPlayback(fileName) { s ->
                        val playMessage = "play file:$s"
                        println(playMessage)
                        // This runs only inside the start-playback callback, so the stream opens
                        // after the camera replies with the file name.
                        val row = ffmpegWrapper.naInitAndPlay("rtsp://192.168.25.1:8080/?action=stream", "")
                        val statusMessage = "Streaming Command Status : $row"
                        println(statusMessage)
                    }
                }
            }
        }
        // This launch is separate from the IO chain, so waitData clears without waiting for the
        // camera callbacks.
        viewModelScope.launch(Dispatchers.Main){
            waitData.value = false
        }
    }

    private var pollingJob: Job? = null
    /**
     * This scope is not tied to viewModelScope, so the polling loop runs until stopUpdateTime
     * cancels it.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Default)
    fun startUpdateTime() {
        println("StartUpdateTime Invoked from Event Player View Model. . .")
        // The value is set directly, so this call needs the main thread. The loop uses postValue
        // because it runs on Dispatchers.Default.
        currentTimeData.value = 0
        pollingJob = coroutineScope.launch {
            while (isActive) {
                // The position is divided by 1,000,000. For example, 65,000,000 becomes 65.
                val totalTime = ffmpegWrapper.naGetPosition() / 1000 / 1000
                currentTimeData.postValue(totalTime.toInt())
                delay(1000)
            }
        }
    }

    fun stopPlayer() {
        CamWrapper.getInstance().SMCamSendStopPlayback { file ->
            println("stopPlayer() file respond in ViewModel :$file")
        }
        // After the stop request, pending camera commands are dropped and the local stream is
        // stopped.
        CamWrapper.getInstance().SMCamClearCommandQueue()
        ffmpegWrapper.naStop()
    }

    fun stopUpdateTime() {
        println("StopUpdateTime() Invoked from Event Player View Model. . .")
        pollingJob?.cancel()
        pollingJob = null
    }


    fun seek(progress: Int) {
        println("Seek Invoked from Event Player View Model. . .")
        // A seek is ignored while idleState is true.
        if (idleState) {
            return
        }
        // The loading flag stays on for 500 ms after the seek command and then clears on the main
        // thread.
        loadingData.value = true
        viewModelScope.launch(Dispatchers.IO) {
            CamWrapper.getInstance().SMPlaySeek(progress, null)

            delay(500)
            viewModelScope.launch(Dispatchers.Main) {
                loadingData.value = false
            }
        }
    }

    fun finish() {
        println("Finish Invoked from Event Player View Model. . .")
        waitData.value = true
        viewModelScope.launch(Dispatchers.IO) {
            stopPlayer()

            // Polling stops one second after stopPlayer. One second later, waitData clears and
            // finishData becomes true on viewModelScope's main dispatcher.
            coroutineScope.launch {
                delay(1000)
                stopUpdateTime()

                delay(1000)
                viewModelScope.launch {
                    waitData.value = false
                    finishData.value = true
                }
            }
        }
    }
}
