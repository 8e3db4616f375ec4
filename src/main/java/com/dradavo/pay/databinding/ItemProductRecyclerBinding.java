/*
 * Holds typed references to the six named child views of the item_product_recycler layout: a
 * container and duration, price and hint text for two entries. Each inflate overload inflates the
 * layout and delegates to bind, which finds every child by ID and fails fast on the first one that
 * is absent. The root ConstraintLayout is reachable only through getRoot. All fields are final and
 * set once, in the private constructor that bind calls.
 */
package com.dradavo.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradavo.pay.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemProductRecyclerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout commodity;

  public final TextView commodity1Duration;

  public final TextView commodity1Price;

  public final TextView commodity1PriceHint;

  public final TextView commodity2Price;

  public final TextView commodity2PriceHint;

  private ItemProductRecyclerBinding(ConstraintLayout rootView,
      LinearLayout commodity, TextView commodity1Duration,
      TextView commodity1Price, TextView commodity1PriceHint,
      TextView commodity2Price, TextView commodity2PriceHint) {
    this.rootView = rootView;
    this.commodity = commodity;
    this.commodity1Duration = commodity1Duration;
    this.commodity1Price = commodity1Price;
    this.commodity1PriceHint = commodity1PriceHint;
    this.commodity2Price = commodity2Price;
    this.commodity2PriceHint = commodity2PriceHint;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemProductRecyclerBinding inflate(LayoutInflater inflater) {
    // Convenience form that inflates without a parent and does not attach.
    return inflate(inflater, null, false);
  }

  public static ItemProductRecyclerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the view is added afterwards, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_product_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemProductRecyclerBinding bind(View rootView) {
    int id;
    // A break anywhere in this labeled block skips the return and falls through to the exception
    // below, with id naming the lookup that failed.
    missingId: {
      id = R.id.commodity;
      // Lookups run in declaration order, so an absent commodity is reported even when later views
      // are also absent.
      LinearLayout commodity = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (commodity == null) {
        break missingId;
      }

      id = R.id.commodity1_duration;
      TextView commodity1Duration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commodity1Duration == null) {
        break missingId;
      }

      id = R.id.commodity1_price;
      TextView commodity1Price = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commodity1Price == null) {
        break missingId;
      }

      id = R.id.commodity1_price_hint;
      TextView commodity1PriceHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commodity1PriceHint == null) {
        break missingId;
      }

      id = R.id.commodity2_price;
      TextView commodity2Price = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commodity2Price == null) {
        break missingId;
      }

      id = R.id.commodity2_price_hint;
      TextView commodity2PriceHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commodity2PriceHint == null) {
        break missingId;
      }

      // The root is cast only after every child is found; a root that is not a ConstraintLayout
      // throws ClassCastException here rather than the missing-view error.
      return new ItemProductRecyclerBinding((ConstraintLayout) rootView, commodity,
          commodity1Duration, commodity1Price, commodity1PriceHint, commodity2Price,
          commodity2PriceHint);
    }
    // Resolves the numeric ID to its resource name, such as the package, type and entry name of
    // commodity2_price_hint, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
