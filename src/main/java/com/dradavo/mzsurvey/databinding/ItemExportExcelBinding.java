/*
 * Holds typed references to the views of the item_export_excel layout, whose root is a
 * SwipeMenuLayout, so callers need no repeated id lookups. Callers get an instance through
 * inflate, which inflates the layout and hands the root to bind, or by calling bind on a root they
 * already have. bind finds each required child by id in a fixed order and passes them all to the
 * private constructor. The first absent id ends the lookup and raises an exception naming that id.
 * Every field is final and set once, so a binding keeps pointing at the view tree it was built
 * from.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradavo.mzsurvey.R;
import com.dradavo.mzsurvey.base.view.mcxtzhang.swipemenulib.SwipeMenuLayout;

public final class ItemExportExcelBinding implements ViewBinding {
  /**
   * The root of the inflated layout. It is exposed through getRoot rather than as a public field,
   * and it is the same object as swipeMenu.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final CheckBox checkBoxSelect;

  @NonNull
  public final FrameLayout flToDelete;

  @NonNull
  public final CheckBox historyContentLocationCk;

  @NonNull
  public final TextView historyContentLocationTv;

  @NonNull
  public final TextView historyContentMjUnitTv;

  @NonNull
  public final TextView historyContentMjValueTv;

  @NonNull
  public final TextView historyContentSzzcTv;

  @NonNull
  public final TextView historyContentXjTv;

  @NonNull
  public final TextView historyContentXjValueTv;

  @NonNull
  public final TextView historyTitleTimeTv;

  @NonNull
  public final ImageView ivEditName;

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final LinearLayout rlLayoutContentMiddle;

  @NonNull
  public final RelativeLayout rlLayoutContentTitle;

  @NonNull
  public final RelativeLayout rlLayoutLocation;

  @NonNull
  public final View splitLine1;

  @NonNull
  public final View splitLine2;

  /**
   * Not looked up by id: bind fills it by casting the root view itself, so it is the same instance
   * that getRoot returns.
   */
  @NonNull
  public final SwipeMenuLayout swipeMenu;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvToDelete;

  @NonNull
  public final View viewHistoryContentCk;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ItemExportExcelBinding(@NonNull SwipeMenuLayout rootView, @NonNull CheckBox checkBoxSelect,
      @NonNull FrameLayout flToDelete, @NonNull CheckBox historyContentLocationCk,
      @NonNull TextView historyContentLocationTv, @NonNull TextView historyContentMjUnitTv,
      @NonNull TextView historyContentMjValueTv, @NonNull TextView historyContentSzzcTv,
      @NonNull TextView historyContentXjTv, @NonNull TextView historyContentXjValueTv,
      @NonNull TextView historyTitleTimeTv, @NonNull ImageView ivEditName,
      @NonNull LinearLayout llLayout, @NonNull LinearLayout rlLayoutContentMiddle,
      @NonNull RelativeLayout rlLayoutContentTitle, @NonNull RelativeLayout rlLayoutLocation,
      @NonNull View splitLine1, @NonNull View splitLine2, @NonNull SwipeMenuLayout swipeMenu,
      @NonNull TextView tvContent, @NonNull TextView tvToDelete,
      @NonNull View viewHistoryContentCk) {
    this.rootView = rootView;
    this.checkBoxSelect = checkBoxSelect;
    this.flToDelete = flToDelete;
    this.historyContentLocationCk = historyContentLocationCk;
    this.historyContentLocationTv = historyContentLocationTv;
    this.historyContentMjUnitTv = historyContentMjUnitTv;
    this.historyContentMjValueTv = historyContentMjValueTv;
    this.historyContentSzzcTv = historyContentSzzcTv;
    this.historyContentXjTv = historyContentXjTv;
    this.historyContentXjValueTv = historyContentXjValueTv;
    this.historyTitleTimeTv = historyTitleTimeTv;
    this.ivEditName = ivEditName;
    this.llLayout = llLayout;
    this.rlLayoutContentMiddle = rlLayoutContentMiddle;
    this.rlLayoutContentTitle = rlLayoutContentTitle;
    this.rlLayoutLocation = rlLayoutLocation;
    this.splitLine1 = splitLine1;
    this.splitLine2 = splitLine2;
    this.swipeMenu = swipeMenu;
    this.tvContent = tvContent;
    this.tvToDelete = tvToDelete;
    this.viewHistoryContentCk = viewHistoryContentCk;
  }

  /**
   * Returns the root given to bind, typed as SwipeMenuLayout so callers need no cast.
   */
  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and the layout params on the
   * layout's root element are not applied.
   */
  @NonNull
  public static ItemExportExcelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExportExcelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to parent without
    // adding the view. The addView below attaches it only when asked, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_export_excel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs in both inflate paths, so a layout that lacks a required id fails here at
    // inflation rather than later at first use.
    return bind(root);
  }

  /**
   * Also works on a tree the caller inflated from this layout. rootView must be a SwipeMenuLayout,
   * or the cast below throws ClassCastException.
   */
  @NonNull
  public static ItemExportExcelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup first stores its id, so on a break id still names the view that failed. Lookups
    // run in field order, so when several views are missing only the first is reported.
    missingId: {
      id = R.id.check_box_select;
      CheckBox checkBoxSelect = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSelect == null) {
        break missingId;
      }

      id = R.id.fl_to_delete;
      FrameLayout flToDelete = ViewBindings.findChildViewById(rootView, id);
      if (flToDelete == null) {
        break missingId;
      }

      id = R.id.history_content_location_ck;
      CheckBox historyContentLocationCk = ViewBindings.findChildViewById(rootView, id);
      if (historyContentLocationCk == null) {
        break missingId;
      }

      id = R.id.history_content_location_tv;
      TextView historyContentLocationTv = ViewBindings.findChildViewById(rootView, id);
      if (historyContentLocationTv == null) {
        break missingId;
      }

      id = R.id.history_content_mj_unit_tv;
      TextView historyContentMjUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (historyContentMjUnitTv == null) {
        break missingId;
      }

      id = R.id.history_content_mj_value_tv;
      TextView historyContentMjValueTv = ViewBindings.findChildViewById(rootView, id);
      if (historyContentMjValueTv == null) {
        break missingId;
      }

      id = R.id.history_content_szzc_tv;
      TextView historyContentSzzcTv = ViewBindings.findChildViewById(rootView, id);
      if (historyContentSzzcTv == null) {
        break missingId;
      }

      id = R.id.history_content_xj_tv;
      TextView historyContentXjTv = ViewBindings.findChildViewById(rootView, id);
      if (historyContentXjTv == null) {
        break missingId;
      }

      id = R.id.history_content_xj_value_tv;
      TextView historyContentXjValueTv = ViewBindings.findChildViewById(rootView, id);
      if (historyContentXjValueTv == null) {
        break missingId;
      }

      id = R.id.history_title_time_tv;
      TextView historyTitleTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (historyTitleTimeTv == null) {
        break missingId;
      }

      id = R.id.iv_edit_name;
      ImageView ivEditName = ViewBindings.findChildViewById(rootView, id);
      if (ivEditName == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.rl_layout_content_middle;
      LinearLayout rlLayoutContentMiddle = ViewBindings.findChildViewById(rootView, id);
      if (rlLayoutContentMiddle == null) {
        break missingId;
      }

      id = R.id.rl_layout_content_title;
      RelativeLayout rlLayoutContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlLayoutContentTitle == null) {
        break missingId;
      }

      id = R.id.rl_layout_location;
      RelativeLayout rlLayoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (rlLayoutLocation == null) {
        break missingId;
      }

      id = R.id.split_line_1;
      View splitLine1 = ViewBindings.findChildViewById(rootView, id);
      if (splitLine1 == null) {
        break missingId;
      }

      id = R.id.split_line_2;
      View splitLine2 = ViewBindings.findChildViewById(rootView, id);
      if (splitLine2 == null) {
        break missingId;
      }

      // The root is taken by cast instead of by lookup, so this step never breaks out of the
      // block. A wrong root type throws ClassCastException here, but only after all the earlier
      // lookups have succeeded.
      SwipeMenuLayout swipeMenu = (SwipeMenuLayout) rootView;

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_to_delete;
      TextView tvToDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvToDelete == null) {
        break missingId;
      }

      id = R.id.view_history_content_ck;
      View viewHistoryContentCk = ViewBindings.findChildViewById(rootView, id);
      if (viewHistoryContentCk == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The root is passed twice: once as rootView
      // and once as swipeMenu.
      return new ItemExportExcelBinding((SwipeMenuLayout) rootView, checkBoxSelect, flToDelete,
          historyContentLocationCk, historyContentLocationTv, historyContentMjUnitTv,
          historyContentMjValueTv, historyContentSzzcTv, historyContentXjTv, historyContentXjValueTv,
          historyTitleTimeTv, ivEditName, llLayout, rlLayoutContentMiddle, rlLayoutContentTitle,
          rlLayoutLocation, splitLine1, splitLine2, swipeMenu, tvContent, tvToDelete,
          viewHistoryContentCk);
    }
    // Turns the numeric id into its full resource name. For example, if tv_content was absent, id
    // still holds R.id.tv_content and the name ends in id/tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails at bind time with the view's name, instead of
    // leaving a null field in the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
