/*
 * Declares the binding for the activity_f12_f32_help_guide layout. It exposes a back image, eight
 * TextViews and no bindable variables. The fields are set once in the constructor, and the
 * subclass passes the views in its slot order. Static factories either inflate the layout into a
 * new hierarchy or wrap a view inflated earlier. Each overload without a component hands
 * DataBindingUtil's default component to the overload that takes one, which calls ViewDataBinding
 * to do the work.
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
public abstract class ActivityF12F32HelpGuideBinding extends ViewDataBinding {
  /**
   * Back image at the top of the screen; the subclass reads it from slot 1.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView f12F32DescriptionText;

  /**
   * The names f123chPower and f322chPower differ from their layout ids, f12_3ch_power and
   * f32_2ch_power; the subclass connects each field to its id.
   */
  @NonNull
  public final TextView f123chPower;

  @NonNull
  public final TextView f322chPower;

  @NonNull
  public final TextView f123chPassHint;

  @NonNull
  public final TextView f322chPassHint;

  @NonNull
  public final TextView hotSpotNamePassword;

  @NonNull
  public final TextView justifyHotSpotTurnOn;

  /**
   * Declared as a TextView, so code that treats it as a Button would fail to compile.
   */
  @NonNull
  public final TextView btnOk;

  /**
   * The parameter order must match the subclass's super call: back first, then the eight TextViews
   * in slot order 2 through 9, with btnOk last.
   */
  protected ActivityF12F32HelpGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, TextView f12F32DescriptionText, TextView f123chPower, TextView f322chPower, TextView f123chPassHint, TextView f322chPassHint, TextView hotSpotNamePassword, TextView justifyHotSpotTurnOn, TextView btnOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.f12F32DescriptionText = f12F32DescriptionText;
    this.f123chPower = f123chPower;
    this.f322chPower = f322chPower;
    this.f123chPassHint = f123chPassHint;
    this.f322chPassHint = f322chPassHint;
    this.hotSpotNamePassword = hotSpotNamePassword;
    this.justifyHotSpotTurnOn = justifyHotSpotTurnOn;
    this.btnOk = btnOk;
  }

  @NonNull
  public static ActivityF12F32HelpGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityF12F32HelpGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through to ViewDataBinding unchanged; null is allowed.
    return ViewDataBinding.<ActivityF12F32HelpGuideBinding>inflateInternal(inflater, R.layout.activity_f12_f32_help_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityF12F32HelpGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityF12F32HelpGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<ActivityF12F32HelpGuideBinding>inflateInternal(inflater, R.layout.activity_f12_f32_help_guide, null, false, component);
  }

  /**
   * Wraps an existing view from this layout instead of inflating a new one.
   */
  public static ActivityF12F32HelpGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityF12F32HelpGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from activity_f12_f32_help_guide.
    return (ActivityF12F32HelpGuideBinding)bind(component, view, R.layout.activity_f12_f32_help_guide);
  }
}
