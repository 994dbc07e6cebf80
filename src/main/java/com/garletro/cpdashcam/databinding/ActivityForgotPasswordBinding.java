/*
 * Gives typed access to the forgot-password screen's back icon, enterMobileEmail input and sendOtp
 * text, plus one Boolean layout variable that the subclass uses to show or hide a progress bar.
 * Callers get an instance through inflate or bind. Each overload without a component forwards to
 * its deprecated twin with DataBindingUtil.getDefaultComponent(), and that twin hands the
 * activity_forgot_password layout to ViewDataBinding, which builds the concrete subclass. The
 * views are fixed at construction, and only the variable changes afterwards, through the abstract
 * setter.
 */
package com.garletro.cpdashcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garletro.cpdashcam.R;

@SuppressWarnings("unchecked")
public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText enterMobileEmail;

  @NonNull
  public final TextView sendOtp;

  /**
   * Stored here so the getter works, but only the subclass setter marks it dirty. Writing the
   * field directly skips the rebind, so the bar keeps its old visibility.
   */
  @Bindable
  protected Boolean mIsProgressBarEnable;

  protected ActivityForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, EditText enterMobileEmail, TextView sendOtp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.enterMobileEmail = enterMobileEmail;
    this.sendOtp = sendOtp;
  }

  /**
   * Null is accepted, and the subclass treats it like false when it applies the value.
   */
  public abstract void setIsProgressBarEnable(@Nullable Boolean isProgressBarEnable);

  @Nullable
  public Boolean getIsProgressBarEnable() {
    return mIsProgressBarEnable;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is not
   * added to it.
   */
  @Deprecated
  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, null, false, component);
  }

  public static ActivityForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgotPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityForgotPasswordBinding)bind(component, view, R.layout.activity_forgot_password);
  }
}
