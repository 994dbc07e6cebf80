/*
 * Declares the binding type for the camera switch layout. It holds the close button and four
 * selectable rows as public final views, set once by the subclass constructor. Each row is a
 * LinearLayout with a name TextView and a check ImageView. The static factories fill in
 * DataBindingUtil's default component and forward to deprecated overloads that inflate
 * R.layout.camera_switch_layout or bind an existing view.
 */
package com.garletro.cpdashcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garletro.cpdashcam.R;

@SuppressWarnings("unchecked")
public abstract class CameraSwitchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final LinearLayout frontCamera;

  @NonNull
  public final TextView frontCameraName;

  @NonNull
  public final ImageView checkOff;

  @NonNull
  public final LinearLayout rearCamera;

  @NonNull
  public final TextView rearCameraName;

  @NonNull
  public final ImageView checkLow;

  @NonNull
  public final LinearLayout allCamera;

  @NonNull
  public final TextView allCameraName;

  @NonNull
  public final ImageView checkMedium;

  /**
   * Typed as a plain View rather than a widget, so only View methods are available on it.
   */
  @NonNull
  public final View allCameraViewBar;

  @NonNull
  public final LinearLayout internalCamera;

  @NonNull
  public final TextView cabinCameraName;

  @NonNull
  public final ImageView checkHigh;

  /**
   * In parameter order, the views come in groups of container, name and check image: frontCamera
   * with frontCameraName and checkOff, rearCamera with rearCameraName and checkLow, allCamera with
   * allCameraName and checkMedium, internalCamera with cabinCameraName and checkHigh.
   * allCameraViewBar sits between the third and fourth groups.
   */
  protected CameraSwitchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeDialog, LinearLayout frontCamera, TextView frontCameraName, ImageView checkOff, LinearLayout rearCamera, TextView rearCameraName, ImageView checkLow, LinearLayout allCamera, TextView allCameraName, ImageView checkMedium, View allCameraViewBar, LinearLayout internalCamera, TextView cabinCameraName, ImageView checkHigh) {
    // _localFieldCount is passed through unchanged; the subclass in this package passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeDialog = closeDialog;
    this.frontCamera = frontCamera;
    this.frontCameraName = frontCameraName;
    this.checkOff = checkOff;
    this.rearCamera = rearCamera;
    this.rearCameraName = rearCameraName;
    this.checkLow = checkLow;
    this.allCamera = allCamera;
    this.allCameraName = allCameraName;
    this.checkMedium = checkMedium;
    this.allCameraViewBar = allCameraViewBar;
    this.internalCamera = internalCamera;
    this.cabinCameraName = cabinCameraName;
    this.checkHigh = checkHigh;
  }

  @NonNull
  public static CameraSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CameraSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root; otherwise, root only supplies
    // layout parameters.
    return ViewDataBinding.<CameraSwitchLayoutBinding>inflateInternal(inflater, R.layout.camera_switch_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CameraSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CameraSwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root view to a container.
    return ViewDataBinding.<CameraSwitchLayoutBinding>inflateInternal(inflater, R.layout.camera_switch_layout, null, false, component);
  }

  public static CameraSwitchLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraSwitchLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding the library finds for this layout id; the view must be the root of an
    // inflated camera_switch_layout.
    return (CameraSwitchLayoutBinding)bind(component, view, R.layout.camera_switch_layout);
  }
}
