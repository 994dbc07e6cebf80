/*
 * Offers typed entry points for R.layout.device_go_to_connect_layout, and has no view fields of
 * its own. The inflate overloads inflate that layout through ViewDataBinding.inflateInternal, and
 * the bind overloads attach a binding to a view already inflated from it through
 * ViewDataBinding.bind. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts, so each path ends in a
 * call carrying the same layout id.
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

public abstract class DeviceGoToConnectLayoutBinding extends ViewDataBinding {
  protected DeviceGoToConnectLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DeviceGoToConnectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root; with a null root the tree
    // stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceGoToConnectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeviceGoToConnectLayoutBinding>inflateInternal(inflater, R.layout.device_go_to_connect_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DeviceGoToConnectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeviceGoToConnectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
    // hierarchy itself.
    return ViewDataBinding.<DeviceGoToConnectLayoutBinding>inflateInternal(inflater, R.layout.device_go_to_connect_layout, null, false, component);
  }

  public static DeviceGoToConnectLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DeviceGoToConnectLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view is expected to be the root of this layout.
    return (DeviceGoToConnectLayoutBinding)bind(component, view, R.layout.device_go_to_connect_layout);
  }
}
