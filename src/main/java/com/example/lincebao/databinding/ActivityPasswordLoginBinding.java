/*
 * Wraps the activity_password_login layout with typed references to its root FrameLayout and two
 * FrameLayout children, password_change_fragment and password_login_fragment. inflate builds the
 * view tree and passes the root to bind. bind looks up password_change_fragment first and
 * password_login_fragment second, and it constructs the wrapper only if both are found. Otherwise
 * it throws, naming the first missing id.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lincebao.R;

public final class ActivityPasswordLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout passwordChangeFragment;

  @NonNull
  public final FrameLayout passwordLoginFragment;

  private ActivityPasswordLoginBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout passwordChangeFragment, @NonNull FrameLayout passwordLoginFragment) {
    this.rootView = rootView;
    this.passwordChangeFragment = passwordChangeFragment;
    this.passwordLoginFragment = passwordLoginFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets either lookup bail out to the shared error path. id records which of
    // the two lookups was in progress.
    missingId: {
      id = R.id.password_change_fragment;
      FrameLayout passwordChangeFragment = ViewBindings.findChildViewById(rootView, id);
      if (passwordChangeFragment == null) {
        break missingId;
      }

      // This lookup runs only after password_change_fragment was found. If both are absent, the
      // message names password_change_fragment.
      id = R.id.password_login_fragment;
      FrameLayout passwordLoginFragment = ViewBindings.findChildViewById(rootView, id);
      if (passwordLoginFragment == null) {
        break missingId;
      }

      // Both children and the root have the same FrameLayout type, but they are distinct views
      // found by different ids.
      return new ActivityPasswordLoginBinding((FrameLayout) rootView, passwordChangeFragment,
          passwordLoginFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the readable resource name of the first missing view, taken from id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityPasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the returned root is the layout's own FrameLayout. It
    // is added to parent below only when requested.
    View root = inflater.inflate(R.layout.activity_password_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
