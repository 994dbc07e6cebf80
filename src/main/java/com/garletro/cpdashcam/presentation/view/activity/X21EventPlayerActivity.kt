/*
 * Plays a recorded event clip from an X21 device. When the device is connected, it reads the clip
 * name from the intent and renders video on an OpenGL ES 2 surface drawn by the ffmpegWrapper
 * renderer. It also binds the view model's LiveData to the time label, the seekbar and a progress
 * dialog. Playback and time updates start in onResume and stop in onPause, so fileName must be set
 * in onCreate before them. Closing runs through the view model's finish, and the finishData
 * observer then ends the activity.
 */
package com.garletro.cpdashcam.presentation.view.activity

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.databinding.ActivityPlaybackX21PlayerBinding
import com.tortenia.ffmpegLib.ffmpegWrapper

class X21EventPlayerActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPlaybackX21PlayerBinding
    private var duration: Int = 0
    private var fileName: String = ""
    private val x21EventPlayerViewModel : X21EventPlayerViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlaybackX21PlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // When the device is not connected, fileName stays empty and initData is skipped, so no
        // LiveData observers are registered.
        if (Utility.getX21ConnectionStatus(this)) {
            initData()
            // A missing extra makes getStringExtra return null, and toString turns that into the
            // text "null".
            fileName = intent.getStringExtra("fileName").toString()
            duration = intent.getIntExtra("duration", 0)
            println("Event File Duration : $duration")
            binding.fullScreen.visibility = View.GONE
            binding.titleNameVideoPlayer.text = fileName

            binding.vlcSurface.setEGLContextClientVersion(2)
            binding.vlcSurface.setRenderer(ffmpegWrapper.getInstance())
            binding.vlcSurface.setKeepScreenOn(true)
        }

        binding.backVideoPLayer.setOnClickListener {
            x21EventPlayerViewModel.finish()
            // finishData has observers only after initData ran, so without a connection the
            // activity closes here directly.
            if (!x21EventPlayerViewModel.finishData.hasObservers()) finish()
        }

        binding.seekbar.setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?,
                progress: Int,
                fromUser: Boolean
            ) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Seeking happens only when the thumb is released, not on every progress change
                // while dragging.
                x21EventPlayerViewModel.seek(seekBar!!.progress)
            }

        })
    }

    private fun initData() {
        x21EventPlayerViewModel.currentTimeData.observe(this) {
            if (it != null) {
                try {
                    binding.tvCurrentTime.text = it.toString()
                    // The same value later goes back through seek, so seekbar progress and player
                    // time use one unit.
                    binding.seekbar.progress = it
                } catch (e: Exception) {
                    println("Exception in current time : ${e.message}")
                }
            }
        }

       // Loading and waiting share one Progress dialog, and the last state emitted decides whether
       // it shows.
       x21EventPlayerViewModel.loadingData.observe(this) {
           if (it) Progress.start(this) else Progress.stop()
        }

        x21EventPlayerViewModel.waitData.observe(this) {
            if (it) Progress.start(this) else Progress.stop()
        }

        x21EventPlayerViewModel.finishData.observe(this) {
            finish()
        }

        x21EventPlayerViewModel.isPlayingData.observe(this) {
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs again on every return to the foreground, restarting playback with the same
        // fileName.
        x21EventPlayerViewModel.startPlayer(fileName)
        x21EventPlayerViewModel.startUpdateTime()
    }

    override fun onPause() {
        super.onPause()
        x21EventPlayerViewModel.stopPlayer()
        x21EventPlayerViewModel.stopUpdateTime()
    }

    override fun onDestroy() {
        super.onDestroy()
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        x21EventPlayerViewModel.finish()
        Handler().postDelayed({
            super.onBackPressed()
        }, 1500)
    }


}
