/*
 * Holds typed references to the views of the fragment_x21_playback layout, plus six nullable
 * Boolean layout variables, and provides static entry points that inflate or bind that layout. The
 * inflate and bind overloads that take no component pass DataBindingUtil.getDefaultComponent() to
 * the overloads that do. Those reach ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_x21_playback. Each variable has an abstract setter that a subclass implements
 * and a concrete getter that returns the protected field, so a getter shows whatever the subclass
 * setter stored. The view fields are final and are set once, in the constructor.
 */
package com.garletro.cpdashcam.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.garletro.cpdashcam.R;

/**
 * Abstract because the six variable setters have no body here, and the constructor is protected,
 * so an instance only exists through a subclass that has already located every view.
 */
public abstract class FragmentX21PlaybackBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bottomSectionView;

  @NonNull
  public final RelativeLayout bottomView;

  @NonNull
  public final LinearLayout btnAll;

  @NonNull
  public final LinearLayout btnEvents;

  @NonNull
  public final LinearLayout btnParking;

  @NonNull
  public final LinearLayout btnRegular;

  @NonNull
  public final LinearLayout btnTimeLapse;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView checkAll;

  @NonNull
  public final ImageView checkEvents;

  @NonNull
  public final ImageView checkParking;

  @NonNull
  public final ImageView checkRegular;

  @NonNull
  public final ImageView checkTimeLapse;

  @NonNull
  public final ImageView dateIcon;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final ImageView downloadIcon;

  @NonNull
  public final LinearLayout downloadVideoFile;

  @NonNull
  public final ImageView fullScreen;

  @NonNull
  public final TextView goToLive;

  @NonNull
  public final ImageView goToSettings;

  @NonNull
  public final LinearLayout iconCalander;

  @NonNull
  public final ImageView mapIcon;

  @NonNull
  public final RelativeLayout mapLayoutAnimation;

  @NonNull
  public final FragmentContainerView mapPlayback;

  @NonNull
  public final LinearLayout mapViewListener;

  @NonNull
  public final ImageView minScreen;

  @NonNull
  public final ProgressBar mpegLoader;

  @NonNull
  public final ImageView mpegPlay;

  @NonNull
  public final GLSurfaceView mpegSurfacePlayer;

  @NonNull
  public final LinearLayout scaleFilterLayout;

  @NonNull
  public final RelativeLayout searchTopView;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final RelativeLayout videoStreamCardView;

  @NonNull
  public final TextView x21FileDuration;

  @NonNull
  public final RecyclerView x21Rcv;

  @NonNull
  public final SeekBar x21SeekBar;

  @NonNull
  public final TextView x21currentPosition;

  @Bindable
  protected Boolean mRelativeRecyclerViewLayout;

  @Bindable
  protected Boolean mListLayout;

  @Bindable
  protected Boolean mIsProgressBarEnable;

  @Bindable
  protected Boolean mFilterLayout;

  @Bindable
  protected Boolean mMapView;

  @Bindable
  protected Boolean mMapLoader;

  /**
   * Parameters are matched to fields by position only, so a subclass must pass views in exactly
   * this order; swapping two arguments of the same type, such as two ImageViews, would still
   * compile but wire the wrong view to a field.
   */
  protected FragmentX21PlaybackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, LinearLayout bottomSectionView, RelativeLayout bottomView,
      LinearLayout btnAll, LinearLayout btnEvents, LinearLayout btnParking,
      LinearLayout btnRegular, LinearLayout btnTimeLapse, CardView cardView, ImageView checkAll,
      ImageView checkEvents, ImageView checkParking, ImageView checkRegular,
      ImageView checkTimeLapse, ImageView dateIcon, TextView deviceName, ImageView downloadIcon,
      LinearLayout downloadVideoFile, ImageView fullScreen, TextView goToLive,
      ImageView goToSettings, LinearLayout iconCalander, ImageView mapIcon,
      RelativeLayout mapLayoutAnimation, FragmentContainerView mapPlayback,
      LinearLayout mapViewListener, ImageView minScreen, ProgressBar mpegLoader,
      ImageView mpegPlay, GLSurfaceView mpegSurfacePlayer, LinearLayout scaleFilterLayout,
      RelativeLayout searchTopView, TextView tvVideoTitle, RelativeLayout videoStreamCardView,
      TextView x21FileDuration, RecyclerView x21Rcv, SeekBar x21SeekBar,
      TextView x21currentPosition) {
    // The super call must come first, and it stores the component, the root and the local field
    // count in ViewDataBinding before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.bottomSectionView = bottomSectionView;
    this.bottomView = bottomView;
    this.btnAll = btnAll;
    this.btnEvents = btnEvents;
    this.btnParking = btnParking;
    this.btnRegular = btnRegular;
    this.btnTimeLapse = btnTimeLapse;
    this.cardView = cardView;
    this.checkAll = checkAll;
    this.checkEvents = checkEvents;
    this.checkParking = checkParking;
    this.checkRegular = checkRegular;
    this.checkTimeLapse = checkTimeLapse;
    this.dateIcon = dateIcon;
    this.deviceName = deviceName;
    this.downloadIcon = downloadIcon;
    this.downloadVideoFile = downloadVideoFile;
    this.fullScreen = fullScreen;
    this.goToLive = goToLive;
    this.goToSettings = goToSettings;
    this.iconCalander = iconCalander;
    this.mapIcon = mapIcon;
    this.mapLayoutAnimation = mapLayoutAnimation;
    this.mapPlayback = mapPlayback;
    this.mapViewListener = mapViewListener;
    this.minScreen = minScreen;
    this.mpegLoader = mpegLoader;
    this.mpegPlay = mpegPlay;
    this.mpegSurfacePlayer = mpegSurfacePlayer;
    this.scaleFilterLayout = scaleFilterLayout;
    this.searchTopView = searchTopView;
    this.tvVideoTitle = tvVideoTitle;
    this.videoStreamCardView = videoStreamCardView;
    this.x21FileDuration = x21FileDuration;
    this.x21Rcv = x21Rcv;
    this.x21SeekBar = x21SeekBar;
    this.x21currentPosition = x21currentPosition;
  }

  /**
   * Whether a call to this setter changes any view depends entirely on the subclass
   * implementation, not on this class.
   */
  public abstract void setRelativeRecyclerViewLayout(@Nullable Boolean relativeRecyclerViewLayout);

  @Nullable
  public Boolean getRelativeRecyclerViewLayout() {
    // Returns null if the setter was never called, so callers must handle null and not unbox the
    // result directly.
    return mRelativeRecyclerViewLayout;
  }

  public abstract void setListLayout(@Nullable Boolean listLayout);

  @Nullable
  public Boolean getListLayout() {
    return mListLayout;
  }

  public abstract void setIsProgressBarEnable(@Nullable Boolean isProgressBarEnable);

  @Nullable
  public Boolean getIsProgressBarEnable() {
    return mIsProgressBarEnable;
  }

  public abstract void setFilterLayout(@Nullable Boolean filterLayout);

  @Nullable
  public Boolean getFilterLayout() {
    return mFilterLayout;
  }

  public abstract void setMapView(@Nullable Boolean mapView);

  @Nullable
  public Boolean getMapView() {
    return mMapView;
  }

  public abstract void setMapLoader(@Nullable Boolean mapLoader);

  @Nullable
  public Boolean getMapLoader() {
    return mMapLoader;
  }

  @NonNull
  public static FragmentX21PlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component DataBindingUtil holds as its default, so every binding inflated this way
    // shares the same component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_x21_playback, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentX21PlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight through, with the layout id fixed, and returns the
    // binding typed as this class.
    return ViewDataBinding.<FragmentX21PlaybackBinding>inflateInternal(inflater, R.layout.fragment_x21_playback, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentX21PlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload above, but with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_x21_playback, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentX21PlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the inflated root is not in any hierarchy; the
    // caller adds getRoot() itself.
    return ViewDataBinding.<FragmentX21PlaybackBinding>inflateInternal(inflater, R.layout.fragment_x21_playback, null, false, component);
  }

  public static FragmentX21PlaybackBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, such as a fragment's existing view, instead of
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentX21PlaybackBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is given the same layout id as inflate, so it only yields a binding of
    // this layout; the cast narrows the result to this class.
    return (FragmentX21PlaybackBinding)bind(component, view, R.layout.fragment_x21_playback);
  }
}
