/*
 * Binds the view_mz_list_view layout, whose views are placed straight into a caller-supplied
 * parent: a MzFloatingButton, a select-all CheckBox with its FrameLayout, two manager layouts and
 * a PullToRefreshListView. inflate attaches the layout to parent and then binds against parent,
 * which becomes the root returned by getRoot. bind resolves the six children in a fixed order and
 * throws a NullPointerException naming the first one it cannot find, so a partially built binding
 * is never returned.
 */
package com.evvinor.basic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evvinor.basic.R;
import com.evvinor.basic.view.MzFloatingButton;
import com.dradavo.mzsurvey.base.view.handmark.pulltorefresh.library.PullToRefreshListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewMzListViewBinding implements ViewBinding {
  private final View rootView;

  public final MzFloatingButton btnBackUp;

  public final CheckBox cbSelectAll;

  public final RelativeLayout llManager;

  public final LinearLayout llManagerActionBar;

  public final FrameLayout llSelectAll;

  public final PullToRefreshListView pullRefreshList;

  private ViewMzListViewBinding(View rootView, MzFloatingButton btnBackUp,
      CheckBox cbSelectAll, RelativeLayout llManager,
      LinearLayout llManagerActionBar, FrameLayout llSelectAll,
      PullToRefreshListView pullRefreshList) {
    this.rootView = rootView;
    this.btnBackUp = btnBackUp;
    this.cbSelectAll = cbSelectAll;
    this.llManager = llManager;
    this.llManagerActionBar = llManagerActionBar;
    this.llSelectAll = llSelectAll;
    this.pullRefreshList = pullRefreshList;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The labelled block lets any failed lookup jump straight to the error path, with id left at the
   * view that was not found. For example, if btn_back_up and cb_select_all are found but
   * ll_manager is missing, the message names ll_manager and the remaining three views are never
   * looked up.
   */
  public static ViewMzListViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_back_up;
      MzFloatingButton btnBackUp = (MzFloatingButton) ViewBindings.findChildViewById(rootView, id);
      if (btnBackUp == null) {
        break missingId;
      }

      id = R.id.cb_select_all;
      CheckBox cbSelectAll = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = R.id.ll_manager;
      RelativeLayout llManager = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llManager == null) {
        break missingId;
      }

      id = R.id.ll_manager_action_bar;
      LinearLayout llManagerActionBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llManagerActionBar == null) {
        break missingId;
      }

      id = R.id.ll_select_all;
      FrameLayout llSelectAll = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSelectAll == null) {
        break missingId;
      }

      id = R.id.pull_refresh_list;
      // The cast requires the view with this id to be a PullToRefreshListView or a subclass; any
      // other type throws ClassCastException.
      PullToRefreshListView pullRefreshList = (PullToRefreshListView) ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshList == null) {
        break missingId;
      }

      return new ViewMzListViewBinding(rootView, btnBackUp, cbSelectAll, llManager,
          llManagerActionBar, llSelectAll, pullRefreshList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflation attaches the layout to parent and binding then runs over parent, so a null parent is
   * rejected before either step.
   */
  public static ViewMzListViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_mz_list_view, parent);
    return bind(parent);
  }
}
