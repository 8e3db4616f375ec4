/*
 * Binds the panel_sex_select_layout tree, rooted in a CardView, to seven typed children. Their ids
 * match those of the birthday panel except the picker, which here is a NumberPicker under
 * rv_sex_select_panel. inflate creates the tree and delegates to bind, which checks each child in
 * order and either returns a fully populated binding or throws naming the first missing id.
 */
package com.dradavo.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradavo.lincebao.R;

public final class PanelSexSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView dateBtnClear;

  @NonNull
  public final FrameLayout flContentLayoutBasePanel;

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
   * Only bind calls this, after every argument has passed its null check; the fields are final, so
   * the references never change afterwards.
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
    // Equivalent to passing a null parent and false, so the root is neither given parent
    // LayoutParams nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelSexSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to inflate only for LayoutParams; the explicit addView below does the
    // attaching, and bind always sees the inflated root itself.
    View root = inflater.inflate(R.layout.panel_sex_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelSexSelectLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Breaking out of this block skips the return and lands on the throw with id still set to the
    // failed lookup. For example, a tree lacking the NumberPicker leaves id equal to
    // R.id.rv_sex_select_panel, and the later children are never searched.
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
      // If a view with this id exists but is not a NumberPicker, the assignment throws
      // ClassCastException rather than reaching the missing-id path.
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

      // Casting the root to CardView makes a CardView root a precondition of bind.
      return new PanelSexSelectLayoutBinding((CardView) rootView, dateBtnClear,
          flContentLayoutBasePanel, rvSexSelectPanel, tvCancelButtonBasePanel,
          tvConfirmButtonBasePanel, tvTitleBasePanel, viewClose);
    }
    // The message ends with the resource name of the id, of the form package:id/entry, rather than
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
