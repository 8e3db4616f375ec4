/*
 * Gives typed access to the views of the item_accumulation_history layout, whose root is a
 * SwipeMenuLayout. The set of views matches the item_accu_history binding without its three carbon
 * text views. inflate builds the view tree and passes its root to bind. bind looks up each
 * required child by id in a fixed order, throws NullPointerException naming the first one not
 * found, and otherwise builds the binding through the private constructor. The swipeMenu field and
 * getRoot return the same root object.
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

public final class ItemAccumulationHistoryBinding implements ViewBinding {
  /**
   * Concrete root type, so getRoot needs no cast; the public swipeMenu field refers to this same
   * object.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final FrameLayout flToDelete;

  /**
   * A CheckBox, unlike the plain View held in viewHistoryContentCk, so its checked state can be
   * read or set.
   */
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
   * Not looked up: bind casts the root into this field.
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
   * Private, so every instance comes from bind with all views already found. Many parameters are
   * TextViews, so the argument order in bind must match this list, because a swap would still
   * compile.
   */
  private ItemAccumulationHistoryBinding(@NonNull SwipeMenuLayout rootView,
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
  public static ItemAccumulationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccumulationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root, which bind casts; a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_accumulation_history, parent, false);
    // Passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing, the exception comes after the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemAccumulationHistoryBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every failed lookup breaks out with id still set, so the throw after the block names exactly
    // that view. Lookups run top to bottom, so with several views absent only the earliest is
    // reported. For example, with iv_edit_name and tv_to_delete both missing, the message names
    // iv_edit_name.
    missingId: {
      id = R.id.fl_to_delete;
      // The generic lookup result is cast on assignment, so a view with this id of another type
      // throws ClassCastException here.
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

      // The cast runs after split_line_2 and before tv_content. So a root that is not a
      // SwipeMenuLayout throws ClassCastException here, unless an earlier lookup has already
      // failed.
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

      // Reached only when every lookup found its view; the root is cast again for the rootView
      // field.
      return new ItemAccumulationHistoryBinding((SwipeMenuLayout) rootView, flToDelete,
          historyContentLocationCk, historyContentLocationTv, historyContentMjUnitTv,
          historyContentMjValueTv, historyContentSzzcTv, historyContentXjTv, historyContentXjValueTv,
          historyTitleTimeTv, ivEditName, llLayout, rlLayoutContentMiddle, rlLayoutContentTitle,
          rlLayoutLocation, splitLine1, splitLine2, swipeMenu, tvContent, tvToDelete,
          viewHistoryContentCk);
    }
    // Converts the id of the first missing view into a resource name of the form package:id/entry
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; a missing view is always reported by this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
