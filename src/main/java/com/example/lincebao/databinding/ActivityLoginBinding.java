/*
 * Binds the activity_login layout, whose FrameLayout root is the only view exposed; drawerLayout
 * and getRoot return that same object.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.lincebao.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout drawerLayout;

  private ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout drawerLayout) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // This explicit check is needed because no child lookup touches rootView, and casting null
    // would succeed and store null in the @NonNull fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ids are searched, so the only ways bind fails are a null root or a root that is not a
    // FrameLayout.
    FrameLayout drawerLayout = (FrameLayout) rootView;

    return new ActivityLoginBinding((FrameLayout) rootView, drawerLayout);
  }
}
