/*
 * Binds the views of the activity_commodity layout to typed final fields, so callers read each
 * view from a field instead of searching for it. Both inflate overloads inflate the layout without
 * attaching it, optionally add the root to the given parent, and pass the root to bind. bind finds
 * the twenty-one required children in a fixed order and builds the binding only when none is
 * missing. Otherwise it throws a NullPointerException that names the first missing id.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lincebao.R;

/**
 * A view binding for the {@code activity_commodity} layout.
 *
 * <p>Usages should only access binding properties (view fields) and {@link
 * #getRoot()}. Instances should be created using the static factory methods {@link #inflate(
 * LayoutInflater )}, {@link #inflate(LayoutInflater, ViewGroup, boolean)}, or {@link
 * #bind(View)}.
 */
public final class ActivityCommodityBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the root to ConstraintLayout only after every child lookup
   * has succeeded, so a root of another type fails at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public view fields are final, are assigned once in the constructor, and are never null,
   * because bind refuses to construct the binding while any of them is missing.
   */
  @NonNull
  public final AppCompatCheckBox cbCheck;

  @NonNull
  public final ImageView headPortrait;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llUpload;

  @NonNull
  public final ImageView pay;

  @NonNull
  public final AppCompatButton payBtn;

  @NonNull
  public final LinearLayout payLayout;

  @NonNull
  public final TextView phone;

  @NonNull
  public final RecyclerView rcvProductContainer;

  @NonNull
  public final RecyclerView rcvProductDesc;

  @NonNull
  public final RecyclerView rcvProductInfo;

  @NonNull
  public final TextView time;

  /**
   * Declared as AppCompatTextView, unlike the TextView fields, so the view with this id must be
   * that class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView tvDescOne;

  @NonNull
  public final TextView tvXieyi;

  /**
   * Divider fields are typed as plain View, so any view class under these ids is accepted, and
   * callers get only View methods on them.
   */
  @NonNull
  public final View vDividerOne;

  @NonNull
  public final View vDividerOneFour;

  @NonNull
  public final View vDividerOneSix;

  @NonNull
  public final View vDividerThree;

  @NonNull
  public final View vDividerTwo;

  @NonNull
  public final ImageView wpay;

  @NonNull
  public final LinearLayout wpayLayout;

  /**
   * Private, so only bind can construct instances. Several arguments share a type, so the
   * parameter order must stay in step with the call in bind, or views would be bound to the wrong
   * fields without any error.
   */
  private ActivityCommodityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbCheck, @NonNull ImageView headPortrait,
      @NonNull LinearLayout llTitle, @NonNull LinearLayout llUpload, @NonNull ImageView pay,
      @NonNull AppCompatButton payBtn, @NonNull LinearLayout payLayout, @NonNull TextView phone,
      @NonNull RecyclerView rcvProductContainer, @NonNull RecyclerView rcvProductDesc,
      @NonNull RecyclerView rcvProductInfo, @NonNull TextView time,
      @NonNull AppCompatTextView tvDescOne, @NonNull TextView tvXieyi,
      @NonNull View vDividerOne, @NonNull View vDividerOneFour, @NonNull View vDividerOneSix,
      @NonNull View vDividerThree, @NonNull View vDividerTwo, @NonNull ImageView wpay,
      @NonNull LinearLayout wpayLayout) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.headPortrait = headPortrait;
    this.llTitle = llTitle;
    this.llUpload = llUpload;
    this.pay = pay;
    this.payBtn = payBtn;
    this.payLayout = payLayout;
    this.phone = phone;
    this.rcvProductContainer = rcvProductContainer;
    this.rcvProductDesc = rcvProductDesc;
    this.rcvProductInfo = rcvProductInfo;
    this.time = time;
    this.tvDescOne = tvDescOne;
    this.tvXieyi = tvXieyi;
    this.vDividerOne = vDividerOne;
    this.vDividerOneFour = vDividerOneFour;
    this.vDividerOneSix = vDividerOneSix;
    this.vDividerThree = vDividerThree;
    this.vDividerTwo = vDividerTwo;
    this.wpay = wpay;
    this.wpayLayout = wpayLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the layout's root layout attributes are not turned
    // into layout params until the caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the inflater returns the layout's
    // own root rather than parent. parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_commodity, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root whose descendants hold the required ids; the lookups search below rootView
   * and never match rootView itself.
   */
  @NonNull
  public static ActivityCommodityBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // id is updated before each lookup, so a break leaves it naming the missing view. Because
    // cb_check is checked first, a root with no required children at all is reported as missing
    // cb_check.
    missingId: {
      id = R.id.cb_check;
      AppCompatCheckBox cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.head_portrait;
      ImageView headPortrait = ViewBindings.findChildViewById(rootView, id);
      if (headPortrait == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_upload;
      LinearLayout llUpload = ViewBindings.findChildViewById(rootView, id);
      if (llUpload == null) {
        break missingId;
      }

      id = R.id.pay;
      ImageView pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.pay_btn;
      AppCompatButton payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.pay_layout;
      LinearLayout payLayout = ViewBindings.findChildViewById(rootView, id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.rcv_product_container;
      RecyclerView rcvProductContainer = ViewBindings.findChildViewById(rootView, id);
      if (rcvProductContainer == null) {
        break missingId;
      }

      id = R.id.rcv_product_desc;
      RecyclerView rcvProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (rcvProductDesc == null) {
        break missingId;
      }

      id = R.id.rcv_product_info;
      RecyclerView rcvProductInfo = ViewBindings.findChildViewById(rootView, id);
      if (rcvProductInfo == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_desc_one;
      // The generic lookup is cast to AppCompatTextView at this assignment, so a plain TextView
      // carrying this id raises ClassCastException rather than the missing-view error.
      AppCompatTextView tvDescOne = ViewBindings.findChildViewById(rootView, id);
      if (tvDescOne == null) {
        break missingId;
      }

      id = R.id.tv_xieyi;
      TextView tvXieyi = ViewBindings.findChildViewById(rootView, id);
      if (tvXieyi == null) {
        break missingId;
      }

      id = R.id.v_divider_one;
      View vDividerOne = ViewBindings.findChildViewById(rootView, id);
      if (vDividerOne == null) {
        break missingId;
      }

      id = R.id.v_divider_one_four;
      View vDividerOneFour = ViewBindings.findChildViewById(rootView, id);
      if (vDividerOneFour == null) {
        break missingId;
      }

      id = R.id.v_divider_one_six;
      View vDividerOneSix = ViewBindings.findChildViewById(rootView, id);
      if (vDividerOneSix == null) {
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

      id = R.id.wpay;
      ImageView wpay = ViewBindings.findChildViewById(rootView, id);
      if (wpay == null) {
        break missingId;
      }

      id = R.id.wpay_layout;
      LinearLayout wpayLayout = ViewBindings.findChildViewById(rootView, id);
      if (wpayLayout == null) {
        break missingId;
      }

      // Reached only after all lookups return non-null. A root that is not a ConstraintLayout
      // fails here with ClassCastException, even though every child was found.
      return new ActivityCommodityBinding((ConstraintLayout) rootView, cbCheck, headPortrait,
          llTitle, llUpload, pay, payBtn, payLayout, phone, rcvProductContainer, rcvProductDesc,
          rcvProductInfo, time, tvDescOne, tvXieyi, vDividerOne, vDividerOneFour, vDividerOneSix,
          vDividerThree, vDividerTwo, wpay, wpayLayout);
    }
    // Only a break reaches this point, so id is the first missing id. The resource name from
    // getResourceName makes the message identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
