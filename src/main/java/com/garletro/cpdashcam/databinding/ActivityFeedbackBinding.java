/*
 * Declares the feedback screen's binding. It exposes a back image, two label TextViews, two
 * RecyclerViews, two EditTexts for the message and contact, and a submit TextView. It also holds a
 * nullable Boolean progress flag whose setter the subclass supplies. Static factories inflate
 * activity_feedback into a new hierarchy or wrap a view that already exists. The overloads that
 * take no component delegate with DataBindingUtil's default component to the ones that take a
 * component, which call ViewDataBinding.
 */
package com.garletro.cpdashcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garletro.cpdashcam.R;

@SuppressWarnings("unchecked")
public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView issueType;

  /**
   * A list view in the layout; its adapter and items are set elsewhere.
   */
  @NonNull
  public final RecyclerView feedbacktype;

  @NonNull
  public final TextView modelNumber;

  /**
   * A second list in the layout; like feedbacktype, it has no binding expressions here.
   */
  @NonNull
  public final RecyclerView rcvModelNumber;

  /**
   * Editable field; its text is read directly from the view, since no two-way binding is declared.
   */
  @NonNull
  public final EditText message;

  @NonNull
  public final EditText contact;

  @NonNull
  public final TextView submit;

  @Bindable
  protected Boolean mIsProgressBarEnable;

  /**
   * The subclass passes views in slot order 2 to 9, matching this parameter list.
   */
  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, TextView issueType, RecyclerView feedbacktype, TextView modelNumber, RecyclerView rcvModelNumber, EditText message, EditText contact, TextView submit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.issueType = issueType;
    this.feedbacktype = feedbacktype;
    this.modelNumber = modelNumber;
    this.rcvModelNumber = rcvModelNumber;
    this.message = message;
    this.contact = contact;
    this.submit = submit;
  }

  public abstract void setIsProgressBarEnable(@Nullable Boolean isProgressBarEnable);

  /**
   * Returns the stored flag, which may be null, not the progress bar's visibility.
   */
  @Nullable
  public Boolean getIsProgressBarEnable() {
    return mIsProgressBarEnable;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent; the caller attaches the returned root itself.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }

  /**
   * Wraps a view inflated from activity_feedback earlier rather than making a new one.
   */
  public static ActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view comes from activity_feedback.
    return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
  }
}
