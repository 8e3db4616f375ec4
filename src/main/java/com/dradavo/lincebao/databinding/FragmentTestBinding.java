/*
 * Builds a typed holder for the fragment_test layout: a root LinearLayout, a LinearLayout, a
 * RecyclerView, a ViewPager and a TextView. Inflating sends the root to bind, which looks up each
 * child by id and builds the object only when all four exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.dradavo.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dradavo.lincebao.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTestBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout bannerBottomCircleLinear;

  public final RecyclerView recycleView;

  public final ViewPager testBannerViewPager;

  public final TextView tvTitle;

  public static FragmentTestBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentTestBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so bind always gets the layout root, never the
    // parent. attachToParent with a null parent throws at addView.
    View view = inflater.inflate(R.layout.fragment_test, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  private FragmentTestBinding(LinearLayout rootView, LinearLayout bannerBottomCircleLinear,
      RecyclerView recycleView, ViewPager testBannerViewPager, TextView tvTitle) {
    this.rootView = rootView;
    this.bannerBottomCircleLinear = bannerBottomCircleLinear;
    this.recycleView = recycleView;
    this.testBannerViewPager = testBannerViewPager;
    this.tvTitle = tvTitle;
  }

  public static FragmentTestBinding bind(View rootView) {
    int id;
    missingId: {
      // id is set before each search, so after a break it holds the first missing child. For
      // example, a layout without recycle_view is reported as recycle_view even if
      // test_banner_view_pager is also absent.
      id = R.id.banner_bottom_circle_linear;
      LinearLayout bannerBottomCircleLinear = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bannerBottomCircleLinear == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.test_banner_view_pager;
      ViewPager testBannerViewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (testBannerViewPager == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only once every child is found. A view of the wrong class under one
      // of the ids fails earlier, at its own cast.
      return new FragmentTestBinding((LinearLayout) rootView, bannerBottomCircleLinear, recycleView,
          testBannerViewPager, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
