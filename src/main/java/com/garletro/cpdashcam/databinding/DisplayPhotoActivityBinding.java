/*
 * Exposes four views of R.layout.display_photo_activity as final fields and offers inflate and
 * bind factories for that layout. Each factory either inflates the layout through
 * ViewDataBinding.inflateInternal or binds an already inflated view through ViewDataBinding.bind.
 * The overloads without a component forward DataBindingUtil.getDefaultComponent() to the
 * deprecated ones. The fields are set once, in the constructor, from the views that
 * DisplayPhotoActivityBindingImpl maps out of the tree.
 */
package com.garletro.cpdashcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of R.layout.display_photo_activity: the title, the photo and its loading bar.
 */
public abstract class DisplayPhotoActivityBinding extends ViewDataBinding {
  /**
   * A TextView despite its name; filled from slot 1, the view with id back.
   */
  @NonNull
  public final TextView back;

  @NonNull
  public final ImageView photoViwer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleName;

  /**
   * _localFieldCount is the number of observable fields the binding tracks;
   * DisplayPhotoActivityBindingImpl passes 0.
   */
  protected DisplayPhotoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView back, ImageView photoViwer, ProgressBar progressBar, TextView titleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.photoViwer = photoViwer;
    this.progressBar = progressBar;
    this.titleName = titleName;
  }

  @NonNull
  public static DisplayPhotoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root; with a null root it stays
    // detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DisplayPhotoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DisplayPhotoActivityBinding>inflateInternal(inflater, com.garletro.cpdashcam.R.layout.display_photo_activity, root, attachToRoot, component);
  }

  @NonNull
  public static DisplayPhotoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DisplayPhotoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout parameters are not resolved against one, and the caller
    // must add getRoot() to a hierarchy itself.
    return ViewDataBinding.<DisplayPhotoActivityBinding>inflateInternal(inflater, com.garletro.cpdashcam.R.layout.display_photo_activity, null, false, component);
  }

  @NonNull
  public static DisplayPhotoActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DisplayPhotoActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be a root inflated from display_photo_activity, because the result is
    // cast to this type.
    return (DisplayPhotoActivityBinding)bind(component, view, com.garletro.cpdashcam.R.layout.display_photo_activity);
  }
}
