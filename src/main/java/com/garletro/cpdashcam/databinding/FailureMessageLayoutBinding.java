/*
 * Holds the root and the message TextView of failure_message_layout in one object. Both inflate
 * overloads inflate without attaching, then bind the root. bind looks up the TextView by ID and
 * throws if it is absent.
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

public final class FailureMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout failureParentLayout;

  @NonNull
  public final TextView messageInfo;

  private FailureMessageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout failureParentLayout, @NonNull TextView messageInfo) {
    this.rootView = rootView;
    this.failureParentLayout = failureParentLayout;
    this.messageInfo = messageInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FailureMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FailureMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is false here and is done by hand below, so with attachToParent true the parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.failure_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FailureMessageLayoutBinding bind(@NonNull View rootView) {
    // The root itself is the parent layout, so rootView and failureParentLayout are the same
    // object. A root that isn't a LinearLayout fails this cast.
    LinearLayout failureParentLayout = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.message_info;
      TextView messageInfo = ViewBindings.findChildViewById(rootView, id);
      if (messageInfo == null) {
        // Leaves the labeled block and skips the return, so control falls to the exception that
        // names the missing ID.
        break missingId;
      }

      return new FailureMessageLayoutBinding((LinearLayout) rootView, failureParentLayout,
          messageInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
