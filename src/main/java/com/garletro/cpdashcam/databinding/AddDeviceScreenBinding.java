/*
 * Declares the typed handle for the add-device screen layout: three view fields plus static
 * factories that inflate or bind that layout through the data binding runtime. The concrete
 * subclass fills the fields. Each factory resolves to ViewDataBinding.inflateInternal or bind,
 * using the default binding component unless one is passed explicitly.
 */
package com.garletro.cpdashcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garletro.cpdashcam.R;

public abstract class AddDeviceScreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout searchTopView;

  @NonNull
  public final AppCompatButton userLogin;

  /**
   * _localFieldCount is handed to ViewDataBinding; the subclass passes 0 because this layout
   * observes no fields.
   */
  protected AddDeviceScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, RelativeLayout searchTopView, AppCompatButton userLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.searchTopView = searchTopView;
    this.userLogin = userLogin;
  }

  @NonNull
  public static AddDeviceScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with DataBindingUtil's default component, so both paths
    // share one inflation route.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddDeviceScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddDeviceScreenBinding>inflateInternal(inflater, R.layout.add_device_screen, root, attachToRoot, component);
  }

  @NonNull
  public static AddDeviceScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddDeviceScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached.
    return ViewDataBinding.<AddDeviceScreenBinding>inflateInternal(inflater, R.layout.add_device_screen, null, false, component);
  }

  public static AddDeviceScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddDeviceScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime returns a general ViewDataBinding for this layout id; the cast narrows it to
    // this type.
    return (AddDeviceScreenBinding)bind(component, view, R.layout.add_device_screen);
  }
}
