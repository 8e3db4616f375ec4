/*
 * Gives typed access to the views of the adapter_select_area_list layout. The inflate overloads
 * build the view tree and pass its root to bind, which looks up each required child by id and
 * either returns a holder with every field set or throws naming the first child it did not find.
 * The root ConstraintLayout is both what getRoot returns and the layoutItemSelectArea field, so
 * the two refer to one object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lincebao.R;

public final class AdapterSelectAreaListBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up as a child: bind fills it with the root view itself, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layoutItemSelectArea;

  @NonNull
  public final RecyclerView listviewAreaModel;

  @NonNull
  public final RelativeLayout selectAreaTitleLl;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvAreaSetting;

  private AdapterSelectAreaListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutItemSelectArea, @NonNull RecyclerView listviewAreaModel,
      @NonNull RelativeLayout selectAreaTitleLl, @NonNull TextView tvArea,
      @NonNull TextView tvAreaSetting) {
    this.rootView = rootView;
    this.layoutItemSelectArea = layoutItemSelectArea;
    this.listviewAreaModel = listviewAreaModel;
    this.selectAreaTitleLl = selectAreaTitleLl;
    this.tvArea = tvArea;
    this.tvAreaSetting = tvAreaSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSelectAreaListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to take layout params from, and nothing
    // gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSelectAreaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attachToParent is true, so the parent only supplies
    // layout params here and the attach happens once, through addView below; attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_select_area_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSelectAreaListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Casts the root directly, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException before any child lookup.
      ConstraintLayout layoutItemSelectArea = (ConstraintLayout) rootView;

      // id is set before each lookup so that after a break it still holds the id that failed; the
      // order of these checks decides which id is reported when several views are missing.
      id = R.id.listview_area_model;
      RecyclerView listviewAreaModel = ViewBindings.findChildViewById(rootView, id);
      if (listviewAreaModel == null) {
        break missingId;
      }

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

      id = R.id.tv_area_setting;
      TextView tvAreaSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaSetting == null) {
        break missingId;
      }

      return new AdapterSelectAreaListBinding((ConstraintLayout) rootView,
          layoutItemSelectArea, listviewAreaModel, selectAreaTitleLl, tvArea, tvAreaSetting);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a missing
    // tv_area gives a message ending in id/tv_area.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
