/*
 * Gives typed access to the ten child views of the dialog_setting_jingjie layout. Besides cancel
 * and confirm buttons, a close image and a title text, the layout has a min and a max edit field,
 * each paired with an add and a sub text view. Both inflate overloads pass the root to bind, which
 * looks up every child by id and builds the binding only if none is absent. Otherwise it throws,
 * naming the first absent id in lookup order.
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

public final class DialogSettingJingjieBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSure;

  /**
   * edt_max_jj and edt_min_jj are two separate ids, so this field and edtMinJj always reference
   * two different edit fields.
   */
  @NonNull
  public final EditText edtMaxJj;

  @NonNull
  public final EditText edtMinJj;

  @NonNull
  public final ImageView ivClose;

  /**
   * The add and sub views for the max field come from tv_add_max_jj and tv_sub_max_jj; the
   * matching min pair is below, and a swapped id would bind a control to the wrong field without
   * any error.
   */
  @NonNull
  public final TextView tvAddMaxJj;

  @NonNull
  public final TextView tvAddMinJj;

  @NonNull
  public final TextView tvCreateName;

  @NonNull
  public final TextView tvSubMaxJj;

  @NonNull
  public final TextView tvSubMinJj;

  /**
   * Private, so bind is the only creator, and every field is set from a lookup that returned a
   * view.
   */
  private DialogSettingJingjieBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSure, @NonNull EditText edtMaxJj, @NonNull EditText edtMinJj,
      @NonNull ImageView ivClose, @NonNull TextView tvAddMaxJj, @NonNull TextView tvAddMinJj,
      @NonNull TextView tvCreateName, @NonNull TextView tvSubMaxJj, @NonNull TextView tvSubMinJj) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.edtMaxJj = edtMaxJj;
    this.edtMinJj = edtMinJj;
    this.ivClose = ivClose;
    this.tvAddMaxJj = tvAddMaxJj;
    this.tvAddMinJj = tvAddMinJj;
    this.tvCreateName = tvCreateName;
    this.tvSubMaxJj = tvSubMaxJj;
    this.tvSubMinJj = tvSubMinJj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingJingjieBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attaching; the caller adds getRoot() to a
    // dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingJingjieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root instead of parent, so bind receives the view it
    // expects to cast.
    View root = inflater.inflate(R.layout.dialog_setting_jingjie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingJingjieBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups follow alphabetical id order: with both tv_add_min_jj and tv_sub_min_jj absent,
      // the exception names tv_add_min_jj because it is searched first.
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

      id = R.id.edt_max_jj;
      EditText edtMaxJj = ViewBindings.findChildViewById(rootView, id);
      if (edtMaxJj == null) {
        break missingId;
      }

      id = R.id.edt_min_jj;
      EditText edtMinJj = ViewBindings.findChildViewById(rootView, id);
      if (edtMinJj == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_add_max_jj;
      TextView tvAddMaxJj = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMaxJj == null) {
        break missingId;
      }

      id = R.id.tv_add_min_jj;
      TextView tvAddMinJj = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMinJj == null) {
        break missingId;
      }

      id = R.id.tv_create_name;
      TextView tvCreateName = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateName == null) {
        break missingId;
      }

      id = R.id.tv_sub_max_jj;
      TextView tvSubMaxJj = ViewBindings.findChildViewById(rootView, id);
      if (tvSubMaxJj == null) {
        break missingId;
      }

      id = R.id.tv_sub_min_jj;
      TextView tvSubMinJj = ViewBindings.findChildViewById(rootView, id);
      if (tvSubMinJj == null) {
        break missingId;
      }

      // Reached only after all ten lookups; the root cast throws ClassCastException if the
      // layout's top element is not a LinearLayout.
      return new DialogSettingJingjieBinding((LinearLayout) rootView, btnCancel, btnSure, edtMaxJj,
          edtMinJj, ivClose, tvAddMaxJj, tvAddMinJj, tvCreateName, tvSubMaxJj, tvSubMinJj);
    }
    // id holds the failed lookup's id, e.g. R.id.tv_sub_max_jj when that is the first one absent,
    // and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
