/*
 * Exposes four views of the events_trips_iten_layout resource as typed public fields. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout ID, and every bind
 * overload ends in ViewDataBinding.bind. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). EventsTripsItenLayoutBindingImpl fills the fields through
 * the protected constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garletro.cpdashcam.R;

public abstract class EventsTripsItenLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView eventTripsThumbnail;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView recordingTime;

  @NonNull
  public final TextView title;

  /**
   * Stores the views exactly as given. The subclass picks them from its binding slots: root layout
   * from slot 0, thumbnail from 1, title from 2 and recording time from 3.
   */
  protected EventsTripsItenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView eventTripsThumbnail, LinearLayout itemLayout, TextView recordingTime,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventTripsThumbnail = eventTripsThumbnail;
    this.itemLayout = itemLayout;
    this.recordingTime = recordingTime;
    this.title = title;
  }

  @NonNull
  public static EventsTripsItenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards, so both public inflate paths share one
    // inflation call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EventsTripsItenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EventsTripsItenLayoutBinding>inflateInternal(inflater, R.layout.events_trips_iten_layout, root, attachToRoot, component);
  }

  @NonNull
  public static EventsTripsItenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EventsTripsItenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root is not placed in any
    // hierarchy.
    return ViewDataBinding.<EventsTripsItenLayoutBinding>inflateInternal(inflater, R.layout.events_trips_iten_layout, null, false, component);
  }

  public static EventsTripsItenLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EventsTripsItenLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general ViewDataBinding result, so view is expected to be the root of
    // events_trips_iten_layout.
    return (EventsTripsItenLayoutBinding)bind(component, view, R.layout.events_trips_iten_layout);
  }
}
