/*
 * Gives typed access to the views of the dialog_setting_decimal layout: two buttons, the
 * edt_decimal edit field, a close image and a title text. It has the same shape as the
 * dialog_input_zhushu binding, but its edit field uses the edt_decimal id. Both inflate overloads
 * hand the inflated root to bind, which looks up each child and builds the binding only when all
 * are present.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lincebao.R;

public final class DialogSettingDecimalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSure;

  /**
   * Bound from edt_decimal; this binding shares btn_cancel, btn_sure, iv_close and tv_create_name
   * with the dialog_input_zhushu layout, and differs only in this field's id.
   */
  @NonNull
  public final EditText edtDecimal;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCreateName;

  /**
   * Private, so only bind can create a binding, and only after all five lookups have returned
   * views.
   */
  private DialogSettingDecimalBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSure, @NonNull EditText edtDecimal, @NonNull ImageView ivClose,
      @NonNull TextView tvCreateName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.edtDecimal = edtDecimal;
    this.ivClose = ivClose;
    this.tvCreateName = tvCreateName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingDecimalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingDecimalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the layout's top view, which bind then casts; attaching,
    // if requested, happens next through addView.
    View root = inflater.inflate(R.layout.dialog_setting_decimal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingDecimalBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Checks run alphabetically by id; with both btn_sure and iv_close absent, the exception
      // names btn_sure only.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.edt_decimal;
      EditText edtDecimal = ViewBindings.findChildViewById(rootView, id);
      if (edtDecimal == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_create_name;
      TextView tvCreateName = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateName == null) {
        break missingId;
      }

      // Every lookup succeeded; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new DialogSettingDecimalBinding((LinearLayout) rootView, btnCancel, btnSure,
          edtDecimal, ivClose, tvCreateName);
    }
    // id was left at the failed lookup's value when the block broke, so the message names that
    // exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
