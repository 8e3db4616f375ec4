/*
 * Binds item_setting_nubmer_fragment, a layout with a LinearLayout root and a single required
 * TextView, tv_code_number, exposed as tvCodeNumber. Both inflate overloads end in bind, which
 * either finds that view and builds the binding or throws an exception naming the missing id.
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

public final class ItemSettingNubmerFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCodeNumber;

  private ItemSettingNubmerFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCodeNumber) {
    this.rootView = rootView;
    this.tvCodeNumber = tvCodeNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingNubmerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingNubmerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root. Attaching happens separately,
    // and only with a non-null parent.
    View root = inflater.inflate(R.layout.item_setting_nubmer_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingNubmerFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The single lookup sits in a labeled block, so a miss breaks out with id still holding
    // R.id.tv_code_number.
    missingId: {
      id = R.id.tv_code_number;
      TextView tvCodeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeNumber == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is anything other than a LinearLayout.
      return new ItemSettingNubmerFragmentBinding((LinearLayout) rootView, tvCodeNumber);
    }
    // Converts the id to its package:type/entry name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
