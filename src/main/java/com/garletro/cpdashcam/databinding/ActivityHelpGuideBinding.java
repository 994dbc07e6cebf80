/*
 * Holds the help-guide screen's back icon and btnOk text, with no layout variables. Each inflate
 * or bind overload without a component supplies DataBindingUtil.getDefaultComponent() and forwards
 * to its deprecated twin. That twin lets ViewDataBinding inflate or attach the activity_help_guide
 * layout and construct the concrete subclass.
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

import com.garletro.cpdashcam.R;

@SuppressWarnings("unchecked")
public abstract class ActivityHelpGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView btnOk;

  /**
   * Both views are found by the subclass before this runs and stay fixed for the binding's life.
   */
  protected ActivityHelpGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, TextView btnOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.btnOk = btnOk;
  }

  @NonNull
  public static ActivityHelpGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHelpGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHelpGuideBinding>inflateInternal(inflater, R.layout.activity_help_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHelpGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHelpGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is not attached to any parent.
    return ViewDataBinding.<ActivityHelpGuideBinding>inflateInternal(inflater, R.layout.activity_help_guide, null, false, component);
  }

  public static ActivityHelpGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHelpGuideBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHelpGuideBinding)bind(component, view, R.layout.activity_help_guide);
  }
}
