/*
 * Declares the binding type for the device added successfully layout, which exposes no view fields
 * beyond the root. The non-deprecated inflate and bind methods supply DataBindingUtil's default
 * component and forward to deprecated overloads that take an explicit component. Those overloads
 * inflate R.layout.device_added_successfully or bind an existing view, then cast the library's
 * result.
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

public abstract class DeviceAddedSuccessfullyBinding extends ViewDataBinding {
  protected DeviceAddedSuccessfullyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DeviceAddedSuccessfullyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceAddedSuccessfullyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root; with false, root only lends
    // layout parameters.
    return ViewDataBinding.<DeviceAddedSuccessfullyBinding>inflateInternal(inflater, R.layout.device_added_successfully, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceAddedSuccessfullyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceAddedSuccessfullyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller places the returned root view itself.
    return ViewDataBinding.<DeviceAddedSuccessfullyBinding>inflateInternal(inflater, R.layout.device_added_successfully, null, false, component);
  }

  public static DeviceAddedSuccessfullyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceAddedSuccessfullyBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for this layout id, so the view must be the root of a
    // device_added_successfully layout.
    return (DeviceAddedSuccessfullyBinding)bind(component, view, R.layout.device_added_successfully);
  }
}
