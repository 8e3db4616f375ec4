/*
 * Binds the dialog_rule_name_select layout's children to typed fields along the same inflate, bind
 * and constructor path as DialogRuleNameDeleteBinding. It finds fourteen children by id, among
 * them a nested ConstraintLayout, two ImageViews, a RecyclerView and five TextViews. bind casts
 * the root to ConstraintLayout, checks each id in a fixed order and throws a NullPointerException
 * naming the first one absent. A finished instance therefore has every field set.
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

public final class DialogRuleNameSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, set from the cast root rather than by id.
   */
  @NonNull
  public final ConstraintLayout clTreeNameContainer;

  @NonNull
  public final EditText etSearch;

  /**
   * Found by id among the root's descendants, unlike clTreeNameContainer, so it is a distinct view
   * inside the tree and not the root.
   */
  @NonNull
  public final ConstraintLayout goSetting;

  @NonNull
  public final ImageView ivDescSetting;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout linearSearch;

  @NonNull
  public final RecyclerView rcvTreeName;

  @NonNull
  public final View titleSplitLine;

  @NonNull
  public final View titleSplitLineOne;

  @NonNull
  public final TextView tvAllText;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvCommonText;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDescSetting;

  @NonNull
  public final View vDividerOne;

  /**
   * Private. bind is its only caller and passes the root twice, once as rootView and once as
   * clTreeNameContainer.
   */
  private DialogRuleNameSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTreeNameContainer, @NonNull EditText etSearch,
      @NonNull ConstraintLayout goSetting, @NonNull ImageView ivDescSetting,
      @NonNull ImageView ivSearch, @NonNull LinearLayout linearSearch,
      @NonNull RecyclerView rcvTreeName, @NonNull View titleSplitLine,
      @NonNull View titleSplitLineOne, @NonNull TextView tvAllText, @NonNull TextView tvClear,
      @NonNull TextView tvCommonText, @NonNull TextView tvConfirm, @NonNull TextView tvDescSetting,
      @NonNull View vDividerOne) {
    this.rootView = rootView;
    this.clTreeNameContainer = clTreeNameContainer;
    this.etSearch = etSearch;
    this.goSetting = goSetting;
    this.ivDescSetting = ivDescSetting;
    this.ivSearch = ivSearch;
    this.linearSearch = linearSearch;
    this.rcvTreeName = rcvTreeName;
    this.titleSplitLine = titleSplitLine;
    this.titleSplitLineOne = titleSplitLineOne;
    this.tvAllText = tvAllText;
    this.tvClear = tvClear;
    this.tvCommonText = tvCommonText;
    this.tvConfirm = tvConfirm;
    this.tvDescSetting = tvDescSetting;
    this.vDividerOne = vDividerOne;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRuleNameSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRuleNameSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached and added by hand below, so bind always receives the layout
    // root. A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_rule_name_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // In the attach case, a missing required child makes bind throw after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogRuleNameSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, with et_search present and go_setting absent, id is R.id.go_setting at the
    // break and nothing after it is looked up.
    missingId: {
      ConstraintLayout clTreeNameContainer = (ConstraintLayout) rootView;

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.go_setting;
      // findChildViewById returns its result typed to the declared variable. An element with this
      // id that is not a ConstraintLayout therefore fails with ClassCastException here, not with
      // the missing-view message.
      ConstraintLayout goSetting = ViewBindings.findChildViewById(rootView, id);
      if (goSetting == null) {
        break missingId;
      }

      id = R.id.iv_desc_setting;
      ImageView ivDescSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivDescSetting == null) {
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
      RecyclerView rcvTreeName = ViewBindings.findChildViewById(rootView, id);
      if (rcvTreeName == null) {
        break missingId;
      }

      id = R.id.title_split_line;
      View titleSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (titleSplitLine == null) {
        break missingId;
      }

      id = R.id.title_split_line_one;
      View titleSplitLineOne = ViewBindings.findChildViewById(rootView, id);
      if (titleSplitLineOne == null) {
        break missingId;
      }

      id = R.id.tv_all_text;
      TextView tvAllText = ViewBindings.findChildViewById(rootView, id);
      if (tvAllText == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_common_text;
      TextView tvCommonText = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_desc_setting;
      TextView tvDescSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvDescSetting == null) {
        break missingId;
      }

      id = R.id.v_divider_one;
      View vDividerOne = ViewBindings.findChildViewById(rootView, id);
      if (vDividerOne == null) {
        break missingId;
      }

      // Each of the fourteen lookups has succeeded here, so the constructor receives only non-null
      // views.
      return new DialogRuleNameSelectBinding((ConstraintLayout) rootView, clTreeNameContainer,
          etSearch, goSetting, ivDescSetting, ivSearch, linearSearch, rcvTreeName, titleSplitLine,
          titleSplitLineOne, tvAllText, tvClear, tvCommonText, tvConfirm, tvDescSetting,
          vDividerOne);
    }
    // getResourceName can itself throw Resources.NotFoundException if the id is not found in the
    // root's resources. In that case that exception is thrown instead of the NullPointerException
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
