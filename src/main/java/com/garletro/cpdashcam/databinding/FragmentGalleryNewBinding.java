/*
 * Holds typed references to the views of the fragment_gallery_new layout, so callers reach them as
 * fields instead of looking them up by id. The static inflate and bind methods hand off to
 * ViewDataBinding helpers keyed by that layout resource, which create or locate the concrete
 * binding. That binding passes each view once to the protected constructor, which stores it in a
 * final field.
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
import androidx.recyclerview.widget.RecyclerView;

/**
 * Every view field is final, is assigned exactly once in the constructor and is marked non-null
 * for callers, so the set of views cannot change after construction.
 */
public abstract class FragmentGalleryNewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnDelete;

  @NonNull
  public final LinearLayout btnDownload;

  @NonNull
  public final LinearLayout btnFavourite;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final LinearLayout layoutEditSection;

  @NonNull
  public final TextView lblLocalPicture;

  @NonNull
  public final TextView lblLocalVideo;

  @NonNull
  public final LinearLayout localDataCategory;

  @NonNull
  public final LinearLayout localPictureTab;

  @NonNull
  public final LinearLayout localVideoTab;

  @NonNull
  public final View pictureBottomLine;

  @NonNull
  public final RecyclerView rcvGalleryData;

  @NonNull
  public final RecyclerView rcvLocalCategory;

  @NonNull
  public final RecyclerView rcvLocalData;

  @NonNull
  public final RecyclerView rcvSdCardDataCategory;

  @NonNull
  public final TextView switchLocal;

  @NonNull
  public final TextView switchSdCard;

  @NonNull
  public final TextView tvClearFilter;

  @NonNull
  public final TextView tvFileCount;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final View videoBottomLine;

  /**
   * The views after _localFieldCount arrive in the same order as the fields and are stored one to
   * one. The first three arguments go to ViewDataBinding, where _localFieldCount sets how many
   * observable local fields the base class reserves observers for.
   */
  protected FragmentGalleryNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnDelete, LinearLayout btnDownload, LinearLayout btnFavourite,
      ImageView editIcon, ImageView filterIcon, LinearLayout layoutEditSection,
      TextView lblLocalPicture, TextView lblLocalVideo, LinearLayout localDataCategory,
      LinearLayout localPictureTab, LinearLayout localVideoTab, View pictureBottomLine,
      RecyclerView rcvGalleryData, RecyclerView rcvLocalCategory, RecyclerView rcvLocalData,
      RecyclerView rcvSdCardDataCategory, TextView switchLocal, TextView switchSdCard,
      TextView tvClearFilter, TextView tvFileCount, TextView tvSelectAll, View videoBottomLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnDownload = btnDownload;
    this.btnFavourite = btnFavourite;
    this.editIcon = editIcon;
    this.filterIcon = filterIcon;
    this.layoutEditSection = layoutEditSection;
    this.lblLocalPicture = lblLocalPicture;
    this.lblLocalVideo = lblLocalVideo;
    this.localDataCategory = localDataCategory;
    this.localPictureTab = localPictureTab;
    this.localVideoTab = localVideoTab;
    this.pictureBottomLine = pictureBottomLine;
    this.rcvGalleryData = rcvGalleryData;
    this.rcvLocalCategory = rcvLocalCategory;
    this.rcvLocalData = rcvLocalData;
    this.rcvSdCardDataCategory = rcvSdCardDataCategory;
    this.switchLocal = switchLocal;
    this.switchSdCard = switchSdCard;
    this.tvClearFilter = tvClearFilter;
    this.tvFileCount = tvFileCount;
    this.tvSelectAll = tvSelectAll;
    this.videoBottomLine = videoBottomLine;
  }

  @NonNull
  public static FragmentGalleryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes DataBindingUtil's default component and then follows the deprecated four-argument
    // overload. Passing attachToRoot true together with a parent adds the inflated tree to that
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGalleryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource through DataBindingUtil and returns the binding
    // registered for that layout, which is why the result is typed to this class.
    return ViewDataBinding.<FragmentGalleryNewBinding>inflateInternal(inflater, com.garletro.cpdashcam.R.layout.fragment_gallery_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGalleryNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the two-argument overload below inflates the layout detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGalleryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned unattached and gets no
    // layout params from a parent.
    return ViewDataBinding.<FragmentGalleryNewBinding>inflateInternal(inflater, com.garletro.cpdashcam.R.layout.fragment_gallery_new, null, false, component);
  }

  @NonNull
  public static FragmentGalleryNewBinding bind(@NonNull View view) {
    // Expects the root view of an already inflated fragment_gallery_new tree, and uses the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGalleryNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind looks up the binding for this layout id and the view, and the result is
    // cast to this type.
    return (FragmentGalleryNewBinding)bind(component, view, com.garletro.cpdashcam.R.layout.fragment_gallery_new);
  }
}
