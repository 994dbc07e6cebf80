/*
 * Holds references to six views of the activity_m580_help_guide layout: a back image, the text
 * views m5802chPower, m5803chPower, redLedIcon2ch and redLedIcon3ch, and an OK button. The static
 * inflate and bind methods hand back the concrete binding chosen by the data binding library for
 * that layout id. It has no bindable variables, so its only job is view access.
 */
package com.garletro.cpdashcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garletro.cpdashcam.R;

@SuppressWarnings("unchecked")
public abstract class ActivityM580HelpGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView m5802chPower;

  @NonNull
  public final TextView m5803chPower;

  @NonNull
  public final TextView redLedIcon2ch;

  @NonNull
  public final TextView redLedIcon3ch;

  @NonNull
  public final TextView btnOk;

  /**
   * The six views arrive already resolved and cast by the subclass; each field is final, so the
   * references never change after construction.
   */
  protected ActivityM580HelpGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, TextView m5802chPower, TextView m5803chPower, TextView redLedIcon2ch, TextView redLedIcon3ch, TextView btnOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.m5802chPower = m5802chPower;
    this.m5803chPower = m5803chPower;
    this.redLedIcon2ch = redLedIcon2ch;
    this.redLedIcon3ch = redLedIcon3ch;
    this.btnOk = btnOk;
  }

  /**
   * Delegates with DataBindingUtil's default component; with attachToRoot true the inflated tree
   * is added to root, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivityM580HelpGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityM580HelpGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityM580HelpGuideBinding>inflateInternal(inflater, R.layout.activity_m580_help_guide, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, leaving placement of the returned root view to
   * the caller.
   */
  @NonNull
  public static ActivityM580HelpGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityM580HelpGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityM580HelpGuideBinding>inflateInternal(inflater, R.layout.activity_m580_help_guide, null, false, component);
  }

  /**
   * Expects a view inflated from activity_m580_help_guide.
   */
  public static ActivityM580HelpGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityM580HelpGuideBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityM580HelpGuideBinding)bind(component, view, R.layout.activity_m580_help_guide);
  }
}
