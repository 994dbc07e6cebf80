/*
 * Routes bottom-navigation taps into the NavController and keeps the menu's checked item in step
 * with where navigation ends up, including when a screen navigates by itself. Playback goes to a
 * separate X21 destination while an X21 camera is on Wi-Fi, and that destination still marks the
 * playback item as checked. Fragments can hide or show the bottom bar through the two public
 * methods and can take over the back press.
 */
package com.garletro.cpdashcam.presentation.view.activity.dashboard

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.common.callback.BackPressedListener
import com.garletro.cpdashcam.common.logger.LogHelper
import com.garletro.cpdashcam.data.datastore.DataStoreManager
import com.garletro.cpdashcam.data.utils.Utility
import com.garletro.cpdashcam.databinding.ActivityDashboardBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.apache.log4j.Logger

/**
 * Host of the signed-in screens: R.navigation.nav_graph (device list first) and the bottom
 * navigation (device list, playback, gallery, more).
 */
@AndroidEntryPoint
class DashboardActivity : Hilt_DashboardActivity() {

    @Inject
    lateinit var logHelper: LogHelper

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    private lateinit var activityDashboardBinding: ActivityDashboardBinding
    private lateinit var navController: NavController
    private lateinit var logStatus: Logger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityDashboardBinding = DataBindingUtil.setContentView(this, R.layout.activity_dashboard)
        logStatus = logHelper.getLogger("Dashboard Activity")
        // The cast assumes the nav_host_fragment container holds a NavHostFragment; it throws if
        // it does not.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController

        activityDashboardBinding.bottomNavigation.setOnItemSelectedListener { item ->
            // The X21 camera lists its recordings in its own playback screen.
            val destination = if (item.itemId == R.id.playbackFragment && Utility.getX21ConnectionStatus(this)) {
                R.id.x21PlaybackFragment
            } else {
                item.itemId
            }
            // Tapping the item for the screen already shown pushes no second copy onto the back
            // stack.
            if (navController.currentDestination?.id != destination) {
                logStatus.info("Bottom navigation to " + item.title)
                navController.navigate(destination)
            }
            // Returning true lets the bottom bar mark the tapped item as selected.
            true
        }
        navController.addOnDestinationChangedListener { _, destination, _ ->
            val menuId = if (destination.id == R.id.x21PlaybackFragment) R.id.playbackFragment else destination.id
            activityDashboardBinding.bottomNavigation.menu.findItem(menuId)?.isChecked = true
        }
    }

    fun hideNavigationBottomView() {
        activityDashboardBinding.llBottomNavigation.visibility = View.GONE
    }

    fun showNavigationBottomView() {
        activityDashboardBinding.llBottomNavigation.visibility = View.VISIBLE
    }

    /**
     * A shown fragment that implements BackPressedListener decides what back means on its screen;
     * elsewhere back goes as usual.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        // The primary navigation fragment is the one the NavHostFragment is currently showing.
        val shown = navHostFragment?.childFragmentManager?.primaryNavigationFragment
        if (shown is BackPressedListener) {
            // super is not called on this path, so the fragment itself must pop or finish if it
            // wants to.
            shown.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }
}
