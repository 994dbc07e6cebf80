/*
 * Binds the gallery filter sheet layout with no typed view fields, so callers reach its views only
 * through the root. The plain inflate and bind overloads forward to deprecated overloads that take
 * an explicit component, filling in DataBindingUtil's default. BottomSheetGalleryFilterBindingImpl
 * builds the instance from the root alone.
 */
package com.garletro.cpdashcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of R.layout.bottom_sheet_gallery_filter; no code reads its views.
 */
public abstract class BottomSheetGalleryFilterBinding extends ViewDataBinding {
  /**
   * Takes only the root; the subclass passes 0 for the local field count because nothing is
   * observed.
   */
  protected BottomSheetGalleryFilterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BottomSheetGalleryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; when attachToRoot is false the caller must add the
    // returned root itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The given component is passed straight to inflateInternal, so it applies only to this
   * inflation.
   */
  @Deprecated
  @NonNull
  public static BottomSheetGalleryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetGalleryFilterBinding>inflateInternal(inflater, com.garletro.cpdashcam.R.layout.bottom_sheet_gallery_filter, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetGalleryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated two-argument overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomSheetGalleryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetGalleryFilterBinding>inflateInternal(inflater, com.garletro.cpdashcam.R.layout.bottom_sheet_gallery_filter, null, false, component);
  }

  /**
   * Wraps an existing view using the default component.
   */
  @NonNull
  public static BottomSheetGalleryFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be inflated from bottom_sheet_gallery_filter, since the base result is cast to
   * this type.
   */
  @Deprecated
  @NonNull
  public static BottomSheetGalleryFilterBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetGalleryFilterBinding)bind(component, view, com.garletro.cpdashcam.R.layout.bottom_sheet_gallery_filter);
  }
}
