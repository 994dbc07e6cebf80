/*
 * Gives typed access to the six id'd views of the storage layout, with static factories that
 * either inflate R.layout.activity_storage or bind an already inflated view. The factories go
 * through ViewDataBinding, whose mapper creates the concrete subclass that fills the final fields
 * in constructor order. No bindable variables are declared, so any value shown in these views has
 * to be written by the caller through the fields.
 */
package com.garletro.cpdashcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of R.layout.activity_storage: the SD card sizes, the used-space bar and the
 * format button of the storage screen.
 */
public abstract class ActivityStorageBinding extends ViewDataBinding {
  @NonNull
  public final TextView back;

  @NonNull
  public final TextView formatSDCard;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView tvFreeSpace;

  @NonNull
  public final TextView tvTotalSpace;

  @NonNull
  public final TextView tvUsed;

  /**
   * The parameter order must match the subclass's call, which passes slots 1 to 6 in this order.
   */
  protected ActivityStorageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView back, TextView formatSDCard, SeekBar seekbar, TextView tvFreeSpace, TextView tvTotalSpace, TextView tvUsed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.formatSDCard = formatSDCard;
    this.seekbar = seekbar;
    this.tvFreeSpace = tvFreeSpace;
    this.tvTotalSpace = tvTotalSpace;
    this.tvUsed = tvUsed;
  }

  @NonNull
  public static ActivityStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app's default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStorageBinding>inflateInternal(inflater, com.garletro.cpdashcam.R.layout.activity_storage, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the view is returned detached for the caller
    // to place.
    return ViewDataBinding.<ActivityStorageBinding>inflateInternal(inflater, com.garletro.cpdashcam.R.layout.activity_storage, null, false, component);
  }

  @NonNull
  public static ActivityStorageBinding bind(@NonNull View view) {
    // Binds an existing view with the default component. The cast below relies on the view having
    // come from activity_storage.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStorageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStorageBinding)bind(component, view, com.garletro.cpdashcam.R.layout.activity_storage);
  }
}
