/*
 * Declares the binding type for R.layout.camera_category_item_list, which exposes no views beyond
 * the root. Each non-deprecated factory fills in DataBindingUtil's default component and forwards
 * to a deprecated overload that takes an explicit component. That overload inflates the layout or
 * binds an existing view, then casts the result.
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

public abstract class CameraCategoryItemListBinding extends ViewDataBinding {
  protected CameraCategoryItemListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CameraCategoryItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraCategoryItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // later.
    return ViewDataBinding.<CameraCategoryItemListBinding>inflateInternal(inflater, R.layout.camera_category_item_list, root, attachToRoot, component);
  }

  @NonNull
  public static CameraCategoryItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraCategoryItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root carries no parent layout parameters.
    return ViewDataBinding.<CameraCategoryItemListBinding>inflateInternal(inflater, R.layout.camera_category_item_list, null, false, component);
  }

  public static CameraCategoryItemListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraCategoryItemListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the given layout id and casts it; the view must come from this
    // layout.
    return (CameraCategoryItemListBinding)bind(component, view, R.layout.camera_category_item_list);
  }
}
