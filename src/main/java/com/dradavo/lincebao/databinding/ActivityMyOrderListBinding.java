/*
 * Binds the activity_my_order_list layout, a FrameLayout root holding one MzListView. Either
 * inflate overload produces the root and passes it to bind. bind requires the list view to exist
 * beneath the root and otherwise throws, using the resource name of its id.
 */
package com.dradavo.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evvinor.basic.view.list.MzListView;
import com.dradavo.lincebao.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMyOrderListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MzListView mzListviewMyOrder;

  @NonNull
  public static ActivityMyOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the returned view is always the layout's own
    // root. Attaching happens below only when asked.
    View root = inflater.inflate(R.layout.activity_my_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private ActivityMyOrderListBinding(@NonNull FrameLayout rootView,
      @NonNull MzListView mzListviewMyOrder) {
    this.rootView = rootView;
    this.mzListviewMyOrder = mzListviewMyOrder;
  }

  @NonNull
  public static ActivityMyOrderListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.mz_listview_my_order;
      MzListView mzListviewMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (mzListviewMyOrder == null) {
        break missingId;
      }

      return new ActivityMyOrderListBinding((FrameLayout) rootView, mzListviewMyOrder);
    }
    // getResourceName turns the numeric id into its package-qualified name for a readable message.
    // This line is reached only after a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
