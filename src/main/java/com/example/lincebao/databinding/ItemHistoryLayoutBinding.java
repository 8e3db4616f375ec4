/*
 * Binds the item_history_layout view tree, a FrameLayout root containing a SwipeMenuLayout and the
 * containers, text views, checkbox and plain divider views listed as fields. bind performs twenty
 * lookups in a fixed order and builds the binding only when all twenty succeed; the first missing
 * id aborts the rest and is reported in a NullPointerException. The inflate methods just create
 * the tree from the layout resource and delegate to bind, so a binding obtained either way carries
 * the same guarantees.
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

public final class ItemHistoryLayoutBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to FrameLayout; getRoot returns it, and
   * it is the view to add to a container.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flToDelete;

  @NonNull
  public final FrameLayout flToExport;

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

  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final LinearLayout llRightMenu;

  /**
   * Declared as LinearLayout, unlike the two RelativeLayout fields that follow it, so code
   * assigning it to a RelativeLayout variable will not compile.
   */
  @NonNull
  public final LinearLayout rlLayoutContentMiddle;

  @NonNull
  public final RelativeLayout rlLayoutContentTitle;

  @NonNull
  public final RelativeLayout rlLayoutLocation;

  /**
   * Typed as a plain View, so only View methods such as visibility or background are available
   * without a cast.
   */
  @NonNull
  public final View splitLine1;

  @NonNull
  public final View splitLine2;

  /**
   * The project's own SwipeMenuLayout from the view.swipe_menu package; if the element found under
   * swipe_menu is of another class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwipeMenuLayout swipeMenu;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvToDelete;

  @NonNull
  public final TextView tvToExport;

  @NonNull
  public final View viewHistoryContentCk;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores them.
   */
  private ItemHistoryLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flToDelete,
      @NonNull FrameLayout flToExport, @NonNull CheckBox historyContentLocationCk,
      @NonNull TextView historyContentLocationTv, @NonNull TextView historyContentSzzcTv,
      @NonNull TextView historyContentXjTv, @NonNull TextView historyContentXjValueTv,
      @NonNull TextView historyTitleTimeTv, @NonNull LinearLayout llLayout,
      @NonNull LinearLayout llRightMenu, @NonNull LinearLayout rlLayoutContentMiddle,
      @NonNull RelativeLayout rlLayoutContentTitle, @NonNull RelativeLayout rlLayoutLocation,
      @NonNull View splitLine1, @NonNull View splitLine2, @NonNull SwipeMenuLayout swipeMenu,
      @NonNull TextView tvContent, @NonNull TextView tvToDelete, @NonNull TextView tvToExport,
      @NonNull View viewHistoryContentCk) {
    this.rootView = rootView;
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
    this.viewHistoryContentCk = viewHistoryContentCk;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false and addView is called separately so the method always receives the
    // new root rather than the parent; a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_history_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the single error path below with id set to
    // the failing resource; success returns from inside the block, so the code after it runs only
    // on failure.
    missingId: {
      // Lookups run in alphabetical order of id name, which fixes which id is reported when
      // several are absent: with both fl_to_export and tv_content missing, the break happens at
      // fl_to_export and the message names only that one.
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
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.ll_right_menu;
      LinearLayout llRightMenu = ViewBindings.findChildViewById(rootView, id);
      if (llRightMenu == null) {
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

      id = R.id.swipe_menu;
      SwipeMenuLayout swipeMenu = ViewBindings.findChildViewById(rootView, id);
      if (swipeMenu == null) {
        break missingId;
      }

      // R.id.tv_content is the same int used by ItemAppUpdateLayoutBinding, but the search is
      // scoped to this rootView, so each binding finds its own layout's view.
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

      id = R.id.view_history_content_ck;
      View viewHistoryContentCk = ViewBindings.findChildViewById(rootView, id);
      if (viewHistoryContentCk == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null, which is what the @NonNull
      // annotations on the fields rely on.
      return new ItemHistoryLayoutBinding((FrameLayout) rootView, flToDelete, flToExport,
          historyContentLocationCk, historyContentLocationTv, historyContentSzzcTv,
          historyContentXjTv, historyContentXjValueTv, historyTitleTimeTv, llLayout, llRightMenu,
          rlLayoutContentMiddle, rlLayoutContentTitle, rlLayoutLocation, splitLine1, splitLine2,
          swipeMenu, tvContent, tvToDelete, tvToExport, viewHistoryContentCk);
    }
    // getResourceName turns the int id back into a readable package:type/entry string, so a layout
    // lacking one of these views fails here at bind time rather than later when the field is first
    // used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
