/*
 * Gives typed access to the views of the dialog_input_zhushu layout: two buttons, the edt_zhushu
 * edit field, a close image and a title text. Both inflate overloads build the tree and pass its
 * root to bind, which finds each child by id, casts the root to LinearLayout and calls the private
 * constructor. A binding therefore exists only once all five children were found, and its fields
 * never change afterwards.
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

public final class DialogInputZhushuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final EditText edtZhushu;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCreateName;

  private DialogInputZhushuBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSure, @NonNull EditText edtZhushu, @NonNull ImageView ivClose,
      @NonNull TextView tvCreateName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.edtZhushu = edtZhushu;
    this.ivClose = ivClose;
    this.tvCreateName = tvCreateName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputZhushuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputZhushuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, so root is the layout's own top
    // view rather than parent; parent still supplies layout params, and the addView below does any
    // attaching.
    View root = inflater.inflate(R.layout.dialog_input_zhushu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputZhushuBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The lookups run in alphabetical id order, and only the first absent view is named in the
      // error.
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

      id = R.id.edt_zhushu;
      EditText edtZhushu = ViewBindings.findChildViewById(rootView, id);
      if (edtZhushu == null) {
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

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // layout's top element is not a LinearLayout.
      return new DialogInputZhushuBinding((LinearLayout) rootView, btnCancel, btnSure, edtZhushu,
          ivClose, tvCreateName);
    }
    // id still holds the failed lookup's id: with only edt_zhushu absent, the block breaks right
    // after id became R.id.edt_zhushu, and getResourceName expands it to its package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
