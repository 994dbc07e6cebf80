/*
 * Abstract binding for the change-password layout. It holds the back button, the three password
 * fields and the submit text, plus a nullable isProgressBarEnable variable whose setter a concrete
 * subclass supplies. Every static inflate and bind overload resolves to
 * R.layout.activity_chang_password. The overloads without a component argument pass
 * DataBindingUtil's default component.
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
public abstract class ActivityChangPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText textInputOldPassword;

  @NonNull
  public final EditText textInputNewPassword;

  @NonNull
  public final EditText textInputConfirmPassword;

  @NonNull
  public final TextView changePassword;

  /**
   * The variable stays null until setIsProgressBarEnable is called. getIsProgressBarEnable can
   * therefore return null, and callers that unbox it need a null check.
   */
  @Bindable
  protected Boolean mIsProgressBarEnable;

  protected ActivityChangPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, EditText textInputOldPassword, EditText textInputNewPassword, EditText textInputConfirmPassword, TextView changePassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.textInputOldPassword = textInputOldPassword;
    this.textInputNewPassword = textInputNewPassword;
    this.textInputConfirmPassword = textInputConfirmPassword;
    this.changePassword = changePassword;
  }

  public abstract void setIsProgressBarEnable(@Nullable Boolean isProgressBarEnable);

  @Nullable
  public Boolean getIsProgressBarEnable() {
    return mIsProgressBarEnable;
  }

  @NonNull
  public static ActivityChangPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangPasswordBinding>inflateInternal(inflater, R.layout.activity_chang_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the inflated root gets no layout parameters from a container
    // until it is added to one.
    return ViewDataBinding.<ActivityChangPasswordBinding>inflateInternal(inflater, R.layout.activity_chang_password, null, false, component);
  }

  /**
   * This uses the default component set on DataBindingUtil, which is null if none was ever set.
   */
  public static ActivityChangPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChangPasswordBinding)bind(component, view, R.layout.activity_chang_password);
  }
}
