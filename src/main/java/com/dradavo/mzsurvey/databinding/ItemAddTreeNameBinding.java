/*
 * Gives typed access to the two LinearLayout children of the item_add_tree_name layout, held under
 * a ConstraintLayout root. inflate builds the view tree, attaching it to the parent only when
 * asked, and passes its root to bind. bind looks up ll_item_add_sz and then ll_item_delete_sz,
 * throwing NullPointerException with the name of the first one not found.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradavo.mzsurvey.R;

public final class ItemAddTreeNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llItemAddSz;

  @NonNull
  public final LinearLayout llItemDeleteSz;

  private ItemAddTreeNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llItemAddSz, @NonNull LinearLayout llItemDeleteSz) {
    this.rootView = rootView;
    this.llItemAddSz = llItemAddSz;
    this.llItemDeleteSz = llItemDeleteSz;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddTreeNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddTreeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself; parent, if given, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_add_tree_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddTreeNameBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // If both children are absent, only ll_item_add_sz is reported, because its lookup comes first
    // and breaks out before the second runs.
    missingId: {
      id = R.id.ll_item_add_sz;
      LinearLayout llItemAddSz = ViewBindings.findChildViewById(rootView, id);
      if (llItemAddSz == null) {
        break missingId;
      }

      id = R.id.ll_item_delete_sz;
      LinearLayout llItemDeleteSz = ViewBindings.findChildViewById(rootView, id);
      if (llItemDeleteSz == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root of another type throws
      // ClassCastException at this point.
      return new ItemAddTreeNameBinding((ConstraintLayout) rootView, llItemAddSz, llItemDeleteSz);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
