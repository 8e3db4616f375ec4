/*
 * Holds typed references to the two TextViews of the add_tree_nums_menu layout under its
 * LinearLayout root. The inflate overloads create the layout and pass its root to bind, which can
 * also be called directly. bind looks up tv_add_tree_counts and then tv_manage_tree, and only when
 * both are found does it return an instance. Otherwise it throws a NullPointerException that names
 * the first of the two that was not found.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradavo.mzsurvey.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddTreeNumsMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddTreeCounts;

  @NonNull
  public final TextView tvManageTree;

  private AddTreeNumsMenuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAddTreeCounts, @NonNull TextView tvManageTree) {
    this.rootView = rootView;
    this.tvAddTreeCounts = tvAddTreeCounts;
    this.tvManageTree = tvManageTree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddTreeNumsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it before
   * bind.
   */
  @NonNull
  public static AddTreeNumsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_tree_nums_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddTreeNumsMenuBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // If both ids are absent, only this one is reported, because the break here skips the second
      // lookup.
      id = R.id.tv_add_tree_counts;
      TextView tvAddTreeCounts = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTreeCounts == null) {
        break missingId;
      }

      id = R.id.tv_manage_tree;
      TextView tvManageTree = ViewBindings.findChildViewById(rootView, id);
      if (tvManageTree == null) {
        break missingId;
      }

      // Casting the root to LinearLayout happens after both lookups, so a wrong root type shows up
      // only when both TextViews are present.
      return new AddTreeNumsMenuBinding((LinearLayout) rootView, tvAddTreeCounts, tvManageTree);
    }
    // Reached only by a break; id then holds whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
