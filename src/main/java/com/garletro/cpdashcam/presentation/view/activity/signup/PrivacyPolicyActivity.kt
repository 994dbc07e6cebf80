/*
 * Shows the privacy policy in a WebView and stores the user's choice in the shared
 * GlobalConstants.readPrivacyPolicy flag before closing. onCreate binds the layout, then initView
 * wires the buttons and setupWebView. setupWebView either loads the policy link or shows a warning
 * toast when offline. Each finished page load resets hasScrolledToBottom and attaches scroll
 * tracking, which enables the accept button once the end of the content is visible.
 */
package com.garletro.cpdashcam.presentation.view.activity.signup

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.utils.CheckInternetConnection
import com.garletro.cpdashcam.data.utils.constants.GlobalConstants
import com.garletro.cpdashcam.databinding.ActivityPrivacyPolicyBinding
import com.garletro.cpdashcam.presentation.UITools
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PrivacyPolicyActivity : Hilt_PrivacyPolicyActivity() {
    private lateinit var activityPrivacyPolicyBinding: ActivityPrivacyPolicyBinding
    /**
     * Latches once the end is reached, so the accept button is restyled only once per load;
     * onPageFinished resets it.
     */
    private var hasScrolledToBottom = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityPrivacyPolicyBinding =
            DataBindingUtil.setContentView(
                this@PrivacyPolicyActivity,
                R.layout.activity_privacy_policy
            )
        initView()
    }

    private fun initView() {
        setupWebView()
        activityPrivacyPolicyBinding.back.setOnClickListener {
            finish()
        }

        activityPrivacyPolicyBinding.accept.setOnClickListener {
            // Back leaves the flag untouched, accept sets it true and cancel sets it false.
            GlobalConstants.readPrivacyPolicy = true
            finish()
        }

        activityPrivacyPolicyBinding.cancelled.setOnClickListener {
            GlobalConstants.readPrivacyPolicy = false

            finish()
        }
    }

    private fun setupWebView() {
        activityPrivacyPolicyBinding.privacyWebView.apply {
            settings.javaScriptEnabled=true
            settings.domStorageEnabled = true

            webChromeClient = WebChromeClient()
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    // Runs after every load, so the accept button is disabled again and must be
                    // earned anew for the newly loaded page.
                    hasScrolledToBottom = false
                    attachNativeScrollListener()
                }
            }
        }

        // check if internet is connected
        val isInternetConnected: Boolean =
            CheckInternetConnection.isInternetConnected(this@PrivacyPolicyActivity)

        // When offline no URL is loaded, so onPageFinished never runs and the accept button keeps
        // its layout state.
        if (!isInternetConnected) {
            val message = getString(R.string.check_your_internet_connection)
            val className: String = "warning"
            UITools.displayToast(this@PrivacyPolicyActivity, this@PrivacyPolicyActivity, message, className)
        } else
            activityPrivacyPolicyBinding.privacyWebView.loadUrl(getString(R.string.privacy_policy_link))
    }
    private fun attachNativeScrollListener() {
        val webView = activityPrivacyPolicyBinding.privacyWebView

        webView.viewTreeObserver.addOnScrollChangedListener {
            // contentHeight is in CSS pixels, so it is multiplied by the zoom scale to compare it
            // with on-screen scroll pixels.
            val contentHeight = (webView.contentHeight * webView.scale).toInt()
            val scrollY = webView.scrollY
            val visibleHeight = webView.height
            val scrollPosition = scrollY + visibleHeight

            // Ten-pixel tolerance: with 3000 px of content, scrollY 2400 and a 595 px tall view,
            // 2995 >= 2990 enables accept.
            if (!hasScrolledToBottom && scrollPosition >= contentHeight - 10) {
                hasScrolledToBottom = true
                activityPrivacyPolicyBinding.accept.isEnabled = true
                activityPrivacyPolicyBinding.accept.setBackgroundResource(R.drawable.accept_button_shape)
                activityPrivacyPolicyBinding.accept.setTextColor(
                    getColor(R.color.good_morning_widget_bg_color)
                )
            }
        }

        // After 500 ms, treat content that fits without scrolling as read
        webView.postDelayed({
            val contentHeight = (webView.contentHeight * webView.scale).toInt()
            val visibleHeight = webView.height
            // Covers pages shorter than the view, which never fire a scroll change; for example,
            // 800 px of content in an 805 px view passes because 800 <= 815.
            if (contentHeight <= visibleHeight + 10 && !hasScrolledToBottom) {
                hasScrolledToBottom = true
                activityPrivacyPolicyBinding.accept.isEnabled = true
                activityPrivacyPolicyBinding.accept.setBackgroundResource(R.drawable.accept_button_shape)
                activityPrivacyPolicyBinding.accept.setTextColor(
                    getColor(R.color.good_morning_widget_bg_color)
                )
            }
        }, 500)
        // Disable accept button initially
        activityPrivacyPolicyBinding.accept.isEnabled = false
    }
}
