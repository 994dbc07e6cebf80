/*
 * Declares the view references for R.layout.fragment_more and the static factories that create a
 * binding for it. Each inflate or bind overload without a component forwards to its deprecated
 * counterpart with DataBindingUtil.getDefaultComponent(), and that counterpart calls
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. A concrete subclass constructor fills
 * the final fields once, and nothing reassigns them.
 */
package com.garletro.cpdashcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garletro.cpdashcam.R;

public abstract class FragmentMoreBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout about;

  @NonNull
  public final TextView addDeviceText;

  @NonNull
  public final RelativeLayout btnFeedback;

  @NonNull
  public final RelativeLayout btnLogOut;

  @NonNull
  public final RelativeLayout btnProfile;

  @NonNull
  public final RelativeLayout changePassword;

  @NonNull
  public final RelativeLayout faq;

  @NonNull
  public final RelativeLayout feedBack;

  @NonNull
  public final RelativeLayout help;

  @NonNull
  public final RelativeLayout loggedInDevice;

  @NonNull
  public final RelativeLayout mapForTesting;

  @NonNull
  public final TextView userName;

  /**
   * Stores each view passed in by the subclass; _localFieldCount goes to ViewDataBinding, which
   * uses it to size its tracking of observable fields.
   */
  protected FragmentMoreBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull RelativeLayout about, @NonNull TextView addDeviceText,
      @NonNull RelativeLayout btnFeedback, @NonNull RelativeLayout btnLogOut,
      @NonNull RelativeLayout btnProfile, @NonNull RelativeLayout changePassword,
      @NonNull RelativeLayout faq, @NonNull RelativeLayout feedBack, @NonNull RelativeLayout help,
      @NonNull RelativeLayout loggedInDevice, @NonNull RelativeLayout mapForTesting,
      @NonNull TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.about = about;
    this.addDeviceText = addDeviceText;
    this.btnFeedback = btnFeedback;
    this.btnLogOut = btnLogOut;
    this.btnProfile = btnProfile;
    this.changePassword = changePassword;
    this.faq = faq;
    this.feedBack = feedBack;
    this.help = help;
    this.loggedInDevice = loggedInDevice;
    this.mapForTesting = mapForTesting;
    this.userName = userName;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout using root's layout params; when attachToRoot is true the new view is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same as the overload above, but takes the component as Object and lets the caller pick it.
    return ViewDataBinding.<FragmentMoreBinding>inflateInternal(inflater, R.layout.fragment_more, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view has no parent and no layout params from
    // one.
    return ViewDataBinding.<FragmentMoreBinding>inflateInternal(inflater, R.layout.fragment_more, null, false, component);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FragmentMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which layout to expect, so the view must have been
    // inflated from fragment_more for the cast to hold.
    return (FragmentMoreBinding)bind(component, view, R.layout.fragment_more);
  }
}
