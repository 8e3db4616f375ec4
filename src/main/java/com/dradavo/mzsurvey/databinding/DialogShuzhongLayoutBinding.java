/*
 * Binds dialog_shuzhong_layout, a LinearLayout root, to two FrameLayout views, two RecyclerView
 * views and a TextView. inflate builds the view tree unattached, adds it to a parent if asked, and
 * passes the root to bind. bind resolves the five children and then either builds the binding or
 * throws a NullPointerException that names the first absent id.
 */
package com.dradavo.mzsurvey.databinding;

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

import com.dradavo.mzsurvey.R;

public final class DialogShuzhongLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FrameLayout despite its btn prefix. The layout's view with this id must be a
   * FrameLayout or a subclass, or the lookup's cast fails.
   */
  @NonNull
  public final FrameLayout btnClearPanelFragment;

  @NonNull
  public final FrameLayout btnClosePanelFragment;

  /**
   * rvCode and rvShuZhong are two distinct RecyclerView fields, each resolved by its own id. This
   * class sets neither an adapter nor a layout manager on them.
   */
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShuzhongLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here. It only affects layout params, because the inflater never attaches
    // the view itself.
    View root = inflater.inflate(R.layout.dialog_shuzhong_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShuzhongLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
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

      // The id constant keeps the mixed case of its resource name, rv_shuZhong. Renaming the view
      // in the layout without updating this reference stops this line from compiling.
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

      return new DialogShuzhongLayoutBinding((LinearLayout) rootView, btnClearPanelFragment,
          btnClosePanelFragment, rvCode, rvShuZhong, tvHintPanelFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
