/*
 * Declares the single entry point that member-injects a WebViewActivity.
 */
package com.garletro.cpdashcam.presentation.view.activity.webview_activity;

public interface WebViewActivity_GeneratedInjector {
  void injectWebViewActivity(WebViewActivity webViewActivity);
}
