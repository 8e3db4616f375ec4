/*
 * Wraps the item_str_img_layout view tree, either by inflating it or by binding a LinearLayout
 * root that already exists, and exposes the root and its tvImgState TextView. Both inflate
 * overloads end in bind, which is the only place the child is looked up and the only path to the
 * private constructor.
 */
package com.evvinor.basic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvinor.basic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemStrImgLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView tvImgState;

  public static ItemStrImgLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemStrImgLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without adding the view;
    // the view is added separately below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_str_img_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ItemStrImgLayoutBinding(LinearLayout rootView, TextView tvImgState) {
    this.rootView = rootView;
    this.tvImgState = tvImgState;
  }

  public static ItemStrImgLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_img_state;
      TextView tvImgState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvImgState == null) {
        break missingId;
      }

      return new ItemStrImgLayoutBinding((LinearLayout) rootView, tvImgState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
