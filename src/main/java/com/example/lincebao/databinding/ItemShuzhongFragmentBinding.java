/*
 * Gives typed access to the item_shuzhong_fragment layout: a LinearLayout root with one TextView,
 * tvShuZhong. That view is found by the same id as in item_shuzhong but sits under a different
 * root type. inflate creates the tree and hands its root to bind, which either returns the binding
 * or throws a NullPointerException naming the missing id.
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

public final class ItemShuzhongFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvShuZhong;

  private ItemShuzhongFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvShuZhong) {
    this.rootView = rootView;
    this.tvShuZhong = tvShuZhong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShuzhongFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShuzhongFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shuzhong_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShuzhongFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this block skips the return and leaves id set to the view that was not found,
    // which the code below turns into a resource name.
    missingId: {
      id = R.id.tv_shuZhong;
      TextView tvShuZhong = ViewBindings.findChildViewById(rootView, id);
      if (tvShuZhong == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root class throws
      // ClassCastException.
      return new ItemShuzhongFragmentBinding((LinearLayout) rootView, tvShuZhong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
