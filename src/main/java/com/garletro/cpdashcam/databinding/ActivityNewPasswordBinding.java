/*
 * Gives typed access to the back image, the two password EditTexts and the set-password text of
 * the activity_new_password layout. It also holds a Boolean that controls a progress indicator.
 * The static inflate methods build the view tree from that layout, and bind attaches to an
 * existing one; both return the subclass the data binding library picks. The subclass implements
 * the setter to store the value and request a rebind, and the getter returns the stored field.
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
public abstract class ActivityNewPasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText enterNewPassword;

  @NonNull
  public final EditText confirmNewPassword;

  @NonNull
  public final TextView setNewPassword;

  /**
   * Null until first set; the subclass unboxes null as false, hiding the progress bar.
   */
  @Bindable
  protected Boolean mIsProgressBarEnable;

  /**
   * Views arrive already resolved from the subclass's bindings array; the final fields keep each
   * reference fixed.
   */
  protected ActivityNewPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, EditText enterNewPassword, EditText confirmNewPassword, TextView setNewPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.enterNewPassword = enterNewPassword;
    this.confirmNewPassword = confirmNewPassword;
    this.setNewPassword = setNewPassword;
  }

  /**
   * Implemented by the subclass, which stores the value, marks bit 0x1 dirty and requests a
   * rebind.
   */
  public abstract void setIsProgressBarEnable(@Nullable Boolean isProgressBarEnable);

  @Nullable
  public Boolean getIsProgressBarEnable() {
    return mIsProgressBarEnable;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the inflated tree is added to
   * root.
   */
  @NonNull
  public static ActivityNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewPasswordBinding>inflateInternal(inflater, R.layout.activity_new_password, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root
   * view.
   */
  @NonNull
  public static ActivityNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewPasswordBinding>inflateInternal(inflater, R.layout.activity_new_password, null, false, component);
  }

  /**
   * Expects a view inflated from activity_new_password.
   */
  public static ActivityNewPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNewPasswordBinding)bind(component, view, R.layout.activity_new_password);
  }
}
