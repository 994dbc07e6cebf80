/*
 * Declares the profile screen's views, which are the avatar and camera icon, edit and save
 * actions, name, email and mobile inputs with their buttons and verify labels, and a delete-user
 * text. It also provides static ways to get a binding for activity_profile. Every inflate or bind
 * overload ends in ViewDataBinding, which constructs the concrete subclass and passes it the
 * thirteen views through the protected constructor. The overloads without a component use
 * DataBindingUtil's default component.
 */
package com.garletro.cpdashcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garletro.cpdashcam.R;

@SuppressWarnings("unchecked")
public abstract class ActivityProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final TextView cameraIcon;

  @NonNull
  public final TextView editProfile;

  @NonNull
  public final TextView tvSave;

  /**
   * The three EditText fields hold the name, email and mobile input. The binding does not read or
   * validate their text.
   */
  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final TextView btnEmail;

  /**
   * The verify label for email, like verifyPhone for mobile, is only a reference here; what it
   * shows is set elsewhere.
   */
  @NonNull
  public final TextView verifyEmail;

  @NonNull
  public final EditText edtMobile;

  @NonNull
  public final TextView btnMobile;

  @NonNull
  public final TextView verifyPhone;

  /**
   * Only the reference is held here; any click handling for deleting the user is attached outside
   * this class.
   */
  @NonNull
  public final TextView deleteUser;

  /**
   * The parameter order must match the order in which the subclass passes its slots; two
   * neighbouring views of the same type, such as btnEmail and verifyEmail, would swap silently if
   * this order and the subclass disagreed.
   */
  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, ImageView userImage, TextView cameraIcon, TextView editProfile, TextView tvSave, EditText edtName, EditText edtEmail, TextView btnEmail, TextView verifyEmail, EditText edtMobile, TextView btnMobile, TextView verifyPhone, TextView deleteUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.userImage = userImage;
    this.cameraIcon = cameraIcon;
    this.editProfile = editProfile;
    this.tvSave = tvSave;
    this.edtName = edtName;
    this.edtEmail = edtEmail;
    this.btnEmail = btnEmail;
    this.verifyEmail = verifyEmail;
    this.edtMobile = edtMobile;
    this.btnMobile = btnMobile;
    this.verifyPhone = verifyPhone;
    this.deleteUser = deleteUser;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when root is given and attachToRoot is true.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is returned detached and without parent layout params.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, component);
  }

  public static ActivityProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_profile layout for the returned fields to be
    // correct.
    return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
  }
}
