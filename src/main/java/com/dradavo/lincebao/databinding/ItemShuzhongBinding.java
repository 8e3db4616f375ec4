/*
 * Binds the item_shuzhong layout, a FrameLayout root with one required text view, tv_shuZhong. The
 * inflate overloads pass the root to bind, which throws naming that id when it is absent.
 */
package com.dradavo.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradavo.lincebao.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemShuzhongBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvShuZhong;

  private ItemShuzhongBinding(@NonNull FrameLayout rootView, @NonNull TextView tvShuZhong) {
    this.rootView = rootView;
    this.tvShuZhong = tvShuZhong;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShuzhongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShuzhongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets the layout root; attaching is done afterward and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_shuzhong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShuzhongBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_shuZhong;
      TextView tvShuZhong = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvShuZhong == null) {
        break missingId;
      }

      // The root cast to FrameLayout comes after the lookup, so a missing tv_shuZhong is reported
      // before a wrong root type.
      return new ItemShuzhongBinding((FrameLayout) rootView, tvShuZhong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
