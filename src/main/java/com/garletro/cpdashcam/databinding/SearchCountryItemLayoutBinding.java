/*
 * Defines the binding for search_country_item_layout: two view fields and one bindable Boolean,
 * isItemSelected, which drives the layout's expression. The abstract setter leaves it to the
 * subclass to store the value, mark it dirty and request a rebind, while the getter here only
 * returns the stored value. The inflate and bind overloads create the binding or attach it to an
 * existing view, and those without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.garletro.cpdashcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garletro.cpdashcam.R;

@SuppressWarnings("unchecked")
public abstract class SearchCountryItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout countryItemLayout;

  @NonNull
  public final TextView countryName;

  /**
   * A boxed Boolean that starts as null; the shown subclass treats null as false when binding.
   */
  @Bindable
  protected Boolean mIsItemSelected;

  protected SearchCountryItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout countryItemLayout, TextView countryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryItemLayout = countryItemLayout;
    this.countryName = countryName;
  }

  /**
   * The subclass implementation stores the value, flags it dirty, notifies listeners and requests
   * a rebind.
   */
  public abstract void setIsItemSelected(@Nullable Boolean isItemSelected);

  @Nullable
  public Boolean getIsItemSelected() {
    // Returns the last value set, which may be null, and does not reflect the state of the views.
    return mIsItemSelected;
  }

  @NonNull
  public static SearchCountryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchCountryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchCountryItemLayoutBinding>inflateInternal(inflater, R.layout.search_country_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SearchCountryItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchCountryItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SearchCountryItemLayoutBinding>inflateInternal(inflater, R.layout.search_country_item_layout, null, false, component);
  }

  public static SearchCountryItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchCountryItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to search_country_item_layout.
    return (SearchCountryItemLayoutBinding)bind(component, view, R.layout.search_country_item_layout);
  }
}
