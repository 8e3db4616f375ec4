/*
 * Binds the panel_sex_select_layout view tree, rooted at a CardView, to typed fields. It shares
 * title, cancel, confirm, clear, close and content-frame IDs with the real-name panel, but has a
 * NumberPicker where that panel has an edit field. inflate builds the tree and passes it to bind.
 * bind finds every required child by ID, in a fixed order, and returns a binding only when all
 * seven are present; otherwise it throws, naming the first ID it could not find.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.example.lincebao.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PanelSexSelectLayoutBinding implements ViewBinding {
  /**
   * Kept private; getRoot hands it out with the narrower CardView type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView dateBtnClear;

  @NonNull
  public final FrameLayout flContentLayoutBasePanel;

  /**
   * NumberPicker child at rv_sex_select_panel. It is the one field whose type differs from the
   * matching slot in the real-name panel binding.
   */
  @NonNull
  public final NumberPicker rvSexSelectPanel;

  @NonNull
  public final TextView tvCancelButtonBasePanel;

  @NonNull
  public final TextView tvConfirmButtonBasePanel;

  @NonNull
  public final TextView tvTitleBasePanel;

  @NonNull
  public final View viewClose;

  /**
   * Private, so bind is the only way to create an instance, and every field is non-null once it
   * returns.
   */
  private PanelSexSelectLayoutBinding(@NonNull CardView rootView, @NonNull TextView dateBtnClear,
      @NonNull FrameLayout flContentLayoutBasePanel, @NonNull NumberPicker rvSexSelectPanel,
      @NonNull TextView tvCancelButtonBasePanel, @NonNull TextView tvConfirmButtonBasePanel,
      @NonNull TextView tvTitleBasePanel, @NonNull View viewClose) {
    this.rootView = rootView;
    this.dateBtnClear = dateBtnClear;
    this.flContentLayoutBasePanel = flContentLayoutBasePanel;
    this.rvSexSelectPanel = rvSexSelectPanel;
    this.tvCancelButtonBasePanel = tvCancelButtonBasePanel;
    this.tvConfirmButtonBasePanel = tvConfirmButtonBasePanel;
    this.tvTitleBasePanel = tvTitleBasePanel;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelSexSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelSexSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A non-null parent only supplies layout params for the
    // root, and the root is added by hand below when asked.
    View root = inflater.inflate(R.layout.panel_sex_select_layout, parent, false);
    // Calling this with attachToParent true and a null parent makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelSexSelectLayoutBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported.
    int id;
    // id is set before each lookup, so when a lookup returns null the break leaves id on that ID.
    // For example, if date_btn_clear and fl_content_layout_base_panel are found and
    // rv_sex_select_panel is not, the message names rv_sex_select_panel and no later lookups run.
    missingId: {
      id = R.id.date_btn_clear;
      TextView dateBtnClear = ViewBindings.findChildViewById(rootView, id);
      if (dateBtnClear == null) {
        break missingId;
      }

      id = R.id.fl_content_layout_base_panel;
      FrameLayout flContentLayoutBasePanel = ViewBindings.findChildViewById(rootView, id);
      if (flContentLayoutBasePanel == null) {
        break missingId;
      }

      id = R.id.rv_sex_select_panel;
      NumberPicker rvSexSelectPanel = ViewBindings.findChildViewById(rootView, id);
      if (rvSexSelectPanel == null) {
        break missingId;
      }

      id = R.id.tv_cancel_button_base_panel;
      TextView tvCancelButtonBasePanel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelButtonBasePanel == null) {
        break missingId;
      }

      id = R.id.tv_confirm_button_base_panel;
      TextView tvConfirmButtonBasePanel = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmButtonBasePanel == null) {
        break missingId;
      }

      id = R.id.tv_title_base_panel;
      TextView tvTitleBasePanel = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBasePanel == null) {
        break missingId;
      }

      id = R.id.view_close;
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      // Casting assumes the inflated root is a CardView; a different root type fails here with
      // ClassCastException.
      return new PanelSexSelectLayoutBinding((CardView) rootView, dateBtnClear,
          flContentLayoutBasePanel, rvSexSelectPanel, tvCancelButtonBasePanel,
          tvConfirmButtonBasePanel, tvTitleBasePanel, viewClose);
    }
    // The full package:type/entry resource name of the failing ID goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
