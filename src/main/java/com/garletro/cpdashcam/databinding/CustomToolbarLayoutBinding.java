/*
 * Declares the binding type for the custom toolbar layout, with no view fields. Its inflate and
 * bind methods pass DataBindingUtil's default component and cast the library's result.
 */
package com.garletro.cpdashcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garletro.cpdashcam.R;

public abstract class CustomToolbarLayoutBinding extends ViewDataBinding {
  protected CustomToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CustomToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot false leaves adding the view to the caller, with root used only for layout
    // parameters.
    return ViewDataBinding.<CustomToolbarLayoutBinding>inflateInternal(inflater, R.layout.custom_toolbar_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CustomToolbarLayoutBinding bind(@NonNull View view) {
    // The view must be the root of a custom_toolbar_layout for the cast to hold.
    return (CustomToolbarLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.custom_toolbar_layout);
  }
}
