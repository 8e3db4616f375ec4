/*
 * Binds the fragment_test layout, a LinearLayout root, to a LinearLayout container, a
 * RecyclerView, a ViewPager and a TextView. inflate builds the tree and hands its root to bind.
 * bind looks up banner_bottom_circle_linear, recycle_view, test_banner_view_pager and tv_title in
 * that order and builds the binding only when all four exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.example.lincebao.R;

public final class FragmentTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bannerBottomCircleLinear;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Typed as the androidx ViewPager, so the view under test_banner_view_pager must be that class
   * or a subclass; another class there makes bind throw ClassCastException.
   */
  @NonNull
  public final ViewPager testBannerViewPager;

  @NonNull
  public final TextView tvTitle;

  private FragmentTestBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bannerBottomCircleLinear, @NonNull RecyclerView recycleView,
      @NonNull ViewPager testBannerViewPager, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bannerBottomCircleLinear = bannerBottomCircleLinear;
    this.recycleView = recycleView;
    this.testBannerViewPager = testBannerViewPager;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestBinding bind(@NonNull View rootView) {
    // Each required child must exist; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.banner_bottom_circle_linear;
      LinearLayout bannerBottomCircleLinear = ViewBindings.findChildViewById(rootView, id);
      if (bannerBottomCircleLinear == null) {
        break missingId;
      }

      // recycle_view is also bound by the shuzhong binding; each lookup is limited to the tree
      // below this rootView, so the same id in another layout does not interfere.
      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.test_banner_view_pager;
      ViewPager testBannerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (testBannerViewPager == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentTestBinding((LinearLayout) rootView, bannerBottomCircleLinear, recycleView,
          testBannerViewPager, tvTitle);
    }
    // Example: with tv_title absent, the first three lookups succeed, id is left as R.id.tv_title,
    // and the thrown message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
