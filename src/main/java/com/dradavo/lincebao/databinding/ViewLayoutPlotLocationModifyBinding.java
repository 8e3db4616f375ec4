/*
 * Binds the view_layout_plot_location_modify layout, a RelativeLayout root with one EditText, to a
 * typed object. inflate builds the tree and delegates to bind, which either finds the EditText and
 * returns the binding or throws naming the missing id.
 */
package com.dradavo.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradavo.lincebao.R;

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
    View root = inflater.inflate(R.layout.view_layout_plot_location_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLayoutPlotLocationModifyBinding bind(@NonNull View rootView) {
    // With a single required child, the lookup throws directly instead of using a labeled block;
    // the message is built the same way.
    int id = R.id.et_modify_location;
    // A view found under this id that is not an EditText fails with ClassCastException on this
    // assignment.
    EditText etModifyLocation = ViewBindings.findChildViewById(rootView, id);
    if (etModifyLocation == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    // Casting to RelativeLayout makes that root type a precondition of bind.
    return new ViewLayoutPlotLocationModifyBinding((RelativeLayout) rootView, etModifyLocation);
  }
}
