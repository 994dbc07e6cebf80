/*
 * View binding for the galery_parent_row_item layout: it finds a checkbox, a nested RecyclerView
 * and a title TextView under a LinearLayout root and exposes them as final fields. inflate always
 * inflates without attaching, adds the root to the parent itself when asked, and then calls bind.
 * bind looks up the ids in a fixed order and throws NullPointerException naming the first id it
 * cannot find.
 */
package com.garletro.cpdashcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garletro.cpdashcam.R;

public final class GaleryParentRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBoxParent;

  @NonNull
  public final RecyclerView rcvChield;

  @NonNull
  public final TextView tvParentTitle;

  private GaleryParentRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkBoxParent, @NonNull RecyclerView rcvChield,
      @NonNull TextView tvParentTitle) {
    this.rootView = rootView;
    this.checkBoxParent = checkBoxParent;
    this.rcvChield = rcvChield;
    this.tvParentTitle = tvParentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GaleryParentRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GaleryParentRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the view returned is this layout's own root and
    // bind receives that root, not the parent.
    View root = inflater.inflate(R.layout.galery_parent_row_item, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GaleryParentRowItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id that failed, e.g.
    // a missing rcvChield leaves id as R.id.rcvChield, and that resource name ends up in the
    // exception message.
    missingId: {
      id = R.id.checkBoxParent;
      AppCompatCheckBox checkBoxParent = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxParent == null) {
        break missingId;
      }

      id = R.id.rcvChield;
      RecyclerView rcvChield = ViewBindings.findChildViewById(rootView, id);
      if (rcvChield == null) {
        break missingId;
      }

      id = R.id.tvParentTitle;
      TextView tvParentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvParentTitle == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if bind is given a root of
      // another type.
      return new GaleryParentRowItemBinding((LinearLayout) rootView, checkBoxParent, rcvChield,
          tvParentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
