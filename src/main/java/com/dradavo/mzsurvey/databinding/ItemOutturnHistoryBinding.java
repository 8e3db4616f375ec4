/*
 * Binds the item_outturn_history row layout, whose root is a SwipeMenuLayout, to typed view
 * references. inflate builds the tree and passes its root to bind. bind looks up nineteen children
 * by id in field order and casts the root itself for swipeMenu. It then either returns a holder
 * with every reference set or throws a NullPointerException naming the first id not found. All
 * fields are final and filled once by the private constructor, so a binding can only be obtained
 * through bind or inflate.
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

public final class ItemOutturnHistoryBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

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

  /**
   * Looked up and stored as a LinearLayout; the layout must put a LinearLayout or a subclass at
   * this id, or bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rlLayoutContentMiddle;

  @NonNull
  public final RelativeLayout rlLayoutContentTitle;

  @NonNull
  public final RelativeLayout rlLayoutLocation;

  /**
   * Declared as a plain View, so a widget of any class with this id satisfies the lookup; the same
   * holds for splitLine2 and viewHistoryContentCk.
   */
  @NonNull
  public final View splitLine1;

  @NonNull
  public final View splitLine2;

  /**
   * Filled from the root itself, not from a child lookup.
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
   * Private: only bind calls it, after every argument has passed its null check.
   */
  private ItemOutturnHistoryBinding(@NonNull SwipeMenuLayout rootView,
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

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutturnHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the row is neither attached nor given layout params derived from a container, so
    // the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutturnHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, then adds the view by hand. The
    // parent still shapes the root's layout params, and the returned View is the SwipeMenuLayout
    // root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.item_outturn_history, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutturnHistoryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // id is reassigned before each lookup, so on a break it holds the failing id, while a complete
    // run returns from inside the block and skips the throw.
    missingId: {
      id = R.id.fl_to_delete;
      // findChildViewById searches beneath the root, never the root itself. Its generic result is
      // cast to the local's type, so a matching id on a view of the wrong class throws
      // ClassCastException here rather than producing the missing-view message.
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

      // The root is cast, not searched. Because this step sits between the lookups in field order,
      // a root that is not a SwipeMenuLayout throws ClassCastException only after the sixteen
      // lookups above have succeeded.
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

      // rootView is cast again here, so rootView and swipeMenu hold the same SwipeMenuLayout.
      return new ItemOutturnHistoryBinding((SwipeMenuLayout) rootView, flToDelete,
          historyContentLocationCk, historyContentLocationTv, historyContentMjUnitTv,
          historyContentMjValueTv, historyContentSzzcTv, historyContentXjTv,
          historyContentXjValueTv, historyTitleTimeTv, ivEditName, llLayout,
          rlLayoutContentMiddle, rlLayoutContentTitle, rlLayoutLocation, splitLine1, splitLine2,
          swipeMenu, tvContent, tvToDelete, viewHistoryContentCk);
    }
    // Only the first missing id in lookup order is reported, as package:type/entry, e.g.
    // "com.dradavo.mzsurvey:id/fl_to_delete". The order of the checks decides which id is named
    // when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so no binding ever exists with
    // an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
