/*
 * Gives typed access to the children of one settings row whose root is a LinearLayout. Both
 * inflate overloads end in bind, which finds btnMain, checkBUtton and tvCatName by id once and
 * passes them to the private constructor, so callers read the public fields instead of searching
 * the tree. If a child is absent, bind throws a NullPointerException naming the first missing id,
 * so a built binding never holds a null child.
 */
package com.garletro.cpdashcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garletro.cpdashcam.R;

public final class X21CommonSettingsRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnMain;

  @NonNull
  public final ImageView checkBUtton;

  @NonNull
  public final TextView tvCatName;

  private X21CommonSettingsRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnMain, @NonNull ImageView checkBUtton,
      @NonNull TextView tvCatName) {
    this.rootView = rootView;
    this.btnMain = btnMain;
    this.checkBUtton = checkBUtton;
    this.tvCatName = tvCatName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static X21CommonSettingsRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the row's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static X21CommonSettingsRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is still passed so the root gets layout params for it, but attaching is done by hand
    // afterwards; with attachToParent true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.x21_common_settings_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static X21CommonSettingsRowItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.btnMain;
      RelativeLayout btnMain = ViewBindings.findChildViewById(rootView, id);
      if (btnMain == null) {
        break missingId;
      }

      id = R.id.checkBUtton;
      ImageView checkBUtton = ViewBindings.findChildViewById(rootView, id);
      if (checkBUtton == null) {
        break missingId;
      }

      id = R.id.tvCatName;
      TextView tvCatName = ViewBindings.findChildViewById(rootView, id);
      if (tvCatName == null) {
        break missingId;
      }

      // The cast requires the row's root view to be a LinearLayout; any other root fails here with
      // a ClassCastException.
      return new X21CommonSettingsRowItemBinding((LinearLayout) rootView, btnMain, checkBUtton,
          tvCatName);
    }
    // Example: btnMain is found but checkBUtton is absent, so id still holds R.id.checkBUtton and
    // the message ends with a name of the form package:id/checkBUtton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
