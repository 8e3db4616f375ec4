/*
 * Binds the panel_realname_select_layout view tree, whose root is a CardView, to typed fields: a
 * title text, cancel and confirm texts, an edit field, a content frame, a clear text and a close
 * view. Both inflate overloads build the tree and pass its root to bind. bind looks up each
 * required child by ID in a fixed order and either returns a binding holding all of them or
 * throws, naming the first ID it could not find.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.example.lincebao.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PanelRealnameSelectLayoutBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type from View
   * to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView dateBtnClear;

  @NonNull
  public final FrameLayout flContentLayoutBasePanel;

  @NonNull
  public final EditText rvViewUsernameEditview;

  @NonNull
  public final TextView tvCancelButtonBasePanel;

  @NonNull
  public final TextView tvConfirmButtonBasePanel;

  @NonNull
  public final TextView tvTitleBasePanel;

  @NonNull
  public final View viewClose;

  /**
   * Private, so an instance only ever comes from bind, after every child lookup has returned
   * non-null.
   */
  private PanelRealnameSelectLayoutBinding(@NonNull CardView rootView,
      @NonNull TextView dateBtnClear, @NonNull FrameLayout flContentLayoutBasePanel,
      @NonNull EditText rvViewUsernameEditview, @NonNull TextView tvCancelButtonBasePanel,
      @NonNull TextView tvConfirmButtonBasePanel, @NonNull TextView tvTitleBasePanel,
      @NonNull View viewClose) {
    this.rootView = rootView;
    this.dateBtnClear = dateBtnClear;
    this.flContentLayoutBasePanel = flContentLayoutBasePanel;
    this.rvViewUsernameEditview = rvViewUsernameEditview;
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
  public static PanelRealnameSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelRealnameSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is passed only so the root's layout
    // params can be built from it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.panel_realname_select_layout, parent, false);
    // parent must not be null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelRealnameSelectLayoutBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported.
    int id;
    // Each step assigns id before its lookup, so a break out of this labelled block leaves id on
    // the ID that failed. For example, if the first two lookups succeed and
    // rv_view_username_editview is not found, the exception names that entry.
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

      id = R.id.rv_view_username_editview;
      EditText rvViewUsernameEditview = ViewBindings.findChildViewById(rootView, id);
      if (rvViewUsernameEditview == null) {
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

      // The cast expects the layout root to be a CardView; a root of any other type throws
      // ClassCastException here.
      return new PanelRealnameSelectLayoutBinding((CardView) rootView, dateBtnClear,
          flContentLayoutBasePanel, rvViewUsernameEditview, tvCancelButtonBasePanel,
          tvConfirmButtonBasePanel, tvTitleBasePanel, viewClose);
    }
    // getResourceName turns the failing integer ID into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
