/*
 * Wraps the measure-result dialog layout so callers reach its confirm button, title, text view and
 * content container through typed fields rather than repeated id lookups. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up each child once, casts the root and
 * builds the holder. If a child is absent from the layout, binding stops with an exception naming
 * that id.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradavo.mzsurvey.R;

public final class SgViewDialogMeasureResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogConfirmButton;

  @NonNull
  public final LinearLayout dialogContent;

  @NonNull
  public final LinearLayout dialogRootView;

  @NonNull
  public final TextView dialogTextview;

  @NonNull
  public final TextView dialogTitle;

  /**
   * Private, so an instance exists only after bind has found every child non-null.
   */
  private SgViewDialogMeasureResultBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogConfirmButton, @NonNull LinearLayout dialogContent,
      @NonNull LinearLayout dialogRootView, @NonNull TextView dialogTextview,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogConfirmButton = dialogConfirmButton;
    this.dialogContent = dialogContent;
    this.dialogRootView = dialogRootView;
    this.dialogTextview = dialogTextview;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SgViewDialogMeasureResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root gets
    // none until some caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SgViewDialogMeasureResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply the root's layout params, while the
    // returned view stays the layout root that bind expects rather than the parent. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.sg_view_dialog_measure_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SgViewDialogMeasureResultBinding bind(@NonNull View rootView) {
    // A missing child view breaks out and is reported by its resource id.
    int id;
    missingId: {
      id = R.id.dialog_confirm_button;
      Button dialogConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmButton == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      LinearLayout dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      // The root itself is the dialog root view, so this field and getRoot return the same object.
      // A root that is not a LinearLayout fails here with a ClassCastException.
      LinearLayout dialogRootView = (LinearLayout) rootView;

      id = R.id.dialog_textview;
      TextView dialogTextview = ViewBindings.findChildViewById(rootView, id);
      if (dialogTextview == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      return new SgViewDialogMeasureResultBinding((LinearLayout) rootView, dialogConfirmButton,
          dialogContent, dialogRootView, dialogTextview, dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
