/*
 * Wraps the activity_my_order_list layout with typed references to its root FrameLayout and the
 * MzListView whose id is mz_listview_my_order. inflate creates the view tree and calls bind. bind
 * finds that single child by id and returns an instance, or throws with the resource name of the
 * id it could not find.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lincebao.R;
import com.evvinor.basic.view.list.MzListView;

public final class ActivityMyOrderListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MzListView mzListviewMyOrder;

  private ActivityMyOrderListBinding(@NonNull FrameLayout rootView,
      @NonNull MzListView mzListviewMyOrder) {
    this.rootView = rootView;
    this.mzListviewMyOrder = mzListviewMyOrder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOrderListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The block is left by break only when the lookup returns null. id then still holds
    // R.id.mz_listview_my_order for the error message.
    missingId: {
      id = R.id.mz_listview_my_order;
      MzListView mzListviewMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (mzListviewMyOrder == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ActivityMyOrderListBinding((FrameLayout) rootView, mzListviewMyOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException carrying the full resource name, so the cause is
    // visible in a crash log without a debugger.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityMyOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so parent affects only the root's layout parameters. Adding the
    // root to parent is handled explicitly below.
    View root = inflater.inflate(R.layout.activity_my_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
