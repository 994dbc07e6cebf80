/*
 * Shows the help menu. Back closes the screen, while the FAQ and storage calculator entries both
 * open WebViewActivity. The only thing that tells the two entries apart is the shared
 * DataStoreConstants.webViewActivityTitle, which each entry sets just before the switch.
 */
package com.garletro.cpdashcam.presentation.view.activity.help

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants
import com.garletro.cpdashcam.databinding.ActivityHelpBinding
import com.garletro.cpdashcam.presentation.UITools
import com.garletro.cpdashcam.presentation.view.activity.webview_activity.WebViewActivity

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HelpActivity : Hilt_HelpActivity() {

    private lateinit var activityHelpBinding: ActivityHelpBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityHelpBinding=DataBindingUtil.setContentView(this,R.layout.activity_help)
        initView()
    }

    private fun initView() {
        activityHelpBinding.back.setOnClickListener {
            finish()
        }

        activityHelpBinding.faq.setOnClickListener {
            // Written before switchActivity so the shared title already names this entry when
            // WebViewActivity starts; the storage calculator click differs only in this string.
            DataStoreConstants.webViewActivityTitle = getString(R.string.faq)
            UITools.switchActivity(this@HelpActivity, WebViewActivity::class.java, false)
        }
        activityHelpBinding.storageCalculator.setOnClickListener {
            DataStoreConstants.webViewActivityTitle = getString(R.string.storage_calculator)
            UITools.switchActivity(this@HelpActivity, WebViewActivity::class.java, false)
        }
    }
}
