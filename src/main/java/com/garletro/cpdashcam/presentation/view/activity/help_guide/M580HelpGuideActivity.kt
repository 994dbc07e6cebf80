/*
 * Shows a help screen whose power and red LED pictures are picked from the shared
 * GlobalConstants.CHANNEL_CATEGORY_M580 string. One category shows the 3CH views and another shows
 * the 2CH views. Both the back control and the OK button close the screen.
 */
package com.garletro.cpdashcam.presentation.view.activity.help_guide

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import com.garletro.cpdashcam.databinding.ActivityM580HelpGuideBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class M580HelpGuideActivity : Hilt_M580HelpGuideActivity() {

    /**
     * Assigned in onCreate before any listener is attached, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activityM580HelpGuideBinding : ActivityM580HelpGuideBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activityM580HelpGuideBinding = DataBindingUtil.setContentView(this, R.layout.activity_m580_help_guide)

        // If the category matches neither of the two strings, both picture pairs keep the
        // visibility set in the layout XML.
        if (GlobalConstants.CHANNEL_CATEGORY_M580 == "CP-F83C(3CH)"){
            activityM580HelpGuideBinding.m5803chPower.visibility = View.VISIBLE
            activityM580HelpGuideBinding.m5802chPower.visibility = View.GONE
            activityM580HelpGuideBinding.redLedIcon3ch.visibility = View.VISIBLE
            activityM580HelpGuideBinding.redLedIcon2ch.visibility = View.GONE
        }

        if (GlobalConstants.CHANNEL_CATEGORY_M580 == "CP-F83B(2CH)"){
            activityM580HelpGuideBinding.m5803chPower.visibility = View.GONE
            activityM580HelpGuideBinding.m5802chPower.visibility = View.VISIBLE
            activityM580HelpGuideBinding.redLedIcon3ch.visibility = View.GONE
            activityM580HelpGuideBinding.redLedIcon2ch.visibility = View.VISIBLE
        }

        activityM580HelpGuideBinding.back.setOnClickListener {
            finish()
        }

        // Both buttons only finish this activity and return to the screen that launched it, with
        // no result set.
        activityM580HelpGuideBinding.btnOk.setOnClickListener {
            finish()
        }

    }
}
