/*
 * Builds a typed holder for the item_desc layout: a root ConstraintLayout with one
 * AppCompatImageView and two AppCompatTextViews. inflate sends the inflated root to bind. bind
 * looks up iv_icon, tv_desc and tv_name in order and calls the private constructor only when all
 * three are found, and otherwise throws a NullPointerException naming the first missing id.
 */
package com.dradavo.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradavo.lincebao.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDescBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView ivIcon;

  public final AppCompatTextView tvDesc;

  public final AppCompatTextView tvName;

  public static ItemDescBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The declared return type narrows the interface's View to ConstraintLayout, so callers get
   * constraint-specific methods without casting.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemDescBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.item_desc, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  private ItemDescBinding(ConstraintLayout rootView, AppCompatImageView ivIcon,
      AppCompatTextView tvDesc, AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  public static ItemDescBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes all three lookups and only then fails here
      // with a ClassCastException.
      return new ItemDescBinding((ConstraintLayout) rootView, ivIcon, tvDesc, tvName);
    }
    // getResourceName needs an id that exists in the app's resources. For an unknown id it throws
    // Resources.NotFoundException before the NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
