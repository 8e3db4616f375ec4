/*
 * Wraps the activity_select_area_model2 layout with typed references to its root ConstraintLayout,
 * the fragment_container FrameLayout, the linear_remind LinearLayout, the rv_select_area
 * RecyclerView and the tv_current_used_model_name TextView. inflate builds the view tree and
 * passes its root to bind. bind looks the four children up in that order and constructs the
 * wrapper only if all are found. Otherwise it throws with the first missing id's resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lincebao.R;

public final class ActivitySelectAreaModel2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout linearRemind;

  @NonNull
  public final RecyclerView rvSelectArea;

  @NonNull
  public final TextView tvCurrentUsedModelName;

  /**
   * The constructor is private, so the four child references always come from a successful bind.
   */
  private ActivitySelectAreaModel2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull LinearLayout linearRemind,
      @NonNull RecyclerView rvSelectArea, @NonNull TextView tvCurrentUsedModelName) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.linearRemind = linearRemind;
    this.rvSelectArea = rvSelectArea;
    this.tvCurrentUsedModelName = tvCurrentUsedModelName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAreaModel2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, so a break leaves id pointing at the first view that
    // was not found.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.linear_remind;
      LinearLayout linearRemind = ViewBindings.findChildViewById(rootView, id);
      if (linearRemind == null) {
        break missingId;
      }

      // This runs only if fragment_container and linear_remind were both found. If rv_select_area
      // and tv_current_used_model_name are both absent, the message names rv_select_area.
      id = R.id.rv_select_area;
      RecyclerView rvSelectArea = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectArea == null) {
        break missingId;
      }

      id = R.id.tv_current_used_model_name;
      TextView tvCurrentUsedModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentUsedModelName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A layout with a different root type fails here with
      // ClassCastException.
      return new ActivitySelectAreaModel2Binding((ConstraintLayout) rootView, fragmentContainer,
          linearRemind, rvSelectArea, tvCurrentUsedModelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built from a fixed prefix and the readable resource name of the failing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivitySelectAreaModel2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAreaModel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, and parent only provides layout
    // parameters. The root is attached to parent below only on request.
    View root = inflater.inflate(R.layout.activity_select_area_model2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
