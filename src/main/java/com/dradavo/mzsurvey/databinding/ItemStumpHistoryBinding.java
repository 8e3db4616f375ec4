/*
 * Holds typed references to the views of the item_stump_history layout, whose root is a
 * SwipeMenuLayout. Callers either inflate the layout through inflate, which then hands the new
 * root to bind, or pass an already inflated root to bind directly. bind looks up each child by id
 * in a fixed order and builds an instance only when every lookup succeeds; otherwise it throws
 * with the name of the first missing id. All fields are final and set once in the private
 * constructor, so a binding never changes after bind returns.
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

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; instances come only
 * from bind because the constructor is private.
 */
public final class ItemStumpHistoryBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final FrameLayout flToDelete;

  @NonNull
  public final FrameLayout flToExport;

  @NonNull
  public final TextView historyContentCarbonTv;

  @NonNull
  public final TextView historyContentCarbonUnitTv;

  @NonNull
  public final TextView historyContentCarbonValueTv;

  /**
   * Typed as CheckBox, so checked-state methods are available without a cast; bind fails if no
   * view carries this id.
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

  /**
   * Declared as plain View, so only View members are reachable; any widget type under this id
   * satisfies bind.
   */
  @NonNull
  public final View splitLine1;

  @NonNull
  public final View splitLine2;

  /**
   * Not looked up by id: bind casts the root itself, so this is always the same instance as
   * rootView.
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
   * Plain View like the split lines, so any view type with this id is accepted.
   */
  @NonNull
  public final View viewHistoryContentCk;

  /**
   * Only bind calls this, after every lookup succeeded, so each argument is non-null; bind must
   * pass the arguments in exactly this order, since many share the TextView type and a swap would
   * still compile.
   */
  private ItemStumpHistoryBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull FrameLayout flToDelete, @NonNull FrameLayout flToExport,
      @NonNull TextView historyContentCarbonTv, @NonNull TextView historyContentCarbonUnitTv,
      @NonNull TextView historyContentCarbonValueTv, @NonNull CheckBox historyContentLocationCk,
      @NonNull TextView historyContentLocationTv, @NonNull TextView historyContentMjUnitTv,
      @NonNull TextView historyContentMjValueTv, @NonNull TextView historyContentSzzcTv,
      @NonNull TextView historyContentXjTv, @NonNull TextView historyContentXjValueTv,
      @NonNull TextView historyTitleTimeTv, @NonNull ImageView ivEditName,
      @NonNull LinearLayout llLayout, @NonNull LinearLayout rlLayoutContentMiddle,
      @NonNull RelativeLayout rlLayoutContentTitle, @NonNull RelativeLayout rlLayoutLocation,
      @NonNull View splitLine1, @NonNull View splitLine2, @NonNull SwipeMenuLayout swipeMenu,
      @NonNull TextView tvContent, @NonNull TextView tvToDelete, @NonNull TextView tvToExport,
      @NonNull View viewHistoryContentCk) {
    this.rootView = rootView;
    this.flToDelete = flToDelete;
    this.flToExport = flToExport;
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
    this.tvToExport = tvToExport;
    this.viewHistoryContentCk = viewHistoryContentCk;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStumpHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStumpHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here so the returned view is the layout root rather than parent; parent
    // is still given so the root's layout parameters are generated from it.
    View root = inflater.inflate(R.layout.item_stump_history, parent, false);
    // parent is marked nullable but is dereferenced here, so attachToParent true requires a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so if bind throws, a root added above stays in parent.
    return bind(root);
  }

  /**
   * findChildViewById searches the views below rootView, so rootView must be the inflated layout
   * root; passing a root that is not a SwipeMenuLayout fails with ClassCastException at the cast
   * rather than with the missing-view message.
   */
  @NonNull
  public static ItemStumpHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The labeled block lets each failed lookup break out with id still holding the resource that
    // was missing; the block ends in a return, so the code after it runs only after a break.
    missingId: {
      // id is reassigned before every lookup, so after a break it names exactly the view that
      // failed; for example, if tv_content is absent, id equals R.id.tv_content when the block
      // exits.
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

      // The root doubles as swipeMenu; it is cast, not found by id, so it adds no missing-id
      // check.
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

      id = R.id.tv_to_export;
      TextView tvToExport = ViewBindings.findChildViewById(rootView, id);
      if (tvToExport == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every id in the sequence resolved.
      id = R.id.view_history_content_ck;
      View viewHistoryContentCk = ViewBindings.findChildViewById(rootView, id);
      if (viewHistoryContentCk == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so rootView and swipeMenu refer to the same
      // object.
      return new ItemStumpHistoryBinding((SwipeMenuLayout) rootView, flToDelete, flToExport,
          historyContentCarbonTv, historyContentCarbonUnitTv, historyContentCarbonValueTv,
          historyContentLocationCk, historyContentLocationTv, historyContentMjUnitTv,
          historyContentMjValueTv, historyContentSzzcTv, historyContentXjTv,
          historyContentXjValueTv, historyTitleTimeTv, ivEditName, llLayout,
          rlLayoutContentMiddle, rlLayoutContentTitle, rlLayoutLocation, splitLine1, splitLine2,
          swipeMenu, tvContent, tvToDelete, tvToExport, viewHistoryContentCk);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message ends
    // with something like id/tv_content rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind and inflate get either a fully
    // populated binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
