/*
 * Holds typed references to the views of the activity_corner_result layout, whose root is a
 * ScrollView, so callers read fields instead of searching the view tree. An instance comes from
 * inflate, which inflates the layout and passes its root to bind, or from bind called directly on
 * a tree that is already inflated. bind looks up each required view under the root in a fixed
 * order and passes them all to the private constructor, which stores them in final fields. If any
 * one lookup returns null, no binding is built and a NullPointerException names the missing id.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradavo.mzsurvey.R;
import com.dradavo.mzsurvey.accumulation.view.listview.TempListView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * There are no setters and every reference is fixed in the constructor, so a binding stays tied to
 * the one view tree it was built from. After the layout is inflated again, bind must be called
 * again to get references to the new views.
 */
public final class ActivityCornerResultBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast there to ScrollView, and getRoot exposes
   * it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppBarLayout ablToolbar;

  @NonNull
  public final ConstraintLayout clAvhHeight;

  @NonNull
  public final ConstraintLayout clAvhXiongjing;

  @NonNull
  public final ConstraintLayout clGqCount;

  @NonNull
  public final ConstraintLayout clGqXuji;

  @NonNull
  public final ConstraintLayout clYoushishuzhong;

  @NonNull
  public final ConstraintLayout clYoushishuzhongZs;

  /**
   * This is one of two TempListView references. The other, listView, is found by the id
   * R.id.listView, which is camel case unlike the other snake-case ids, so renaming either id
   * means updating its own lookup in bind.
   */
  @NonNull
  public final TempListView headView;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout linearHead;

  @NonNull
  public final TempListView listView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Each value view here has a matching Desc view, and bind requires both, so removing either one
   * from the layout makes bind throw.
   */
  @NonNull
  public final TextView tvAvhHeight;

  @NonNull
  public final TextView tvAvhHeightDesc;

  @NonNull
  public final TextView tvAvhXiongjing;

  @NonNull
  public final TextView tvAvhXiongjingDesc;

  @NonNull
  public final TextView tvGqCount;

  @NonNull
  public final TextView tvGqCountDesc;

  @NonNull
  public final TextView tvGqXuji;

  @NonNull
  public final TextView tvGqXujiDesc;

  @NonNull
  public final TextView tvHead;

  @NonNull
  public final TextView tvMianji;

  /**
   * Unlike the other text views, this one is typed AppCompatTextView. The element with id tv_title
   * must therefore be that class or a subclass, or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvXingzhuang;

  @NonNull
  public final TextView tvYoushishuzhong;

  @NonNull
  public final TextView tvYoushishuzhongDesc;

  @NonNull
  public final TextView tvYoushishuzhongZs;

  @NonNull
  public final TextView tvYoushishuzhongzsDesc;

  /**
   * The five dividers are plain View references. Their field and parameter order is alphabetical
   * by name (First, Four, One, Three, Two), which is also the order bind checks them in.
   */
  @NonNull
  public final View vDividerFirst;

  @NonNull
  public final View vDividerFour;

  @NonNull
  public final View vDividerOne;

  @NonNull
  public final View vDividerThree;

  @NonNull
  public final View vDividerTwo;

  /**
   * The constructor is private, so bind is the only way to get an instance. Many parameters share
   * a type (six ConstraintLayouts, fifteen TextViews, five Views), so swapping two of them would
   * still compile and would silently bind a field to the wrong view; argument order must match the
   * call in bind.
   */
  private ActivityCornerResultBinding(@NonNull ScrollView rootView, @NonNull AppBarLayout ablToolbar,
      @NonNull ConstraintLayout clAvhHeight, @NonNull ConstraintLayout clAvhXiongjing,
      @NonNull ConstraintLayout clGqCount, @NonNull ConstraintLayout clGqXuji,
      @NonNull ConstraintLayout clYoushishuzhong, @NonNull ConstraintLayout clYoushishuzhongZs,
      @NonNull TempListView headView, @NonNull ImageView ivSetting,
      @NonNull LinearLayout linearHead, @NonNull TempListView listView, @NonNull Toolbar toolbar,
      @NonNull TextView tvAvhHeight, @NonNull TextView tvAvhHeightDesc,
      @NonNull TextView tvAvhXiongjing, @NonNull TextView tvAvhXiongjingDesc,
      @NonNull TextView tvGqCount, @NonNull TextView tvGqCountDesc, @NonNull TextView tvGqXuji,
      @NonNull TextView tvGqXujiDesc, @NonNull TextView tvHead, @NonNull TextView tvMianji,
      @NonNull AppCompatTextView tvTitle, @NonNull TextView tvXingzhuang,
      @NonNull TextView tvYoushishuzhong, @NonNull TextView tvYoushishuzhongDesc,
      @NonNull TextView tvYoushishuzhongZs, @NonNull TextView tvYoushishuzhongzsDesc,
      @NonNull View vDividerFirst, @NonNull View vDividerFour, @NonNull View vDividerOne,
      @NonNull View vDividerThree, @NonNull View vDividerTwo) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.clAvhHeight = clAvhHeight;
    this.clAvhXiongjing = clAvhXiongjing;
    this.clGqCount = clGqCount;
    this.clGqXuji = clGqXuji;
    this.clYoushishuzhong = clYoushishuzhong;
    this.clYoushishuzhongZs = clYoushishuzhongZs;
    this.headView = headView;
    this.ivSetting = ivSetting;
    this.linearHead = linearHead;
    this.listView = listView;
    this.toolbar = toolbar;
    this.tvAvhHeight = tvAvhHeight;
    this.tvAvhHeightDesc = tvAvhHeightDesc;
    this.tvAvhXiongjing = tvAvhXiongjing;
    this.tvAvhXiongjingDesc = tvAvhXiongjingDesc;
    this.tvGqCount = tvGqCount;
    this.tvGqCountDesc = tvGqCountDesc;
    this.tvGqXuji = tvGqXuji;
    this.tvGqXujiDesc = tvGqXujiDesc;
    this.tvHead = tvHead;
    this.tvMianji = tvMianji;
    this.tvTitle = tvTitle;
    this.tvXingzhuang = tvXingzhuang;
    this.tvYoushishuzhong = tvYoushishuzhong;
    this.tvYoushishuzhongDesc = tvYoushishuzhongDesc;
    this.tvYoushishuzhongZs = tvYoushishuzhongZs;
    this.tvYoushishuzhongzsDesc = tvYoushishuzhongzsDesc;
    this.vDividerFirst = vDividerFirst;
    this.vDividerFour = vDividerFour;
    this.vDividerOne = vDividerOne;
    this.vDividerThree = vDividerThree;
    this.vDividerTwo = vDividerTwo;
  }

  /**
   * Returns the top of the bound tree, the view to attach or display. Every other field is a view
   * found below it.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout parameters are not generated
   * from any parent, and the caller decides where the returned root goes.
   */
  @NonNull
  public static ActivityCornerResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCornerResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own ScrollView rather
    // than parent, and bind receives the right root. A non-null parent still supplies layout
    // parameters for that root.
    View root = inflater.inflate(R.layout.activity_corner_result, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree built from this layout, including one inflated elsewhere. The view passed in
   * must be the ScrollView root, since it is cast when the binding is built.
   */
  @NonNull
  public static ActivityCornerResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block gives every lookup one shared failure path. id is reassigned just before
    // each lookup, so at a break it still holds the id of the view that was not found. Lookups run
    // in the order written, so when several views are missing only the first is reported, for
    // example abl_toolbar ahead of cl_avh_height.
    missingId: {
      id = R.id.abl_toolbar;
      // The generic result is cast to the type of the local variable, so a view of the wrong class
      // throws ClassCastException here rather than returning null.
      AppBarLayout ablToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ablToolbar == null) {
        break missingId;
      }

      id = R.id.cl_avh_height;
      ConstraintLayout clAvhHeight = ViewBindings.findChildViewById(rootView, id);
      if (clAvhHeight == null) {
        break missingId;
      }

      id = R.id.cl_avh_xiongjing;
      ConstraintLayout clAvhXiongjing = ViewBindings.findChildViewById(rootView, id);
      if (clAvhXiongjing == null) {
        break missingId;
      }

      id = R.id.cl_gq_count;
      ConstraintLayout clGqCount = ViewBindings.findChildViewById(rootView, id);
      if (clGqCount == null) {
        break missingId;
      }

      id = R.id.cl_gq_xuji;
      ConstraintLayout clGqXuji = ViewBindings.findChildViewById(rootView, id);
      if (clGqXuji == null) {
        break missingId;
      }

      id = R.id.cl_youshishuzhong;
      ConstraintLayout clYoushishuzhong = ViewBindings.findChildViewById(rootView, id);
      if (clYoushishuzhong == null) {
        break missingId;
      }

      id = R.id.cl_youshishuzhong_zs;
      ConstraintLayout clYoushishuzhongZs = ViewBindings.findChildViewById(rootView, id);
      if (clYoushishuzhongZs == null) {
        break missingId;
      }

      // headView and listView are both TempListView but are looked up by different ids, so neither
      // lookup can satisfy the other.
      id = R.id.head_view;
      TempListView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.linear_head;
      LinearLayout linearHead = ViewBindings.findChildViewById(rootView, id);
      if (linearHead == null) {
        break missingId;
      }

      id = R.id.listView;
      TempListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_avh_height;
      TextView tvAvhHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvAvhHeight == null) {
        break missingId;
      }

      id = R.id.tv_avh_height_desc;
      TextView tvAvhHeightDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAvhHeightDesc == null) {
        break missingId;
      }

      id = R.id.tv_avh_xiongjing;
      TextView tvAvhXiongjing = ViewBindings.findChildViewById(rootView, id);
      if (tvAvhXiongjing == null) {
        break missingId;
      }

      id = R.id.tv_avh_xiongjing_desc;
      TextView tvAvhXiongjingDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAvhXiongjingDesc == null) {
        break missingId;
      }

      id = R.id.tv_gq_count;
      TextView tvGqCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGqCount == null) {
        break missingId;
      }

      id = R.id.tv_gq_count_desc;
      TextView tvGqCountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGqCountDesc == null) {
        break missingId;
      }

      id = R.id.tv_gq_xuji;
      TextView tvGqXuji = ViewBindings.findChildViewById(rootView, id);
      if (tvGqXuji == null) {
        break missingId;
      }

      id = R.id.tv_gq_xuji_desc;
      TextView tvGqXujiDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGqXujiDesc == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      id = R.id.tv_mianji;
      TextView tvMianji = ViewBindings.findChildViewById(rootView, id);
      if (tvMianji == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_xingzhuang;
      TextView tvXingzhuang = ViewBindings.findChildViewById(rootView, id);
      if (tvXingzhuang == null) {
        break missingId;
      }

      id = R.id.tv_youshishuzhong;
      TextView tvYoushishuzhong = ViewBindings.findChildViewById(rootView, id);
      if (tvYoushishuzhong == null) {
        break missingId;
      }

      id = R.id.tv_youshishuzhong_desc;
      TextView tvYoushishuzhongDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvYoushishuzhongDesc == null) {
        break missingId;
      }

      id = R.id.tv_youshishuzhong_zs;
      TextView tvYoushishuzhongZs = ViewBindings.findChildViewById(rootView, id);
      if (tvYoushishuzhongZs == null) {
        break missingId;
      }

      id = R.id.tv_youshishuzhongzs_desc;
      TextView tvYoushishuzhongzsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvYoushishuzhongzsDesc == null) {
        break missingId;
      }

      id = R.id.v_divider_first;
      View vDividerFirst = ViewBindings.findChildViewById(rootView, id);
      if (vDividerFirst == null) {
        break missingId;
      }

      id = R.id.v_divider_four;
      View vDividerFour = ViewBindings.findChildViewById(rootView, id);
      if (vDividerFour == null) {
        break missingId;
      }

      id = R.id.v_divider_one;
      View vDividerOne = ViewBindings.findChildViewById(rootView, id);
      if (vDividerOne == null) {
        break missingId;
      }

      id = R.id.v_divider_three;
      View vDividerThree = ViewBindings.findChildViewById(rootView, id);
      if (vDividerThree == null) {
        break missingId;
      }

      id = R.id.v_divider_two;
      View vDividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (vDividerTwo == null) {
        break missingId;
      }

      // Execution reaches this line only when all the lookups above succeeded. The cast to
      // ScrollView is the only check on rootView's own type, so a root of any other class throws
      // ClassCastException here, after every child has been found.
      return new ActivityCornerResultBinding((ScrollView) rootView, ablToolbar, clAvhHeight,
          clAvhXiongjing, clGqCount, clGqXuji, clYoushishuzhong, clYoushishuzhongZs, headView,
          ivSetting, linearHead, listView, toolbar, tvAvhHeight, tvAvhHeightDesc, tvAvhXiongjing,
          tvAvhXiongjingDesc, tvGqCount, tvGqCountDesc, tvGqXuji, tvGqXujiDesc, tvHead, tvMianji,
          tvTitle, tvXingzhuang, tvYoushishuzhong, tvYoushishuzhongDesc, tvYoushishuzhongZs,
          tvYoushishuzhongzsDesc, vDividerFirst, vDividerFour, vDividerOne, vDividerThree,
          vDividerTwo);
    }
    // Converts the numeric id into its full resource name for the message. getResourceName throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if tv_mianji is absent but every view checked before it exists, id equals
    // R.id.tv_mianji at this point and the message ends with that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
