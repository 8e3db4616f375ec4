/*
 * Holds typed references to the views of the area_model_adapter_layout layout: a FrameLayout root,
 * a LinearLayout and a TextView. The inflate overloads build the tree and pass its root to bind.
 * bind finds both children and only then calls the private constructor, so every instance has all
 * three references set.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradavo.mzsurvey.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreaModelAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the new layout root rather than the
    // parent. Attaching is done by hand below, and a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.area_model_adapter_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreaModelAdapterLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.linear_area;
      LinearLayout linearArea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearArea == null) {
        break missingId;
      }

      id = R.id.tv_area_name;
      TextView tvAreaName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAreaName == null) {
        break missingId;
      }

      return new AreaModelAdapterLayoutBinding((FrameLayout) rootView, linearArea, tvAreaName);
    }
    // id still holds the lookup that failed. With tv_area_name absent, the message ends in
    // id/tv_area_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
