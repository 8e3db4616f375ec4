/*
 * Wraps the view_list_manager_action layout, whose root is itself a Button. The binding therefore
 * holds no child fields, and getRoot returns that Button.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.lincebao.R;

import androidx.viewbinding.ViewBinding;

public final class ViewListManagerActionBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private ViewListManagerActionBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListManagerActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListManagerActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the parent only shapes its layout params. If
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.view_list_manager_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListManagerActionBinding bind(@NonNull View rootView) {
    // No child lookups are needed, so the only check is on the root itself. A root that is not a
    // Button fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewListManagerActionBinding((Button) rootView);
  }
}
