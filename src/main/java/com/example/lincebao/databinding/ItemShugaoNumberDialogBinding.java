/*
 * Gives typed access to the item_shugao_number_dialog layout: a FrameLayout root and a single
 * ImageView. inflate builds the tree and hands its root to bind, which resolves the ImageView by
 * id or throws a NullPointerException naming that id.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.lincebao.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemShugaoNumberDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivIconItemListFragment;

  private ItemShugaoNumberDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivIconItemListFragment) {
    this.rootView = rootView;
    this.ivIconItemListFragment = ivIconItemListFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShugaoNumberDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the inflater has no container from which to build
    // the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShugaoNumberDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shugao_number_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShugaoNumberDialogBinding bind(@NonNull View rootView) {
    ImageView ivIconItemListFragment =
        ViewBindings.findChildViewById(rootView, R.id.iv_icon_item_list_fragment);
    // Only one view is required, so the check throws at once, turning the id into its full
    // resource name for the message.
    if (ivIconItemListFragment == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.iv_icon_item_list_fragment);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the bound tree's root is not a FrameLayout.
    return new ItemShugaoNumberDialogBinding((FrameLayout) rootView, ivIconItemListFragment);
  }
}
