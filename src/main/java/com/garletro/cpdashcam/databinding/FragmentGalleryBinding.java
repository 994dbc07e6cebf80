/*
 * Gives typed entry points for the fragment_gallery layout: the inflate overloads build a new view
 * tree with its binding, and the bind overloads wrap a view that already exists. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() and delegate to the ones
 * that take a component, so every path reaches inflateInternal or ViewDataBinding.bind with the
 * same layout id.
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
 * Binding of R.layout.fragment_gallery, the older gallery screen; no code reads its views.
 */
public abstract class FragmentGalleryBinding extends ViewDataBinding {
  /**
   * The count goes straight to ViewDataBinding, which uses it to size its slots for observed
   * fields.
   */
  protected FragmentGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters for the inflated view.
   */
  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGalleryBinding>inflateInternal(inflater, com.garletro.cpdashcam.R.layout.fragment_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGalleryBinding>inflateInternal(inflater, com.garletro.cpdashcam.R.layout.fragment_gallery, null, false, component);
  }

  @NonNull
  public static FragmentGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for the view belongs to fragment_gallery.
    return (FragmentGalleryBinding)bind(component, view, com.garletro.cpdashcam.R.layout.fragment_gallery);
  }
}
