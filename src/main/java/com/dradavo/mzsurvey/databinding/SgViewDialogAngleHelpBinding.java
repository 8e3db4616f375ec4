/*
 * Binds the sg_view_dialog_angle_help layout, a LinearLayout root with a single required TextView
 * child. bind looks up that one child and uses the root itself as dialogRootView, so getRoot and
 * dialogRootView return the same object. If the child is missing, binding ends with a
 * NullPointerException that names its id.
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

public final class SgViewDialogAngleHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCancle;

  @NonNull
  public final LinearLayout dialogRootView;

  private SgViewDialogAngleHelpBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogCancle, @NonNull LinearLayout dialogRootView) {
    this.rootView = rootView;
    this.dialogCancle = dialogCancle;
    this.dialogRootView = dialogRootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgViewDialogAngleHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgViewDialogAngleHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; with attachToParent true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.sg_view_dialog_angle_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgViewDialogAngleHelpBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.dialog_cancle;
      TextView dialogCancle = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancle == null) {
        break missingId;
      }

      // Taken from the root by cast, since the child search cannot match the root's own id. A root
      // that is not a LinearLayout throws ClassCastException.
      LinearLayout dialogRootView = (LinearLayout) rootView;

      return new SgViewDialogAngleHelpBinding((LinearLayout) rootView, dialogCancle,
          dialogRootView);
    }
    // Reached only when dialog_cancle is absent, the one id this binding checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
