/*
 * Holds typed references to the child views of the item_product_double layout, so callers avoid
 * repeated lookups. Both inflate overloads create the layout and pass its root to bind, and bind
 * can also be called directly on a root that is already inflated. bind looks up each required
 * child by ID in a fixed order and builds the instance only when all of them are found. The root
 * view serves as clContainer too, so getRoot and clContainer return the same object.
 */
package com.dradavo.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradavo.pay.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemProductDoubleBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout clContainer;

  public final ConstraintLayout clOne;

  public final AppCompatImageView ivIcon;

  public final AppCompatTextView tvContent;

  public final TextView tvDesc;

  private ItemProductDoubleBinding(ConstraintLayout rootView,
      ConstraintLayout clContainer, ConstraintLayout clOne,
      AppCompatImageView ivIcon, AppCompatTextView tvContent,
      TextView tvDesc) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.clOne = clOne;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvDesc = tvDesc;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemProductDoubleBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and never attaches, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  public static ItemProductDoubleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and adds the view itself below; layout params still come
    // from parent, but attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_product_double, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemProductDoubleBinding bind(View rootView) {
    int id;
    missingId: {
      // clContainer is the root itself cast, not a child lookup, so it needs no null check; a root
      // that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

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
    // id still holds the last ID tried, so the message names the first view that was missing; if
    // cl_one and iv_icon are both absent, only cl_one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
