/*
 * Abstract base for the bottom_g_sensor layout, which exposes no view fields. inflate builds the
 * binding through inflateInternal, and bind attaches one to a view that is already inflated, both
 * with the default binding component. Only the three-argument inflate overload is offered.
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

public abstract class BottomGSensorBinding extends ViewDataBinding {
  protected BottomGSensorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BottomGSensorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<BottomGSensorBinding>inflateInternal(inflater, R.layout.bottom_g_sensor, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static BottomGSensorBinding bind(@NonNull View view) {
    return (BottomGSensorBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bottom_g_sensor);
  }
}
