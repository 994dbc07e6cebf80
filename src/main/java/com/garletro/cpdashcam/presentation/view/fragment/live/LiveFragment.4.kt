package com.garletro.cpdashcam.presentation.view.fragment.live

import android.content.Context
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.common.callback.BackPressedListener
import com.garletro.cpdashcam.common.callback.CameraSwitchListener
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Task
import com.garletro.cpdashcam.presentation.UITools
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ld.dashcam.library.bean.nova.NovaCamBean
import com.ld.dashcam.library.interf.NetCallBack
import com.ld.dashcam.library.interf.TimeoutNetCallBack
import com.ld.dashcam.library.manager.nova.NovaManager
import dagger.hilt.android.AndroidEntryPoint
import fr.arnaudguyon.xmltojsonlib.XmlToJson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.apache.log4j.Logger
import org.videolan.libvlc.IVLCVout
import retrofit2.Response

@AndroidEntryPoint
class LiveFragment : Hilt_LiveFragment(), IVLCVout.Callback, View.OnClickListener, BackPressedListener,
    OnMapReadyCallback {

    private lateinit var manager: NovaManager
    private var f12F32CameraDialog: BottomSheetDialog? = null
    private lateinit var logStatus: Logger
    /**
     * This holds the option count of the 3028 menu entry, where 0 means no camera choices.
     */
    var channelListSize = 0
    private var option: String? = null

    /* --------------------------------- Ui Handlers functionalities -------------------------------*/
    private fun cameraSwitchingFeature() {

        // The Novatek status is checked first. If both connection checks pass, only the Novatek
        // path runs.
        if (Utility.getNovaTekConnectionStatus(requireContext())) {
            logStatus.info("Enter into Camera Switching function for M580.")

            manager.getNovaAllMenu(3031, TimeoutNetCallBack(object : NetCallBack {
                override fun onResponseSuccess(response: Any?) {
                    try {

                        // Progress is stopped before the cast and parse. If those throw, the catch
                        // below only logs, so the spinner would otherwise stay up.
                        Progress.stop()

                        val resp = (response as NovaCamBean)

                        logStatus.info("getNovaAllMenu Response List : " + resp.item)

                        // The camera channels are the options of the menu entry with command 3028
                        for (items in resp.item) {
                            if (items.cmd == 3028) {

                                // getOrNull(0) covers an empty menu list, and isNullOrEmpty covers
                                // a null option list. Both count as no channels.
                                if (items.menu.getOrNull(0)?.option.isNullOrEmpty()) {
                                    channelListSize = 0
                                } else {
                                    // This cannot be null here, because the branch above has
                                    // already ruled out a null or empty option list.
                                    channelListSize = items.menu.getOrNull(0)?.option?.size!!

                                    logStatus.info("Size of Channel List from GET_ALL_SETTINGS service : " + channelListSize)

                                    logStatus.info("Channel list size is : " + channelListSize)

                                    if (channelListSize != 0) {

                                        // A second progress spell begins for the 3014
                                        // current-value request. The result goes to
                                        // CurrentValueCallBack with this fragment.
                                        Progress.start(requireContext())
                                        manager.getNovaCurrentValue(
                                            3014, TimeoutNetCallBack(
                                                CurrentValueCallBack(
                                                    this@LiveFragment
                                                )
                                            )
                                        )
                                    } else {
                                        fragmentLiveBinding.onDemandRecording.setImageResource(R.drawable.switch_camera)
                                        UITools.displayToast(
                                            requireContext(),
                                            requireActivity(),
                                            getString(R.string.no_data_found_for_camera_switching),
                                            "failure"
                                        )
                                    }
                                }
                            }
                        }
                        // The field is checked after the loop because the 3028 entry may be
                        // missing or have no options. Either way, the user still gets a toast.
                        if (channelListSize == 0) {
                            UITools.displayToast(
                                requireContext(),
                                requireActivity(),
                                getString(R.string.no_data_found_for_camera_switching),
                                "failure"
                            )
                        }

                    } catch (ex: Exception) {
                        logStatus.error("Exception while getting Nova Menu in onResponseSuccess" + ex.message)
                    }
                }

                // A failed menu request only clears progress and logs, and no toast is shown.
                override fun onResponseError(p0: Any?) {
                    try {
                        Progress.stop()
                        logStatus.error("Error while getting Nova Menu " + p0)

                    } catch (ex: Exception) {
                        logStatus.error("Exception while getting Nova Menu in onResponseError" + ex.message)
                    }
                }

            }))

        } else if (Utility.getF12F32ConnectionStatus(requireContext())) {

            logStatus.info("Channel for F12F32 is : " + channelListSize)

            Progress.start(requireContext())
            // On this path the result comes back through responseChannel as GET_PIP_STYLE.
            // channelListSize is not updated here.
            liveFragmentViewModel.getF12F32PIPStyle()
        }
    }


    private fun observe12F32ChannelsList() {

        liveFragmentViewModel.responseChannel.observe(viewLifecycleOwner) { response ->
            when (response) {
                is EventTask.Success -> {

                    when (response.task) {

                        Task.GET_PIP_STYLE -> {
                            try {
                                // A wrong payload type throws here and falls into the catch, which
                                // also stops progress.
                                val pipStyleResp = (response.data) as Response<*>

                                if (pipStyleResp.isSuccessful == true) {
                                    // The response is handled on the IO dispatcher in the
                                    // fragment's lifecycleScope, so the work is cancelled with the
                                    // fragment's lifecycle.
                                    lifecycleScope.launch(Dispatchers.IO) {
                                        pipStyleResponseHandler(pipStyleResp, this@LiveFragment)

                                    }
                                }
                            } catch (ex: Exception) {
                                Progress.stop()
                                logStatus.error("Exception at Response of Heart Beat Service is : " + ex.message)
                            }
                        }


                        Task.REAR_CAM_CONNECT_STATUS -> {
                            try {
                                val rearCamResponse = (response.data) as Response<*>
                                logStatus.info("Response for Rear Cam Connection : " + rearCamResponse.body())

                                // Progress is stopped before branching, so it clears on both the
                                // success and the failure outcome.
                                Progress.stop()

                                if (rearCamResponse.isSuccessful == true) {
                                    lifecycleScope.launch(Dispatchers.IO) {
                                        rearCamConnectHandler(
                                            rearCamResponse, this@LiveFragment
                                        )
                                    }
                                } else {
                                    logStatus.error("Some thing went wrong, while getting PIP style.")
                                    UITools.displayToast(
                                        requireContext(), requireActivity(),
                                        "Went wrong in getting PIP style.", "failure"
                                    )
                                }
                            } catch (ex: Exception) {
                                Progress.stop()
                                logStatus.error("Exception at Response of Heart Beat Service is : " + ex.message)
                            }


                        }


                        Task.F12F32_PIP_CAMERA_RESPONSE -> {
                            try {
                                val pipResponse = (response.data) as Response<*>

                                if (pipResponse.isSuccessful == true) {
                                    // The body is turned into text through a string template, so a
                                    // null body becomes the text "null" before the XML-to-JSON
                                    // step.
                                    val bodyData = "${pipResponse.body()}"
                                    val jsondata = XmlToJson.Builder(bodyData)
                                        .build().toJson()

                                    val jsonPIPResponse = "${jsondata}"
                                    Progress.stop()

                                    fragmentLiveBinding.onDemandRecording.setImageResource(R.drawable.switch_camera)
                                    logStatus.info("PIP Camera Response is : " + jsonPIPResponse)
                                }
                            } catch (ex: Exception) {
                                logStatus.error("Exception at PIP Camera Switching Response Service is : " + ex.message)
                            }
                        }
                        else -> {

                        }

                    }
                }
                is EventTask.Error -> {
                    // Every failed task stops progress before the error is handed on. This covers
                    // tasks that started a spinner elsewhere.
                    Progress.stop()
                    liveScreenErrorHandler(response)

                }
            }
        }
    }

    /**
     * This shows the camera picker for whichever device type is connected. A callback with value
     * false does nothing. selectedCamera -1 closes the dialog without switching.
     */
    internal fun invokeCameraSwitchingFunction(
        context: Context, channelListSize: Int, indexValue: Int, rearCamAvailable: String?
    ) {

        if (Utility.getNovaTekConnectionStatus(requireContext())) {
            val onclick = object : CameraSwitchListener {
                override fun onClick(
                    value: Boolean, selectedCamera: Int, dialog: BottomSheetDialog
                ) {
                    try {

                        logStatus.info("channel List Size is : " + channelListSize)
                        logStatus.info("channel index value : " + indexValue)
                        logStatus.info("selected camera index : " + selectedCamera)

                        // The latest dialog replaces any earlier one kept in this field.
                        f12F32CameraDialog = dialog

                        if (value) {
                            try {
                                // The on-demand layout is made clickable again for any confirmed
                                // choice, including -1.
                                fragmentLiveBinding.llOnDemand.isClickable = true

                                if (selectedCamera == -1) {
                                    dialog.dismiss()
                                    fragmentLiveBinding.onDemandRecording.setImageResource(R.drawable.switch_camera)
                                } else {
                                    // The switch uses the same command 3028 whose menu options
                                    // gave the channel list. The dialog stays open and is passed
                                    // to SwitchCameraCallBack.
                                    manager.switchNovaCamera(
                                        3028, selectedCamera, TimeoutNetCallBack(
                                            SwitchCameraCallBack(
                                                this@LiveFragment, dialog
                                            )
                                        )
                                    )
                                }

                            } catch (ex: Exception) {
                                // If the request cannot be sent, the dialog is closed and progress
                                // stopped so the screen is not left waiting.
                                Progress.stop()
                                dialog.dismiss()
                                logStatus.error("Error in switch Camera " + ex.message)
                            }
                        }


                    } catch (ex: Exception) {
                        logStatus.error("Error on Camera Switching : " + ex.message)
                    }


                }
            }
            UITools.cameraSwitchingFunction(context, channelListSize, indexValue, onclick)

        } else if (Utility.getF12F32ConnectionStatus(requireContext())) {
            val onclick = object : CameraSwitchListener {
                override fun onClick(
                    value: Boolean, selectedCamera: Int, dialog: BottomSheetDialog
                ) {
                    try {

                        logStatus.info("channel List Size is F12, F32 : " + channelListSize)
                        logStatus.info("channel index value F12, F32 : " + indexValue)
                        logStatus.info("selected camera index F12, F32 : " + selectedCamera)
                        logStatus.info("is rear cam available for F12, F32 : " + rearCamAvailable)

                        if (value) {
                            try {
                                fragmentLiveBinding.onDemandRecording.setImageResource(R.drawable.switch_camera)
                                if (selectedCamera == -1) {
                                    dialog.dismiss()
                                } else {
                                    logStatus.info("Index for Camera Change : " + selectedCamera)
                                    // In contrast to the Novatek path, the dialog is dismissed as
                                    // soon as the request is sent, and progress covers the wait.
                                    liveFragmentViewModel.f12F32setPIPStyle(selectedCamera)
                                    dialog.dismiss()

                                    Progress.start(requireContext())
                                }
                            } catch (ex: Exception) {
                                // Progress is not started when this catch runs, because the start
                                // comes after the calls that can throw.
                                dialog.dismiss()

                                logStatus.error("Error in switch Camera " + ex.message)
                            }
                        }

                    } catch (ex: Exception) {
                        logStatus.error("Error on Camera Switching : " + ex.message)
                    }

                }

            }

            // Only this device type receives rearCamAvailable for building its picker.
            UITools.cameraSwitchingFunctionForF12F32(
                context, channelListSize, indexValue, rearCamAvailable, onclick
            )


        }

    }
}
