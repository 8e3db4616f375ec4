/*
 * Wraps the root of dialog_progress_loading_layout, a LinearLayout with no bound children, so bind
 * only checks for null and casts.
 */
package com.dradavo.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradavo.lincebao.R;

import androidx.viewbinding.ViewBinding;

public final class DialogProgressLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public static DialogProgressLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_progress_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whatever inflate produced goes through the same checks as a caller-supplied view.
    return bind(root);
  }

  private DialogProgressLoadingLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static DialogProgressLoadingLayoutBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException named rootView even though the parameter is
    // marked @NonNull, because that annotation is not enforced at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new DialogProgressLoadingLayoutBinding((LinearLayout) rootView);
  }
}
