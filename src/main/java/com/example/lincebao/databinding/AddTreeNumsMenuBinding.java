/*
 * Gives typed access to the one text view of the add_tree_nums_menu layout, whose root is a
 * LinearLayout. The inflate overloads build the view tree and pass its root to bind, which finds
 * the text view by id and returns the holder, or throws naming that id when it is absent.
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

public final class AddTreeNumsMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAddTreeCounts;

  private AddTreeNumsMenuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAddTreeCounts) {
    this.rootView = rootView;
    this.tvAddTreeCounts = tvAddTreeCounts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddTreeNumsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent, so no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddTreeNumsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false and done through addView below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.add_tree_nums_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddTreeNumsMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // With a single required child, the failure message can only name tv_add_tree_counts.
      id = R.id.tv_add_tree_counts;
      TextView tvAddTreeCounts = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTreeCounts == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a layout with another root type throws
      // ClassCastException.
      return new AddTreeNumsMenuBinding((LinearLayout) rootView, tvAddTreeCounts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
