/*
 * Shows a static help guide from activity_help_guide; its only logic is that the back control and
 * the OK button both finish the activity.
 */
package com.garletro.cpdashcam.presentation.view.activity.help_guide

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.databinding.ActivityHelpGuideBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HelpGuideActivity : Hilt_HelpGuideActivity() {

    private lateinit var activityHelpGuideBinding: ActivityHelpGuideBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates the layout and returns the generated binding, which the click listeners below
        // need to reach back and btnOk.
        activityHelpGuideBinding = DataBindingUtil.setContentView(this, R.layout.activity_help_guide)


        activityHelpGuideBinding.back.setOnClickListener {
            finish()
        }

        activityHelpGuideBinding.btnOk.setOnClickListener {
            finish()
        }
    }
}
