/*
 * Holds typed references to the views of the about_activity layout: back, deviceName,
 * tvFirmwareVersion, tvTotalSpace and tvUsed. The static inflate overloads create the layout
 * through inflateInternal with R.layout.about_activity. The bind overloads wrap a view tree
 * already inflated from that layout. The overloads without a component argument just forward
 * DataBindingUtil.getDefaultComponent(). A subclass fills the final fields through the protected
 * constructor.
 */
package com.garletro.cpdashcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garletro.cpdashcam.R;

@SuppressWarnings("unchecked")
public abstract class AboutActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView tvFirmwareVersion;

  @NonNull
  public final TextView tvTotalSpace;

  @NonNull
  public final TextView tvUsed;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track. The view arguments
   * arrive already cast by the subclass from its bindings array, in this parameter order.
   */
  protected AboutActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, TextView deviceName, TextView tvFirmwareVersion, TextView tvTotalSpace,
      TextView tvUsed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.deviceName = deviceName;
    this.tvFirmwareVersion = tvFirmwareVersion;
    this.tvTotalSpace = tvTotalSpace;
    this.tvUsed = tvUsed;
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AboutActivityBinding>inflateInternal(inflater, R.layout.about_activity, root, attachToRoot, component);
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root has no parent and must be
    // attached by the caller.
    return ViewDataBinding.<AboutActivityBinding>inflateInternal(inflater, R.layout.about_activity, null, false, component);
  }

  public static AboutActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AboutActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (AboutActivityBinding)bind(component, view, R.layout.about_activity);
  }
}
