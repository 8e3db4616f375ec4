/*
 * Binds the area-model warning view, a LinearLayout root with cancel and confirm buttons, a
 * checkbox inside its own container, a close image and a name text view. Callers obtain an
 * instance from inflate or bind and then reach the widgets through the public fields. bind looks
 * up six children in a fixed order and throws for the first one not found, so no field is ever
 * null.
 */
package com.dradavo.mzsurvey.databinding;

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

import com.dradavo.mzsurvey.R;

public final class ViewSelectAreaModelWarnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSure;

  /**
   * The checkbox and its surrounding container are separate fields, so a caller can handle the
   * checkbox alone or the whole row holding it.
   */
  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout linearCheckbox;

  @NonNull
  public final TextView tvCreateName;

  /**
   * Private; the parameter order must match the call in bind, since the two Button parameters
   * could be swapped without a compile error.
   */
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
    // Uses a null parent, which leaves the inflated root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectAreaModelWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root view, not parent, is what bind receives. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_select_area_model_warn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectAreaModelWarnBinding bind(@NonNull View rootView) {
    // A missing child view breaks out and is reported by its resource id.
    int id;
    missingId: {
      // Lookups start with btn_cancel, so if both buttons are absent the exception names
      // btn_cancel.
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

      // Reached only when all six lookups succeed. The root is then cast to LinearLayout, which
      // throws a ClassCastException for any other root type.
      return new ViewSelectAreaModelWarnBinding((LinearLayout) rootView, btnCancel, btnSure,
          checkbox, ivClose, linearCheckbox, tvCreateName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
