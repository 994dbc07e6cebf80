/*
 * Exposes the login screen's inputs, option rows, checkbox and action texts, plus three Boolean
 * layout variables: passwordView, forgotPassword and isProgressBarEnable. Each variable has a
 * getter here and an abstract setter, which the subclass implements so that a change marks its own
 * dirty bit and triggers a rebind. Instances come from inflate or bind. Overloads without a
 * component forward DataBindingUtil.getDefaultComponent() to deprecated twins, which pass the
 * activity_login layout to ViewDataBinding to build the concrete subclass.
 */
package com.garletro.cpdashcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garletro.cpdashcam.R;

@SuppressWarnings("unchecked")
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText enterEmailMobile;

  @NonNull
  public final LinearLayout passwordOption;

  @NonNull
  public final EditText enterPassword;

  @NonNull
  public final TextView forgotPasswordOption;

  @NonNull
  public final TextView loginWithPassword;

  @NonNull
  public final CheckBox termsAndConditions;

  @NonNull
  public final TextView userAgreement;

  @NonNull
  public final TextView userLogin;

  @NonNull
  public final TextView userSignUp;

  /**
   * These three fields hold the last values set. Writing them directly, rather than through the
   * setters, leaves the views unchanged until a full rebind applies them.
   */
  @Bindable
  protected Boolean mPasswordView;

  @Bindable
  protected Boolean mForgotPassword;

  @Bindable
  protected Boolean mIsProgressBarEnable;

  /**
   * The parameter order must match the casts the subclass makes from its bindings array, since
   * several parameters share a type and only their position tells them apart.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText enterEmailMobile, LinearLayout passwordOption, EditText enterPassword, TextView forgotPasswordOption, TextView loginWithPassword, CheckBox termsAndConditions, TextView userAgreement, TextView userLogin, TextView userSignUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enterEmailMobile = enterEmailMobile;
    this.passwordOption = passwordOption;
    this.enterPassword = enterPassword;
    this.forgotPasswordOption = forgotPasswordOption;
    this.loginWithPassword = loginWithPassword;
    this.termsAndConditions = termsAndConditions;
    this.userAgreement = userAgreement;
    this.userLogin = userLogin;
    this.userSignUp = userSignUp;
  }

  /**
   * A null value is shown like false, and the subclass hides passwordOption.
   */
  public abstract void setPasswordView(@Nullable Boolean passwordView);

  @Nullable
  public Boolean getPasswordView() {
    return mPasswordView;
  }

  /**
   * Null or false hides forgotPasswordOption in the subclass.
   */
  public abstract void setForgotPassword(@Nullable Boolean forgotPassword);

  @Nullable
  public Boolean getForgotPassword() {
    return mForgotPassword;
  }

  /**
   * Controls a progress bar that the subclass keeps private, so callers can reach it only through
   * this setter.
   */
  public abstract void setIsProgressBarEnable(@Nullable Boolean isProgressBarEnable);

  @Nullable
  public Boolean getIsProgressBarEnable() {
    return mIsProgressBarEnable;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the new view is not added to
    // it.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
