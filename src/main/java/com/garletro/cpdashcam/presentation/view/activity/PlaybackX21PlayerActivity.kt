/*
 * Plays a named recording from an X21 camera: the native ffmpegWrapper opens the camera's RTSP
 * stream and draws it on a GL surface, while CamWrapper sends the camera commands. onCreate runs
 * loadData only when Utility.getX21ConnectionStatus reports a connection, and loadData sets
 * ffmpegWrapper as the surface renderer. Each onResume starts a worker thread that opens the
 * stream and asks for the file, plus a timer that prints the position. onPause clears mPlayThread,
 * which the worker compares with itself to know whether to go on, and then stops playback on both
 * the camera and the decoder.
 */
package com.garletro.cpdashcam.presentation.view.activity

import android.os.Bundle
import android.os.Handler
import android.os.Message
import androidx.appcompat.app.AppCompatActivity
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.databinding.ActivityPlaybackX21PlayerBinding
import com.tortenia.ffmpegLib.ffmpegWrapper
import tortenia.com.GPCamLib.CamWrapper
import java.util.Timer
import java.util.TimerTask

class PlaybackX21PlayerActivity : AppCompatActivity() {
    private var fileName = ""
    private lateinit var binding : ActivityPlaybackX21PlayerBinding
    private var mTimer: Timer? = null
    /**
     * Lets onPause call the surface's onPause only after a renderer has been set, as GLSurfaceView
     * requires.
     */
    private var mRendererSet = false
    /**
     * Volatile so the worker thread sees the null that onPause writes on the main thread.
     */
    @Volatile private var mPlayThread: Thread? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPlaybackX21PlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        if(Utility.getX21ConnectionStatus(this)){
            loadData()
        }
        binding.backVideoPLayer.setOnClickListener {
            finish()
        }
    }
    private fun loadData(){
            try {
                // A missing extra gives null, which toString turns into the text "null".
                fileName = intent.getStringExtra("fileName").toString()
                binding.titleNameVideoPlayer.setText(fileName)
                // GLSurfaceView needs the client version set before setRenderer is called.
                binding.vlcSurface.setEGLContextClientVersion(2)
                binding.vlcSurface.setRenderer(ffmpegWrapper.getInstance())
                mRendererSet = true
                binding.vlcSurface.setKeepScreenOn(true)

                ffmpegWrapper.getInstance().SetViewHandler(object : Handler() {
                    override fun handleMessage(msg: Message) {
                        super.handleMessage(msg)
                        println("msg.what:${msg.what}")
                    }
                })
            }
            catch (e : Exception){
                println("Exception in loadData() is ${e.message}")
            }

    }

    override fun onResume() {
        super.onResume()
        try {

            ffmpegWrapper.naSetStreaming(true)
            ffmpegWrapper.naSetBufferingTime(40L)
            ffmpegWrapper.naSetDebugMessage(true)
            // A new thread starts on every resume. It stops any earlier stream, has the camera
            // restart streaming, opens the stream, then sets playback mode and asks for the named file.
            mPlayThread = Thread {
                // Quits if onPause, or a later onResume, replaced this thread before it started.
                if (mPlayThread !== Thread.currentThread()) return@Thread
                ffmpegWrapper.naStop()
                ffmpegWrapper.naResume()
                CamWrapper.getInstance().SMCamSendRestartStreaming(null)
                ffmpegWrapper.naInitAndPlay("rtsp://192.168.25.1:8080/?action=stream", "timeout=-1;stimeout=-1;probesize=4096")
                // naInitAndPlay can block, so the check is repeated; if the activity paused
                // meanwhile, the stream just opened is stopped.
                if (mPlayThread !== Thread.currentThread()) {
                    ffmpegWrapper.naStop()
                    return@Thread
                }
                println("Name of the Playing file is $fileName")
                // The playback request is sent only from the mode-change callback, so the file is
                // asked for after the mode is set.
                CamWrapper.getInstance().SMCamSendSetMode(2) { CamWrapper.getInstance().SMCamSendStartPlayback(fileName) {} }
            }
            mPlayThread!!.start()

            binding.vlcSurface.onResume()
            // The null check keeps one timer per resume; onPause cancels it and sets it back to
            // null.
            if (mTimer == null) {
                mTimer = Timer()
                // Prints the playback position once a second
                mTimer!!.schedule(object : TimerTask() {
                    override fun run() {
                        // Integer division truncates, so a position of 5,500,000 prints as 5.
                        val iTime = (ffmpegWrapper.naGetPosition() / 1000000).toInt()
                        println("iTime:$iTime")
                    }
                }, 1000, 1000)
            }
        }
        catch (e : Exception){
            println("Exception in onResume() of X21 Playback Player is :"+e.message)
        }
    }

    override fun onPause() {
        super.onPause()
        if (mTimer != null) {
            mTimer!!.cancel()
            mTimer = null
        }
        // Makes a running worker fail its identity check and stop its stream.
        mPlayThread = null
        if (mRendererSet) {
            binding.vlcSurface.onPause()
        }
        CamWrapper.getInstance().SMCamSendStopPlayback(null)
        ffmpegWrapper.naSetBufferingTime(0L)
        CamWrapper.getInstance().SMCamClearCommandQueue()
        ffmpegWrapper.naStop()
    }

}
