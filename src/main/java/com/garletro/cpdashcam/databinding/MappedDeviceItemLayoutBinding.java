/*
 * Exposes the views of the mapped_device_item_layout item as public final fields: two ImageViews,
 * two TextViews and a CardView. Subclasses pass the views they located to the protected
 * constructor, which stores them once. The static inflate and bind overloads create the binding
 * for that layout or attach it to an existing view, and those without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.garletro.cpdashcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garletro.cpdashcam.R;

public abstract class MappedDeviceItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView camIcon;

  @NonNull
  public final TextView deviceName;

  /**
   * This field holds the layout's root, since the Impl constructor passes bindings[0] here.
   */
  @NonNull
  public final CardView goToConnectedDevice;

  @NonNull
  public final TextView liveLabel;

  @NonNull
  public final ImageView removeDeviceAlert;

  /**
   * Each view field is final, so it stays fixed for the life of the binding.
   */
  protected MappedDeviceItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView camIcon, TextView deviceName, CardView goToConnectedDevice, TextView liveLabel, ImageView removeDeviceAlert) {
    super(_bindingComponent, _root, _localFieldCount);
    this.camIcon = camIcon;
    this.deviceName = deviceName;
    this.goToConnectedDevice = goToConnectedDevice;
    this.liveLabel = liveLabel;
    this.removeDeviceAlert = removeDeviceAlert;
  }

  @NonNull
  public static MappedDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MappedDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MappedDeviceItemLayoutBinding>inflateInternal(inflater, R.layout.mapped_device_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MappedDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MappedDeviceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false inflates a detached view without parent layout params.
    return ViewDataBinding.<MappedDeviceItemLayoutBinding>inflateInternal(inflater, R.layout.mapped_device_item_layout, null, false, component);
  }

  public static MappedDeviceItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MappedDeviceItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a mapped_device_item_layout tree, since the result is cast to
    // this type.
    return (MappedDeviceItemLayoutBinding)bind(component, view, R.layout.mapped_device_item_layout);
  }
}
