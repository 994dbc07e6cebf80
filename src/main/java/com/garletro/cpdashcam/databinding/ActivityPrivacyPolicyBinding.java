/*
 * Declares the privacy policy screen's views, which are a back image, a WebView for the policy
 * text, and cancel and accept texts. It also provides the static ways to get a binding for
 * activity_privacy_policy. Each inflate or bind overload routes to ViewDataBinding, which builds
 * the concrete subclass and passes it these views through the protected constructor. The short
 * overloads use DataBindingUtil's default component.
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
public abstract class ActivityPrivacyPolicyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  /**
   * The policy content is loaded into this WebView by code outside this class; the binding only
   * holds the reference.
   */
  @NonNull
  public final WebView privacyWebView;

  @NonNull
  public final TextView cancelled;

  @NonNull
  public final TextView accept;

  /**
   * The fields are final, so each binding is tied to one inflated tree; inflate again to get new
   * views.
   */
  protected ActivityPrivacyPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, WebView privacyWebView, TextView cancelled, TextView accept) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.privacyWebView = privacyWebView;
    this.cancelled = cancelled;
    this.accept = accept;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers never need to pick one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is attached to root only when root is not null and attachToRoot is true.
    return ViewDataBinding.<ActivityPrivacyPolicyBinding>inflateInternal(inflater, R.layout.activity_privacy_policy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root has no parent and no parent-supplied layout params.
    return ViewDataBinding.<ActivityPrivacyPolicyBinding>inflateInternal(inflater, R.layout.activity_privacy_policy, null, false, component);
  }

  public static ActivityPrivacyPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrivacyPolicyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_privacy_policy layout for the fields to
    // match.
    return (ActivityPrivacyPolicyBinding)bind(component, view, R.layout.activity_privacy_policy);
  }
}
