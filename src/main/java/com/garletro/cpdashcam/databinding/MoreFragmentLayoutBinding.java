/*
 * Gives typed access to more_fragment_layout, a layout with no view fields: inflate builds a new
 * tree and bind wraps an existing one, both passing DataBindingUtil.getDefaultComponent() with the
 * layout id.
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

public abstract class MoreFragmentLayoutBinding extends ViewDataBinding {
  protected MoreFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MoreFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Unlike the other bindings here, no overload takes a component, so the default component is
    // always used.
    return ViewDataBinding.<MoreFragmentLayoutBinding>inflateInternal(inflater, R.layout.more_fragment_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static MoreFragmentLayoutBinding bind(@NonNull View view) {
    return (MoreFragmentLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.more_fragment_layout);
  }
}
