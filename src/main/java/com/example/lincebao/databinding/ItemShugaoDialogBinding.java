/*
 * Gives typed access to the views of the item_shugao_dialog layout, whose root is a LinearLayout
 * holding one ImageView and one TextView. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up each child by id in field order and stops with a
 * NullPointerException naming the first id it cannot find. bind can also wrap a tree that was
 * inflated some other way.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.lincebao.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemShugaoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIconItemListFragment;

  @NonNull
  public final TextView tvIconItemListFragment;

  private ItemShugaoDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIconItemListFragment, @NonNull TextView tvIconItemListFragment) {
    this.rootView = rootView;
    this.ivIconItemListFragment = ivIconItemListFragment;
    this.tvIconItemListFragment = tvIconItemListFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShugaoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShugaoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind casts; the
    // parent, if any, only supplies layout params. Passing attachToParent true with a null parent
    // throws on addView.
    View root = inflater.inflate(R.layout.item_shugao_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShugaoDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the last id tried, so a break leaves it naming the missing view. For example, if
    // the ImageView is found but the TextView is absent, the message names
    // tv_icon_item_list_fragment.
    missingId: {
      id = R.id.iv_icon_item_list_fragment;
      ImageView ivIconItemListFragment = ViewBindings.findChildViewById(rootView, id);
      if (ivIconItemListFragment == null) {
        break missingId;
      }

      id = R.id.tv_icon_item_list_fragment;
      TextView tvIconItemListFragment = ViewBindings.findChildViewById(rootView, id);
      if (tvIconItemListFragment == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; throws ClassCastException if rootView is not a
      // LinearLayout.
      return new ItemShugaoDialogBinding((LinearLayout) rootView, ivIconItemListFragment,
          tvIconItemListFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
