/*
 * Binds item_history_list_select_view, whose FrameLayout root contains a CheckBox with id
 * cb_select. Only the checkbox is looked up; the root is exposed twice, through getRoot and as
 * flSelectLayout, so both refer to one object.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.lincebao.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHistoryListSelectViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final FrameLayout flSelectLayout;

  private ItemHistoryListSelectViewBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox cbSelect, @NonNull FrameLayout flSelectLayout) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.flSelectLayout = flSelectLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryListSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the result is detached and built without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryListSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_history_list_select_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryListSelectViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_select;
      // This is the only lookup in bind, so a missing cb_select is the one case that reaches the
      // exception below.
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      // The root view itself serves as the select layout
      FrameLayout flSelectLayout = (FrameLayout) rootView;

      // rootView is cast to FrameLayout twice; a root of any other type throws ClassCastException,
      // but only after cb_select has been found.
      return new ItemHistoryListSelectViewBinding((FrameLayout) rootView, cbSelect,
          flSelectLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
