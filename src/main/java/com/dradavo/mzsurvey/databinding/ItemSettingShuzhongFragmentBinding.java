/*
 * Binds item_setting_shuzhong_fragment, whose LinearLayout root contains one required TextView,
 * tv_shuZhong, exposed as tvShuZhong. inflate inflates the layout and passes the root to bind,
 * which returns a binding when that view exists and otherwise throws an exception naming its id.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradavo.mzsurvey.R;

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
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingShuzhongFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the layout root is what comes back. Attaching is done
    // manually, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_setting_shuzhong_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingShuzhongFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Setting id before the lookup lets the code after the block name the view that was not found.
    missingId: {
      id = R.id.tv_shuZhong;
      TextView tvShuZhong = ViewBindings.findChildViewById(rootView, id);
      if (tvShuZhong == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, or this cast throws ClassCastException.
      return new ItemSettingShuzhongFragmentBinding((LinearLayout) rootView, tvShuZhong);
    }
    // Only reached when tv_shuZhong is absent. Its package:type/entry name is put into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
