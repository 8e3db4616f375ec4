/*
 * Binds the activity_commodity layout's ConstraintLayout root and twenty-two child views to typed
 * fields: check box, images, buttons, text views, three RecyclerViews, five divider views and
 * several LinearLayout containers. Callers inflate the layout through inflate, which passes the
 * tree to bind, or call bind on an existing root. bind looks up every child in a fixed order and
 * stops at the first id it cannot find, throwing with that id's resource name. Only when all
 * lookups succeed does the private constructor store the references. The binding only holds views
 * and sets no state on them.
 */
package com.dradavo.lincebao.databinding;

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

import com.dradavo.lincebao.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCommodityBinding implements ViewBinding {
  /**
   * This is the top view of the layout, returned by getRoot as a ConstraintLayout.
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

  /**
   * The three RecyclerViews are only referenced here. Adapters and layout managers are left to the
   * code that uses this binding.
   */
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

  /**
   * The divider fields are typed as plain View, so bind applies no cast and accepts any view type
   * under their ids.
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
   * Many parameters share the types View, TextView, ImageView or LinearLayout. Their order must
   * therefore match the call in bind exactly, because a swap would still compile and bind views to
   * the wrong fields.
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root's layout params are left to whoever adds it to
    // a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, which keeps the single addView below as the
    // only place the root joins parent.
    View root = inflater.inflate(R.layout.activity_commodity, parent, false);
    // parent must be non-null when this is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommodityBinding bind(@NonNull View rootView) {
    // Each lookup that fails jumps out with the missing view's id.
    int id;
    missingId: {
      // Lookups run from cb_check to wpay_layout. For example, if pay_btn were absent, the five
      // lookups before it succeed, id is left at pay_btn, and the sixteen after it are skipped.
      id = R.id.cb_check;
      // The cast requires an AppCompatCheckBox instance under cb_check. A plain CheckBox there
      // would throw ClassCastException rather than report a missing id.
      AppCompatCheckBox cbCheck = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.head_portrait;
      ImageView headPortrait = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (headPortrait == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_upload;
      LinearLayout llUpload = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llUpload == null) {
        break missingId;
      }

      id = R.id.pay;
      ImageView pay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.pay_btn;
      AppCompatButton payBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.pay_layout;
      LinearLayout payLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.rcv_product_container;
      RecyclerView rcvProductContainer = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvProductContainer == null) {
        break missingId;
      }

      id = R.id.rcv_product_desc;
      RecyclerView rcvProductDesc = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvProductDesc == null) {
        break missingId;
      }

      id = R.id.rcv_product_info;
      RecyclerView rcvProductInfo = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvProductInfo == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_desc_one;
      // This lookup is cast to AppCompatTextView, unlike the other text views, which are cast to
      // TextView. The view under tv_desc_one must be that subclass.
      AppCompatTextView tvDescOne = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescOne == null) {
        break missingId;
      }

      id = R.id.tv_temp_title;
      TextView tvTempTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTempTitle == null) {
        break missingId;
      }

      id = R.id.tv_xieyi;
      TextView tvXieyi = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvXieyi == null) {
        break missingId;
      }

      id = R.id.v_divider_one;
      // No cast is applied to the divider lookups, so only their presence is checked.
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
      ImageView wpay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (wpay == null) {
        break missingId;
      }

      id = R.id.wpay_layout;
      LinearLayout wpayLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (wpayLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The root cast to ConstraintLayout
      // happens only after all twenty-two children were found.
      return new ActivityCommodityBinding((ConstraintLayout) rootView, cbCheck, headPortrait,
          llTitle, llUpload, pay, payBtn, payLayout, phone, rcvProductContainer, rcvProductDesc,
          rcvProductInfo, time, tvDescOne, tvTempTitle, tvXieyi, vDividerOne, vDividerOneFour,
          vDividerOneSix, vDividerThree, vDividerTwo, wpay, wpayLayout);
    }
    // Only a break reaches this point. At that moment id still holds the failed lookup's resource
    // id, which getResourceName converts into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
