/*
 * Binds item_jianchi_dialog, a LinearLayout root with one TextView, tv_icon_item_list_fragment,
 * exposed as tvIconItemListFragment. bind checks that single child and wraps both views; inflate
 * builds the tree and hands it to bind.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.lincebao.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemJianchiDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvIconItemListFragment;

  private ItemJianchiDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvIconItemListFragment) {
    this.rootView = rootView;
    this.tvIconItemListFragment = tvIconItemListFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJianchiDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJianchiDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation instead of being passed to the inflater, so the
    // method returns the new root in both cases; true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_jianchi_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJianchiDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_icon_item_list_fragment;
      TextView tvIconItemListFragment = ViewBindings.findChildViewById(rootView, id);
      if (tvIconItemListFragment == null) {
        break missingId;
      }

      return new ItemJianchiDialogBinding((LinearLayout) rootView, tvIconItemListFragment);
    }
    // Reached only when tv_icon_item_list_fragment is absent; the id is turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
