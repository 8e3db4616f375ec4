/*
 * Wraps the dialog_progress_loading_layout root, a LinearLayout, without binding any of its
 * children, so the binding exposes only getRoot.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dradavo.mzsurvey.R;

public final class DialogProgressLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogProgressLoadingLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root to parent by hand. A true attachToParent with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_progress_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressLoadingLayoutBinding bind(@NonNull View rootView) {
    // bind does no id lookups, so its only checks are this null test and the LinearLayout cast
    // below, which throws ClassCastException for any other root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogProgressLoadingLayoutBinding((LinearLayout) rootView);
  }
}
