/*
 * Gives typed access to the views of the area_model_adapter_layout layout, whose root is a
 * FrameLayout holding a LinearLayout and a text view. The inflate overloads build the view tree
 * and pass its root to bind, which looks up both required children by id and returns the holder,
 * or throws naming the first one it could not find.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lincebao.R;

public final class AreaModelAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linearArea;

  @NonNull
  public final TextView tvAreaName;

  private AreaModelAdapterLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout linearArea, @NonNull TextView tvAreaName) {
    this.rootView = rootView;
    this.linearArea = linearArea;
    this.tvAreaName = tvAreaName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreaModelAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreaModelAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false and handled by addView below; attachToParent true with a null
    // parent fails at that call.
    View root = inflater.inflate(R.layout.area_model_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreaModelAdapterLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // linear_area is checked before tv_area_name, so when both are absent only linear_area is
      // reported.
      id = R.id.linear_area;
      LinearLayout linearArea = ViewBindings.findChildViewById(rootView, id);
      if (linearArea == null) {
        break missingId;
      }

      id = R.id.tv_area_name;
      TextView tvAreaName = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaName == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after both lookups pass; any other root type throws
      // ClassCastException here.
      return new AreaModelAdapterLayoutBinding((FrameLayout) rootView, linearArea, tvAreaName);
    }
    // Turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
