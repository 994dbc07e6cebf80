/*
 * Shows an about screen with the device model, the firmware version and a fixed version string,
 * and closes when the back view is tapped. onCreate creates the logger, inflates the bound layout
 * and registers the activity as the back view's click listener. It then reads both values from the
 * data store managers in a coroutine on the IO dispatcher and hands each one to the main thread to
 * be displayed.
 */
package com.garletro.cpdashcam.presentation.view.activity.about

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.common.logger.LogHelper
import com.garletro.cpdashcam.data.datastore.DataStoreManager
import com.garletro.cpdashcam.data.datastore.DeviceDetailStoreManager
import com.garletro.cpdashcam.databinding.AboutActivityBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.apache.log4j.Logger

@AndroidEntryPoint
class AboutActivity : Hilt_AboutActivity(), View.OnClickListener {

    private lateinit var aboutActivityBinding: AboutActivityBinding
    private var deviceNamed: String = ""
    private var firmWareVersion: String = ""
    private var versionCode by Delegates.notNull<Int>()
   private lateinit var logStatus: Logger

    @Inject
    lateinit var logHelper: LogHelper

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    @Inject
    lateinit var deviceDetailStoreManager: DeviceDetailStoreManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The logger must exist before the IO coroutine starts, because the coroutine logs through
        // it.
        logStatus = logHelper.getLogger("About Activity")
        aboutActivityBinding = DataBindingUtil.setContentView(this, R.layout.about_activity)
        aboutActivityBinding.back.setOnClickListener(this)
        lifecycleScope.launch(Dispatchers.IO) {

            logStatus.info("Few operations to save data in session on IO thread.")
            deviceNamed = deviceDetailStoreManager.getDevModelNumber(this@AboutActivity)
            firmWareVersion = dataStoreManager.getFirmWareVersion(this@AboutActivity)

            // lifecycleScope launches on the main dispatcher by default, so the views are updated
            // on the UI thread and the updates are cancelled if the activity is destroyed.
            lifecycleScope.launch { aboutActivityBinding.deviceName.text = deviceNamed }
            lifecycleScope.launch { aboutActivityBinding.tvFirmwareVersion.text = firmWareVersion }
        }
        try {
            aboutActivityBinding.tvUsed.text = "3.1.4"
        } catch (ex: Exception) {
            logStatus.error("Exception on Getting Version Code : ${ex}")
        }

    }

    override fun onClick(v: View?) {
        // The activity is the listener only for the back view, but the reference check keeps any
        // other view from closing the screen.
        if (v == aboutActivityBinding.back) {
            this@AboutActivity.finish()
        }
    }

}
