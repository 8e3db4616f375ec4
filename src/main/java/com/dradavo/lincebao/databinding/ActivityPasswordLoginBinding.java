/*
 * Gives typed access to the activity_password_login layout, whose FrameLayout root holds two
 * FrameLayout containers, one for password change and one for password login. bind checks both in
 * that order, so a layout missing both reports only password_change_fragment. The binding is
 * constructed only when both are found.
 */
package com.dradavo.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradavo.lincebao.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPasswordLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout passwordChangeFragment;

  @NonNull
  public final FrameLayout passwordLoginFragment;

  @NonNull
  public static ActivityPasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_password_login, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, because it is used here
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ActivityPasswordLoginBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout passwordChangeFragment, @NonNull FrameLayout passwordLoginFragment) {
    this.rootView = rootView;
    this.passwordChangeFragment = passwordChangeFragment;
    this.passwordLoginFragment = passwordLoginFragment;
  }

  @NonNull
  public static ActivityPasswordLoginBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.password_change_fragment;
      FrameLayout passwordChangeFragment = ViewBindings.findChildViewById(rootView, id);
      if (passwordChangeFragment == null) {
        break missingId;
      }

      id = R.id.password_login_fragment;
      FrameLayout passwordLoginFragment = ViewBindings.findChildViewById(rootView, id);
      if (passwordLoginFragment == null) {
        break missingId;
      }

      // The root itself is cast to FrameLayout. The two containers were found by id beneath it.
      return new ActivityPasswordLoginBinding((FrameLayout) rootView, passwordChangeFragment,
          passwordLoginFragment);
    }
    // Reached only through a break, when id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
