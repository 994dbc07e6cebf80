/*
 * An activity screen that asks for the latest firmware version for the device. On creation it
 * loads the stored firmware version and model name in the background, wires the two buttons and
 * subscribes to the view model's result stream. A tap on the update button sends a request only
 * once both values have loaded, and the observer then stops the spinner and prints the result or
 * shows a failure toast. It also has helpers that bind the whole process to cellular data or
 * release that binding.
 */
package com.garletro.cpdashcam.presentation.view.activity.firmware_upgrade

import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.NetworkUtils
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.datastore.DataStoreManager
import com.garletro.cpdashcam.data.managers.DeviceManager
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.constants.EventTask
import com.garletro.cpdashcam.data.utils.constants.Task
import com.garletro.cpdashcam.databinding.ActivityFirmwareUpdateBinding
import com.garletro.cpdashcam.presentation.UITools
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Response

@AndroidEntryPoint
class FirmwareUpdateActivity : Hilt_FirmwareUpdateActivity(), View.OnClickListener {
    private lateinit var firmwareUpdateBinding: ActivityFirmwareUpdateBinding

    @Inject
    lateinit var deviceManager: DeviceManager

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    private val firmwareUpdateViewModel: FirmwareUpdateViewModel by viewModels()

    /**
     * Marked volatile because it is written by the background coroutine in onCreate and read on
     * the main thread in onClick; it stays empty until loading finishes.
     */
    @Volatile
    private var firmwareVersion: String = ""
    @Volatile
    private var proj: String = ""

    private lateinit var connectivityManager: ConnectivityManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firmwareUpdateBinding = ActivityFirmwareUpdateBinding.inflate(layoutInflater)
        setContentView(firmwareUpdateBinding.root)

        // The load runs alongside the rest of onCreate, so the screen may accept taps before the
        // values arrive.
        lifecycleScope.launch(Dispatchers.Default) {
            firmwareVersion = dataStoreManager.getFirmWareVersion(this@FirmwareUpdateActivity)
            proj = dataStoreManager.getDevModelName(this@FirmwareUpdateActivity)
        }

        // Both network helpers read this lateinit field, so they must only run after this line.
        connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        initView()
        observeFirmwareResponse()
    }

    private fun initView() {
        firmwareUpdateBinding.getLatestUpdate.setOnClickListener(this)
        firmwareUpdateBinding.back.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when(view) {
            firmwareUpdateBinding.getLatestUpdate -> {
                // If either value is still empty, for example on a tap before loading ends, the
                // tap does nothing: no spinner and no message.
                if(firmwareVersion.isNotEmpty() && proj.isNotEmpty()) {
                    // The spinner started here is stopped when a Success or Error event arrives
                    // in observeFirmwareResponse.
                    Progress.start(this)
                    firmwareUpdateViewModel.getLatestVersion(firmwareVersion, proj)
                }
            }
            firmwareUpdateBinding.back -> finish()
        }
    }

    private fun observeFirmwareResponse() {
        // The observer is tied to this activity's lifecycle. Success events for any other task are
        // ignored.
        firmwareUpdateViewModel.softwareUpdateLiveData.observe(this) { event ->
            when (event) {
                is EventTask.Success -> {
                    Progress.stop()
                    when(event.task) {
                        Task.GET_LATEST_VERSION -> {
                            // The cast assumes the payload for this task is a Retrofit Response;
                            // any other type would throw ClassCastException.
                            val response = event.data as Response<*>
                            // Only a 2xx response prints its body; a non-2xx response still counts
                            // as Success and shows nothing.
                            if(response.isSuccessful) {
                                println("This is the version info : ${response.body()}")
                            }
                        }
                        else -> {}
                    }
                }
                is EventTask.Error -> {
                    Progress.stop()
                    // Every Error event shows the same generic toast, whatever task failed.
                    UITools.displayToast(this, this, getString(R.string.something_went_wrong), "failure")
                }
                else -> {}
            }
        }
    }

    // Binds the whole process to a cellular network with internet access once one is available.
    private fun bindProcessToMobileData() {
        // When mobile data is off, the user gets a dialog and no network request is made.
        if (!NetworkUtils.getMobileDataEnabled()) {
            AlertDialog.Builder(this)
                .setMessage(R.string.connect_mobile)
                .setCancelable(true).create().show()
            return
        }
        val builder = NetworkRequest.Builder()
        builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        val request = builder.build()
        // Once a cellular network with internet access comes up, every later socket in the process
        // uses it until the binding is cleared.
        val callback = object : ConnectivityManager.NetworkCallback() {
            // The bindProcessToNetwork method exists only from API level 23.
            @RequiresApi(Build.VERSION_CODES.M)
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                connectivityManager.bindProcessToNetwork(network)
            }
        }
        connectivityManager.requestNetwork(request, callback)
    }

    private fun unbindProcessToNetwork() {
        // Passing null clears the process binding, so traffic goes back to the system's default
        // network.
        connectivityManager.bindProcessToNetwork(null)
    }
}
