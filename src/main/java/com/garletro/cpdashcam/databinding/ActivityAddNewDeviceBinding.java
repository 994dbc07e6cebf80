/*
 * Exposes typed, non-null view references for the activity_add_new_device layout, so callers need
 * no findViewById lookups. It holds thirty views, among them a ViewFlipper, a RecyclerView, two
 * AppCompatButtons, and several ImageViews, LinearLayouts, RelativeLayouts and TextViews. The
 * static inflate overloads create the layout through ViewDataBinding.inflateInternal, while bind
 * wraps a view tree already inflated from it. The overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent(). A subclass supplies each view to the protected
 * constructor.
 */
package com.garletro.cpdashcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garletro.cpdashcam.R;

@SuppressWarnings("unchecked")
public abstract class ActivityAddNewDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addDeviceF12Icon;

  @NonNull
  public final ImageView addDeviceF32Icon;

  @NonNull
  public final ImageView addDeviceIcon;

  @NonNull
  public final ImageView addDeviceM200Icon;

  @NonNull
  public final ImageView addDeviceM580Icon2ch;

  @NonNull
  public final ImageView addDeviceM580Icon3ch;

  @NonNull
  public final RelativeLayout addDeviceToolbar;

  @NonNull
  public final TextView addScreenPowerOnMessage;

  @NonNull
  public final ImageView backFromFirst;

  @NonNull
  public final ImageView backFromSecond;

  @NonNull
  public final ImageView backFromThird;

  @NonNull
  public final LinearLayout carKam;

  @NonNull
  public final LinearLayout carKamGps;

  @NonNull
  public final ImageView f12PassHintIcon;

  @NonNull
  public final ImageView f32PassHintIcon;

  @NonNull
  public final TextView firstDevice;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final AppCompatButton goToConnect;

  @NonNull
  public final TextView helpButton;

  @NonNull
  public final ImageView ld0102PassHintIcon;

  @NonNull
  public final LinearLayout llConnectionDemo;

  @NonNull
  public final ImageView m200PassHintIcon;

  @NonNull
  public final ImageView m580PassHintIcon;

  /**
   * Only the reference is held; no adapter or layout manager is attached in this class.
   */
  @NonNull
  public final RecyclerView rcvDeviceList;

  @NonNull
  public final RelativeLayout searchTopView;

  @NonNull
  public final TextView secondDevice;

  @NonNull
  public final RelativeLayout secondLayout;

  @NonNull
  public final RelativeLayout thirdLayout;

  @NonNull
  public final AppCompatButton userLogin;

  /**
   * Typed as ViewFlipper so callers can switch its displayed child directly; this class never
   * changes it.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Parameters are in alphabetical order by field name and must match the subclass's super call
   * argument for argument. Swapping two neighbours of the same type, such as the many ImageViews,
   * would still compile but bind the wrong view.
   */
  protected ActivityAddNewDeviceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView addDeviceF12Icon, ImageView addDeviceF32Icon,
      ImageView addDeviceIcon, ImageView addDeviceM200Icon, ImageView addDeviceM580Icon2ch,
      ImageView addDeviceM580Icon3ch, RelativeLayout addDeviceToolbar,
      TextView addScreenPowerOnMessage, ImageView backFromFirst, ImageView backFromSecond,
      ImageView backFromThird, LinearLayout carKam, LinearLayout carKamGps,
      ImageView f12PassHintIcon, ImageView f32PassHintIcon, TextView firstDevice,
      LinearLayout firstLayout, AppCompatButton goToConnect, TextView helpButton,
      ImageView ld0102PassHintIcon, LinearLayout llConnectionDemo, ImageView m200PassHintIcon,
      ImageView m580PassHintIcon, RecyclerView rcvDeviceList, RelativeLayout searchTopView,
      TextView secondDevice, RelativeLayout secondLayout, RelativeLayout thirdLayout,
      AppCompatButton userLogin, ViewFlipper viewFlipper) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.addDeviceF12Icon = addDeviceF12Icon;
    this.addDeviceF32Icon = addDeviceF32Icon;
    this.addDeviceIcon = addDeviceIcon;
    this.addDeviceM200Icon = addDeviceM200Icon;
    this.addDeviceM580Icon2ch = addDeviceM580Icon2ch;
    this.addDeviceM580Icon3ch = addDeviceM580Icon3ch;
    this.addDeviceToolbar = addDeviceToolbar;
    this.addScreenPowerOnMessage = addScreenPowerOnMessage;
    this.backFromFirst = backFromFirst;
    this.backFromSecond = backFromSecond;
    this.backFromThird = backFromThird;
    this.carKam = carKam;
    this.carKamGps = carKamGps;
    this.f12PassHintIcon = f12PassHintIcon;
    this.f32PassHintIcon = f32PassHintIcon;
    this.firstDevice = firstDevice;
    this.firstLayout = firstLayout;
    this.goToConnect = goToConnect;
    this.helpButton = helpButton;
    this.ld0102PassHintIcon = ld0102PassHintIcon;
    this.llConnectionDemo = llConnectionDemo;
    this.m200PassHintIcon = m200PassHintIcon;
    this.m580PassHintIcon = m580PassHintIcon;
    this.rcvDeviceList = rcvDeviceList;
    this.searchTopView = searchTopView;
    this.secondDevice = secondDevice;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.userLogin = userLogin;
    this.viewFlipper = viewFlipper;
  }

  @NonNull
  public static ActivityAddNewDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload that forwards the default component, so callers need no binding
    // component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddNewDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to the inflater. With attachToRoot true the new tree is
    // added to root; with false, root only supplies layout params.
    return ViewDataBinding.<ActivityAddNewDeviceBinding>inflateInternal(inflater, R.layout.activity_add_new_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddNewDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddNewDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root,
    // for example with setContentView(getRoot()).
    return ViewDataBinding.<ActivityAddNewDeviceBinding>inflateInternal(inflater, R.layout.activity_add_new_device, null, false, component);
  }

  public static ActivityAddNewDeviceBinding bind(@NonNull View view) {
    // Use this when the view tree already exists. The view must be the root of a tree inflated
    // from activity_add_new_device, because the lookup is keyed by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddNewDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding registered for R.layout.activity_add_new_device being this
    // type.
    return (ActivityAddNewDeviceBinding)bind(component, view, R.layout.activity_add_new_device);
  }
}
