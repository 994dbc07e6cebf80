/*
 * Shows one web page picked by the shared title in DataStoreConstants. Two titles map to fixed
 * pages, and any other title loads a feedback page keyed by the user id read from
 * DataStoreManager. The progress indicator started in onCreate is stopped by the inner client when
 * a page finishes, and that client also keeps followed links inside the same WebView.
 */
package com.garletro.cpdashcam.presentation.view.activity.webview_activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.garletro.cpdashcam.R
import com.garletro.cpdashcam.data.datastore.DataStoreManager
import com.garletro.cpdashcam.data.utils.Progress
import com.garletro.cpdashcam.data.utils.constants.DataStoreConstants
import com.garletro.cpdashcam.databinding.WebviewActivityBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class WebViewActivity : Hilt_WebViewActivity() {

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    lateinit var webViewActivityBinding : WebviewActivityBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        webViewActivityBinding = DataBindingUtil.setContentView(this,
            R.layout.webview_activity
        )

        webViewActivityBinding.headerTitle.text = DataStoreConstants.webViewActivityTitle

        // Stopped in onPageFinished, or when there is no page to load, so it stays up until a page finishes loading.
        Progress.start(this)

        // This client is installed before any loadUrl call, so the first page already reaches
        // onPageFinished, which dismisses the progress indicator.
        webViewActivityBinding.pageWebView.webViewClient = WebViewClient()
        webViewActivityBinding.pageWebView.settings.javaScriptEnabled = true
        webViewActivityBinding.pageWebView.settings.javaScriptCanOpenWindowsAutomatically = true

        // The title is matched by exact text against localized string resources, so it must have
        // been set from those same resources; any other value, including empty, reaches the
        // feedback branch.
        if (DataStoreConstants.webViewActivityTitle == getString(R.string.faq)){
            webViewActivityBinding.pageWebView.loadUrl("https://admin.dashcam-vendor.example/faqs")
        }
        else if (DataStoreConstants.webViewActivityTitle == getString(R.string.storage_calculator)){
            webViewActivityBinding.pageWebView.loadUrl("https://www.dashcam-vendor.example/storage-calculator")
        }
        else{
            // getUserId is awaited on the main dispatcher, so loadUrl still runs on the UI thread,
            // and lifecycleScope cancels the lookup if the activity is destroyed first.
            lifecycleScope.launch(Dispatchers.Main){
                val userId  = dataStoreManager.getUserId(this@WebViewActivity)
                // An empty user id loads nothing, so the progress indicator is stopped here.
                if (userId.isNotEmpty()){
                    webViewActivityBinding.pageWebView.loadUrl("https://portal.dashcam-vendor.example/feedback?userId=${userId}")
                } else {
                    Progress.stop()
                }
            }

        }


        webViewActivityBinding.back.setOnClickListener {
            finish()
        }

    }

    inner class WebViewClient: android.webkit.WebViewClient() {
        /**
         * The URL is loaded here and true is returned, so the link opens in this WebView and is
         * not handed to another app.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            Progress.stop()
        }
    }

}
