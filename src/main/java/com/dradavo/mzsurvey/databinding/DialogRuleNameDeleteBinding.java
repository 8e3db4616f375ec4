/*
 * Binds the dialog_rule_name_delete layout's search EditText, two ImageViews, a LinearLayout, a
 * RecyclerView, four TextViews and two plain views to typed fields. inflate creates the tree and
 * hands its root to bind. bind casts the root to ConstraintLayout, looks up the eleven children by
 * id in a fixed order and builds the instance through the private constructor only when all are
 * found. The first missing id ends binding with a NullPointerException that names the resource.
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

public final class DialogRuleNameDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView. bind fills it from the root rather than by id.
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
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitleText;

  @NonNull
  public final View vDividerOne;

  /**
   * Private, and reached only from bind once every lookup has returned a view.
   */
  private DialogRuleNameDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTreeNameContainer, @NonNull EditText etSearch,
      @NonNull ImageView ivClose, @NonNull ImageView ivSearch, @NonNull LinearLayout linearSearch,
      @NonNull RecyclerView rcvTreeName, @NonNull View titleSplitLine, @NonNull TextView tvClear,
      @NonNull TextView tvConfirm, @NonNull TextView tvTips, @NonNull TextView tvTitleText,
      @NonNull View vDividerOne) {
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
    this.tvTips = tvTips;
    this.tvTitleText = tvTitleText;
    this.vDividerOne = vDividerOne;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRuleNameDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRuleNameDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. When attachToParent is true, the root is added to parent below,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_rule_name_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRuleNameDeleteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The first step here is the root cast, done before id is ever assigned. A root that is not a
    // ConstraintLayout therefore throws ClassCastException immediately and never reaches the
    // missing-view message.
    missingId: {
      ConstraintLayout clTreeNameContainer = (ConstraintLayout) rootView;

      id = R.id.et_search;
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
      // findChildViewById returns its result typed to the declared variable. An element with this
      // id that is not a RecyclerView therefore fails with ClassCastException rather than being
      // reported missing.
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

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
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

      // All eleven lookups have succeeded by this point. rootView and clTreeNameContainer both
      // receive the same cast root.
      return new DialogRuleNameDeleteBinding((ConstraintLayout) rootView, clTreeNameContainer,
          etSearch, ivClose, ivSearch, linearSearch, rcvTreeName, titleSplitLine, tvClear,
          tvConfirm, tvTips, tvTitleText, vDividerOne);
    }
    // Resolves the id held at the break into its resource name for the message, for example
    // package:id/rcv_tree_name when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
