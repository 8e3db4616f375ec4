/*
 * Binds the item_product_double layout, whose ConstraintLayout root doubles as clContainer, and
 * four required children: cl_one, iv_icon, tv_content and tv_desc. The inflate overloads pass the
 * inflated root to bind, which looks up the children in that order and throws naming the first one
 * absent.
 */
package com.dradavo.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradavo.lincebao.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemProductDoubleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; bind takes it from the root instead of looking it up by
   * id.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clOne;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * Typed as AppCompatTextView, so bind's cast fails with ClassCastException if the view inflated
   * for tv_content is not an AppCompatTextView.
   */
  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final TextView tvDesc;

  private ItemProductDoubleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout clOne,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatTextView tvContent,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.clOne = clOne;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_double, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDoubleBinding bind(@NonNull View rootView) {
    // This cast happens before any id check, so a root that is not a ConstraintLayout throws
    // ClassCastException before a missing child could be reported.
    ConstraintLayout clContainer = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.cl_one;
      ConstraintLayout clOne = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clOne == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      return new ItemProductDoubleBinding((ConstraintLayout) rootView, clContainer, clOne, ivIcon,
          tvContent, tvDesc);
    }
    // id holds the last id tried, which is the missing one; for instance, a missing iv_icon after
    // cl_one was found reports iv_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
