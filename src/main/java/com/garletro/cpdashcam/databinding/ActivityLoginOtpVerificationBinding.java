/*
 * Gives typed access to the views of the activity_login_otp_verification layout: a back image, a
 * description text, four OTP entry fields, and resend and submit texts. It also holds one Boolean
 * that drives a progress indicator. The static inflate methods build the view tree from that
 * layout, and bind attaches to a view already inflated from it. All of them return the concrete
 * subclass that the data binding library picks for the layout id. The subclass implements the
 * setter, storing the value and scheduling a rebind; the getter here only reads the stored field.
 */
package com.garletro.cpdashcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garletro.cpdashcam.R;

@SuppressWarnings("unchecked")
public abstract class ActivityLoginOtpVerificationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView tvOtpDesc;

  @NonNull
  public final AutoCompleteTextView acOtp1;

  @NonNull
  public final AutoCompleteTextView acOtp2;

  @NonNull
  public final AutoCompleteTextView acOtp3;

  @NonNull
  public final AutoCompleteTextView acOtp4;

  @NonNull
  public final TextView resendOtp;

  @NonNull
  public final TextView submitOtp;

  /**
   * Stays null until the setter runs; the subclass treats null as false when it decides the
   * progress bar's visibility.
   */
  @Bindable
  protected Boolean mIsProgressBarEnable;

  /**
   * Receives views already resolved from the subclass's bindings array; the fields are final, so
   * each reference is fixed for the life of the binding.
   */
  protected ActivityLoginOtpVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, TextView tvOtpDesc, AutoCompleteTextView acOtp1, AutoCompleteTextView acOtp2, AutoCompleteTextView acOtp3, AutoCompleteTextView acOtp4, TextView resendOtp, TextView submitOtp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.tvOtpDesc = tvOtpDesc;
    this.acOtp1 = acOtp1;
    this.acOtp2 = acOtp2;
    this.acOtp3 = acOtp3;
    this.acOtp4 = acOtp4;
    this.resendOtp = resendOtp;
    this.submitOtp = submitOtp;
  }

  /**
   * Implemented by the subclass, which stores the value, marks it dirty and requests a rebind.
   */
  public abstract void setIsProgressBarEnable(@Nullable Boolean isProgressBarEnable);

  @Nullable
  public Boolean getIsProgressBarEnable() {
    return mIsProgressBarEnable;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityLoginOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginOtpVerificationBinding>inflateInternal(inflater, R.layout.activity_login_otp_verification, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static ActivityLoginOtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginOtpVerificationBinding>inflateInternal(inflater, R.layout.activity_login_otp_verification, null, false, component);
  }

  /**
   * Expects a view inflated from activity_login_otp_verification, normally its root.
   */
  public static ActivityLoginOtpVerificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginOtpVerificationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginOtpVerificationBinding)bind(component, view, R.layout.activity_login_otp_verification);
  }
}
