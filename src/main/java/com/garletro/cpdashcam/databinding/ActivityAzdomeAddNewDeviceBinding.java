/*
 * Holds typed view references for activity_azdome_add_new_device: an EditText etAuth, a
 * LinearLayout main, and two TextViews, tvSettings and tvWiFi. The static inflate methods create
 * the layout through inflateInternal, keyed by that layout id. The bind methods attach to a tree
 * already inflated from it. Overloads lacking a component pass
 * DataBindingUtil.getDefaultComponent(). A subclass assigns the fields through the protected
 * constructor.
 */
package com.garletro.cpdashcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garletro.cpdashcam.R;

@SuppressWarnings("unchecked")
public abstract class ActivityAzdomeAddNewDeviceBinding extends ViewDataBinding {
  /**
   * Only the EditText reference is kept; this class neither reads nor writes its text.
   */
  @NonNull
  public final EditText etAuth;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvSettings;

  @NonNull
  public final TextView tvWiFi;

  /**
   * View parameters are in alphabetical order, and the subclass must pass its casts in exactly
   * that order.
   */
  protected ActivityAzdomeAddNewDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etAuth, LinearLayout main, TextView tvSettings,
      TextView tvWiFi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAuth = etAuth;
    this.main = main;
    this.tvSettings = tvSettings;
    this.tvWiFi = tvWiFi;
  }

  @NonNull
  public static ActivityAzdomeAddNewDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAzdomeAddNewDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAzdomeAddNewDeviceBinding>inflateInternal(inflater, R.layout.activity_azdome_add_new_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAzdomeAddNewDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAzdomeAddNewDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent null and attachToRoot false: the returned root is detached and must be attached by
    // the caller.
    return ViewDataBinding.<ActivityAzdomeAddNewDeviceBinding>inflateInternal(inflater, R.layout.activity_azdome_add_new_device, null, false, component);
  }

  public static ActivityAzdomeAddNewDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAzdomeAddNewDeviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityAzdomeAddNewDeviceBinding)bind(component, view, R.layout.activity_azdome_add_new_device);
  }
}
