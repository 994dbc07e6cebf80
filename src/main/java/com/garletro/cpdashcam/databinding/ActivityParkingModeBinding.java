/*
 * Declares the parking mode screen's view fields and the static ways to obtain a binding for
 * activity_parking_mode. The inflate overloads either inflate the layout or, for bind, wrap a view
 * that is already inflated. Both routes end in ViewDataBinding, which builds the concrete subclass
 * that fills these fields through the protected constructor. The overloads without a component use
 * DataBindingUtil's default component.
 */
package com.garletro.cpdashcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garletro.cpdashcam.R;

/**
 * Fields for the parking mode screen: the two toggles and the time-lapse speed row.
 */
public abstract class ActivityParkingModeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  /**
   * This is the whole time-lapse speed row, so a click listener here covers the label inside it.
   */
  @NonNull
  public final RelativeLayout timeLapseSpeed;

  @NonNull
  public final ToggleButton toggleParkingMode;

  @NonNull
  public final ToggleButton toggleTimeLapse;

  @NonNull
  public final TextView tvLapseSpeed;

  /**
   * The subclass passes the views in this parameter order, not in its slot order. Because the
   * fields are final, each one keeps the same view for the binding's whole life.
   */
  protected ActivityParkingModeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, RelativeLayout timeLapseSpeed, ToggleButton toggleParkingMode, ToggleButton toggleTimeLapse, TextView tvLapseSpeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.timeLapseSpeed = timeLapseSpeed;
    this.toggleParkingMode = toggleParkingMode;
    this.toggleTimeLapse = toggleTimeLapse;
    this.tvLapseSpeed = tvLapseSpeed;
  }

  @NonNull
  public static ActivityParkingModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root is allowed. attachToRoot only has an effect when a root is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityParkingModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityParkingModeBinding>inflateInternal(inflater, R.layout.activity_parking_mode, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityParkingModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityParkingModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is returned unattached and gets no layout params from a
    // parent.
    return ViewDataBinding.<ActivityParkingModeBinding>inflateInternal(inflater, R.layout.activity_parking_mode, null, false, component);
  }

  public static ActivityParkingModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityParkingModeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_parking_mode layout for the returned binding to
    // match these fields.
    return (ActivityParkingModeBinding)bind(component, view, R.layout.activity_parking_mode);
  }
}
