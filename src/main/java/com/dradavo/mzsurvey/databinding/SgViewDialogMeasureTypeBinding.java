/*
 * Gives typed access to the measure-type dialog layout: its title, its angle and height text
 * views, and its content container. A caller either inflates the layout through one of the inflate
 * overloads or hands an existing root to bind. bind finds each child by id, checking them in a
 * fixed order, and builds the holder only when all are present; otherwise it throws.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradavo.mzsurvey.R;

public final class SgViewDialogMeasureTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogAngle;

  @NonNull
  public final LinearLayout dialogContent;

  @NonNull
  public final TextView dialogHeight;

  @NonNull
  public final LinearLayout dialogRootView;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Private, so only bind can create an instance, and only once every lookup has succeeded.
   */
  private SgViewDialogMeasureTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogAngle, @NonNull LinearLayout dialogContent,
      @NonNull TextView dialogHeight, @NonNull LinearLayout dialogRootView,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogAngle = dialogAngle;
    this.dialogContent = dialogContent;
    this.dialogHeight = dialogHeight;
    this.dialogRootView = dialogRootView;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgViewDialogMeasureTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach. The root then carries no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgViewDialogMeasureTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce layout params, and attaching is done by hand, so inflate
    // still returns the layout root. Asking to attach with a null parent throws at addView.
    View root = inflater.inflate(R.layout.sg_view_dialog_measure_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgViewDialogMeasureTypeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out and is reported by its resource id.
    int id;
    missingId: {
      // Lookups run in this order, so when several children are absent the exception names
      // dialog_angle before any later one.
      id = R.id.dialog_angle;
      TextView dialogAngle = ViewBindings.findChildViewById(rootView, id);
      if (dialogAngle == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      LinearLayout dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_height;
      TextView dialogHeight = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeight == null) {
        break missingId;
      }

      // Not looked up but taken from the root, which is the same LinearLayout getRoot returns. A
      // root of another type throws ClassCastException here.
      LinearLayout dialogRootView = (LinearLayout) rootView;

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      return new SgViewDialogMeasureTypeBinding((LinearLayout) rootView, dialogAngle, dialogContent,
          dialogHeight, dialogRootView, dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
