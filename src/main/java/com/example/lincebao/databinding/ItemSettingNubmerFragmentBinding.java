/*
 * Binds the item_setting_nubmer_fragment layout to a typed reference for its one TextView,
 * tv_code_number, under a LinearLayout root. Both inflate overloads end in bind. bind throws a
 * NullPointerException naming the id when that TextView is absent, so a returned binding never
 * holds a null field.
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingNubmerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root even when a parent is given, which is
    // what bind expects; attaching, if asked for, happens on the next line.
    View root = inflater.inflate(R.layout.item_setting_nubmer_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingNubmerFragmentBinding bind(@NonNull View rootView) {
    // Looks up the required child view; if it is missing, breaks out to the error below.
    int id;
    missingId: {
      id = R.id.tv_code_number;
      TextView tvCodeNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCodeNumber == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ItemSettingNubmerFragmentBinding((LinearLayout) rootView, tvCodeNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
