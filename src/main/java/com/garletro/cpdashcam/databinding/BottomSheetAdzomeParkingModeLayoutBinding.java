/*
 * Holds typed references to the title, close button and option list of the parking mode sheet,
 * plus static factories that inflate the layout or attach to a view already inflated from it. Each
 * factory passes ViewDataBinding this layout id and the default component from DataBindingUtil.
 * BottomSheetAdzomeParkingModeLayoutBindingImpl fills the three final fields from its view map.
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
import androidx.recyclerview.widget.RecyclerView;
import com.garletro.cpdashcam.R;

/**
 * Base class for the bottom_sheet_adzome_parking_mode_layout layout: a title, a close button and the list of options.
 */
public abstract class BottomSheetAdzomeParkingModeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final RecyclerView rcvResolutionItem;

  @NonNull
  public final TextView tvSheetTitle;

  /**
   * Takes views the subclass has already looked up; the local field count sizes the base class's
   * observer slots, and the subclass passes 0.
   */
  protected BottomSheetAdzomeParkingModeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeDialog, RecyclerView rcvResolutionItem, TextView tvSheetTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeDialog = closeDialog;
    this.rcvResolutionItem = rcvResolutionItem;
    this.tvSheetTitle = tvSheetTitle;
  }

  /**
   * With attachToRoot false the parent only supplies layout params, and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static BottomSheetAdzomeParkingModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<BottomSheetAdzomeParkingModeLayoutBinding>inflateInternal(inflater, R.layout.bottom_sheet_adzome_parking_mode_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomSheetAdzomeParkingModeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<BottomSheetAdzomeParkingModeLayoutBinding>inflateInternal(inflater, R.layout.bottom_sheet_adzome_parking_mode_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Meant for a view inflated from this same layout, since the result of the base bind is cast to
   * this type.
   */
  public static BottomSheetAdzomeParkingModeLayoutBinding bind(@NonNull View view) {
    return (BottomSheetAdzomeParkingModeLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bottom_sheet_adzome_parking_mode_layout);
  }
}
