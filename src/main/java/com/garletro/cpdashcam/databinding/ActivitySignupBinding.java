/*
 * Declares the typed handle for the signup screen layout. Public final fields hold the id'd views,
 * two @Bindable Boolean fields hold the layout variables, and static factories inflate or bind
 * R.layout.activity_signup. The factories defer to ViewDataBinding, whose mapper creates the
 * concrete subclass that fills the fields and implements the abstract setters. Callers reach views
 * through the fields and change the variables through the setters, which also schedule the view
 * update.
 */
package com.garletro.cpdashcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garletro.cpdashcam.R;

@SuppressWarnings("unchecked")
public abstract class ActivitySignupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout llCountryName;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final EditText enterEmailMobile;

  @NonNull
  public final CheckBox termsAndConditions;

  @NonNull
  public final TextView userAgreement;

  @NonNull
  public final TextView verifyUser;

  @NonNull
  public final TextView userSignIn;

  /**
   * Null until setIsProgressBarEnable runs. When bound, a null value is unboxed to false.
   */
  @Bindable
  protected Boolean mIsProgressBarEnable;

  @Bindable
  protected Boolean mIsWebView;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The signup subclass
   * passes 0.
   */
  protected ActivitySignupBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, LinearLayout llCountryName, TextView countryName, EditText enterEmailMobile, CheckBox termsAndConditions, TextView userAgreement, TextView verifyUser, TextView userSignIn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.llCountryName = llCountryName;
    this.countryName = countryName;
    this.enterEmailMobile = enterEmailMobile;
    this.termsAndConditions = termsAndConditions;
    this.userAgreement = userAgreement;
    this.verifyUser = verifyUser;
    this.userSignIn = userSignIn;
  }

  /**
   * Abstract so the concrete binding can set its dirty bit and request a rebind, which a plain
   * field write would skip.
   */
  public abstract void setIsProgressBarEnable(@Nullable Boolean isProgressBarEnable);

  @Nullable
  public Boolean getIsProgressBarEnable() {
    return mIsProgressBarEnable;
  }

  public abstract void setIsWebView(@Nullable Boolean isWebView);

  @Nullable
  public Boolean getIsWebView() {
    return mIsWebView;
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the app-wide default DataBindingComponent, which stays null unless one was set
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, adds it to root only when attachToRoot is true, and
    // returns the binding created for it.
    return ViewDataBinding.<ActivitySignupBinding>inflateInternal(inflater, R.layout.activity_signup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the new view is neither attached nor given layout params from a container.
    // The caller must place it.
    return ViewDataBinding.<ActivitySignupBinding>inflateInternal(inflater, R.layout.activity_signup, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_signup instead of inflating a new one.
   */
  public static ActivitySignupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySignupBinding)bind(component, view, R.layout.activity_signup);
  }
}
