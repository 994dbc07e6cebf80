/*
 * Exposes the back ImageView, the headerTitle TextView and the pageWebView WebView of the
 * webview_activity layout as final fields, filled once by the protected constructor. Static
 * inflate overloads build the view tree and binding, and bind overloads wrap an already inflated
 * tree. The forms without a component argument forward DataBindingUtil.getDefaultComponent() to
 * the forms that take one.
 */
package com.garletro.cpdashcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garletro.cpdashcam.R;

@SuppressWarnings("unchecked")
public abstract class WebviewActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView headerTitle;

  /**
   * The WebView is handed out as is; this class sets no page, client or settings on it.
   */
  @NonNull
  public final WebView pageWebView;

  protected WebviewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, TextView headerTitle, WebView pageWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.headerTitle = headerTitle;
    this.pageWebView = pageWebView;
  }

  @NonNull
  public static WebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the overload that takes a component, so both reach inflateInternal with the same
    // layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WebviewActivityBinding>inflateInternal(inflater, R.layout.webview_activity, root, attachToRoot, component);
  }

  @NonNull
  public static WebviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WebviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is not yet attached anywhere.
    return ViewDataBinding.<WebviewActivityBinding>inflateInternal(inflater, R.layout.webview_activity, null, false, component);
  }

  public static WebviewActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WebviewActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a webview_activity tree.
    return (WebviewActivityBinding)bind(component, view, R.layout.webview_activity);
  }
}
