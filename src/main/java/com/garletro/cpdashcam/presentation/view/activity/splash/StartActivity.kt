/*
 * Runs a splash screen that holds the user until a map has finished loading, then routes to login
 * or dashboard. onCreate requests the map, and onMapReady arms a loaded callback that sets the
 * shared GlobalConstants.MAP_READY flag. When onResume finds a connection, it schedules two
 * delayed checks of that flag. The first runs five seconds later, and the second runs ten seconds
 * after the requested mobile network becomes available. Each check reads the stored user id to
 * choose the next screen. With no connection, or when the later check still finds the map
 * unloaded, a blocking dialog sends the user to data settings.
 */
package com.garletro.cpdashcam.presentation.view.activity.splash

import android.content.Intent
import android.net.Network
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.common.logger.LogHelper
import com.garletro.cpdashcam.data.datastore.DataStoreManager
import com.garletro.cpdashcam.data.utils.CheckInternetConnection
import tortenia.com.common.NetworkUtil
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import com.garletro.cpdashcam.databinding.ActivityStartBinding
import com.garletro.cpdashcam.presentation.UITools
import com.garletro.cpdashcam.presentation.view.activity.dashboard.DashboardActivity
import com.garletro.cpdashcam.presentation.view.activity.login.LoginActivity
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.ld.dashcam.library.network.helper.okhttp.NetWorkBindUtils
import com.ld.dashcam.library.network.helper.okhttp.NetworkCallback
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.apache.log4j.Logger

