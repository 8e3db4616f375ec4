/*
 * Holds typed references to the views of the dialog_setting_remind layout. inflate expands the
 * layout and hands its root to bind, which looks up each required child by ID and builds the
 * instance only when all six are found. The root is kept privately and returned by getRoot, so
 * callers show getRoot() as the dialog content and reach the buttons, checkbox and text through
 * the public fields. If the layout lacks any of those IDs, bind throws instead of returning a
 * partly filled object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lincebao.R;

/**
 * 
 * 设置弹窗页面
 * 
 */
public final class DialogSettingRemindBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root it receives, so a root of another view type
   * fails there with a ClassCastException.
   */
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

  private DialogSettingRemindBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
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
  public static DialogSettingRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies the root's layout
    // params and the call returns the layout root itself; attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_setting_remind, parent, false);
    // When attachToParent is true, parent must be non-null or addView cannot run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingRemindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is overwritten before each lookup, so when a lookup fails it still holds the ID of the
      // first missing view, and the lookups after it are skipped.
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

      return new DialogSettingRemindBinding((LinearLayout) rootView, btnCancel, btnSure, checkbox,
          ivClose, linearCheckbox, tvCreateName);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name, e.g. a missing
    // cancel button is reported as com.example.lincebao:id/btn_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
