/*
 * Binds the remove_device_more layout: a LinearLayout root holding two LinearLayout buttons,
 * btnEdit and btnRemove, and a companyType TextView. Views come from inflate, which hands the new
 * tree to bind, or straight from bind on an existing tree; each field is non-null once an instance
 * exists.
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

public final class RemoveDeviceMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnEdit;

  @NonNull
  public final LinearLayout btnRemove;

  /**
   * Looked up under the resource ID company_type, not under the field's own spelling.
   */
  @NonNull
  public final TextView companyType;

  private RemoveDeviceMoreBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnEdit,
      @NonNull LinearLayout btnRemove, @NonNull TextView companyType) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnRemove = btnRemove;
    this.companyType = companyType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoveDeviceMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoveDeviceMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the branch below, which adds the view to parent only when asked.
    // A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.remove_device_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoveDeviceMoreBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btnEdit, btnRemove, company_type, and the first miss ends the
    // search. A layout lacking both btnEdit and company_type therefore reports only btnEdit.
    missingId: {
      id = R.id.btnEdit;
      LinearLayout btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnRemove;
      LinearLayout btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.company_type;
      TextView companyType = ViewBindings.findChildViewById(rootView, id);
      if (companyType == null) {
        break missingId;
      }

      return new RemoveDeviceMoreBinding((LinearLayout) rootView, btnEdit, btnRemove, companyType);
    }
    // getResourceName turns the numeric ID left in id into its readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
