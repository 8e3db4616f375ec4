/*
 * Gives typed access to the thirteen child views of the dialog_jianchi_layout layout: a button, a
 * settings image, four linear layouts, two recycler views, four text views and a ViewPager. Every
 * path ends in bind, which looks up each child by id, stops at the first one that is absent and
 * otherwise builds the binding around the root cast to LinearLayout. The fields are set only by
 * the private constructor, so a binding either holds all thirteen views or does not exist.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.example.lincebao.R;

public final class DialogJianchiLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnHuiZong;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout linearBottomCircle;

  /**
   * Bound from linear_huizong, an id distinct from ll_huiZong below; the two ids differ in more
   * than letter case, so each field reaches its own view.
   */
  @NonNull
  public final LinearLayout linearHuizong;

  @NonNull
  public final LinearLayout linearPanelLayout;

  /**
   * Bound from ll_huiZong; btnHuiZong comes from btn_huiZong, so the capital Z must match the
   * layout's ids exactly or bind throws.
   */
  @NonNull
  public final LinearLayout llHuiZong;

  /**
   * recycle_view and recycle_view_shuzhong are separate ids, so this field and recycleViewShuzhong
   * always refer to two different views.
   */
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final RecyclerView recycleViewShuzhong;

  @NonNull
  public final TextView tvCalculate;

  @NonNull
  public final TextView tvDeleteLine;

  @NonNull
  public final TextView tvXujiliang;

  @NonNull
  public final TextView tvZuCheng;

  @NonNull
  public final ViewPager viewPager;

  private DialogJianchiLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnHuiZong,
      @NonNull ImageView ivSetting, @NonNull LinearLayout linearBottomCircle,
      @NonNull LinearLayout linearHuizong, @NonNull LinearLayout linearPanelLayout,
      @NonNull LinearLayout llHuiZong, @NonNull RecyclerView recycleView,
      @NonNull RecyclerView recycleViewShuzhong, @NonNull TextView tvCalculate,
      @NonNull TextView tvDeleteLine, @NonNull TextView tvXujiliang, @NonNull TextView tvZuCheng,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnHuiZong = btnHuiZong;
    this.ivSetting = ivSetting;
    this.linearBottomCircle = linearBottomCircle;
    this.linearHuizong = linearHuizong;
    this.linearPanelLayout = linearPanelLayout;
    this.llHuiZong = llHuiZong;
    this.recycleView = recycleView;
    this.recycleViewShuzhong = recycleViewShuzhong;
    this.tvCalculate = tvCalculate;
    this.tvDeleteLine = tvDeleteLine;
    this.tvXujiliang = tvXujiliang;
    this.tvZuCheng = tvZuCheng;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJianchiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout is inflated without parent layout params, and nothing attaches
    // it; the caller must add getRoot() to a container or dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJianchiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated layout itself rather than the parent, which bind relies on
    // when it casts root to LinearLayout.
    View root = inflater.inflate(R.layout.dialog_jianchi_layout, parent, false);
    if (attachToParent) {
      // Adding after inflation has the same effect as letting the inflater attach, but the
      // returned binding still wraps the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJianchiLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups follow alphabetical id order, so with both iv_setting and view_pager absent only
      // iv_setting is named.
      id = R.id.btn_huiZong;
      Button btnHuiZong = ViewBindings.findChildViewById(rootView, id);
      if (btnHuiZong == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.linear_bottom_circle;
      LinearLayout linearBottomCircle = ViewBindings.findChildViewById(rootView, id);
      if (linearBottomCircle == null) {
        break missingId;
      }

      id = R.id.linear_huizong;
      LinearLayout linearHuizong = ViewBindings.findChildViewById(rootView, id);
      if (linearHuizong == null) {
        break missingId;
      }

      id = R.id.linear_panel_layout;
      LinearLayout linearPanelLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearPanelLayout == null) {
        break missingId;
      }

      id = R.id.ll_huiZong;
      LinearLayout llHuiZong = ViewBindings.findChildViewById(rootView, id);
      if (llHuiZong == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.recycle_view_shuzhong;
      RecyclerView recycleViewShuzhong = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewShuzhong == null) {
        break missingId;
      }

      id = R.id.tv_calculate;
      TextView tvCalculate = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculate == null) {
        break missingId;
      }

      id = R.id.tv_delete_line;
      TextView tvDeleteLine = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteLine == null) {
        break missingId;
      }

      id = R.id.tv_xujiliang;
      TextView tvXujiliang = ViewBindings.findChildViewById(rootView, id);
      if (tvXujiliang == null) {
        break missingId;
      }

      id = R.id.tv_zuCheng;
      TextView tvZuCheng = ViewBindings.findChildViewById(rootView, id);
      if (tvZuCheng == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All thirteen lookups succeeded; the root cast fails with ClassCastException if the
      // layout's top element is not a LinearLayout.
      return new DialogJianchiLayoutBinding((LinearLayout) rootView, btnHuiZong, ivSetting,
          linearBottomCircle, linearHuizong, linearPanelLayout, llHuiZong, recycleView,
          recycleViewShuzhong, tvCalculate, tvDeleteLine, tvXujiliang, tvZuCheng, viewPager);
    }
    // Because the block is left with break right after id is set, id names the failing view, e.g.
    // R.id.tv_xujiliang when every earlier view exists but that one does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
