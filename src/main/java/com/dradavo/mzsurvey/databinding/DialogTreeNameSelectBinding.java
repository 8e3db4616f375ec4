/*
 * Binds the views of the dialog_tree_name_select layout to typed final fields. inflate builds the
 * tree and passes its root to bind, which checks ten child views by ID and hands them, with the
 * root, to the private constructor. clTreeNameContainer is taken from the root itself rather than
 * looked up, so it and rootView are the same object, and that field can never be reported missing.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradavo.mzsurvey.R;

public final class DialogTreeNameSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root, not by searching the tree.
   */
  @NonNull
  public final ConstraintLayout clTreeNameContainer;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout linearSearch;

  @NonNull
  public final RecyclerView rcvTreeName;

  @NonNull
  public final View titleSplitLine;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitleText;

  @NonNull
  public final View vDividerOne;

  /**
   * Receives the root twice, once as rootView and once as clTreeNameContainer, and stores both as
   * given.
   */
  private DialogTreeNameSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTreeNameContainer, @NonNull EditText etSearch,
      @NonNull ImageView ivClose, @NonNull ImageView ivSearch, @NonNull LinearLayout linearSearch,
      @NonNull RecyclerView rcvTreeName, @NonNull View titleSplitLine, @NonNull TextView tvClear,
      @NonNull TextView tvConfirm, @NonNull TextView tvTitleText, @NonNull View vDividerOne) {
    this.rootView = rootView;
    this.clTreeNameContainer = clTreeNameContainer;
    this.etSearch = etSearch;
    this.ivClose = ivClose;
    this.ivSearch = ivSearch;
    this.linearSearch = linearSearch;
    this.rcvTreeName = rcvTreeName;
    this.titleSplitLine = titleSplitLine;
    this.tvClear = tvClear;
    this.tvConfirm = tvConfirm;
    this.tvTitleText = tvTitleText;
    this.vDividerOne = vDividerOne;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTreeNameSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTreeNameSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the layout root, not the parent, comes back for bind. parent must be
    // non-null when attachToParent is true, or addView below throws.
    View root = inflater.inflate(R.layout.dialog_tree_name_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTreeNameSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException ahead of any missing-view report.
      ConstraintLayout clTreeNameContainer = (ConstraintLayout) rootView;

      id = R.id.et_search;
      // id is set before each lookup, so a break leaves it naming this view. If et_search is
      // absent, the message names et_search even when later views are missing too.
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.linear_search;
      LinearLayout linearSearch = ViewBindings.findChildViewById(rootView, id);
      if (linearSearch == null) {
        break missingId;
      }

      id = R.id.rcv_tree_name;
      // A null result means no descendant of rootView carries rcv_tree_name. The RecyclerView
      // bound here is given no adapter or layout manager by this class.
      RecyclerView rcvTreeName = ViewBindings.findChildViewById(rootView, id);
      if (rcvTreeName == null) {
        break missingId;
      }

      id = R.id.title_split_line;
      View titleSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (titleSplitLine == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title_text;
      TextView tvTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleText == null) {
        break missingId;
      }

      id = R.id.v_divider_one;
      View vDividerOne = ViewBindings.findChildViewById(rootView, id);
      if (vDividerOne == null) {
        break missingId;
      }

      return new DialogTreeNameSelectBinding((ConstraintLayout) rootView, clTreeNameContainer,
          etSearch, ivClose, ivSearch, linearSearch, rcvTreeName, titleSplitLine, tvClear,
          tvConfirm, tvTitleText, vDividerOne);
    }
    // The message carries the full resource name, ending for example in id/tv_confirm when that is
    // the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
