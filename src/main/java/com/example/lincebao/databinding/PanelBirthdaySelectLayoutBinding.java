/*
 * Gives typed access to the panel_birthday_select_layout layout: a CardView root containing a
 * DatePicker, a FrameLayout, four TextViews and one view held only as a plain View. inflate builds
 * the tree and passes its root to bind, which resolves the seven views in field order. bind
 * returns a binding only when all are found; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.example.lincebao.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PanelBirthdaySelectLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView dateBtnClear;

  @NonNull
  public final FrameLayout flContentLayoutBasePanel;

  /**
   * Typed as DatePicker, so the view with id rv_birthday_select_panel must be a DatePicker or a
   * subclass; any other class fails with a ClassCastException in bind.
   */
  @NonNull
  public final DatePicker rvBirthdaySelectPanel;

  @NonNull
  public final TextView tvCancelButtonBasePanel;

  @NonNull
  public final TextView tvConfirmButtonBasePanel;

  @NonNull
  public final TextView tvTitleBasePanel;

  /**
   * Held as a plain View, so any view class carrying the view_close id satisfies bind.
   */
  @NonNull
  public final View viewClose;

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

  /**
   * Narrows the return type to CardView so callers can use the root without a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelBirthdaySelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the inflater has no container from which to build
    // the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelBirthdaySelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the CardView root rather than parent. Attaching,
    // when requested, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.panel_birthday_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelBirthdaySelectLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the failed view. If only
    // view_close is missing, the six earlier lookups succeed and the message names view_close.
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

      // Reached only after all seven lookups succeed; the cast requires rootView to be a CardView.
      return new PanelBirthdaySelectLayoutBinding((CardView) rootView, dateBtnClear,
          flContentLayoutBasePanel, rvBirthdaySelectPanel, tvCancelButtonBasePanel,
          tvConfirmButtonBasePanel, tvTitleBasePanel, viewClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
