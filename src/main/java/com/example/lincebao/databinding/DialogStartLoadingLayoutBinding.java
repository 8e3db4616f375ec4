/*
 * Wraps the dialog_start_loading_layout tree, which has no child views with IDs to look up, so the
 * binding holds only its LinearLayout root. inflate expands the layout and hands it to bind, which
 * only checks the root and casts it.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.lincebao.R;

public final class DialogStartLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogStartLoadingLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStartLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStartLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, which bind casts.
    View root = inflater.inflate(R.layout.dialog_start_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStartLoadingLayoutBinding bind(@NonNull View rootView) {
    // With no IDs to resolve, this null guard is the only check; the message is just the parameter
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails this cast with a ClassCastException.
    return new DialogStartLoadingLayoutBinding((LinearLayout) rootView);
  }
}
