/*
 * Binds the panel_birthday_select_layout tree, rooted in a CardView, to seven typed child views,
 * among them a DatePicker, a FrameLayout content area and several text views. inflate creates the
 * tree from the layout resource and hands its root to bind, which is also the entry point for a
 * tree built elsewhere. bind checks the children in a fixed order and either constructs the
 * binding or throws for the first one missing. The private constructor only stores references, so
 * every field is non-null once an instance exists.
 */
package com.dradavo.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradavo.lincebao.R;

public final class PanelBirthdaySelectLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView dateBtnClear;

  @NonNull
  public final FrameLayout flContentLayoutBasePanel;

  @NonNull
  public final DatePicker rvBirthdaySelectPanel;

  @NonNull
  public final TextView tvCancelButtonBasePanel;

  @NonNull
  public final TextView tvConfirmButtonBasePanel;

  @NonNull
  public final TextView tvTitleBasePanel;

  @NonNull
  public final View viewClose;

  /**
   * Private, so bind is the only way to create an instance, and every reference is checked for
   * null before it reaches here.
   */
  private PanelBirthdaySelectLayoutBinding(@NonNull CardView rootView,
      @NonNull TextView dateBtnClear, @NonNull FrameLayout flContentLayoutBasePanel,
      @NonNull DatePicker rvBirthdaySelectPanel, @NonNull TextView tvCancelButtonBasePanel,
      @NonNull TextView tvConfirmButtonBasePanel, @NonNull TextView tvTitleBasePanel,
      @NonNull View viewClose) {
    this.rootView = rootView;
    this.dateBtnClear = dateBtnClear;
    this.flContentLayoutBasePanel = flContentLayoutBasePanel;
    this.rvBirthdaySelectPanel = rvBirthdaySelectPanel;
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
  public static PanelBirthdaySelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The convenience form neither takes LayoutParams from a parent nor attaches the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelBirthdaySelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.panel_birthday_select_layout, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; a null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelBirthdaySelectLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // The labeled block lets any failed lookup jump to the error path with break. id is declared
    // outside the block so the throw can still read the id being checked: if the DatePicker is
    // absent, id holds R.id.rv_birthday_select_panel when control leaves.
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

      id = R.id.rv_birthday_select_panel;
      // The target type comes from the local variable through the generic return of
      // findChildViewById. A view found under this id but of another class fails with
      // ClassCastException on this assignment.
      DatePicker rvBirthdaySelectPanel = ViewBindings.findChildViewById(rootView, id);
      if (rvBirthdaySelectPanel == null) {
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

      // The root is cast to CardView, so bind requires the passed view to be one. Any other root
      // type throws ClassCastException even when all seven children are present.
      return new PanelBirthdaySelectLayoutBinding((CardView) rootView, dateBtnClear,
          flContentLayoutBasePanel, rvBirthdaySelectPanel, tvCancelButtonBasePanel,
          tvConfirmButtonBasePanel, tvTitleBasePanel, viewClose);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. An id
    // with no resource name would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
