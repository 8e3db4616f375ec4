/*
 * Gives typed access to the views of the adapter_select_area_text layout. The inflate overloads
 * build the view tree and pass its root to bind, which finds the four required children by id and
 * returns a holder with every field set, or throws with the name of the first id that could not be
 * found. The root ConstraintLayout is both getRoot's result and the layoutItemSelectArea field.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lincebao.R;

public final class AdapterSelectAreaTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns the root itself here instead of
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout layoutItemSelectArea;

  @NonNull
  public final RelativeLayout selectAreaTitleLl;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvAreaModel;

  @NonNull
  public final TextView tvAreaSetting;

  private AdapterSelectAreaTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutItemSelectArea, @NonNull RelativeLayout selectAreaTitleLl,
      @NonNull TextView tvArea, @NonNull TextView tvAreaModel, @NonNull TextView tvAreaSetting) {
    this.rootView = rootView;
    this.layoutItemSelectArea = layoutItemSelectArea;
    this.selectAreaTitleLl = selectAreaTitleLl;
    this.tvArea = tvArea;
    this.tvAreaModel = tvAreaModel;
    this.tvAreaSetting = tvAreaSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSelectAreaTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSelectAreaTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach whatever the caller asked, then adds the root by hand below; a
    // caller that passes attachToParent true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.adapter_select_area_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSelectAreaTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout fails this cast with ClassCastException before any
      // lookup.
      ConstraintLayout layoutItemSelectArea = (ConstraintLayout) rootView;

      // Writing id before each search keeps the failing id available after a break; the checks run
      // in this order, so when several views are absent the earliest one in the sequence is
      // reported.
      id = R.id.select_area_title_ll;
      RelativeLayout selectAreaTitleLl = ViewBindings.findChildViewById(rootView, id);
      if (selectAreaTitleLl == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_area_model;
      TextView tvAreaModel = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaModel == null) {
        break missingId;
      }

      id = R.id.tv_area_setting;
      TextView tvAreaSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaSetting == null) {
        break missingId;
      }

      return new AdapterSelectAreaTextBinding((ConstraintLayout) rootView, layoutItemSelectArea,
          selectAreaTitleLl, tvArea, tvAreaModel, tvAreaSetting);
    }
    // Converts the id into its package:type/entry resource name for the message, such as one
    // ending in id/tv_area_model.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
