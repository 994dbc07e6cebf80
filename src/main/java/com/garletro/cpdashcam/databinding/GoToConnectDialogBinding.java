package com.garletro.cpdashcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garletro.cpdashcam.R;

/**
 * Binding for go_to_connect_dialog, a layout with no variables and no views exposed as fields. It
 * only inflates the layout and holds its root.
 */
public abstract class GoToConnectDialogBinding extends ViewDataBinding {
  /**
   * Local field count is forwarded unchanged; the subclass passes 0.
   */
  protected GoToConnectDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static GoToConnectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.go_to_connect_dialog, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static GoToConnectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GoToConnectDialogBinding>inflateInternal(inflater, R.layout.go_to_connect_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached.
   */
  @NonNull
  public static GoToConnectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.go_to_connect_dialog, null, false, component)
   */
  @NonNull
  @Deprecated
  public static GoToConnectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GoToConnectDialogBinding>inflateInternal(inflater, R.layout.go_to_connect_dialog, null, false, component);
  }

  /**
   * The view must be the root of an inflated go_to_connect_dialog layout.
   */
  public static GoToConnectDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static GoToConnectDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (GoToConnectDialogBinding)bind(component, view, R.layout.go_to_connect_dialog);
  }
}
