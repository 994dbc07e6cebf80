/*
 * Provides typed factories for R.layout.device_list_item_layout and no view fields. The inflate
 * overloads inflate the layout through ViewDataBinding.inflateInternal, while the bind overloads
 * wrap a view already inflated from it through ViewDataBinding.bind. Every overload without a
 * component argument supplies DataBindingUtil.getDefaultComponent() and forwards to its deprecated
 * counterpart, so the layout id appears only in those three calls.
 */
package com.garletro.cpdashcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garletro.cpdashcam.R;

public abstract class DeviceListItemLayoutBinding extends ViewDataBinding {
  protected DeviceListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DeviceListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root; a null root leaves it detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceListItemLayoutBinding>inflateInternal(inflater, R.layout.device_list_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root must be added to a container by the
    // caller.
    return ViewDataBinding.<DeviceListItemLayoutBinding>inflateInternal(inflater, R.layout.device_list_item_layout, null, false, component);
  }

  public static DeviceListItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceListItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from device_list_item_layout.
    return (DeviceListItemLayoutBinding)bind(component, view, R.layout.device_list_item_layout);
  }
}
