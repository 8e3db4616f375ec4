/*
 * Binds the dialog_shuzhong_layout tree: a LinearLayout root with two FrameLayouts, two
 * RecyclerViews and a TextView exposed as public final fields. inflate expands the layout,
 * optionally adds it to a parent, then calls bind. bind checks the five IDs one at a time and
 * either returns a fully populated binding or throws, naming the first missing ID. Callers reach
 * the root only through getRoot, since rootView is private.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lincebao.R;

public final class DialogShuzhongLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as FrameLayout, so the view with this ID must be a FrameLayout or a subclass, or the
   * assignment from the lookup in bind fails at runtime.
   */
  @NonNull
  public final FrameLayout btnClearPanelFragment;

  @NonNull
  public final FrameLayout btnClosePanelFragment;

  @NonNull
  public final RecyclerView rvCode;

  @NonNull
  public final RecyclerView rvShuZhong;

  @NonNull
  public final TextView tvHintPanelFragment;

  private DialogShuzhongLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnClearPanelFragment, @NonNull FrameLayout btnClosePanelFragment,
      @NonNull RecyclerView rvCode, @NonNull RecyclerView rvShuZhong,
      @NonNull TextView tvHintPanelFragment) {
    this.rootView = rootView;
    this.btnClearPanelFragment = btnClearPanelFragment;
    this.btnClosePanelFragment = btnClosePanelFragment;
    this.rvCode = rvCode;
    this.rvShuZhong = rvShuZhong;
    this.tvHintPanelFragment = tvHintPanelFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShuzhongLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root with no parent, so it is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShuzhongLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root that bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.dialog_shuzhong_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShuzhongLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, on the first null, it still names the view
      // that could not be found.
      id = R.id.btn_clear_panel_fragment;
      FrameLayout btnClearPanelFragment = ViewBindings.findChildViewById(rootView, id);
      if (btnClearPanelFragment == null) {
        break missingId;
      }

      id = R.id.btn_close_panel_fragment;
      FrameLayout btnClosePanelFragment = ViewBindings.findChildViewById(rootView, id);
      if (btnClosePanelFragment == null) {
        break missingId;
      }

      id = R.id.rv_code;
      RecyclerView rvCode = ViewBindings.findChildViewById(rootView, id);
      if (rvCode == null) {
        break missingId;
      }

      id = R.id.rv_shuZhong;
      RecyclerView rvShuZhong = ViewBindings.findChildViewById(rootView, id);
      if (rvShuZhong == null) {
        break missingId;
      }

      id = R.id.tv_hint_panel_fragment;
      TextView tvHintPanelFragment = ViewBindings.findChildViewById(rootView, id);
      if (tvHintPanelFragment == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the root must be a LinearLayout for
      // this cast.
      return new DialogShuzhongLayoutBinding((LinearLayout) rootView, btnClearPanelFragment,
          btnClosePanelFragment, rvCode, rvShuZhong, tvHintPanelFragment);
    }
    // E.g. if only rv_shuZhong is absent, the first three lookups pass and the message ends with
    // id/rv_shuZhong.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
