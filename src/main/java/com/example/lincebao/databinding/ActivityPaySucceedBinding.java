/*
 * Wraps the activity_pay_succeed layout with typed references to its root LinearLayout, two
 * ImageViews (btn_back and pay_result_img) and eight TextViews. The inflate overloads inflate the
 * layout and hand its root to bind. bind resolves the ten children one by one in alphabetical id
 * order, from btn_back through title. It creates the wrapper only if every child is present. A
 * missing child aborts the chain, and bind throws with the resource name of the first id that
 * failed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lincebao.R;

public final class ActivityPaySucceedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView details;

  @NonNull
  public final TextView finish;

  @NonNull
  public final TextView menu;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderPrice;

  @NonNull
  public final ImageView payResultImg;

  @NonNull
  public final TextView payResultTv;

  @NonNull
  public final TextView payType;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private, so an instance exists only after bind has found all ten views.
   */
  private ActivityPaySucceedBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView details, @NonNull TextView finish, @NonNull TextView menu,
      @NonNull TextView orderNumber, @NonNull TextView orderPrice, @NonNull ImageView payResultImg,
      @NonNull TextView payResultTv, @NonNull TextView payType, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.details = details;
    this.finish = finish;
    this.menu = menu;
    this.orderNumber = orderNumber;
    this.orderPrice = orderPrice;
    this.payResultImg = payResultImg;
    this.payResultTv = payResultTv;
    this.payType = payType;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaySucceedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The ten lookups share one exit. Whichever lookup returns null first breaks out, leaving id
    // set to that view's id.
    missingId: {
      id = R.id.btn_back;
      // The search is by id and starts from rootView. The value is assigned to an ImageView-typed
      // local, so the matched view must be an ImageView or a subclass of it.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      // If both finish and title are absent, this third lookup fails first. The message names
      // finish, and title is never looked up.
      id = R.id.finish;
      TextView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.menu;
      TextView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.order_number;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.order_price;
      TextView orderPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderPrice == null) {
        break missingId;
      }

      id = R.id.pay_result_img;
      // The second ImageView is looked up only after all six earlier lookups have succeeded.
      ImageView payResultImg = ViewBindings.findChildViewById(rootView, id);
      if (payResultImg == null) {
        break missingId;
      }

      id = R.id.pay_result_tv;
      TextView payResultTv = ViewBindings.findChildViewById(rootView, id);
      if (payResultTv == null) {
        break missingId;
      }

      id = R.id.pay_type;
      TextView payType = ViewBindings.findChildViewById(rootView, id);
      if (payType == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every argument is non-null here, and the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityPaySucceedBinding((LinearLayout) rootView, btnBack, details, finish, menu,
          orderNumber, orderPrice, payResultImg, payResultTv, payType, title);
    }
    // id holds the value from the lookup that broke out, and getResourceName converts it into a
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityPaySucceedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaySucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that root is the layout's top view. Adding it to parent
    // happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pay_succeed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
