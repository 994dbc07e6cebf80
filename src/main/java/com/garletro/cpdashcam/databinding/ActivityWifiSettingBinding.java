/*
 * Typed access to the Wi-Fi settings screen: the back image, the SSID and password fields and the
 * update button. Static factories inflate R.layout.activity_wifi_setting or bind an already
 * inflated view. They resolve the concrete class through ViewDataBinding's mapper. With no
 * bindable variables declared, the caller reads the two EditTexts and handles the button itself.
 */
package com.garletro.cpdashcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garletro.cpdashcam.R;

public abstract class ActivityWifiSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final EditText edtSSid;

  @NonNull
  public final AppCompatButton updateWifiSetting;

  /**
   * The subclass passes the four views in this order. edtPassword and edtSSid share a type, so
   * swapping them would compile but mix up the fields.
   */
  protected ActivityWifiSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, EditText edtPassword, EditText edtSSid, AppCompatButton updateWifiSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.edtPassword = edtPassword;
    this.edtSSid = edtSSid;
    this.updateWifiSetting = updateWifiSetting;
  }

  @NonNull
  public static ActivityWifiSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app's default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWifiSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWifiSettingBinding>inflateInternal(inflater, R.layout.activity_wifi_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWifiSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWifiSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent. The root is not attached and gets no parent layout params.
    return ViewDataBinding.<ActivityWifiSettingBinding>inflateInternal(inflater, R.layout.activity_wifi_setting, null, false, component);
  }

  public static ActivityWifiSettingBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_wifi_setting, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWifiSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWifiSettingBinding)bind(component, view, R.layout.activity_wifi_setting);
  }
}
