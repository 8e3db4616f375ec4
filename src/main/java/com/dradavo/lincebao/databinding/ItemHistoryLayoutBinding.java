/*
 * Holds typed references to the views of the item_history_layout layout, so callers can reach them
 * without repeated id lookups. Either inflate overload creates the view tree and hands it to bind.
 * bind looks up each of the twenty required child ids in a fixed order and builds the binding only
 * when all of them are present; otherwise it throws, naming the first id not found. The root
 * itself must be a FrameLayout, and every public field is final, so a binding keeps pointing at
 * the tree it was bound to.
 */
package com.dradavo.lincebao.databinding;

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

import com.dradavo.lincebao.R;
import com.example.lincebao.view.swipe_menu.SwipeMenuLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, since the constructor is private; adding a view means adding a
 * field, a constructor parameter and a lookup in bind together.
 */
public final class ItemHistoryLayoutBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; it is not looked up by id, only cast from the view
   * passed to bind.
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
   * Typed as LinearLayout, so bind casts the rl_layout_content_middle view to LinearLayout, and a
   * different widget class there fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final LinearLayout rlLayoutContentMiddle;

  @NonNull
  public final RelativeLayout rlLayoutContentTitle;

  @NonNull
  public final RelativeLayout rlLayoutLocation;

  /**
   * Declared as plain View, so bind applies no cast and any view class carrying split_line_1 is
   * accepted; the same holds for splitLine2 and viewHistoryContentCk.
   */
  @NonNull
  public final View splitLine1;

  @NonNull
  public final View splitLine2;

  /**
   * Found by id below the FrameLayout root rather than being the root itself.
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
   * Only stores references; all checks happen in bind before this runs, so no argument is null
   * here.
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

  /**
   * Returns the FrameLayout bound as root, narrowing the ViewBinding return type so callers need
   * no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes are not resolved against a container and nothing
   * is attached; the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static ItemHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself, which bind needs, while
    // parent still lets the root's layout params be created for that container type.
    View root = inflater.inflate(R.layout.item_history_layout, parent, false);
    // Attaching by hand keeps bind working on the root; when attachToParent is true, parent must
    // be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryLayoutBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id that failed, and that is
    // what the error message reports.
    int id;
    // Labeled block used as a forward jump: any null lookup breaks out to the throw below, and
    // only a full set of views reaches the return.
    missingId: {
      id = R.id.fl_to_delete;
      // findChildViewById searches the children of rootView, not rootView itself; the cast throws
      // ClassCastException if a view with this id has another class.
      FrameLayout flToDelete = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flToDelete == null) {
        break missingId;
      }

      id = R.id.fl_to_export;
      FrameLayout flToExport = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flToExport == null) {
        break missingId;
      }

      id = R.id.history_content_location_ck;
      CheckBox historyContentLocationCk = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (historyContentLocationCk == null) {
        break missingId;
      }

      id = R.id.history_content_location_tv;
      TextView historyContentLocationTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (historyContentLocationTv == null) {
        break missingId;
      }

      id = R.id.history_content_szzc_tv;
      TextView historyContentSzzcTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (historyContentSzzcTv == null) {
        break missingId;
      }

      id = R.id.history_content_xj_tv;
      TextView historyContentXjTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (historyContentXjTv == null) {
        break missingId;
      }

      id = R.id.history_content_xj_value_tv;
      TextView historyContentXjValueTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (historyContentXjValueTv == null) {
        break missingId;
      }

      id = R.id.history_title_time_tv;
      TextView historyTitleTimeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (historyTitleTimeTv == null) {
        break missingId;
      }

      id = R.id.ll_layout;
      LinearLayout llLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.ll_right_menu;
      LinearLayout llRightMenu = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRightMenu == null) {
        break missingId;
      }

      id = R.id.rl_layout_content_middle;
      LinearLayout rlLayoutContentMiddle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlLayoutContentMiddle == null) {
        break missingId;
      }

      id = R.id.rl_layout_content_title;
      RelativeLayout rlLayoutContentTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlLayoutContentTitle == null) {
        break missingId;
      }

      id = R.id.rl_layout_location;
      RelativeLayout rlLayoutLocation = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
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
      SwipeMenuLayout swipeMenu = (SwipeMenuLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeMenu == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_to_delete;
      TextView tvToDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToDelete == null) {
        break missingId;
      }

      id = R.id.tv_to_export;
      TextView tvToExport = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToExport == null) {
        break missingId;
      }

      id = R.id.view_history_content_ck;
      View viewHistoryContentCk = ViewBindings.findChildViewById(rootView, id);
      if (viewHistoryContentCk == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all children were found, so a wrong root
      // type surfaces only when every id exists.
      return new ItemHistoryLayoutBinding((FrameLayout) rootView, flToDelete, flToExport,
          historyContentLocationCk, historyContentLocationTv, historyContentSzzcTv,
          historyContentXjTv, historyContentXjValueTv, historyTitleTimeTv, llLayout, llRightMenu,
          rlLayoutContentMiddle, rlLayoutContentTitle, rlLayoutLocation, splitLine1, splitLine2,
          swipeMenu, tvContent, tvToDelete, tvToExport, viewHistoryContentCk);
    }
    // Only the first missing id in lookup order is reported; for example, if fl_to_export and
    // tv_content are both absent, id still holds R.id.fl_to_export, and getResourceName gives its
    // name in the form package:id/fl_to_export.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partly filled binding, so callers never see null in a @NonNull
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
