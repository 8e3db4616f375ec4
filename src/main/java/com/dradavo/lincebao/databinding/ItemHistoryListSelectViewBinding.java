/*
 * Binds the item_history_list_select_view layout, whose FrameLayout root serves both as the root
 * and as the flSelectLayout field, plus one required cb_select checkbox. Either inflate overload
 * builds the tree and passes it to bind, which throws naming cb_select if it is absent.
 */
package com.dradavo.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dradavo.lincebao.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHistoryListSelectViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  /**
   * Same object as rootView, since bind assigns the cast root rather than looking this id up.
   */
  @NonNull
  public final FrameLayout flSelectLayout;

  private ItemHistoryListSelectViewBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox cbSelect, @NonNull FrameLayout flSelectLayout) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.flSelectLayout = flSelectLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryListSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryListSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches manually, so bind always receives the layout
    // root; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_history_list_select_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryListSelectViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      // No lookup here: the root view itself is this layout, so it must be a FrameLayout or the
      // cast throws ClassCastException.
      FrameLayout flSelectLayout = (FrameLayout) rootView;

      return new ItemHistoryListSelectViewBinding((FrameLayout) rootView, cbSelect,
          flSelectLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
