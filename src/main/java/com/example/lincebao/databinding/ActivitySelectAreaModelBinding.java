/*
 * Wraps the activity_select_area_model layout with typed references to its root ConstraintLayout,
 * the linear_remind LinearLayout, the rv_select_area_model RecyclerView and the tv_sure_area
 * MyFloatingActionButton. inflate builds the view tree and calls bind. bind resolves the three
 * children in that order and returns a populated wrapper, or it throws naming the first id it
 * could not find.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lincebao.R;
import com.example.lincebao.view.MyFloatingActionButton;

public final class ActivitySelectAreaModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearRemind;

  @NonNull
  public final RecyclerView rvSelectAreaModel;

  @NonNull
  public final MyFloatingActionButton tvSureArea;

  /**
   * The constructor is private and is reached only from bind, after all three views have been
   * checked for null.
   */
  private ActivitySelectAreaModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearRemind, @NonNull RecyclerView rvSelectAreaModel,
      @NonNull MyFloatingActionButton tvSureArea) {
    this.rootView = rootView;
    this.linearRemind = linearRemind;
    this.rvSelectAreaModel = rvSelectAreaModel;
    this.tvSureArea = tvSureArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAreaModelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block gives every lookup one error exit. id keeps the value of whichever lookup
    // returned null.
    missingId: {
      id = R.id.linear_remind;
      LinearLayout linearRemind = ViewBindings.findChildViewById(rootView, id);
      if (linearRemind == null) {
        break missingId;
      }

      id = R.id.rv_select_area_model;
      RecyclerView rvSelectAreaModel = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectAreaModel == null) {
        break missingId;
      }

      id = R.id.tv_sure_area;
      // The view is typed as MyFloatingActionButton. A view under this id of another type throws
      // ClassCastException instead of being reported as missing.
      MyFloatingActionButton tvSureArea = ViewBindings.findChildViewById(rootView, id);
      if (tvSureArea == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivitySelectAreaModelBinding((ConstraintLayout) rootView, linearRemind,
          rvSelectAreaModel, tvSureArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if tv_sure_area is the only missing view, id equals R.id.tv_sure_area here, and
    // the message names that entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivitySelectAreaModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAreaModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so bind receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_select_area_model, parent, false);
    if (attachToParent) {
      // The root is added only when attachToParent is true, and that case requires a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }
}
