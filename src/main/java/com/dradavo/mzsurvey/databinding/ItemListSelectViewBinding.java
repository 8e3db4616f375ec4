/*
 * Gives typed access to the item_list_select_view layout, a FrameLayout root with a required
 * CheckBox. The inflate overloads build the tree and call bind, which finds the CheckBox under the
 * root and throws a NullPointerException naming cb_select if it is absent.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradavo.mzsurvey.R;

public final class ItemListSelectViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final FrameLayout flSelectLayout;

  @NonNull
  public static ItemListSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root; a true attachToParent needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_list_select_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListSelectViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      // flSelectLayout is the root itself rather than a looked-up child, so it needs no missing-id
      // check and refers to the same object that getRoot returns; the cast requires a FrameLayout
      // root.
      FrameLayout flSelectLayout = (FrameLayout) rootView;

      return new ItemListSelectViewBinding((FrameLayout) rootView, cbSelect, flSelectLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ItemListSelectViewBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull FrameLayout flSelectLayout) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.flSelectLayout = flSelectLayout;
  }
}
