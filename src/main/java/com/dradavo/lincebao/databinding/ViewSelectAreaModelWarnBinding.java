/*
 * Binds the view_select_area_model_warn layout, a LinearLayout root, to six typed children: two
 * buttons, a CheckBox, the LinearLayout that holds it, a close image and a text view. inflate
 * creates the tree and passes its root to bind. bind checks the children in a fixed order and
 * either returns a binding whose fields are all non-null or throws for the first id not found.
 */
package com.dradavo.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradavo.lincebao.R;

public final class ViewSelectAreaModelWarnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout linearCheckbox;

  @NonNull
  public final TextView tvCreateName;

  /**
   * Private, so instances come only from bind after every argument has been checked.
   */
  private ViewSelectAreaModelWarnBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSure, @NonNull CheckBox checkbox, @NonNull ImageView ivClose,
      @NonNull LinearLayout linearCheckbox, @NonNull TextView tvCreateName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.checkbox = checkbox;
    this.ivClose = ivClose;
    this.linearCheckbox = linearCheckbox;
    this.tvCreateName = tvCreateName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectAreaModelWarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectAreaModelWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching, if requested, is done by addView
    // below, so bind receives the inflated root.
    View root = inflater.inflate(R.layout.view_select_area_model_warn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectAreaModelWarnBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Control leaves the block by break on any failed lookup, with id still holding that lookup's
    // id. If the CheckBox is absent, id is R.id.checkbox, and iv_close, linear_checkbox and
    // tv_create_name are not searched.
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

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.linear_checkbox;
      // linear_checkbox is a separate child LinearLayout, distinct from the LinearLayout root cast
      // below.
      LinearLayout linearCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (linearCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_create_name;
      TextView tvCreateName = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateName == null) {
        break missingId;
      }

      // bind requires a LinearLayout root; a different type throws ClassCastException here even
      // when all children are present.
      return new ViewSelectAreaModelWarnBinding((LinearLayout) rootView, btnCancel, btnSure,
          checkbox, ivClose, linearCheckbox, tvCreateName);
    }
    // The message names the id by its resource name, of the form package:id/entry, and a missing
    // id of the checkbox appears as that name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
