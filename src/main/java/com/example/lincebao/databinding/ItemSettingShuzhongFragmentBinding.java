/*
 * Binds the item_setting_shuzhong_fragment layout to its LinearLayout root and its one TextView,
 * tv_shuZhong. Both inflate overloads end in bind. bind returns a binding only when that TextView
 * is found, and otherwise throws a NullPointerException naming its id.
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

public final class ItemSettingShuzhongFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvShuZhong;

  private ItemSettingShuzhongFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvShuZhong) {
    this.rootView = rootView;
    this.tvShuZhong = tvShuZhong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingShuzhongFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated view unattached, with no parent to turn its root
    // attributes into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingShuzhongFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_setting_shuzhong_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingShuzhongFragmentBinding bind(@NonNull View rootView) {
    // Looks up the required child view; if it is missing, breaks out to the error below.
    int id;
    missingId: {
      // The id keeps its mixed case, so the resource name in any error ends in :id/tv_shuZhong.
      id = R.id.tv_shuZhong;
      TextView tvShuZhong = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShuZhong == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new ItemSettingShuzhongFragmentBinding((LinearLayout) rootView, tvShuZhong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
