/*
 * Binds the children of the dialog_name_edit layout to typed fields. inflate builds the tree and
 * passes its root to bind, which looks up seven children by id and builds the instance only if all
 * are present. A missing child ends binding with a NullPointerException that names its resource. A
 * root that is not a ConstraintLayout fails with ClassCastException at the cast in the return.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradavo.mzsurvey.R;

public final class DialogNameEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvConfirm;

  /**
   * The only editable field in this binding. Declared as EditText, so callers can read or change
   * its text.
   */
  @NonNull
  public final EditText tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vDividerThree;

  @NonNull
  public final View vDividerTwo;

  private DialogNameEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvConfirm,
      @NonNull EditText tvDesc, @NonNull AppCompatTextView tvTitle, @NonNull View vDivider,
      @NonNull View vDividerThree, @NonNull View vDividerTwo) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
    this.vDividerThree = vDividerThree;
    this.vDividerTwo = vDividerTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNameEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNameEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root by hand, so the binding always wraps the
    // layout root. When parent is given, it only supplies layout params here.
    View root = inflater.inflate(R.layout.dialog_name_edit, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNameEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in order from tv_cancel to v_divider_two, so only the first absent id among them
    // is reported.
    missingId: {
      id = R.id.tv_cancel;
      // findChildViewById returns its result typed to the declared variable. An element with this
      // id that is not an AppCompatTextView therefore fails with ClassCastException, not with the
      // missing-view message.
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      EditText tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_divider_three;
      View vDividerThree = ViewBindings.findChildViewById(rootView, id);
      if (vDividerThree == null) {
        break missingId;
      }

      id = R.id.v_divider_two;
      View vDividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (vDividerTwo == null) {
        break missingId;
      }

      // Unlike DialogJianChiCornerBinding, no field here aliases the root, so this cast is the
      // only check on the root's type.
      return new DialogNameEditBinding((ConstraintLayout) rootView, tvCancel, tvConfirm, tvDesc,
          tvTitle, vDivider, vDividerThree, vDividerTwo);
    }
    // Converts the id held at the break into its resource name, of the form package:id/tv_desc,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
