/*
 * Plays a recorded camera file full screen and keeps a seek bar in step with the playback position
 * the camera reports. onCreate inflates the layout, and initView wires up the renderer, seek bar
 * and exit button using the intent's file name and duration. Each onResume restarts the ffmpeg
 * stream and asks the camera to play the file; a 200 status starts a one-second Timer that polls
 * the current time. The timer's view updates go through lifecycleScope. stopTimer ends polling
 * once the position reaches or passes the duration, or in onDestroy, which also pauses playback
 * and clears the camera command queue.
 */
package com.garletro.cpdashcam.presentation.view.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.WindowManager
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.data.x21_response_model.current_time_model.X21VideoCurrentTimeResponse
import com.garletro.cpdashcam.databinding.ActivityX21PlaybackFullScreenBinding
import com.tortenia.ffmpegLib.ffmpegWrapper
import com.google.gson.Gson
import com.google.gson.JsonObject
import tortenia.com.GPCamLib.CamWrapper
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class X21PlaybackFullScreenActivity : AppCompatActivity() {

    private lateinit var binding: ActivityX21PlaybackFullScreenBinding
    /**
     * Name of the camera file to play, sent with the start playback command in onResume.
     */
    private var fileName : String = ""
    /**
     * Poll timer shared by onResume and stopTimer; it is null whenever no polling is running.
     */
    var mTimer: Timer? = null
    /**
     * Length of the file, compared directly with the camera's reported position; zero when the
     * intent has no "duration" extra.
     */
    var duration = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        binding = ActivityX21PlaybackFullScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
    }

    private fun initView(){
        // If the extra is absent, calling toString on the null result gives the text "null", which
        // is then sent as the file name.
        fileName = intent.getStringExtra("fileName").toString()
        duration = intent.getIntExtra("duration",0)
        println("Playback File Duration : $duration")
        //play file
        binding.vlcSurface.setEGLContextClientVersion(2)
        // The surface draws frames through the shared ffmpegWrapper instance, which onResume feeds
        // by starting the stream.
        binding.vlcSurface.setRenderer(ffmpegWrapper.getInstance())
        binding.vlcSurface.keepScreenOn = true

        // The seek bar runs from zero to duration, so each progress value is a position passed
        // straight to SMPlaySeek; for example, a duration of 120 allows 0 to 120.
        binding.x21SeekBar.max = duration
        binding.x21FileDuration.text = duration.toString()
        binding.x21SeekBar.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            // Seeking is sent only when the user lifts their finger, so a drag produces one
            // command rather than one per step.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                CamWrapper.getInstance().SMPlaySeek(seekBar.progress) { result ->
                    val gson = Gson()
                    val jsonObject = gson.fromJson(result, JsonObject::class.java)
                    // The reply must carry a numeric "status"; otherwise the accessor throws
                    // inside the callback.
                    val status = jsonObject["status"].asInt
                    val message = jsonObject["message"]
                    if (status == 200) {
                        // Handle successful response
                        println("message for seek play :$message")
                        println("Successful response")
                    } else {
                        // Handle unsuccessful response
                        println("message for seek play :$message")
                    }
                }
            }
        })

        binding.minScreen.setOnClickListener { finish() }
    }
    @SuppressLint("SuspiciousIndentation")
    override fun onResume() {
        super.onResume()
        //normal playback
        try {
            //Setting Location For Normal Playblack
            ffmpegWrapper.naSetStreaming(true)
            // Stopping first means a resume after a pause does not start a second stream on top of
            // the old one.
            ffmpegWrapper.naStop()
            val cameraLocation = "rtsp://192.168.25.1:8080/?action=stream"
            val cameraSmallLocation = ""
            // The returned code is only logged; the start playback command is sent whatever its
            // value.
            val ret: Int = ffmpegWrapper.naInitAndPlay(
                    cameraLocation,
                    cameraSmallLocation
            )
            println("Status of ret : $ret")
            println("Name of the file : $fileName")
            CamWrapper.getInstance().SMCamSendStartPlayback(fileName) { result ->
                val gson = Gson()
                val jsonObject = gson.fromJson(result, JsonObject::class.java)
                val status = jsonObject["status"].asInt
                if (status == 200) {
                    try {
                        // Cancelling any existing timer keeps only one poller alive when onResume
                        // runs again.
                        mTimer?.cancel()
                        mTimer = Timer()
                        // A delay and period of 1000 ms mean the first poll comes one second after
                        // the start reply and then every second, on the Timer's own background
                        // thread.
                        mTimer?.schedule(object : TimerTask() {
                            override fun run() {
                                CamWrapper.getInstance().SMCamBrowseCurrTime { result ->
                                    try {
                                        val gson = Gson()
                                        val x21VideoCurrentTimeResponse =
                                                gson.fromJson(result, X21VideoCurrentTimeResponse::class.java)
                                        if (x21VideoCurrentTimeResponse.status == 200) {
                                            println("x21 full Screen player position : ${x21VideoCurrentTimeResponse.message.position}")
                                                // Positions past duration skip the view update and
                                                // only stop polling; with a duration of 30, position
                                                // 30 is shown and then polling stops, while 31 only
                                                // stops it.
                                                if(x21VideoCurrentTimeResponse.message.position <= duration){
                                                    // lifecycleScope runs this block on the main thread,
                                                    // where views may be changed, unlike the Timer
                                                    // thread.
                                                    lifecycleScope.launch {
                                                        binding.x21currentPosition.text = "${x21VideoCurrentTimeResponse.message.position}"
                                                        binding.x21SeekBar.progress = x21VideoCurrentTimeResponse.message.position
                                                        if (x21VideoCurrentTimeResponse.message.position == duration){
                                                            lifecycleScope.launch(Dispatchers.IO) {
                                                                // Stopping here ends polling once playback reaches
                                                                // the end, so the display stays on the final
                                                                // position.
                                                                if (mTimer != null) stopTimer()
                                                            }
                                                        }
                                                    }
                                                }else{
                                                    lifecycleScope.launch(Dispatchers.IO) {
                                                        if (mTimer != null) stopTimer()
                                                    }
                                                }
                                        }
                                    } catch (e: Exception) {
                                        println("Error on SMCamBrowserCurrTime  is ${e.message}")
                                    }
                                }
                            }
                        }, 1000, 1000)
                    } catch (e: Exception) {
                        println("Exception in X21 Full Screen Player : ${e.message}")
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Polling is cancelled before the camera commands so no later tick updates views of the
        // destroyed activity.
        stopTimer()
        CamWrapper.getInstance().SMCamSendPausePlayback{ result ->
            println("Pause file respond from back button :$result")
        }
        CamWrapper.getInstance().SMCamClearCommandQueue()
    }

    /**
     * A second call does nothing, because the null-safe cancel skips a null mTimer.
     */
    fun stopTimer() {
        mTimer?.cancel()
        mTimer = null
    }
}
