/*
 * Binds the sg_view_dialog_ground_value layout, a LinearLayout root with two required TextViews,
 * dialogCancle and dialogValue. inflate delegates to bind. bind checks the two ids in order,
 * reuses the root as dialogRootView, and throws a NullPointerException naming the first id that is
 * missing. The dialog_cancle id is the same R.id value that the angle-help binding resolves.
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

public final class SgViewDialogGroundValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCancle;

  @NonNull
  public final LinearLayout dialogRootView;

  @NonNull
  public final TextView dialogValue;

  /**
   * Private; bind calls it only after both children are found.
   */
  private SgViewDialogGroundValueBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogCancle, @NonNull LinearLayout dialogRootView,
      @NonNull TextView dialogValue) {
    this.rootView = rootView;
    this.dialogCancle = dialogCancle;
    this.dialogRootView = dialogRootView;
    this.dialogValue = dialogValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgViewDialogGroundValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgViewDialogGroundValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent to layout params only. When attachToParent is true the parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.sg_view_dialog_ground_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgViewDialogGroundValueBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.dialog_cancle;
      TextView dialogCancle = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancle == null) {
        break missingId;
      }

      // The root cast sits between the two lookups. A root that is not a LinearLayout throws
      // ClassCastException once dialog_cancle is found but before dialog_value is searched.
      LinearLayout dialogRootView = (LinearLayout) rootView;

      id = R.id.dialog_value;
      TextView dialogValue = ViewBindings.findChildViewById(rootView, id);
      if (dialogValue == null) {
        break missingId;
      }

      return new SgViewDialogGroundValueBinding((LinearLayout) rootView, dialogCancle, dialogRootView, dialogValue
      );
    }
    // If both children are absent, only dialog_cancle is reported, because the first failed lookup
    // breaks out at once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
