/*
 * Gives typed access to the six child views of the item_order layout, which sit under a
 * LinearLayout root. Both inflate overloads funnel into bind, which looks the children up in
 * declaration order and builds the binding only once all are present. A single absent id aborts
 * with a NullPointerException naming it.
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

public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView payIcon;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView time;

  private ItemOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView duration,
      @NonNull LinearLayout itemLayout, @NonNull ImageView payIcon, @NonNull TextView price,
      @NonNull TextView startTime, @NonNull TextView time) {
    this.rootView = rootView;
    this.duration = duration;
    this.itemLayout = itemLayout;
    this.payIcon = payIcon;
    this.price = price;
    this.startTime = startTime;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the view is returned unattached, and there is no parent to
    // build layout params from its root attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the layout root even when it was just added to parent, because inflate was
    // called with attach false and so returned that root.
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out to the error below.
    int id;
    missingId: {
      // duration is checked first, so if both duration and time are missing the error names
      // duration.
      id = R.id.duration;
      TextView duration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.item_layout;
      LinearLayout itemLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.pay_icon;
      // A view carrying the pay_icon id that is not an ImageView fails this cast with
      // ClassCastException instead of reaching the missing-view error.
      ImageView payIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (payIcon == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ItemOrderBinding((LinearLayout) rootView, duration, itemLayout, payIcon, price,
          startTime, time);
    }
    // The id left from the failed lookup becomes its full resource name for the message, for
    // example one ending in :id/start_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
