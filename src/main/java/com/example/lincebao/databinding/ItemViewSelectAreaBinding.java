/*
 * Gives typed access to the item_view_select_area layout: a LinearLayout root with one TextView,
 * tvAreaName. inflate creates the tree and passes its root to bind, which finds the TextView by id
 * or throws a NullPointerException naming tv_area_name.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.lincebao.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemViewSelectAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAreaName;

  private ItemViewSelectAreaBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAreaName) {
    this.rootView = rootView;
    this.tvAreaName = tvAreaName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSelectAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the inflater has no container from which to build
    // the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSelectAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_view_select_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSelectAreaBinding bind(@NonNull View rootView) {
    TextView tvAreaName = ViewBindings.findChildViewById(rootView, R.id.tv_area_name);
    if (tvAreaName == null) {
      // getResourceName gives the full package:type/entry name, so the message ends in
      // id/tv_area_name rather than a bare number.
      String missingId = rootView.getResources().getResourceName(R.id.tv_area_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemViewSelectAreaBinding((LinearLayout) rootView, tvAreaName);
  }
}
