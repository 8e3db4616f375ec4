/*
 * Binds the dialog_setting_jingjie resource to ten typed fields over a LinearLayout root: two
 * Buttons, two EditTexts, an ImageView and five TextViews. Both inflate overloads end in bind.
 * bind checks the ids in alphabetical field order and reports the first one that is absent. The
 * private constructor runs only when all ten resolve, which is what keeps every field's @NonNull
 * annotation true.
 */
package com.dradavo.mzsurvey.databinding;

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

import com.dradavo.mzsurvey.R;

public final class DialogSettingJingjieBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSure;

  /**
   * edtMaxJj and edtMinJj are separate EditText views resolved by distinct ids. Nothing in this
   * class links or checks their contents.
   */
  @NonNull
  public final EditText edtMaxJj;

  @NonNull
  public final EditText edtMinJj;

  @NonNull
  public final ImageView ivClose;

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
   * Only bind calls this constructor, and only after confirming that every argument is non-null.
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
    // The one-argument form passes no parent, so the root gets no layout params generated from a
    // parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingJingjieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_setting_jingjie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingJingjieBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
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
      // Declared here as ImageView. Another binding in this package types its iv_close view as
      // CommonImageButton, so each binding's cast holds only for its own layout.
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

      return new DialogSettingJingjieBinding((LinearLayout) rootView, btnCancel, btnSure, edtMaxJj,
          edtMinJj, ivClose, tvAddMaxJj, tvAddMinJj, tvCreateName, tvSubMaxJj, tvSubMinJj);
    }
    // Reached only through a break, so id is the last id tried. For example, with every view but
    // tv_sub_min_jj present, nine lookups pass and the message names tv_sub_min_jj.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
