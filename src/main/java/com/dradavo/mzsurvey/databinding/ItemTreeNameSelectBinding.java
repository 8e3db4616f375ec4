/*
 * Binds the item_tree_name_select layout to typed fields: an image view, a text view and a plain
 * View. inflate creates the layout and hands its root to bind, which looks up the three children
 * in order and returns a binding only when all are found. A missing child stops the lookups and
 * raises a NullPointerException carrying the resource name of that child's id.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradavo.mzsurvey.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTreeNameSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Typed as plain View, so bind needs no cast for it and any widget type under this id is
   * accepted.
   */
  @NonNull
  public final View vDividerOne;

  /**
   * Private so that bind, having checked each view against null, is the only place instances are
   * built.
   */
  private ItemTreeNameSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSelect, @NonNull AppCompatTextView tvName,
      @NonNull View vDividerOne) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.tvName = tvName;
    this.vDividerOne = vDividerOne;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTreeNameSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root receives no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTreeNameSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.item_tree_name_select, parent, false);
    // Manual attach, so a null parent here throws when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTreeNameSelectBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in order iv_select, tv_name, v_divider_one; the first one missing breaks out
    // with id set to it, so later ones are never searched.
    missingId: {
      id = R.id.iv_select;
      // The cast precedes the null check, so a view of the wrong type under this id throws
      // ClassCastException rather than the missing-view error.
      AppCompatImageView ivSelect = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_divider_one;
      View vDividerOne = ViewBindings.findChildViewById(rootView, id);
      if (vDividerOne == null) {
        break missingId;
      }

      return new ItemTreeNameSelectBinding((ConstraintLayout) rootView, ivSelect, tvName,
          vDividerOne);
    }
    // Turns the numeric id of the missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
