/*
 * Binds the views of the sg_activity_angle layout: a FrameLayout root holding a back ImageButton,
 * two TextViews, a SurfaceView and a custom SGCycleRulerView. inflate builds the tree and
 * delegates to bind. bind checks five child ids in order and stops at the first missing one with a
 * NullPointerException naming it. acRootLayout is not looked up by id; it is the root itself, so
 * it and getRoot return the same object.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradavo.mzsurvey.R;
import com.dradavo.mzsurvey.height.view.SGCycleRulerView;

public final class SgActivityAngleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton acAngleBack;

  @NonNull
  public final TextView acAngleHelp;

  @NonNull
  public final TextView acAngleSure;

  @NonNull
  public final SurfaceView acAngleSurfaceView;

  @NonNull
  public final SGCycleRulerView acAngleView;

  @NonNull
  public final FrameLayout acRootLayout;

  /**
   * Private, so every instance comes from bind after all lookups have passed.
   */
  private SgActivityAngleBinding(@NonNull FrameLayout rootView, @NonNull ImageButton acAngleBack,
      @NonNull TextView acAngleHelp, @NonNull TextView acAngleSure,
      @NonNull SurfaceView acAngleSurfaceView, @NonNull SGCycleRulerView acAngleView,
      @NonNull FrameLayout acRootLayout) {
    this.rootView = rootView;
    this.acAngleBack = acAngleBack;
    this.acAngleHelp = acAngleHelp;
    this.acAngleSure = acAngleSure;
    this.acAngleSurfaceView = acAngleSurfaceView;
    this.acAngleView = acAngleView;
    this.acRootLayout = acRootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgActivityAngleBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgActivityAngleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done separately, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sg_activity_angle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgActivityAngleBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // The lookup order decides which id is reported when several are absent. A tree missing both
    // ac_angle_help and ac_angle_view reports ac_angle_help.
    missingId: {
      id = R.id.ac_angle_back;
      ImageButton acAngleBack = ViewBindings.findChildViewById(rootView, id);
      if (acAngleBack == null) {
        break missingId;
      }

      id = R.id.ac_angle_help;
      TextView acAngleHelp = ViewBindings.findChildViewById(rootView, id);
      if (acAngleHelp == null) {
        break missingId;
      }

      id = R.id.ac_angle_sure;
      TextView acAngleSure = ViewBindings.findChildViewById(rootView, id);
      if (acAngleSure == null) {
        break missingId;
      }

      id = R.id.ac_angle_surfaceView;
      SurfaceView acAngleSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (acAngleSurfaceView == null) {
        break missingId;
      }

      id = R.id.ac_angle_view;
      SGCycleRulerView acAngleView = ViewBindings.findChildViewById(rootView, id);
      if (acAngleView == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so an id on the root itself cannot be
      // found that way, and the root is cast instead. A root that is not a FrameLayout throws
      // ClassCastException here.
      FrameLayout acRootLayout = (FrameLayout) rootView;

      return new SgActivityAngleBinding((FrameLayout) rootView, acAngleBack, acAngleHelp,
          acAngleSure, acAngleSurfaceView, acAngleView, acRootLayout);
    }
    // id still holds the lookup that failed, and its resource name forms the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
