/*
 * Binds the view_layout_plot_location_modify layout, a RelativeLayout root that holds one
 * EditText. The inflate overloads create the views and delegate to bind, and bind either returns a
 * binding with the EditText set or throws. Callers read and edit the text through the public field
 * and place the tree through getRoot.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.lincebao.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewLayoutPlotLocationModifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etModifyLocation;

  private ViewLayoutPlotLocationModifyBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etModifyLocation) {
    this.rootView = rootView;
    this.etModifyLocation = etModifyLocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLayoutPlotLocationModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLayoutPlotLocationModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply layout params without attaching. Attaching happens
    // only through the manual addView, which fails if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_layout_plot_location_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutPlotLocationModifyBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The lookup searches the views under rootView and returns null if the layout has no view
      // with et_modify_location.
      EditText etModifyLocation = ViewBindings.findChildViewById(rootView, R.id.et_modify_location);
      if (etModifyLocation == null) {
        missingId = rootView.getResources().getResourceName(R.id.et_modify_location);
        break missingId;
      }
      // A root of any type other than RelativeLayout fails this cast.
      return new ViewLayoutPlotLocationModifyBinding((RelativeLayout) rootView, etModifyLocation);
    }
    // The message names the missing view by its resource name, not by its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
