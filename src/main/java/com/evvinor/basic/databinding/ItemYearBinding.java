/*
 * Gives typed access to the item_year layout, a FrameLayout root holding the tvYear TextView,
 * either by inflating that layout or by binding a tree that already exists. Inflation always ends
 * in bind, so a missing child fails the same way on both paths.
 */
package com.evvinor.basic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evvinor.basic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemYearBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView tvYear;

  public static ItemYearBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemYearBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ItemYearBinding(FrameLayout rootView, TextView tvYear) {
    this.rootView = rootView;
    this.tvYear = tvYear;
  }

  public static ItemYearBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.tv_year;
      TextView tvYear = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      return new ItemYearBinding((FrameLayout) rootView, tvYear);
    }
    // This line is reached only through the break, so id still holds the identifier that was not
    // found, and getResourceName turns it into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
