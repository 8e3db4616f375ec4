/*
 * Binds the sg_view_dialog_measure_help layout: a LinearLayout root holding a Button and a
 * FrameLayout. bind finds both by id in order, takes dialogRootView from the root itself, and
 * passes all three to the private constructor. The first child not found ends binding with a
 * NullPointerException carrying its resource name. Both inflate overloads end in bind, so they
 * fail the same way.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradavo.mzsurvey.R;

public final class SgViewDialogMeasureHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogConfirmButton;

  @NonNull
  public final FrameLayout dialogContent;

  @NonNull
  public final LinearLayout dialogRootView;

  private SgViewDialogMeasureHelpBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogConfirmButton, @NonNull FrameLayout dialogContent,
      @NonNull LinearLayout dialogRootView) {
    this.rootView = rootView;
    this.dialogConfirmButton = dialogConfirmButton;
    this.dialogContent = dialogContent;
    this.dialogRootView = dialogRootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgViewDialogMeasureHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgViewDialogMeasureHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. Attaching needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.sg_view_dialog_measure_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgViewDialogMeasureHelpBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // If dialog_confirm_button is missing, dialog_content is never searched and the message names
    // dialog_confirm_button.
    missingId: {
      id = R.id.dialog_confirm_button;
      Button dialogConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmButton == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      FrameLayout dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      // The root's own id is out of reach of the child search, so the root is cast directly. A
      // root that is not a LinearLayout throws ClassCastException.
      LinearLayout dialogRootView = (LinearLayout) rootView;

      return new SgViewDialogMeasureHelpBinding((LinearLayout) rootView, dialogConfirmButton,
          dialogContent, dialogRootView);
    }
    // id holds whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
