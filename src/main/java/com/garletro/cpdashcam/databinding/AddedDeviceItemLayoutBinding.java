/*
 * Declares the typed handle for one added-device list item: three view fields, a nullable Boolean
 * variable goForConnect, and static factories that inflate or bind the item layout through the
 * data binding runtime. The variable's value lives in mGoForConnect, but only the subclass's
 * setter writes it and schedules the view update. Set it through setGoForConnect; the getter only
 * reads the stored value and changes nothing.
 */
package com.garletro.cpdashcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garletro.cpdashcam.R;

public abstract class AddedDeviceItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView goToConnect;

  @NonNull
  public final CardView goToConnectedDevice;

  @NonNull
  public final TextView liveLabel;

  @Bindable
  protected Boolean mGoForConnect;

  protected AddedDeviceItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView goToConnect, CardView goToConnectedDevice, TextView liveLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goToConnect = goToConnect;
    this.goToConnectedDevice = goToConnectedDevice;
    this.liveLabel = liveLabel;
  }

  /**
   * Implemented by the subclass, which also marks the binding dirty so that the visibility of
   * goToConnect is recomputed.
   */
  public abstract void setGoForConnect(@Nullable Boolean goForConnect);

  @Nullable
  public Boolean getGoForConnect() {
    // Returns the last value passed to the setter, or null before any call.
    return mGoForConnect;
  }

  @NonNull
  public static AddedDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; the overloads that take a component are
    // deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddedDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddedDeviceItemLayoutBinding>inflateInternal(inflater, R.layout.added_device_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AddedDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddedDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddedDeviceItemLayoutBinding>inflateInternal(inflater, R.layout.added_device_item_layout, null, false, component);
  }

  public static AddedDeviceItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddedDeviceItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the runtime's ViewDataBinding result for this layout id to this type.
    return (AddedDeviceItemLayoutBinding)bind(component, view, R.layout.added_device_item_layout);
  }
}
