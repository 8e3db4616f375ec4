/*
 * Holds typed references to the eight required child views of the item_my_order layout under a
 * FrameLayout root. The inflate overloads create the tree and pass it to bind. bind checks each id
 * in a fixed order, from order_bh through split_line, and returns a binding only when all eight
 * are found; the first missing one ends the search with an exception naming it.
 */
package com.dradavo.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradavo.lincebao.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMyOrderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView orderBh;

  @NonNull
  public final TextView orderExpirationTime;

  @NonNull
  public final TextView orderPayContent;

  @NonNull
  public final RelativeLayout orderPayRl;

  @NonNull
  public final TextView orderPayStatus;

  @NonNull
  public final TextView orderPrice;

  @NonNull
  public final TextView payTime;

  /**
   * Plain View type, so bind does no cast on split_line and any widget class with that id is
   * accepted.
   */
  @NonNull
  public final View splitLine;

  private ItemMyOrderBinding(@NonNull FrameLayout rootView, @NonNull TextView orderBh,
      @NonNull TextView orderExpirationTime, @NonNull TextView orderPayContent,
      @NonNull RelativeLayout orderPayRl, @NonNull TextView orderPayStatus,
      @NonNull TextView orderPrice, @NonNull TextView payTime, @NonNull View splitLine) {
    this.rootView = rootView;
    this.orderBh = orderBh;
    this.orderExpirationTime = orderExpirationTime;
    this.orderPayContent = orderPayContent;
    this.orderPayRl = orderPayRl;
    this.orderPayStatus = orderPayStatus;
    this.orderPrice = orderPrice;
    this.payTime = payTime;
    this.splitLine = splitLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not applied against a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root for bind; attaching, when
    // asked, is done by addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this labeled block with id still set to the failed lookup.
    // For example, a layout that lacks order_price but has the earlier ids reports order_price.
    missingId: {
      id = R.id.order_bh;
      TextView orderBh = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderBh == null) {
        break missingId;
      }

      id = R.id.order_expiration_time;
      TextView orderExpirationTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderExpirationTime == null) {
        break missingId;
      }

      id = R.id.order_pay_content;
      TextView orderPayContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderPayContent == null) {
        break missingId;
      }

      id = R.id.order_pay_rl;
      // Cast to RelativeLayout; a view with this id of another class throws ClassCastException
      // rather than the missing-view error.
      RelativeLayout orderPayRl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (orderPayRl == null) {
        break missingId;
      }

      id = R.id.order_pay_status;
      TextView orderPayStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderPayStatus == null) {
        break missingId;
      }

      id = R.id.order_price;
      TextView orderPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orderPrice == null) {
        break missingId;
      }

      id = R.id.pay_time;
      TextView payTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (payTime == null) {
        break missingId;
      }

      id = R.id.split_line;
      View splitLine = ViewBindings.findChildViewById(rootView, id);
      if (splitLine == null) {
        break missingId;
      }

      // The root cast is done only after all lookups succeed, so a root that is not a FrameLayout
      // is detected last.
      return new ItemMyOrderBinding((FrameLayout) rootView, orderBh, orderExpirationTime,
          orderPayContent, orderPayRl, orderPayStatus, orderPrice, payTime, splitLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
