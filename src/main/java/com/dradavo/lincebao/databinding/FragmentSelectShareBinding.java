/*
 * Builds a typed holder for the fragment_select_share layout: a root LinearLayout and five
 * LinearLayout children. The inflate overloads inflate the layout and pass its root to bind, which
 * finds each child by id before calling the private constructor. A missing id stops binding with a
 * NullPointerException that names it.
 */
package com.dradavo.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dradavo.lincebao.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSelectShareBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout btnShareMore;

  public final LinearLayout btnShareQq;

  public final LinearLayout btnShareUrl;

  public final LinearLayout btnShareWx;

  public final LinearLayout llTitleLayout;

  /**
   * No parent is given and nothing is attached, so the caller must place getRoot() into a view
   * hierarchy itself.
   */
  public static FragmentSelectShareBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentSelectShareBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root that bind expects. The parent, if
    // given, only supplies layout params, and attachToParent with a null parent fails at addView.
    View view = inflater.inflate(R.layout.fragment_select_share, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  private FragmentSelectShareBinding(LinearLayout rootView, LinearLayout btnShareMore,
      LinearLayout btnShareQq, LinearLayout btnShareUrl, LinearLayout btnShareWx,
      LinearLayout llTitleLayout) {
    this.rootView = rootView;
    this.btnShareMore = btnShareMore;
    this.btnShareQq = btnShareQq;
    this.btnShareUrl = btnShareUrl;
    this.btnShareWx = btnShareWx;
    this.llTitleLayout = llTitleLayout;
  }

  public static FragmentSelectShareBinding bind(View rootView) {
    int id;
    // Lookups run from btn_share_more down to ll_title_layout. If both btn_share_qq and
    // ll_title_layout are missing, id still holds btn_share_qq when the block breaks, so only that
    // one is reported.
    missingId: {
      id = R.id.btn_share_more;
      LinearLayout btnShareMore = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnShareMore == null) {
        break missingId;
      }

      id = R.id.btn_share_qq;
      LinearLayout btnShareQq = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnShareQq == null) {
        break missingId;
      }

      id = R.id.btn_share_url;
      LinearLayout btnShareUrl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnShareUrl == null) {
        break missingId;
      }

      id = R.id.btn_share_wx;
      LinearLayout btnShareWx = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnShareWx == null) {
        break missingId;
      }

      id = R.id.ll_title_layout;
      LinearLayout llTitleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five children are found, so a root of
      // another type shows up as a ClassCastException here.
      return new FragmentSelectShareBinding((LinearLayout) rootView, btnShareMore, btnShareQq,
          btnShareUrl, btnShareWx, llTitleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
