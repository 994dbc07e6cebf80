/*
 * Runs as a plain function object that a caller invokes to start playback of one recording. On the
 * first call for a fragment it prepares the ffmpegWrapper stream and marks the fragment
 * initialised. On every call it then asks the camera to switch mode, and only inside that reply
 * stops playback and requests the new file. The JSON reply to the start request decides whether
 * the fragment's progress bar is hidden, its surface resumed and its timer started.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import androidx.lifecycle.lifecycleScope
import com.tortenia.ffmpegLib.ffmpegWrapper
import com.google.gson.Gson
import com.google.gson.JsonObject
import tortenia.com.GPCamLib.CamWrapper
import kotlinx.coroutines.launch
import java.util.Timer
import java.util.TimerTask

// Switches the camera to playback mode and starts playing the given recording.
internal class X21PlaybackStartCoroutine(
    private val fragment:X21PlaybackFragment,
    private val url:String
):()
-> Unit {
    override
    fun
    invoke()
    :Unit {

        fragment.logStatus.info( "Name of the url(file name) for X21 playback 1140 : $url" )

        //initialise the stream only once...
        if ( !fragment.isInitPlay ) {

            // This block runs once per fragment, because isInitPlay is set true at its end; later
            // calls go straight to the mode request.
            ffmpegWrapper.naInitAndPlay( "rtsp://192.168.25.1:8080/?action=stream" , "" )

            ffmpegWrapper.naSetStreaming( true )

            ffmpegWrapper.naSetBufferingTime( 40 )

            ffmpegWrapper.naSetDebugMessage( true )

            ffmpegWrapper.naStop()

            ffmpegWrapper.naResume()

            CamWrapper.getInstance().SMCamSendRestartStreaming {
            }

            fragment.isInitPlay = true

        }
        // Stop and start are sent only after the camera answers SMCamSendSetMode; that reply is
        // not inspected.
        CamWrapper.getInstance().apply { SMCamSendSetMode( 2 ) { response ->

            CamWrapper.getInstance().SMCamSendStopPlayback( null )

            ffmpegWrapper.naSetStreaming( true )

            ffmpegWrapper.naStop()

            CamWrapper.getInstance().SMCamSendStartPlayback( url ) { response ->

                val gson = Gson()
                // Only the integer status field of the reply is read; 200 counts as success, and
                // any other value only logs an error and leaves the progress bar as it was.
                val jObject = gson.fromJson( response , JsonObject::class.java )

                val statusJObject = jObject.get( "status" ).asInt

                if ( statusJObject == 200 ) {

                    fragment.x21PlaybackBinding.setIsProgressBarEnable( false )

                    fragment.x21PlaybackBinding.mpegSurfacePlayer.onResume()

                    fragment.logStatus.info( "X21 Playback Started Successfully 2307." )

                    // The position poll (SMCamBrowseCurrTime every 1.2 s after 1 s) is the
                    // fragment's timer; it reuses an existing Timer.
                    fragment.startTimer()

                } else {

                    fragment.logStatus.error( "something went wrong while playing x21 playback." )

                }

            }

        }

        }
    }
}
