/*
 * Wraps the activity_order_details layout with typed references to its root LinearLayout and seven
 * TextViews: commodity_name, current_state, open_duration, order_number, order_price, pay_time and
 * pay_type. The inflate overloads inflate the layout and pass its root to bind. bind looks the
 * seven views up one at a time in that order, and only if all are present does it pass them to the
 * private constructor. A missing view stops the chain immediately, and bind throws with that
 * view's resource name.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lincebao.R;

public final class ActivityOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commodityName;

  @NonNull
  public final TextView currentState;

  @NonNull
  public final TextView openDuration;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView orderPrice;

  @NonNull
  public final TextView payTime;

  @NonNull
  public final TextView payType;

  /**
   * The constructor is private, so instances come only from bind, where each argument has already
   * been checked for null.
   */
  private ActivityOrderDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commodityName, @NonNull TextView currentState,
      @NonNull TextView openDuration, @NonNull TextView orderNumber, @NonNull TextView orderPrice,
      @NonNull TextView payTime, @NonNull TextView payType) {
    this.rootView = rootView;
    this.commodityName = commodityName;
    this.currentState = currentState;
    this.openDuration = openDuration;
    this.orderNumber = orderNumber;
    this.orderPrice = orderPrice;
    this.payTime = payTime;
    this.payType = payType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups run in a fixed order, and the first miss wins. If both order_number and pay_type
    // are absent, only order_number is reported, because the break happens at the fourth lookup.
    missingId: {
      id = R.id.commodity_name;
      // The result is assigned to a TextView-typed local. A view with this id but of an
      // incompatible type fails with a ClassCastException rather than reaching the missing-id
      // path.
      TextView commodityName = ViewBindings.findChildViewById(rootView, id);
      if (commodityName == null) {
        break missingId;
      }

      id = R.id.current_state;
      TextView currentState = ViewBindings.findChildViewById(rootView, id);
      if (currentState == null) {
        break missingId;
      }

      id = R.id.open_duration;
      TextView openDuration = ViewBindings.findChildViewById(rootView, id);
      if (openDuration == null) {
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

      id = R.id.pay_time;
      TextView payTime = ViewBindings.findChildViewById(rootView, id);
      if (payTime == null) {
        break missingId;
      }

      id = R.id.pay_type;
      TextView payType = ViewBindings.findChildViewById(rootView, id);
      if (payType == null) {
        break missingId;
      }

      // All seven locals are non-null at this point. The cast requires the layout root to be a
      // LinearLayout.
      return new ActivityOrderDetailsBinding((LinearLayout) rootView, commodityName, currentState,
          openDuration, orderNumber, orderPrice, payTime, payType);
    }
    // id holds the last value assigned before the break, which is exactly the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that root is the layout's top LinearLayout and can be
    // passed straight to bind.
    View root = inflater.inflate(R.layout.activity_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
