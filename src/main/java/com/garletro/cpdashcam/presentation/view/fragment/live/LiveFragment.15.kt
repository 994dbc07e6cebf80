package com.garletro.cpdashcam.presentation.view.fragment.live

import android.view.View
import androidx.fragment.app.Fragment
import com.garletro.cpdashcam.common.callback.BackPressedListener
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import com.garletro.cpdashcam.databinding.FragmentLiveBinding
import com.tortenia.ffmpegLib.ffmpegWrapper
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import dagger.hilt.android.AndroidEntryPoint
import org.apache.log4j.Logger
import org.videolan.libvlc.IVLCVout
import org.videolan.libvlc.LibVLC
import org.videolan.libvlc.MediaPlayer

@AndroidEntryPoint
class LiveFragment : Fragment(), IVLCVout.Callback, View.OnClickListener,
    OnMapReadyCallback, BackPressedListener {
    private var gpsStatus: String? = null
    private var _fragmentLiveBinding: FragmentLiveBinding? = null
    /**
     * Null before the view is created and after onDestroyView.
     */
    private val fragmentLiveBinding get() = _fragmentLiveBinding
    private var connectWithRightDevice: Boolean = false


    private lateinit var logStatus: Logger

    private lateinit var libVLC: LibVLC
    private lateinit var mediaPlayer: MediaPlayer
    private lateinit var ivlcVout: IVLCVout
    private lateinit var googleMap: GoogleMap


    override fun onDestroyView() {
        super.onDestroyView()
        try {
            // Cleared first, so the flag is reset even if player teardown throws.
            GlobalConstants.setLiveEventPlay(false)

            /** For DVR, Jeli, X21 and F12/F32 devices (MPEG player) */
            if (Utility.getDVRConnectionStatus(requireContext()) || Utility.getJeliConnectionStatus(
                    requireContext()
                ) || Utility.getX21ConnectionStatus(requireContext()) || Utility.getF12F32ConnectionStatus(
                    requireContext()
                )
            ) {
                logStatus.info("MPEG Player Pause & Stop on Live Streaming. while onDestroyView() invoked.")
                ffmpegWrapper.naPause()
                ffmpegWrapper.naStop()

                // A null gpsStatus compares unequal to "Yes", so the map is left untouched.
                if (gpsStatus.equals("Yes")) googleMap.clear()
            } else if (Utility.getNovaTekConnectionStatus(requireContext())) {
                try {
                    logStatus.info("Media Player Cleared on Live Streaming. while onDestroyView() invoked.")
                    connectWithRightDevice = false
                    // Skips teardown when the player is already released, so a second pass never
                    // releases it twice.
                    if (!mediaPlayer.isReleased) {
                        // Detach the callback and views before stopping, so no surface callbacks
                        // arrive for a stopped player.
                        ivlcVout.removeCallback(this)
                        ivlcVout.detachViews()
                        mediaPlayer.stop()
                        mediaPlayer.release()
                        libVLC.release()
                        googleMap.clear()
                    }
                } catch (e: Exception) {
                    logStatus.info("Exception in onDestroyView is : " + e.message)
                }
            }
            // Reached only when nothing escaped the branches above. NovaTek teardown errors are
            // caught inside their own block, so that path always gets here.
            _fragmentLiveBinding = null
        } catch (e: Exception) {
            logStatus.error("Exception in onDestroyView is : " + e.message)
        }
    }

    override fun onBackPressed() {
    }

    override fun onSurfacesCreated(vlcVout: IVLCVout?) {
    }

    override fun onSurfacesDestroyed(vlcVout: IVLCVout?) {
    }

    override fun onNewLayout(
        vlcVout: IVLCVout?,
        width: Int,
        height: Int,
        visibleWidth: Int,
        visibleHeight: Int,
        sarNum: Int,
        sarDen: Int
    ) {
    }
}
