/*
 * Wraps the activity_pay layout so its 18 required child views, including one of the app's
 * TitleBar class, are reachable as typed final fields. Either inflate overload inflates the layout
 * and hands the root to bind; bind looks the views up by id in declaration order, throws a
 * NullPointerException naming the first id it cannot find, and otherwise passes them all to the
 * private constructor. The root, which must be a RelativeLayout, stays private behind getRoot.
 */
package com.dradavo.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradavo.pay.R;
import com.dradavo.pay.widget.TitleBar;

public final class ActivityPayBinding implements ViewBinding {
  /**
   * Kept private and typed RelativeLayout to match the cast in bind; getRoot is its only reader.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * None of these fields can be null in a built instance, because bind constructs one only after
   * all 18 lookups return a view.
   */
  @NonNull
  public final LinearLayout alipay;

  @NonNull
  public final ImageView alipayState;

  @NonNull
  public final TextView currencyType;

  @NonNull
  public final ImageView ivPayResult;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView payAmount;

  @NonNull
  public final LinearLayout payAmountContainer;

  @NonNull
  public final LinearLayout payInfo;

  @NonNull
  public final LinearLayout payInfoLl;

  @NonNull
  public final LinearLayout payResult;

  @NonNull
  public final LinearLayout payTypeContainer;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvPayBack;

  @NonNull
  public final TextView tvPayConfirm;

  @NonNull
  public final TextView tvPayResultDesc;

  @NonNull
  public final TextView tvPayStatusConfirm;

  /**
   * Only bind calls this; it stores the views as given and does no validation itself.
   */
  private ActivityPayBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout alipay,
      @NonNull ImageView alipayState, @NonNull TextView currencyType, @NonNull ImageView ivPayResult,
      @NonNull TextView orderNumber, @NonNull TextView payAmount,
      @NonNull LinearLayout payAmountContainer, @NonNull LinearLayout payInfo,
      @NonNull LinearLayout payInfoLl, @NonNull LinearLayout payResult,
      @NonNull LinearLayout payTypeContainer, @NonNull TextView productName,
      @NonNull TitleBar titleBar, @NonNull TextView tvPayAmount, @NonNull TextView tvPayBack,
      @NonNull TextView tvPayConfirm, @NonNull TextView tvPayResultDesc,
      @NonNull TextView tvPayStatusConfirm) {
    this.rootView = rootView;
    this.alipay = alipay;
    this.alipayState = alipayState;
    this.currencyType = currencyType;
    this.ivPayResult = ivPayResult;
    this.orderNumber = orderNumber;
    this.payAmount = payAmount;
    this.payAmountContainer = payAmountContainer;
    this.payInfo = payInfo;
    this.payInfoLl = payInfoLl;
    this.payResult = payResult;
    this.payTypeContainer = payTypeContainer;
    this.productName = productName;
    this.titleBar = titleBar;
    this.tvPayAmount = tvPayAmount;
    this.tvPayBack = tvPayBack;
    this.tvPayConfirm = tvPayConfirm;
    this.tvPayResultDesc = tvPayResultDesc;
    this.tvPayStatusConfirm = tvPayStatusConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, leaving the returned root
    // outside any view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, since that would make it return parent rather than
    // the layout root that bind expects; parent, if present, is used only for layout parameters
    // before the optional addView.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup and is read after the block only when a lookup broke out,
    // so there it always names the view that was absent.
    int id;
    // Lookups run top to bottom and the first null jumps past the return to the throw; for
    // example, if alipay is found but alipay_state is missing, id is R.id.alipay_state and nothing
    // after it is searched.
    missingId: {
      id = R.id.alipay;
      LinearLayout alipay = ViewBindings.findChildViewById(rootView, id);
      if (alipay == null) {
        break missingId;
      }

      id = R.id.alipay_state;
      ImageView alipayState = ViewBindings.findChildViewById(rootView, id);
      if (alipayState == null) {
        break missingId;
      }

      id = R.id.currency_type;
      TextView currencyType = ViewBindings.findChildViewById(rootView, id);
      if (currencyType == null) {
        break missingId;
      }

      id = R.id.iv_pay_result;
      ImageView ivPayResult = ViewBindings.findChildViewById(rootView, id);
      if (ivPayResult == null) {
        break missingId;
      }

      id = R.id.order_number;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.pay_amount;
      TextView payAmount = ViewBindings.findChildViewById(rootView, id);
      if (payAmount == null) {
        break missingId;
      }

      id = R.id.pay_amount_container;
      LinearLayout payAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (payAmountContainer == null) {
        break missingId;
      }

      id = R.id.pay_info;
      LinearLayout payInfo = ViewBindings.findChildViewById(rootView, id);
      if (payInfo == null) {
        break missingId;
      }

      id = R.id.pay_info_ll;
      LinearLayout payInfoLl = ViewBindings.findChildViewById(rootView, id);
      if (payInfoLl == null) {
        break missingId;
      }

      id = R.id.pay_result;
      LinearLayout payResult = ViewBindings.findChildViewById(rootView, id);
      if (payResult == null) {
        break missingId;
      }

      id = R.id.pay_type_container;
      LinearLayout payTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (payTypeContainer == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // title_bar must resolve to the app's TitleBar class; the typed assignment fails with
      // ClassCastException if the view with that id is some other widget.
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_pay_amount;
      TextView tvPayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPayAmount == null) {
        break missingId;
      }

      id = R.id.tv_pay_back;
      TextView tvPayBack = ViewBindings.findChildViewById(rootView, id);
      if (tvPayBack == null) {
        break missingId;
      }

      id = R.id.tv_pay_confirm;
      TextView tvPayConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvPayConfirm == null) {
        break missingId;
      }

      id = R.id.tv_pay_result_desc;
      TextView tvPayResultDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPayResultDesc == null) {
        break missingId;
      }

      id = R.id.tv_pay_status_confirm;
      TextView tvPayStatusConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvPayStatusConfirm == null) {
        break missingId;
      }

      // The RelativeLayout cast is applied only once all children are found, so a root of another
      // class fails here after the lookups.
      return new ActivityPayBinding((RelativeLayout) rootView, alipay, alipayState, currencyType,
          ivPayResult, orderNumber, payAmount, payAmountContainer, payInfo, payInfoLl, payResult,
          payTypeContainer, productName, titleBar, tvPayAmount, tvPayBack, tvPayConfirm,
          tvPayResultDesc, tvPayStatusConfirm);
    }
    // Builds the message from the resource name of the failing id, in package:id/entry form, so
    // the exception text shows which view the inflated layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
