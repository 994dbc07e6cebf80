/*
 * Declares the country-search screen's binding. It exposes the back image and the country list as
 * fields, holds a nullable Boolean progress flag, and offers static factories that inflate or bind
 * the activity_country_search layout. Each overload without a component argument passes
 * DataBindingUtil's default component to the overload that takes one, and that overload does the
 * work through ViewDataBinding. A subclass supplies the setter that stores the flag and refreshes
 * the view.
 */
package com.garletro.cpdashcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garletro.cpdashcam.R;

@SuppressWarnings("unchecked")
public abstract class ActivityCountrySearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView countryRcv;

  @Bindable
  protected Boolean mProgressBar;

  /**
   * Receives views already found in the inflated layout. _localFieldCount is the number of
   * observable fields the binding tracks.
   */
  protected ActivityCountrySearchBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, RecyclerView countryRcv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.countryRcv = countryRcv;
  }

  public abstract void setProgressBar(@Nullable Boolean progressBar);

  @Nullable
  public Boolean getProgressBar() {
    return mProgressBar;
  }

  @NonNull
  public static ActivityCountrySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Creates a new view hierarchy. When attachToRoot is false, the parent is used only to build
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCountrySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCountrySearchBinding>inflateInternal(inflater, R.layout.activity_country_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCountrySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCountrySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to the screen itself.
    return ViewDataBinding.<ActivityCountrySearchBinding>inflateInternal(inflater, R.layout.activity_country_search, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_country_search instead of creating a new
   * one.
   */
  public static ActivityCountrySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCountrySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout.
    return (ActivityCountrySearchBinding)bind(component, view, R.layout.activity_country_search);
  }
}
