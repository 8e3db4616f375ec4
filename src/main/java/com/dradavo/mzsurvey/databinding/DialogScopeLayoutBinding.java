/*
 * Binds the dialog_scope_layout resource, whose root is a LinearLayout, to five typed fields: two
 * CommonButton views, a CommonImageButton, a RecyclerView and a TextView. Construction runs from
 * inflate to bind to the private constructor. bind looks up the five children in a fixed order and
 * stops at the first one that is absent, so either every field is filled or no instance is made.
 * Code holding the binding reads the views from the public final fields and the root from getRoot.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradavo.mzsurvey.R;
import com.lorvetec.common.view.CommonButton;
import com.lorvetec.common.view.CommonImageButton;

public final class DialogScopeLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns this same instance on every call.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton btnClearSelectProjectWorkRangeDialog;

  @NonNull
  public final CommonButton btnConfirmSelectProjectWorkRangeDialog;

  @NonNull
  public final CommonImageButton ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  private DialogScopeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CommonButton btnClearSelectProjectWorkRangeDialog,
      @NonNull CommonButton btnConfirmSelectProjectWorkRangeDialog,
      @NonNull CommonImageButton ivClose, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClearSelectProjectWorkRangeDialog = btnClearSelectProjectWorkRangeDialog;
    this.btnConfirmSelectProjectWorkRangeDialog = btnConfirmSelectProjectWorkRangeDialog;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScopeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScopeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. As a result, bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.dialog_scope_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScopeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_clear_select_project_work_range_dialog;
      // The declared type drives the generic lookup's cast. If the view with this id is not a
      // CommonButton, the assignment throws ClassCastException instead of breaking out.
      CommonButton btnClearSelectProjectWorkRangeDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnClearSelectProjectWorkRangeDialog == null) {
        break missingId;
      }

      id = R.id.btn_confirm_select_project_work_range_dialog;
      CommonButton btnConfirmSelectProjectWorkRangeDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmSelectProjectWorkRangeDialog == null) {
        break missingId;
      }

      id = R.id.iv_close;
      CommonImageButton ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Binding any other view whose children
      // carry all five ids fails here with ClassCastException.
      return new DialogScopeLayoutBinding((LinearLayout) rootView,
          btnClearSelectProjectWorkRangeDialog, btnConfirmSelectProjectWorkRangeDialog, ivClose,
          recyclerView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
