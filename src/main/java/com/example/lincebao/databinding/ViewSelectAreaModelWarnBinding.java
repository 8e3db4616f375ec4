/*
 * Binds the view_select_area_model_warn layout: a LinearLayout root with two Buttons, a CheckBox,
 * a close ImageView, a nested LinearLayout and a TextView. inflate builds the tree and calls bind,
 * which resolves all six children in a fixed order. bind either returns a binding that holds every
 * child or throws, so no partly filled binding is ever created.
 */
package com.example.lincebao.databinding;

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

import com.example.lincebao.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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

  private ViewSelectAreaModelWarnBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnSure, @NonNull CheckBox checkbox,
      @NonNull ImageView ivClose, @NonNull LinearLayout linearCheckbox,
      @NonNull TextView tvCreateName) {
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
    // Attach is false here so that the parent only supplies layout params. The addView that
    // follows needs a non-null parent.
    View root = inflater.inflate(R.layout.view_select_area_model_warn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectAreaModelWarnBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so when a break leaves the block it names
    // the missing view. For example, if btn_cancel and btn_sure are found but checkbox is absent,
    // id stays R.id.checkbox.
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
      LinearLayout linearCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (linearCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_create_name;
      TextView tvCreateName = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateName == null) {
        break missingId;
      }

      // This line is reached only when all six lookups succeed. The root must be a LinearLayout,
      // or the cast throws.
      return new ViewSelectAreaModelWarnBinding((LinearLayout) rootView, btnCancel, btnSure,
          checkbox, ivClose, linearCheckbox, tvCreateName);
    }
    // The numeric id is turned into its resource name for the message. Only the first missing view
    // in lookup order is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
