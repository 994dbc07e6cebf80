/*
 * Shows the static help guide for the M200 model from activity_m200_help_guide, where the back
 * arrow and the OK button both simply finish the activity.
 */
package com.garletro.cpdashcam.presentation.view.activity.help_guide

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.databinding.ActivityM200HelpGuideBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class M200HelpGuideActivity : Hilt_M200HelpGuideActivity() {

    /**
     * Assigned in onCreate before any listener is attached; because it is lateinit, reading it
     * earlier throws.
     */
    private lateinit var binding: ActivityM200HelpGuideBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_m200_help_guide)

        binding.back.setOnClickListener { finish() }
        binding.btnOk.setOnClickListener { finish() }
    }
}
