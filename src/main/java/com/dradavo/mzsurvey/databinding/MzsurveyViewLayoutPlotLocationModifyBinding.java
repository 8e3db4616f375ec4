/*
 * Holds the mzsurvey_view_layout_plot_location_modify layout's RelativeLayout root and its single
 * et_modify_location EditText. The binding is built either by inflating the layout or by binding
 * an existing view.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.dradavo.mzsurvey.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MzsurveyViewLayoutPlotLocationModifyBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final EditText etModifyLocation;

  private MzsurveyViewLayoutPlotLocationModifyBinding(RelativeLayout rootView,
      EditText etModifyLocation) {
    this.rootView = rootView;
    this.etModifyLocation = etModifyLocation;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static MzsurveyViewLayoutPlotLocationModifyBinding inflate(
      LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  public static MzsurveyViewLayoutPlotLocationModifyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false and the view is added afterwards only on request, so a non-null parent
    // can size the root without the root being added to it.
    View root = inflater.inflate(R.layout.mzsurvey_view_layout_plot_location_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MzsurveyViewLayoutPlotLocationModifyBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.et_modify_location;
      EditText etModifyLocation = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etModifyLocation == null) {
        break missingId;
      }

      // Reached only when the EditText was found; the cast requires rootView to be a
      // RelativeLayout, otherwise it throws ClassCastException.
      return new MzsurveyViewLayoutPlotLocationModifyBinding((RelativeLayout) rootView,
          etModifyLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
