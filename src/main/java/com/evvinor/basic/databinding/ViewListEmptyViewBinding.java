/*
 * Wraps the view_list_empty_view layout, a LinearLayout root with one ImageView, imEmptyIcon.
 * inflate builds the tree and hands it to bind, which finds the icon, casts the root and builds
 * the holder; bind also works on a tree inflated elsewhere.
 */
package com.evvinor.basic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evvinor.basic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewListEmptyViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imEmptyIcon;

  public static ViewListEmptyViewBinding inflate(LayoutInflater inflater) {
    // With no parent, the view is inflated detached and without parent layout params, and the
    // caller adds it where needed.
    return inflate(inflater, null, false);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewListEmptyViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_list_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ViewListEmptyViewBinding(LinearLayout rootView, ImageView imEmptyIcon) {
    this.rootView = rootView;
    this.imEmptyIcon = imEmptyIcon;
  }

  public static ViewListEmptyViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.im_empty_icon;
      ImageView imEmptyIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imEmptyIcon == null) {
        break missingId;
      }

      // The icon is the only required child, so this constructor call is reached only after the
      // icon was found.
      return new ViewListEmptyViewBinding((LinearLayout) rootView, imEmptyIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
