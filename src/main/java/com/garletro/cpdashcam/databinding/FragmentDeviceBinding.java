/*
 * Wraps the fragment_device layout by exposing twelve of its views as typed final fields and six
 * nullable Boolean flags, whose setters are left abstract for a concrete subclass. Instances come
 * from the static inflate methods, which build the tree from R.layout.fragment_device, or from
 * bind on a tree already inflated from it. Each inflate or bind without a component argument
 * passes DataBindingUtil.getDefaultComponent() to a deprecated overload that takes one. The
 * getters only return the stored flag.
 */
package com.garletro.cpdashcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garletro.cpdashcam.R;

@SuppressWarnings("unused")
public abstract class FragmentDeviceBinding extends ViewDataBinding {
  @NonNull
  public final TextView addDeviceText;

  @NonNull
  public final LinearLayout addMoreDevice;

  /**
   * addNewDevice and retryButton use AppCompatButton from androidx.appcompat, not the platform
   * Button.
   */
  @NonNull
  public final AppCompatButton addNewDevice;

  @NonNull
  public final TextView allDevicesText;

  @NonNull
  public final ImageView deviceLogo;

  @NonNull
  public final TextView goodMorningWish;

  @NonNull
  public final ImageView guidedArrowIcon;

  @NonNull
  public final RecyclerView mappedDeviceRcv;

  @NonNull
  public final LinearLayout refreshDeviceList;

  @NonNull
  public final AppCompatButton retryButton;

  @NonNull
  public final ImageView sunIcon;

  @NonNull
  public final TextView userName;

  @Bindable
  protected Boolean mGoodMorningWidget;

  @Bindable
  protected Boolean mGoForConnect;

  @Bindable
  protected Boolean mAddDeviceView;

  @Bindable
  protected Boolean mNoInternetView;

  @Bindable
  protected Boolean mDeviceAddedView;

  @Bindable
  protected Boolean mIsProgressBarEnable;

  /**
   * Stores the views exactly as passed, so a subclass must supply them in this parameter order.
   * _localFieldCount tells ViewDataBinding how many observable fields the binding watches.
   */
  protected FragmentDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addDeviceText, LinearLayout addMoreDevice, AppCompatButton addNewDevice,
      TextView allDevicesText, ImageView deviceLogo, TextView goodMorningWish,
      ImageView guidedArrowIcon, RecyclerView mappedDeviceRcv, LinearLayout refreshDeviceList,
      AppCompatButton retryButton, ImageView sunIcon, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addDeviceText = addDeviceText;
    this.addMoreDevice = addMoreDevice;
    this.addNewDevice = addNewDevice;
    this.allDevicesText = allDevicesText;
    this.deviceLogo = deviceLogo;
    this.goodMorningWish = goodMorningWish;
    this.guidedArrowIcon = guidedArrowIcon;
    this.mappedDeviceRcv = mappedDeviceRcv;
    this.refreshDeviceList = refreshDeviceList;
    this.retryButton = retryButton;
    this.sunIcon = sunIcon;
    this.userName = userName;
  }

  public abstract void setGoodMorningWidget(@Nullable Boolean goodMorningWidget);

  @Nullable
  public Boolean getGoodMorningWidget() {
    // Returns the stored value as is, possibly null; it neither unboxes it nor substitutes a
    // default.
    return mGoodMorningWidget;
  }

  public abstract void setGoForConnect(@Nullable Boolean goForConnect);

  @Nullable
  public Boolean getGoForConnect() {
    return mGoForConnect;
  }

  public abstract void setAddDeviceView(@Nullable Boolean addDeviceView);

  @Nullable
  public Boolean getAddDeviceView() {
    return mAddDeviceView;
  }

  public abstract void setNoInternetView(@Nullable Boolean noInternetView);

  @Nullable
  public Boolean getNoInternetView() {
    return mNoInternetView;
  }

  public abstract void setDeviceAddedView(@Nullable Boolean deviceAddedView);

  @Nullable
  public Boolean getDeviceAddedView() {
    return mDeviceAddedView;
  }

  public abstract void setIsProgressBarEnable(@Nullable Boolean isProgressBarEnable);

  @Nullable
  public Boolean getIsProgressBarEnable() {
    return mIsProgressBarEnable;
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout parameters unless attachToRoot is true, in which case the new tree
    // is added to it.
    return ViewDataBinding.<FragmentDeviceBinding>inflateInternal(inflater, R.layout.fragment_device, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must place the returned root
    // into a hierarchy itself.
    return ViewDataBinding.<FragmentDeviceBinding>inflateInternal(inflater, R.layout.fragment_device, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from fragment_device.
   */
  public static FragmentDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the result is cast to this type.
    return (FragmentDeviceBinding)bind(component, view, R.layout.fragment_device);
  }
}
