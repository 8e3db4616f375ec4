/*
 * Binds R.layout.adapter_prepare_list, whose only exposed view is its LinearLayout root. bind does
 * no id lookups: after a null check it casts the root and stores it as both rootView and
 * prepareListItemLl, so the two fields refer to the same object.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.lincebao.R;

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
    // With no child lookups there is no labeled block; a null root is rejected directly with a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    LinearLayout prepareListItemLl = (LinearLayout) rootView;

    return new AdapterPrepareListBinding((LinearLayout) rootView, prepareListItemLl);
  }
}
