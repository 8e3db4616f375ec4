/*
 * Binds the item_product_recycler layout: a ConstraintLayout root with six required children, the
 * commodity container and five text views. Inflating goes through bind, which looks each id up in
 * order. It returns a binding only when all six exist, otherwise throwing with the name of the
 * first id not found; the root is cast last.
 */
package com.dradavo.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradavo.lincebao.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemProductRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout, so bind requires the commodity view to be one; another class throws
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout commodity;

  @NonNull
  public final TextView commodity1Duration;

  @NonNull
  public final TextView commodity1Price;

  @NonNull
  public final TextView commodity1PriceHint;

  @NonNull
  public final TextView commodity2Price;

  @NonNull
  public final TextView commodity2PriceHint;

  private ItemProductRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout commodity, @NonNull TextView commodity1Duration,
      @NonNull TextView commodity1Price, @NonNull TextView commodity1PriceHint,
      @NonNull TextView commodity2Price, @NonNull TextView commodity2PriceHint) {
    this.rootView = rootView;
    this.commodity = commodity;
    this.commodity1Duration = commodity1Duration;
    this.commodity1Price = commodity1Price;
    this.commodity1PriceHint = commodity1PriceHint;
    this.commodity2Price = commodity2Price;
    this.commodity2PriceHint = commodity2PriceHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the layout root that bind
    // expects; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_product_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductRecyclerBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block acting as a jump target: a null lookup breaks to the throw with id left at the
    // id that failed.
    missingId: {
      id = R.id.commodity;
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

      // Last lookup; if only commodity2_price_hint is absent, the first five succeed and the error
      // names commodity2_price_hint.
      id = R.id.commodity2_price_hint;
      TextView commodity2PriceHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commodity2PriceHint == null) {
        break missingId;
      }

      // Reached only with all six views non-null, which keeps the @NonNull fields true.
      return new ItemProductRecyclerBinding((ConstraintLayout) rootView, commodity,
          commodity1Duration, commodity1Price, commodity1PriceHint, commodity2Price,
          commodity2PriceHint);
    }
    // getResourceName turns the int id into its readable name, in the form package:id/entry, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
