/*
 * Holds typed references to the views of the item_product_single layout: an icon and two text
 * views inside a ConstraintLayout root. Both inflate overloads inflate the layout and then call
 * bind, which looks up each child by ID and builds the instance only when all are present. The
 * root is exposed both as clContainer and through getRoot, which return the same object.
 */
package com.dradavo.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradavo.pay.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemProductSingleBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout clContainer;

  public final AppCompatImageView ivIcon;

  public final TextView tvContent;

  public final TextView tvDesc;

  private ItemProductSingleBinding(ConstraintLayout rootView,
      ConstraintLayout clContainer, AppCompatImageView ivIcon,
      TextView tvContent, TextView tvDesc) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvDesc = tvDesc;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemProductSingleBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  public static ItemProductSingleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation by addView, so passing true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_product_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemProductSingleBinding bind(View rootView) {
    int id;
    missingId: {
      // The root doubles as clContainer; this cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      return new ItemProductSingleBinding((ConstraintLayout) rootView, clContainer, ivIcon,
          tvContent, tvDesc);
    }
    // id holds the first ID whose lookup returned null, and its resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
