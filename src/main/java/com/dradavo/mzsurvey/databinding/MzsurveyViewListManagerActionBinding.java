/*
 * Wraps the mzsurvey_view_list_manager_action layout, whose root is itself a Button, so the
 * binding holds only that root and looks up no child views.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dradavo.mzsurvey.R;

import androidx.viewbinding.ViewBinding;

public final class MzsurveyViewListManagerActionBinding implements ViewBinding {
  private final Button rootView;

  private MzsurveyViewListManagerActionBinding(Button rootView) {
    this.rootView = rootView;
  }

  @Override
  public Button getRoot() {
    return rootView;
  }

  public static MzsurveyViewListManagerActionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MzsurveyViewListManagerActionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mzsurvey_view_list_manager_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MzsurveyViewListManagerActionBinding bind(View rootView) {
    // Casting null to Button would succeed silently, so null is rejected here; a root of another
    // class fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MzsurveyViewListManagerActionBinding((Button) rootView);
  }
}
