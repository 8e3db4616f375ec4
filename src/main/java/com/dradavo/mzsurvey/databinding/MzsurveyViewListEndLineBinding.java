/*
 * Wraps the mzsurvey_view_list_end_line layout, a LinearLayout root with one end_title TextView,
 * reached through inflate or through bind on an existing view.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradavo.mzsurvey.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MzsurveyViewListEndLineBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Set once in bind and never null, because bind throws before construction when end_title is not
   * found.
   */
  public final TextView endTitle;

  private MzsurveyViewListEndLineBinding(LinearLayout rootView,
      TextView endTitle) {
    this.rootView = rootView;
    this.endTitle = endTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MzsurveyViewListEndLineBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MzsurveyViewListEndLineBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent build the root's layout params without
    // the root being added twice.
    View root = inflater.inflate(R.layout.mzsurvey_view_list_end_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MzsurveyViewListEndLineBinding bind(View rootView) {
    int id;
    missingId: {
      // findChildViewById searches below rootView, so an end_title ID on the root itself would not
      // be matched.
      id = R.id.end_title;
      TextView endTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (endTitle == null) {
        break missingId;
      }

      return new MzsurveyViewListEndLineBinding((LinearLayout) rootView, endTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
