/*
 * Binds the mzsurvey_view_mz_list_view layout: the MyFloatingActionButton btn_back_up, the
 * select-all CheckBox and its FrameLayout, the ll_manager RelativeLayout, the
 * ll_manager_action_bar LinearLayout and the pull_refresh_list PullToRefreshListView. inflate puts
 * the layout's views directly into a required parent and binds against it, so getRoot returns the
 * caller's container rather than a view created here. bind checks the six IDs in a fixed order and
 * throws on the first absent one, so a returned binding never has a null field.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dradavo.mzsurvey.R;
import com.dradavo.mzsurvey.base.view.MyFloatingActionButton;
import com.dradavo.mzsurvey.base.view.handmark.pulltorefresh.library.PullToRefreshListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MzsurveyViewMzListViewBinding implements ViewBinding {
  /**
   * Never cast in bind; it is whatever view bind received, including the parent passed to inflate.
   */
  private final View rootView;

  public final MyFloatingActionButton btnBackUp;

  public final CheckBox cbSelectAll;

  public final RelativeLayout llManager;

  public final LinearLayout llManagerActionBar;

  public final FrameLayout llSelectAll;

  public final PullToRefreshListView pullRefreshList;

  private MzsurveyViewMzListViewBinding(View rootView,
      MyFloatingActionButton btnBackUp, CheckBox cbSelectAll,
      RelativeLayout llManager, LinearLayout llManagerActionBar,
      FrameLayout llSelectAll, PullToRefreshListView pullRefreshList) {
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

  public static MzsurveyViewMzListViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is not needed: with a non-null root, this inflate attaches the inflated
    // views and returns that same root.
    inflater.inflate(R.layout.mzsurvey_view_mz_list_view, parent);
    return bind(parent);
  }

  public static MzsurveyViewMzListViewBinding bind(View rootView) {
    int id;
    // Order matters only for the error: if both cb_select_all and pull_refresh_list were absent,
    // id would be R.id.cb_select_all at the break, so only that name appears in the message.
    missingId: {
      id = R.id.btn_back_up;
      MyFloatingActionButton btnBackUp = (MyFloatingActionButton) ViewBindings.findChildViewById(rootView, id);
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
      // Each cast relies on the view with this ID having the declared class; a different class
      // throws ClassCastException here instead of the missing-ID exception.
      PullToRefreshListView pullRefreshList = (PullToRefreshListView) ViewBindings.findChildViewById(rootView, id);
      if (pullRefreshList == null) {
        break missingId;
      }

      return new MzsurveyViewMzListViewBinding(rootView, btnBackUp, cbSelectAll, llManager,
          llManagerActionBar, llSelectAll, pullRefreshList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
