package com.garletro.cpdashcam.presentation.view.fragment.live

import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.common.callback.BackPressedListener
import com.garletro.cpdashcam.data.datastore.DeviceDetailStoreManager
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.presentation.view.fragment.gallery_viewmodel.DvrFile
import com.google.android.gms.maps.OnMapReadyCallback
import com.ld.dashcam.library.bean.jl.DeviceSettingInfo
import com.ld.dashcam.library.interf.NetCallBack
import com.ld.dashcam.library.interf.TimeoutNetCallBack
import com.ld.dashcam.library.manager.DashCamManagerUtil
import com.ld.dashcam.library.manager.jl.JlManager
import com.ld.dashcam.library.manager.nova.NovaManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.apache.log4j.Logger
import org.videolan.libvlc.IVLCVout

// Live screen: initView() sets up the view for the connected camera
// (NovaTek, Jieli, F12/F32 or X21) and wires the click listeners.
@AndroidEntryPoint
class LiveFragment : LiveFragmentExtension(),
    IVLCVout.Callback, View.OnClickListener,
    OnMapReadyCallback, BackPressedListener {

    var jeliMicStatus: Boolean = false

    private lateinit var liveViewLayoutParams: ViewGroup.MarginLayoutParams
    private lateinit var logoImageLayoutParams: ViewGroup.MarginLayoutParams
    lateinit var jlManager: JlManager
    lateinit var manager: NovaManager
    lateinit var anim: Animation
    lateinit var logStatus: Logger
    lateinit var x21EventsList: MutableList<DvrFile>
    var gpsStatus: String? = null

    @Inject
    lateinit var deviceDetailStoreManager: DeviceDetailStoreManager
    private fun initView() {
        try {
            // The camera switch is hidden by default. Only the NovaTek and F12/F32 branches show
            // it again.
            getFragmentLiveBinding().llCameraSwitchLayout.visibility = View.GONE
            // This needs the parent layouts to give margin layout params. Otherwise the cast
            // throws and the outer catch only logs it.
            logoImageLayoutParams = getFragmentLiveBinding().logoIcon.layoutParams as ViewGroup.MarginLayoutParams
            liveViewLayoutParams =
                getFragmentLiveBinding().liveViewLayout.layoutParams as ViewGroup.MarginLayoutParams
            // Dispatchers.Main posts this block, so it runs only after initView() returns. The
            // stored GPS status it reads then replaces whatever the branches below set.
            // mapEventVisibility() further down sees the branch value instead.
            lifecycleScope.launch(Dispatchers.Main) {
                gpsStatus = deviceDetailStoreManager.getGPSSupportStatus(requireContext())
                if (gpsStatus == "Yes") {
                    requestLocation()
                }
                println("GPS Status in initView() : $gpsStatus")

            }
            // Only the first connection check that passes is set up, so at most one camera type
            // gets a manager. If none match, gpsStatus stays as it was.
            if (Utility.getNovaTekConnectionStatus(requireContext())) {
                try {
                    getFragmentLiveBinding().llCameraSwitchLayout.visibility = View.VISIBLE
                    gpsStatus = "Yes"
                    getFragmentLiveBinding().mapView = true
                    manager =
                        DashCamManagerUtil.getInstance()
                            .createManager("dashcam_type_nova") as NovaManager
                    manager.startNovaServices(activity)
                } catch (novaException: Exception) {
                    println("NovaTek Exception --> ${novaException.message}")
                }

            } else if (Utility.getJeliConnectionStatus(requireContext())) {
                try {
                    gpsStatus = "No"
                    getFragmentLiveBinding().mapView = false
                    jlManager =
                        DashCamManagerUtil.getInstance()
                            .createManager("dashcam_type_jl") as JlManager
                    jlManager.startJLServices(requireContext())
                    // The response arrives later through the callback, outside this try. Both
                    // outcomes stop the progress indicator.
                    jlManager.getCurrentSetting(TimeoutNetCallBack(object : NetCallBack {
                        override fun onResponseSuccess(response: Any?) {
                            Progress.stop()
                            // The mic icon and jeliMicStatus are updated together, so the flag
                            // always matches the icon shown.
                            if ((response as DeviceSettingInfo).isVideoMic) {
                                jeliMicStatus = true
                                getFragmentLiveBinding().muteAudio.setImageResource(R.drawable.mic_icon)
                            } else {
                                jeliMicStatus = false
                                getFragmentLiveBinding().muteAudio.setImageResource(R.drawable.mic_off_icon)
                            }

                        }

                        override fun onResponseError(error: Any?) {
                            Progress.stop()
                            logStatus.error("Error while getting current setting data of Jieli. $error")
                        }
                    }))
                } catch (jieLiException: Exception) {
                    // The progress indicator is stopped here too, so it does not keep spinning
                    // when Jieli setup throws.
                    Progress.stop()
                    println("Jieli Exception --> ${jieLiException.message}")
                }

            } else if (Utility.getF12F32ConnectionStatus(requireContext())) {
                getFragmentLiveBinding().llCameraSwitchLayout.visibility = View.VISIBLE
                gpsStatus = "Yes"
                getFragmentLiveBinding().mapView = true
                observe12F32ChannelsList()


            } else if (Utility.getX21ConnectionStatus(requireContext())) {

                try {
                    getFragmentLiveBinding().logoIcon.visibility = View.GONE
                    x21EventsList = arrayListOf()
                    // CP-F24 means GPS "Yes" and CP-W24 means "No". Any other model leaves
                    // gpsStatus unchanged.
                    lifecycleScope.launch(Dispatchers.IO) {
                        if (deviceDetailStoreManager.getDevModelNumber(requireContext()) == "CP-F24") {
                            gpsStatus = "Yes"

                        } else if (deviceDetailStoreManager.getDevModelNumber(requireContext()) == "CP-W24") {
                            gpsStatus = "No"

                        }
                    }
                    getFragmentLiveBinding().mapView = gpsStatus == "Yes"
                } catch (e: Exception) {
                    logStatus.error("Exception in getting model number in x21 on live screen : ${e.message}")
                }
            }


            getFragmentLiveBinding().apply {
                // The alpha goes from 0 to 1 in 400 ms and then reverses, without end. That makes
                // one blink about 800 ms, which makes the recording indicator flash.
                anim = AlphaAnimation(0.0f, 1.0f)
                anim.duration = 400
                anim.startOffset = 40
                anim.repeatMode = Animation.REVERSE
                anim.repeatCount = Animation.INFINITE
                recordingStatus.startAnimation(anim)
                noDataFound = false
                relativeRecyclerViewLayout = false
                // This receives the "Yes"/"No" value set by the branch above. It is a null string
                // when no branch set one before.
                mapEventVisibility(gpsStatus)
            }

            // Every listed control sends its clicks to this fragment's onClick.
            getFragmentLiveBinding().back.setOnClickListener(this)
            getFragmentLiveBinding().goToSettings.setOnClickListener(this)
            getFragmentLiveBinding().fullScreen.setOnClickListener(this)
            getFragmentLiveBinding().minScreen.setOnClickListener(this)
            getFragmentLiveBinding().captureImage.setOnClickListener(this)
            getFragmentLiveBinding().muteAudio.setOnClickListener(this)
            getFragmentLiveBinding().llEvents.setOnClickListener(this)
            getFragmentLiveBinding().tryAgain.setOnClickListener(this)
            getFragmentLiveBinding().trips.setOnClickListener(this)

            getFragmentLiveBinding().playPause.setOnClickListener(this)

            getFragmentLiveBinding().llOnDemand.setOnClickListener(this)
            getFragmentLiveBinding().llDashCam.setOnClickListener(this)
        } catch (e: Exception) {
            Progress.stop()
            logStatus.error("initView() error on Live Screen : " + e.message)
        }
    }


}