@AndroidEntryPoint
class StartActivity : Hilt_StartActivity(),OnMapReadyCallback {
    lateinit var binding: ActivityStartBinding

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    @Inject
    lateinit var logHelper: LogHelper
    /**
     * Assigned in onCreate before getMapAsync, so onMapReady and the later lifecycle methods log
     * through it once onCreate has succeeded.
     */
    lateinit var logStatus: Logger
    private lateinit var mMap: GoogleMap
    private lateinit var mapFragment:SupportMapFragment
    private var userId: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_start)
        try {
            // Also called in onResume, so the binding is repeated each time the activity returns
            // to the foreground.
            NetworkUtil.bindProcess2Cellular()
            logStatus = logHelper.getLogger("Start Activity")
            // The layout must hold a SupportMapFragment with id map. Otherwise the cast throws,
            // the catch only logs, the map is never requested and this screen never sets
            // MAP_READY.
            mapFragment=supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
            mapFragment.getMapAsync(this)
        } catch (e: Exception) {
            logStatus.error("Exception on Start Activity : ${e.message}")
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // When neither helper reports a connection, the else branch shows the settings dialog
            // and no navigation is scheduled.
            if (CheckInternetConnection.isMobileDataConnected(this@StartActivity) || CheckInternetConnection.isConnectedToWifiAndMobileData(this@StartActivity)) {
                NetworkUtil.bindProcess2Cellular()
                // The loader stays visible until one of the delayed checks below hides it.
                binding.splashLoader.visibility=View.VISIBLE
                // Leaves the splash once the map has loaded, choosing login or dashboard by the stored user id.
                Handler(Looper.getMainLooper()).postDelayed({
                    this.lifecycleScope.launch(Dispatchers.Main) {
                        logStatus.info("User id on splash Screen is with first handler : ${dataStoreManager.getUserId(this@StartActivity)}")
                        // If the map has not loaded within 5000 ms, this check returns and leaves
                        // the loader showing, so the second delayed check decides instead.
                        if (!GlobalConstants.MAP_READY) return@launch
                            binding.splashLoader.visibility = View.GONE
                        // The id is read again rather than reusing the logged value. An empty
                        // string opens login, and any other value opens the dashboard.
                        val userId = dataStoreManager.getUserId(this@StartActivity)
                        if (userId.isEmpty()) {
                            UITools.switchActivity(this@StartActivity, LoginActivity::class.java, true)
                        } else {
                            UITools.switchActivity(
                                this@StartActivity,
                                DashboardActivity::class.java,
                                true
                            )
                        }
                    }
                }, 5000)
                logStatus.info("Second Handler Started. . . ")
                // Requests a mobile network through the library, and the callback below drives the
                // second, slower check.
                NetWorkBindUtils.useMobileNetWork(
                    this@StartActivity,
                    object : NetworkCallback {
                        override fun onNetworkStart() {
                            logStatus.info("on Network Start . . .")
                        }

                        override fun onNetworkAvailable(network: Network) {
                            logStatus.info("Cellular Traffic Connected.")
                            // The delay is counted from network availability, not from onResume,
                            // so this check runs 10000 ms after the mobile network is reported
                            // available.
                            Handler(Looper.getMainLooper()).postDelayed({
                                lifecycleScope.launch(Dispatchers.Main) {
                                    // Unlike the first check, this one hides the loader before
                                    // testing the flag, so a map that still has not loaded ends in
                                    // the dialog rather than an endless loader.
                                    binding.splashLoader.visibility = View.GONE
                                    logStatus.info("User id on splash Screen is with second handler : ${dataStoreManager.getUserId(this@StartActivity)}")
                                    if (!GlobalConstants.MAP_READY) {
                                        popupForMobileData()
                                        return@launch
                                    }
                                    val userId =
                                        dataStoreManager.getUserId(this@StartActivity)
                                    if (userId.isEmpty()) {
                                        UITools.switchActivity(
                                            this@StartActivity,
                                            LoginActivity::class.java,
                                            true
                                        )
                                    } else {
                                        UITools.switchActivity(
                                            this@StartActivity,
                                            DashboardActivity::class.java,
                                            true
                                        )
                                    }
                                }
                            }, 10000)
                        }

                        override fun onNetworkUnavailable() {
                            // No delayed check is scheduled on this path, so only the five-second
                            // check can still move the user on.
                            logStatus.info("Cellular Traffic Connection Failed on Start Activity.")
                            UITools.displayToast(this@StartActivity,this@StartActivity,"Cellular Traffic Connection Failed.","warning")
                            Progress.stop()
                        }
                    })
            } else {
                popupForMobileData()
            }
        } catch (e: Exception) {
            logStatus.error("Exception on Start Activity : ${e.message}")
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
       try {
           mMap = googleMap
           logStatus.info("onMapReady invoked() on StartActivity or SplashActivity Screen . . .")
           // The flag is set only when the map reports it has finished loading, not when the map
           // object arrives; both delayed checks in onResume read it.
           googleMap.setOnMapLoadedCallback {
               logStatus.info("Start Activity : setOnMapLoadedCallback invoked .")
               GlobalConstants.MAP_READY = true
           }
           // Fixed camera target, animated in at zoom level 12.
           val india = LatLng(28.58119898, 77.32248111)
           mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(india, 12f))
       }catch (e:Exception){
           logStatus.error("Exception in onMapReady() of Start Activity : ${e.message}")
       }
    }

    /**
     * Builds a dialog that back presses and outside taps cannot dismiss. Its Ok button is the only
     * way out: it finishes this activity and opens the system data roaming settings screen. It is
     * called from onResume when there is no connection and from the second check when the map has
     * not loaded.
     */
    fun popupForMobileData() {
       try {
           logStatus.info("popupForMobileData() invoked. on StartActivity Screen.")
           AlertDialog.Builder(this@StartActivity)
               .setTitle("Network Connection Unavailable, Try Again.")
               .setMessage("Please disable Wi-Fi and enable Mobile Data once to load APP data completely.")
               .setCancelable(false)
               .setPositiveButton("Ok") { dialog, which ->
                   finish()
                   val intent =
                       Intent(android.provider.Settings.ACTION_DATA_ROAMING_SETTINGS).apply {
                           flags = Intent.FLAG_ACTIVITY_NEW_TASK
                       }
                   startActivity(intent)
               }
               .show()
       }catch (e:Exception){
           logStatus.error("Exception in popupForMobileData() of Start Activity : ${e.message}")
       }
    }
}
