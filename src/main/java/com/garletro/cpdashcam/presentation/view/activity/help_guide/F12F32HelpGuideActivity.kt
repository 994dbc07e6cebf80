/*
 * Shows the Wi-Fi setup guide for the F12 and F32 dash cams. It fills two text views with
 * HTML-formatted instructions and turns on inter-word justification on Android 8.0 and later. It
 * then picks model-specific power, password-hint and LED-description content from
 * GlobalConstants.CHANNEL_CATEGORY_F12F32. Both the back arrow and the OK button simply close the
 * screen.
 */
package com.garletro.cpdashcam.presentation.view.activity.help_guide

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Html.FROM_HTML_MODE_COMPACT
import android.text.Layout.JUSTIFICATION_MODE_INTER_WORD
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import com.garletro.cpdashcam.databinding.ActivityF12F32HelpGuideBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class F12F32HelpGuideActivity : Hilt_F12F32HelpGuideActivity() {

    private lateinit var activityF12F32HelpGuideBinding: ActivityF12F32HelpGuideBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityF12F32HelpGuideBinding  = DataBindingUtil.setContentView(this, R.layout.activity_f12_f32_help_guide)

        // Html.fromHtml with FROM_HTML_MODE_COMPACT parses the markup in the string resource, so
        // it appears as styled text rather than literal tags.
        activityF12F32HelpGuideBinding.justifyHotSpotTurnOn.setText(
            Html.fromHtml(
                getString(R.string.dashCam_wifi_instruction),
                FROM_HTML_MODE_COMPACT
            )
        )
        activityF12F32HelpGuideBinding.hotSpotNamePassword.setText(
            Html.fromHtml(
                getString(R.string.dashCam_ssid_info),
                FROM_HTML_MODE_COMPACT
            )
        )

        // justificationMode exists only from API 26 (Build.VERSION_CODES.O), so it is set only
        // inside this branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){

            activityF12F32HelpGuideBinding.justifyHotSpotTurnOn.setText(
                Html.fromHtml(
                    getString(R.string.dashCam_wifi_instruction),
                    FROM_HTML_MODE_COMPACT
                )
            )
            activityF12F32HelpGuideBinding.justifyHotSpotTurnOn.justificationMode=JUSTIFICATION_MODE_INTER_WORD

            activityF12F32HelpGuideBinding.hotSpotNamePassword.setText(
                Html.fromHtml(
                    getString(R.string.dashCam_ssid_info),
                    FROM_HTML_MODE_COMPACT
                )
            )

            activityF12F32HelpGuideBinding.hotSpotNamePassword.justificationMode=JUSTIFICATION_MODE_INTER_WORD
        }else{
                activityF12F32HelpGuideBinding.justifyHotSpotTurnOn.setText(
                    Html.fromHtml(
                        getString(R.string.dashCam_wifi_instruction),
                        FROM_HTML_MODE_COMPACT
                    )
                )

                activityF12F32HelpGuideBinding.hotSpotNamePassword.setText(
                    Html.fromHtml(
                        getString(R.string.dashCam_ssid_info),
                        FROM_HTML_MODE_COMPACT
                    )
                )
        }

        // For the F12 model the f123ch views are shown, the f322ch views are hidden, and the LED
        // description uses the F12 text.
        if (GlobalConstants.CHANNEL_CATEGORY_F12F32 == GlobalConstants.SMOON_F12_MODEL) {
            activityF12F32HelpGuideBinding.f123chPower.visibility = View.VISIBLE
            activityF12F32HelpGuideBinding.f322chPower.visibility = View.GONE

            activityF12F32HelpGuideBinding.f123chPassHint.visibility = View.VISIBLE
            activityF12F32HelpGuideBinding.f322chPassHint.visibility = View.GONE

            activityF12F32HelpGuideBinding.f12F32DescriptionText.text =
                getString(R.string.led_indicator_F12)

        }
        // This is a separate check rather than an else. For the F32 model the visibilities are
        // reversed. If the category matches neither constant, nothing here changes, and the
        // layout's own visibility and text stay in place.
        if (GlobalConstants.CHANNEL_CATEGORY_F12F32 == GlobalConstants.SMOON_F32_MODEL) {

            activityF12F32HelpGuideBinding.f123chPower.visibility = View.GONE
            activityF12F32HelpGuideBinding.f322chPower.visibility = View.VISIBLE

            activityF12F32HelpGuideBinding.f123chPassHint.visibility = View.GONE
            activityF12F32HelpGuideBinding.f322chPassHint.visibility = View.VISIBLE

            activityF12F32HelpGuideBinding.f12F32DescriptionText.text =
                getString(R.string.led_indicator_F32)
        }


        // Back and OK both only finish this activity, which returns to the screen that started it.
        activityF12F32HelpGuideBinding.back.setOnClickListener {
            finish()
        }


        activityF12F32HelpGuideBinding.btnOk.setOnClickListener {
            finish()
        }
    }
}
