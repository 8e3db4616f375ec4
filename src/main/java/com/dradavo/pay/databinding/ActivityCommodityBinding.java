/*
 * Turns the activity_commodity layout into an object whose public fields point straight at its 22
 * named child views, so callers skip repeated lookups. Control runs from either inflate overload
 * into bind, which finds each required view by id in a fixed order and only then calls the private
 * constructor; a caller that already has an inflated view can call bind directly. If any lookup
 * fails, bind throws a NullPointerException naming the first missing id, so an instance never
 * exists with a null field. The root is held privately and reached through getRoot.
 */
package com.dradavo.pay.databinding;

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

import com.dradavo.pay.R;

public final class ActivityCommodityBinding implements ViewBinding {
  /**
   * The layout's top-level view, typed as ConstraintLayout because bind casts the view it receives
   * to that class; it is kept private and exposed only through getRoot, which meets the
   * ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  @NonNull
  public final AppCompatTextView tvDescOne;

  @NonNull
  public final TextView tvTempTitle;

  @NonNull
  public final TextView tvXieyi;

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
   * Private, so bind is the only way to build an instance; it just stores the arguments, with no
   * lookups or checks of its own.
   */
  private ActivityCommodityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbCheck, @NonNull ImageView headPortrait,
      @NonNull LinearLayout llTitle, @NonNull LinearLayout llUpload, @NonNull ImageView pay,
      @NonNull AppCompatButton payBtn, @NonNull LinearLayout payLayout, @NonNull TextView phone,
      @NonNull RecyclerView rcvProductContainer, @NonNull RecyclerView rcvProductDesc,
      @NonNull RecyclerView rcvProductInfo, @NonNull TextView time,
      @NonNull AppCompatTextView tvDescOne, @NonNull TextView tvTempTitle,
      @NonNull TextView tvXieyi, @NonNull View vDividerOne, @NonNull View vDividerOneFour,
      @NonNull View vDividerOneSix, @NonNull View vDividerThree, @NonNull View vDividerTwo,
      @NonNull ImageView wpay, @NonNull LinearLayout wpayLayout) {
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
    this.tvTempTitle = tvTempTitle;
    this.tvXieyi = tvXieyi;
    this.vDividerOne = vDividerOne;
    this.vDividerOneFour = vDividerOneFour;
    this.vDividerOneSix = vDividerOneSix;
    this.vDividerThree = vDividerThree;
    this.vDividerTwo = vDividerTwo;
    this.wpay = wpay;
    this.wpayLayout = wpayLayout;
  }

  /**
   * Returns the field that bind filled with the cast root view, the same object on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and the inflater has no parent from
   * which to build layout parameters for it; the caller decides where the view goes.
   */
  @NonNull
  public static ActivityCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when attachToParent is true, because with true
    // LayoutInflater.inflate returns the parent instead of the inflated view, and bind must
    // receive the layout's own root; the parent, when given, still supplies the layout parameters.
    View root = inflater.inflate(R.layout.activity_commodity, parent, false);
    // Passing attachToParent as true requires a non-null parent, since the view is then added to
    // it by hand; with a null parent only false is valid.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommodityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id of the
    // lookup that failed, which the code after the block turns into the error message.
    int id;
    // Breaking out of this block skips the constructor call and lands on the throw; reaching the
    // return means all 22 lookups succeeded. Lookups run in the order below and stop at the first
    // absent view, so later ids are never checked on that call.
    missingId: {
      id = R.id.cb_check;
      // ViewBindings.findChildViewById searches the views under rootView, not rootView itself; the
      // result is assigned to a typed local, so a view with this id but of another class fails
      // with ClassCastException rather than reaching the missing-view path.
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
      AppCompatTextView tvDescOne = ViewBindings.findChildViewById(rootView, id);
      if (tvDescOne == null) {
        break missingId;
      }

      id = R.id.tv_temp_title;
      TextView tvTempTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTempTitle == null) {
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

      // The cast runs only after every child was found; a root that is not a ConstraintLayout
      // throws ClassCastException here instead of the missing-view error.
      return new ActivityCommodityBinding((ConstraintLayout) rootView, cbCheck, headPortrait,
          llTitle, llUpload, pay, payBtn, payLayout, phone, rcvProductContainer, rcvProductDesc,
          rcvProductInfo, time, tvDescOne, tvTempTitle, tvXieyi, vDividerOne, vDividerOneFour,
          vDividerOneSix, vDividerThree, vDividerTwo, wpay, wpayLayout);
    }
    // getResourceName gives the full name in package:type/entry form, so if cb_check and
    // head_portrait are found but ll_title is not, id still holds R.id.ll_title and the message
    // reads Missing required view with ID: followed by a name of the form package:id/ll_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
