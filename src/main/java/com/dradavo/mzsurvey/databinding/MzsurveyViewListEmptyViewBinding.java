/*
 * Wraps the mzsurvey_view_list_empty_view layout, exposing its LinearLayout root and the
 * im_empty_icon ImageView found inside it.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dradavo.mzsurvey.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MzsurveyViewListEmptyViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imEmptyIcon;

  private MzsurveyViewListEmptyViewBinding(LinearLayout rootView,
      ImageView imEmptyIcon) {
    this.rootView = rootView;
    this.imEmptyIcon = imEmptyIcon;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MzsurveyViewListEmptyViewBinding inflate(LayoutInflater inflater) {
    // Shorthand for the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  public static MzsurveyViewListEmptyViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mzsurvey_view_list_empty_view, parent, false);
    if (attachToParent) {
      // addView with no index appends root as parent's last child; parent must be non-null
      // whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static MzsurveyViewListEmptyViewBinding bind(View rootView) {
    int id;
    missingId: {
      // If im_empty_icon is absent, the break skips construction and the exception message names
      // this ID.
      id = R.id.im_empty_icon;
      ImageView imEmptyIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imEmptyIcon == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if rootView has another type.
      return new MzsurveyViewListEmptyViewBinding((LinearLayout) rootView, imEmptyIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
