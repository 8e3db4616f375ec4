/*
 * Wraps the adapter_prepare_list layout, whose only bound view is its LinearLayout root. The
 * inflate overloads create that layout and pass it to bind. bind casts the root and stores it
 * twice, so getRoot and prepareListItemLl return the same object.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradavo.mzsurvey.R;

import androidx.viewbinding.ViewBinding;

public final class AdapterPrepareListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout prepareListItemLl;

  private AdapterPrepareListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout prepareListItemLl) {
    this.rootView = rootView;
    this.prepareListItemLl = prepareListItemLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPrepareListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPrepareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_prepare_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPrepareListBinding bind(@NonNull View rootView) {
    // This explicit null check replaces the id lookups that the other bind methods use, so a null
    // root fails here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is itself the bound view; a root that is not a LinearLayout throws a
    // ClassCastException here.
    LinearLayout prepareListItemLl = (LinearLayout) rootView;

    return new AdapterPrepareListBinding((LinearLayout) rootView, prepareListItemLl);
  }
}
