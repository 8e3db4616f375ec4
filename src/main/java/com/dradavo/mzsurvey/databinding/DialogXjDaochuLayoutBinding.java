/*
 * Gives typed access to the root RelativeLayout of the dialog_xj_daochu_layout resource and to ten
 * views inside it. Both inflate methods end in bind, and a view inflated elsewhere can be passed
 * to bind directly. bind looks each child up by id in field order and reaches the private
 * constructor only when all ten are present; otherwise it throws, naming the first id it failed to
 * find. Every field is final, so the references stay tied to the views found at bind time.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.dradavo.mzsurvey.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogXjDaochuLayoutBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot, typed as RelativeLayout rather than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout daochuApp;

  @NonNull
  public final LinearLayout daochuFinishLayout;

  @NonNull
  public final LinearLayout daochuLocal;

  @NonNull
  public final LinearLayout flTitle;

  @NonNull
  public final LinearLayout linearRightBtn;

  @NonNull
  public final ImageView pbLoading;

  @NonNull
  public final AppCompatImageView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final AppCompatTextView tvExportShpFilepath;

  @NonNull
  public final Button tvFinish;

  /**
   * Private so that instances come only from bind, after each child view has been checked for
   * null.
   */
  private DialogXjDaochuLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout daochuApp, @NonNull LinearLayout daochuFinishLayout,
      @NonNull LinearLayout daochuLocal, @NonNull LinearLayout flTitle,
      @NonNull LinearLayout linearRightBtn, @NonNull ImageView pbLoading,
      @NonNull AppCompatImageView tvCancel, @NonNull TextView tvContent,
      @NonNull AppCompatTextView tvExportShpFilepath, @NonNull Button tvFinish) {
    this.rootView = rootView;
    this.daochuApp = daochuApp;
    this.daochuFinishLayout = daochuFinishLayout;
    this.daochuLocal = daochuLocal;
    this.flTitle = flTitle;
    this.linearRightBtn = linearRightBtn;
    this.pbLoading = pbLoading;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvExportShpFilepath = tvExportShpFilepath;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogXjDaochuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout parameters from, so
    // layout_ attributes on the root element are not applied until the caller adds the view to a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXjDaochuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false: the parent, if any, only supplies layout parameters here, and the
    // attach step below adds the view once.
    View root = inflater.inflate(R.layout.dialog_xj_daochu_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; inflate(inflater) passes
      // false, so its null parent never reaches this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXjDaochuLayoutBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.daochu_app;
      LinearLayout daochuApp = ViewBindings.findChildViewById(rootView, id);
      if (daochuApp == null) {
        break missingId;
      }

      id = R.id.daochu_finish_layout;
      LinearLayout daochuFinishLayout = ViewBindings.findChildViewById(rootView, id);
      if (daochuFinishLayout == null) {
        break missingId;
      }

      id = R.id.daochu_local;
      LinearLayout daochuLocal = ViewBindings.findChildViewById(rootView, id);
      if (daochuLocal == null) {
        break missingId;
      }

      id = R.id.fl_title;
      LinearLayout flTitle = ViewBindings.findChildViewById(rootView, id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.linear_right_btn;
      LinearLayout linearRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (linearRightBtn == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ImageView pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      AppCompatImageView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_export_shp_filepath;
      AppCompatTextView tvExportShpFilepath = ViewBindings.findChildViewById(rootView, id);
      if (tvExportShpFilepath == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      Button tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout; any other root type fails
      // here with a ClassCastException.
      return new DialogXjDaochuLayoutBinding((RelativeLayout) rootView, daochuApp,
          daochuFinishLayout, daochuLocal, flTitle, linearRightBtn, pbLoading, tvCancel, tvContent,
          tvExportShpFilepath, tvFinish);
    }
    // For example, if the first seven lookups succeed but tv_content is absent, id still holds
    // R.id.tv_content, and the message ends with that id's full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
