/*
 * Gives typed access to the view_list_end_line layout, a LinearLayout root and its endTitle
 * TextView. Every inflate path finishes in bind, so the same missing-view check applies whether
 * the tree was inflated here or elsewhere.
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

public final class ViewListEndLineBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView endTitle;

  public static ViewListEndLineBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewListEndLineBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent to inflate without attaching lets the root pick up layout params suited to
    // parent. The view is added only through addView, when attachToParent is true.
    View root = inflater.inflate(R.layout.view_list_end_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ViewListEndLineBinding(LinearLayout rootView, TextView endTitle) {
    this.rootView = rootView;
    this.endTitle = endTitle;
  }

  public static ViewListEndLineBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.end_title;
      TextView endTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (endTitle == null) {
        break missingId;
      }

      return new ViewListEndLineBinding((LinearLayout) rootView, endTitle);
    }
    // id still holds end_title's identifier, which is reported by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
