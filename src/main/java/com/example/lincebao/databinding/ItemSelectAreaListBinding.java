/*
 * Binds the item_select_area_list layout, a LinearLayout root holding one TextView found by id.
 * Both inflate overloads end in bind. bind returns a binding only when tv_list_area_model exists,
 * and otherwise throws a NullPointerException naming that id.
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

public final class ItemSelectAreaListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvListAreaModel;

  private ItemSelectAreaListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvListAreaModel) {
    this.rootView = rootView;
    this.tvListAreaModel = tvListAreaModel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectAreaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectAreaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view the layout root for bind; parent must be non-null when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.item_select_area_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectAreaListBinding bind(@NonNull View rootView) {
    // Looks up the required child view; if it is missing, breaks out to the error below.
    int id;
    missingId: {
      id = R.id.tv_list_area_model;
      TextView tvListAreaModel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvListAreaModel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even though its child was
      // found.
      return new ItemSelectAreaListBinding((LinearLayout) rootView, tvListAreaModel);
    }
    // With only one lookup, id can only be tv_list_area_model when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
