/*
 * Binds the swipe_menu_item layout, rooted at a FrameLayout, to twenty typed child fields. These
 * are a SwipeMenuLayout at swipe_menu, delete and export frames with their texts, a right-menu
 * LinearLayout, title and middle content containers, a location row with a CheckBox and TextView,
 * several history text fields, two split-line views and a multiple-choice view. The inflate
 * overloads build the tree and pass its root to bind. bind looks up the twenty IDs in a fixed
 * order and returns a binding holding all of them; the first absent ID stops the lookups and is
 * named in a thrown NullPointerException. All fields are final and set once, so a binding reflects
 * the tree it was bound to for its whole life.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.lincebao.R;
import com.example.lincebao.view.swipe_menu.SwipeMenuLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SwipeMenuItemBinding implements ViewBinding {
  /**
   * Root FrameLayout, private and returned through getRoot with its FrameLayout type rather than
   * plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View btnMultipleChoice;

  @NonNull
  public final FrameLayout flToDelete;

  @NonNull
  public final FrameLayout flToExport;

  /**
   * CheckBox at history_content_location_ck; the only checkable child bound here.
   */
  @NonNull
  public final CheckBox historyContentLocationCk;

  @NonNull
  public final TextView historyContentLocationTv;

  @NonNull
  public final TextView historyContentSzzcTv;

  @NonNull
  public final TextView historyContentXjTv;

  @NonNull
  public final TextView historyContentXjValueTv;

  @NonNull
  public final TextView historyTitleTimeTv;

  /**
   * The name starts with ll, but the field and its lookup both use RelativeLayout, so callers must
   * treat it as a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llLayout;

  @NonNull
  public final LinearLayout llRightMenu;

  /**
   * The name starts with rl, but it is bound as a LinearLayout; casting it to RelativeLayout would
   * fail.
   */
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
   * Custom SwipeMenuLayout found at swipe_menu; the lookup's generic return is assigned to this
   * type, so a view of another class under that ID fails with ClassCastException during bind.
   */
  @NonNull
  public final SwipeMenuLayout swipeMenu;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvToDelete;

  @NonNull
  public final TextView tvToExport;

  /**
   * Private; bind calls it only after all twenty lookups have returned non-null, so no field is
   * ever null.
   */
  private SwipeMenuItemBinding(@NonNull FrameLayout rootView, @NonNull View btnMultipleChoice,
      @NonNull FrameLayout flToDelete, @NonNull FrameLayout flToExport,
      @NonNull CheckBox historyContentLocationCk, @NonNull TextView historyContentLocationTv,
      @NonNull TextView historyContentSzzcTv, @NonNull TextView historyContentXjTv,
      @NonNull TextView historyContentXjValueTv, @NonNull TextView historyTitleTimeTv,
      @NonNull RelativeLayout llLayout, @NonNull LinearLayout llRightMenu,
      @NonNull LinearLayout rlLayoutContentMiddle, @NonNull RelativeLayout rlLayoutContentTitle,
      @NonNull RelativeLayout rlLayoutLocation, @NonNull View splitLine1, @NonNull View splitLine2,
      @NonNull SwipeMenuLayout swipeMenu, @NonNull TextView tvContent, @NonNull TextView tvToDelete,
      @NonNull TextView tvToExport) {
    this.rootView = rootView;
    this.btnMultipleChoice = btnMultipleChoice;
    this.flToDelete = flToDelete;
    this.flToExport = flToExport;
    this.historyContentLocationCk = historyContentLocationCk;
    this.historyContentLocationTv = historyContentLocationTv;
    this.historyContentSzzcTv = historyContentSzzcTv;
    this.historyContentXjTv = historyContentXjTv;
    this.historyContentXjValueTv = historyContentXjValueTv;
    this.historyTitleTimeTv = historyTitleTimeTv;
    this.llLayout = llLayout;
    this.llRightMenu = llRightMenu;
    this.rlLayoutContentMiddle = rlLayoutContentMiddle;
    this.rlLayoutContentTitle = rlLayoutContentTitle;
    this.rlLayoutLocation = rlLayoutLocation;
    this.splitLine1 = splitLine1;
    this.splitLine2 = splitLine2;
    this.swipeMenu = swipeMenu;
    this.tvContent = tvContent;
    this.tvToDelete = tvToDelete;
    this.tvToExport = tvToExport;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. parent, when non-null, is used only to build the root's layout
    // params, and attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.swipe_menu_item, parent, false);
    // With attachToParent true the parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeMenuItemBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported.
    int id;
    // Lookups run in the order of the fields, and id is written before each one so a break leaves
    // it on the failed ID. For example, if the first nine succeed and ll_layout is absent, id is
    // R.id.ll_layout, the remaining ten lookups are skipped and the message names ll_layout.
    missingId: {
      id = R.id.btn_multiple_choice;
      View btnMultipleChoice = ViewBindings.findChildViewById(rootView, id);
      if (btnMultipleChoice == null) {
        break missingId;
      }

      id = R.id.fl_to_delete;
      FrameLayout flToDelete = ViewBindings.findChildViewById(rootView, id);
      if (flToDelete == null) {
        break missingId;
      }

      id = R.id.fl_to_export;
      FrameLayout flToExport = ViewBindings.findChildViewById(rootView, id);
      if (flToExport == null) {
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

      id = R.id.ll_layout;
      // The generic lookup's result is assigned to RelativeLayout, so a view of another type at
      // ll_layout throws ClassCastException here rather than reaching the missing-ID path.
      RelativeLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.ll_right_menu;
      LinearLayout llRightMenu = ViewBindings.findChildViewById(rootView, id);
      if (llRightMenu == null) {
        break missingId;
      }

      id = R.id.rl_layout_content_middle;
      // Same for rl_layout_content_middle: it must be a LinearLayout in the layout, whatever its
      // name suggests.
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

      id = R.id.swipe_menu;
      SwipeMenuLayout swipeMenu = ViewBindings.findChildViewById(rootView, id);
      if (swipeMenu == null) {
        break missingId;
      }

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

      id = R.id.tv_to_export;
      TextView tvToExport = ViewBindings.findChildViewById(rootView, id);
      if (tvToExport == null) {
        break missingId;
      }

      // Casting the root requires the layout to start with a FrameLayout; any other root throws
      // ClassCastException. Arguments follow the constructor's parameter order, so adding or
      // reordering a child means changing both together.
      return new SwipeMenuItemBinding((FrameLayout) rootView, btnMultipleChoice, flToDelete,
          flToExport, historyContentLocationCk, historyContentLocationTv, historyContentSzzcTv,
          historyContentXjTv, historyContentXjValueTv, historyTitleTimeTv, llLayout, llRightMenu,
          rlLayoutContentMiddle, rlLayoutContentTitle, rlLayoutLocation, splitLine1, splitLine2,
          swipeMenu, tvContent, tvToDelete, tvToExport);
    }
    // Converts the failing integer ID into its package:type/entry name so the message says which
    // view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
