/*
 * Sends a tap on a mapped camera row toward the live screen. A false item status opens the Wi-Fi
 * settings. Otherwise mobile data must be connected, and then a coroutine on the main thread
 * checks that at least one of five camera connection kinds is up. When GPS is not required, it
 * saves the device details in the background and navigates at once. When GPS is required, GPS must
 * be on and the cellular network must be bound through NetWorkBindUtils, and the save and
 * navigation happen in that callback.
 */
package com.garletro.cpdashcam.presentation.view.fragment

import android.content.Intent
import android.net.Network
import android.provider.Settings
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.common.callback.MappedDeviceItemClickListener
import com.garletro.cpdashcam.data.mapped_device.Response
import com.garletro.cpdashcam.data.utils.CheckInternetConnection
import com.garletro.cpdashcam.data.utils.PermissionUtils
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import com.garletro.cpdashcam.presentation.UITools
import com.ld.dashcam.library.network.helper.okhttp.NetWorkBindUtils
import com.ld.dashcam.library.network.helper.okhttp.NetworkCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds the fragment so that every branch can reach its context, flags, logger, navigation and the
 * save helpers.
 */
class DeviceItemClickListener(private val fragment: DeviceFragment) : MappedDeviceItemClickListener {
    override fun onClick(view: View?, position: Int, item: Response) {
        try {
            // A false status is treated as having no camera connection, as the log in the else
            // branch records.
            if (item.status) {
                val context = fragment.requireContext()
                // Live preview needs mobile data; without it the user is told to check the connection.

                if (CheckInternetConnection.isMobileDataConnected(context)) {
                    // Before going to next fragment empty latlng of previous device.
                    GlobalConstants.liveLatLongList.clear()

                    // The checks run in a coroutine bound to the fragment's lifecycle. Exceptions
                    // thrown inside it are not caught by the surrounding try, because launch
                    // returns before the block runs.
                    fragment.lifecycleScope.launch(Dispatchers.Main) {

                        // If None of connection is connected.
                        if (!Utility.getDVRConnectionStatus(fragment.requireContext())
                            && !Utility.getNovaTekConnectionStatus(fragment.requireContext())
                            && !Utility.getJeliConnectionStatus(fragment.requireContext())
                            && !Utility.getF12F32ConnectionStatus(fragment.requireContext())
                            && !Utility.getX21ConnectionStatus(fragment.requireContext())
                        ) {
                            fragment.logStatus.info("No Dash Cam Connected... When user want to go to Live Screen.")
                            UITools.displayToast(fragment.requireContext(), fragment.requireActivity(), fragment.getString(R.string.dash_cam_not_connected), "warning")
                            // return@launch ends only this coroutine. The location list has
                            // already been cleared by this point.
                            return@launch
                        }

                        // Checking GPS Support Status.
                        if (!fragment.isGPSRequired) {
                            // if GPS Not Required then go for live stream.
                            val action = DeviceFragmentDirections.actionDeviceFragmentToLiveFragment()

                            // The store writes run on Default alongside the navigate call below,
                            // so the live screen can open before they finish.
                            fragment.lifecycleScope.launch(Dispatchers.Default) {
                                fragment.saveMappedDeviceDetails(item)
                                fragment.logNonGpsDeviceModel(item)
                            }
                            fragment.findNavController().navigate(action)
                        } else {
                            if (fragment.isGPSRequired) {
                                // If GPS is disabled, ask the user to enable it.
                                if (!PermissionUtils.getGPSStatus(fragment.requireContext())) {
                                    // Returning here leaves the user on the list with no spinner,
                                    // because Progress.start only comes later.
                                    UITools.displayToast(fragment.requireContext(), fragment.requireActivity(), "Please Enable GPS.", "warning")
                                    return@launch
                                }
                            }

                            if (fragment.isGPSRequired) {
                                // GPS Required and enabled: bind mobile data before going live.
                                if (PermissionUtils.getGPSStatus(fragment.requireContext())) {
                                    // The spinner stays up until one of the callbacks below stops
                                    // it.
                                    Progress.start(fragment.requireContext())
                                    // Bind Cellular Traffic
                                    NetWorkBindUtils.useMobileNetWork(fragment.requireContext(), object : NetworkCallback {
                                        // Nothing happens when binding starts, since the spinner
                                        // is already showing.
                                        override fun onNetworkStart() {

                                        }

                                        // The app navigates only after the cellular network is
                                        // reported available, so live preview starts with mobile
                                        // data bound. The cellular details are saved in parallel
                                        // on Default.
                                        override fun onNetworkAvailable(network: Network?) {
                                            Progress.stop()
                                            fragment.logStatus.info("Cellular Traffic Connected.")
                                            val action = DeviceFragmentDirections.actionDeviceFragmentToLiveFragment()

                                            fragment.lifecycleScope.launch(Dispatchers.Default) {
                                                fragment.saveCellularDeviceDetails(item)
                                                fragment.logGpsDeviceModel(item)
                                            }
                                            fragment.findNavController().navigate(action)
                                        }

                                        // On failure the user stays on the list, sees a warning,
                                        // and the spinner is cleared.
                                        override fun onNetworkUnavailable() {
                                            fragment.logStatus.error(
                                                "Cellular Traffic Connection Failed. While wants to Play Live Preview from Device List Screen."
                                            )
                                            UITools.displayToast(
                                                fragment.requireContext(),
                                                fragment.requireActivity(),
                                                "Cellular Traffic Connection Failed.",
                                                "warning"
                                            )
                                            Progress.stop()
                                        }
                                    })

                                }
                            }
                        }
                    }
                } else {
                    // Reached when mobile data is off. Nothing is cleared and no coroutine is
                    // started.
                    UITools.displayToast(fragment.requireContext(), fragment.requireActivity(), fragment.getString(R.string.check_your_internet_connection), "warning")
                }
            } else {
                fragment.logStatus.info("No DashCam Connection Available... When user want to go to Live Screen.")
                // Opens the system Wi-Fi settings screen, and no result comes back to this
                // listener.
                val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
                fragment.startActivity(intent)
            }
        } catch (exception: Exception) {
            // Only exceptions thrown before the coroutine starts reach this handler, such as
            // requireContext on a detached fragment. Only the exception's message is logged.
            fragment.logStatus.error("Exception in onClick() of mapped device adapter on Device List Fragment : ${exception.message}")
        }
    }
}
