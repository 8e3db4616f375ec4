/*
 * Keeps typed references to the required views of the activity_export_excel layout, so callers
 * reach them without repeated ID lookups. Either inflate overload inflates that layout and passes
 * its root to bind. bind looks up each child by ID in a fixed order and hands all of them to the
 * private constructor in one call. If any child is absent, bind stops at that lookup and throws
 * with that ID's resource name, so a returned binding always has every field set.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradavo.mzsurvey.R;
import com.dradavo.mzsurvey.base.view.MyFloatingActionButton;
import com.dradavo.mzsurvey.base.view.listview.MzListView;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityExportExcelBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed through getRoot; it is the same view that was passed
   * to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and is assigned once in the constructor from the matching lookup in
   * bind; none can be null, because bind never constructs the object with a view missing.
   */
  @NonNull
  public final AppBarLayout ablToolbar;

  @NonNull
  public final AppCompatTextView btnSure;

  @NonNull
  public final ConstraintLayout clAddLayout;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final MyFloatingActionButton ivFloatBtn;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final MzListView rcvData;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvExportPath;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so bind is the only caller and every argument comes from a successful lookup under
   * the same root.
   */
  private ActivityExportExcelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout ablToolbar, @NonNull AppCompatTextView btnSure,
      @NonNull ConstraintLayout clAddLayout, @NonNull AppCompatImageView ivAdd,
      @NonNull MyFloatingActionButton ivFloatBtn, @NonNull LinearLayout llBottom,
      @NonNull MzListView rcvData, @NonNull Toolbar toolbar, @NonNull TextView tvExportPath,
      @NonNull TextView tvFinish, @NonNull TextView tvNum, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.btnSure = btnSure;
    this.clAddLayout = clAddLayout;
    this.ivAdd = ivAdd;
    this.ivFloatBtn = ivFloatBtn;
    this.llBottom = llBottom;
    this.rcvData = rcvData;
    this.toolbar = toolbar;
    this.tvExportPath = tvExportPath;
    this.tvFinish = tvFinish;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root is not attached and gets no layout params from a
   * container; the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityExportExcelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExportExcelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, and
    // bind needs that root; a non-null parent is still used to build layout params. When
    // attachToParent is true the root is added here afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_export_excel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExportExcelBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The labeled block lets a failed lookup jump straight to the throw below while id still holds
    // the ID that failed. Lookups run top to bottom, so only the first missing view is reported
    // and later ones are never checked.
    missingId: {
      id = R.id.abl_toolbar;
      AppBarLayout ablToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ablToolbar == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      AppCompatTextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.cl_add_layout;
      ConstraintLayout clAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (clAddLayout == null) {
        break missingId;
      }

      id = R.id.iv_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_floatBtn;
      MyFloatingActionButton ivFloatBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatBtn == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rcv_data;
      MzListView rcvData = ViewBindings.findChildViewById(rootView, id);
      if (rcvData == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_export_path;
      TextView tvExportPath = ViewBindings.findChildViewById(rootView, id);
      if (tvExportPath == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the cast throws ClassCastException if the view
      // passed to bind is not a ConstraintLayout.
      return new ActivityExportExcelBinding((ConstraintLayout) rootView, ablToolbar, btnSure,
          clAddLayout, ivAdd, ivFloatBtn, llBottom, rcvData, toolbar, tvExportPath, tvFinish, tvNum,
          tvTitle);
    }
    // getResourceName turns the numeric ID into its full name; for example, if iv_add is absent,
    // the message ends with the package name followed by ":id/iv_add".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
