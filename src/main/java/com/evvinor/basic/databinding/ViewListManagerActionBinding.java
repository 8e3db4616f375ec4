/*
 * Wraps the view_list_manager_action layout, whose root is a single Button with no child views to
 * resolve, so bind only checks for null and casts.
 */
package com.evvinor.basic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.evvinor.basic.R;

import androidx.viewbinding.ViewBinding;

public final class ViewListManagerActionBinding implements ViewBinding {
  private final Button rootView;

  public static ViewListManagerActionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public Button getRoot() {
    return rootView;
  }

  public static ViewListManagerActionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_list_manager_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ViewListManagerActionBinding(Button rootView) {
    this.rootView = rootView;
  }

  public static ViewListManagerActionBinding bind(View rootView) {
    // Nothing is searched for here. A null root is rejected by name, and a root that is not a
    // Button fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewListManagerActionBinding((Button) rootView);
  }
}
