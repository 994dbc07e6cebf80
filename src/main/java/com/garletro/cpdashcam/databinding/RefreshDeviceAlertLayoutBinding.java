/*
 * Wraps the refresh_device_alert_layout tree: a LinearLayout root with a message TextView and a
 * positiveButton LinearLayout beneath it. Both inflate overloads build the tree and pass it to
 * bind, and bind looks up each required view, throwing instead of returning a binding with a null
 * field.
 */
package com.garletro.cpdashcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garletro.cpdashcam.R;

public final class RefreshDeviceAlertLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final LinearLayout positiveButton;

  private RefreshDeviceAlertLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageTextView, @NonNull LinearLayout positiveButton) {
    this.rootView = rootView;
    this.messageTextView = messageTextView;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshDeviceAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes get no container to resolve against, so the
    // caller must set layout params when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshDeviceAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params and the
    // view is added by hand below. When attachToParent is true, parent must not be null or addView
    // fails.
    View root = inflater.inflate(R.layout.refresh_device_alert_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshDeviceAlertLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID being
    // searched. For example, if messageTextView is found but positiveButton is not, the exception
    // names positiveButton.
    missingId: {
      id = R.id.messageTextView;
      TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      LinearLayout positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; any other root type raises
      // ClassCastException here.
      return new RefreshDeviceAlertLayoutBinding((LinearLayout) rootView, messageTextView,
          positiveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
