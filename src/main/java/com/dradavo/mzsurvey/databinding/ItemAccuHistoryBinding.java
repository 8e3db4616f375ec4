/*
 * Gives typed access to the views of the item_accu_history layout, whose root is a
 * SwipeMenuLayout. Both inflate methods build the view tree and pass its root to bind. bind looks
 * up each required child by id in a fixed order and stops at the first one not found, throwing a
 * NullPointerException that names it. If every child is found, bind hands all the references to
 * the private constructor. Instances come only through bind, so every public field of a returned
 * binding points at a view that was found, and it never changes afterwards.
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

public final class ItemAccuHistoryBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final FrameLayout flToDelete;

  @NonNull
  public final TextView historyContentCarbonTv;

  @NonNull
  public final TextView historyContentCarbonUnitTv;

  @NonNull
  public final TextView historyContentCarbonValueTv;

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
   * Not found by id: bind fills it by casting the root, so it is the same object that getRoot
   * returns.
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
   * Private, so the only caller is bind, and bind calls it only after every argument has been
   * found. Many parameters share the type TextView, so the order of the arguments in bind must
   * match this list exactly, because a swap would still compile.
   */
  private ItemAccuHistoryBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull FrameLayout flToDelete, @NonNull TextView historyContentCarbonTv,
      @NonNull TextView historyContentCarbonUnitTv, @NonNull TextView historyContentCarbonValueTv,
      @NonNull CheckBox historyContentLocationCk, @NonNull TextView historyContentLocationTv,
      @NonNull TextView historyContentMjUnitTv, @NonNull TextView historyContentMjValueTv,
      @NonNull TextView historyContentSzzcTv, @NonNull TextView historyContentXjTv,
      @NonNull TextView historyContentXjValueTv, @NonNull TextView historyTitleTimeTv,
      @NonNull ImageView ivEditName, @NonNull LinearLayout llLayout,
      @NonNull LinearLayout rlLayoutContentMiddle, @NonNull RelativeLayout rlLayoutContentTitle,
      @NonNull RelativeLayout rlLayoutLocation, @NonNull View splitLine1, @NonNull View splitLine2,
      @NonNull SwipeMenuLayout swipeMenu, @NonNull TextView tvContent,
      @NonNull TextView tvToDelete, @NonNull View viewHistoryContentCk) {
    this.rootView = rootView;
    this.flToDelete = flToDelete;
    this.historyContentCarbonTv = historyContentCarbonTv;
    this.historyContentCarbonUnitTv = historyContentCarbonUnitTv;
    this.historyContentCarbonValueTv = historyContentCarbonValueTv;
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
  public static ItemAccuHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params generated from a container
    // and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccuHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root, which bind
    // must cast. A non-null parent is still passed so the root's layout params come from it.
    // Attaching, if requested, happens separately below.
    View root = inflater.inflate(R.layout.item_accu_history, parent, false);
    // Passing attachToParent as true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so if a required view is missing, the exception is
    // thrown with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemAccuHistoryBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set, and the only way to skip the
    // throw after the block is the return at its end. Lookups run top to bottom, so when several
    // views are missing only the first is reported. For example, if split_line_1 and tv_content
    // are both absent, the break happens at split_line_1, and tv_content is never looked up.
    missingId: {
      id = R.id.fl_to_delete;
      // The generic result is assigned to a FrameLayout. If the view with this id has a different
      // type, the assignment throws ClassCastException instead of the missing-view error.
      FrameLayout flToDelete = ViewBindings.findChildViewById(rootView, id);
      if (flToDelete == null) {
        break missingId;
      }

      id = R.id.history_content_carbon_tv;
      TextView historyContentCarbonTv = ViewBindings.findChildViewById(rootView, id);
      if (historyContentCarbonTv == null) {
        break missingId;
      }

      id = R.id.history_content_carbon_unit_tv;
      TextView historyContentCarbonUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (historyContentCarbonUnitTv == null) {
        break missingId;
      }

      id = R.id.history_content_carbon_value_tv;
      TextView historyContentCarbonValueTv = ViewBindings.findChildViewById(rootView, id);
      if (historyContentCarbonValueTv == null) {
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

      // Cast instead of looked up, because this field is the root itself. The cast runs after
      // split_line_2 and before tv_content. So if the root is not a SwipeMenuLayout, a
      // ClassCastException is thrown here, unless one of the earlier lookups has already failed.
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

      // Reached only when all lookups returned non-null; the root is cast to the declared root
      // type again for the rootView field.
      return new ItemAccuHistoryBinding((SwipeMenuLayout) rootView, flToDelete,
          historyContentCarbonTv, historyContentCarbonUnitTv, historyContentCarbonValueTv,
          historyContentLocationCk, historyContentLocationTv, historyContentMjUnitTv,
          historyContentMjValueTv, historyContentSzzcTv, historyContentXjTv, historyContentXjValueTv,
          historyTitleTimeTv, ivEditName, llLayout, rlLayoutContentMiddle, rlLayoutContentTitle,
          rlLayoutLocation, splitLine1, splitLine2, swipeMenu, tvContent, tvToDelete,
          viewHistoryContentCk);
    }
    // Turns the numeric id left from the failed lookup into a resource name of the form
    // package:id/entry. For example, if history_title_time_tv is the first view missing, the
    // message ends with id/history_title_time_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // bind reports a missing view only by throwing and never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
