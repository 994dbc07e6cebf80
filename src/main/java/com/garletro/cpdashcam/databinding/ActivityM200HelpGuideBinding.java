/*
 * Holds references to the back image and OK button of the activity_m200_help_guide layout. It
 * offers static inflate and bind methods that return the concrete binding that the data binding
 * library picks for that layout. It declares no bindable variables, so callers use it only to
 * reach those two views.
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
public abstract class ActivityM200HelpGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView btnOk;

  /**
   * Both views arrive already resolved from the subclass's bindings array; the fields are final
   * and marked non-null.
   */
  protected ActivityM200HelpGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, TextView btnOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.btnOk = btnOk;
  }

  /**
   * Delegates to the four-argument form with the default binding component; attachToRoot decides
   * whether the inflated tree is added to root.
   */
  @NonNull
  public static ActivityM200HelpGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityM200HelpGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityM200HelpGuideBinding>inflateInternal(inflater, R.layout.activity_m200_help_guide, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static ActivityM200HelpGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityM200HelpGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityM200HelpGuideBinding>inflateInternal(inflater, R.layout.activity_m200_help_guide, null, false, component);
  }

  /**
   * Expects a view inflated from activity_m200_help_guide.
   */
  public static ActivityM200HelpGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityM200HelpGuideBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityM200HelpGuideBinding)bind(component, view, R.layout.activity_m200_help_guide);
  }
}
