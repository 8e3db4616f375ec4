/*
 * Binds the panel_survey_panel_layout layout, whose CardView root holds a title text view, a
 * FrameLayout content area and three further text views: btn_next and the cancel and confirm ones.
 * It can be built by inflating the layout, optionally with a parent for layout params and
 * attaching, or by calling bind on an existing view. Both paths end in bind, the only caller of
 * the private constructor. bind checks five child IDs and returns a binding only when all five are
 * found.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dradavo.mzsurvey.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PanelSurveyPanelLayoutBinding implements ViewBinding {
  private final CardView rootView;

  public final TextView btnNext;

  public final FrameLayout flContentLayoutBasePanel;

  public final TextView tvCancelButtonBasePanel;

  public final TextView tvConfirmButtonBasePanel;

  public final TextView tvTitleBasePanel;

  private PanelSurveyPanelLayoutBinding(CardView rootView, TextView btnNext,
      FrameLayout flContentLayoutBasePanel, TextView tvCancelButtonBasePanel,
      TextView tvConfirmButtonBasePanel, TextView tvTitleBasePanel) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.flContentLayoutBasePanel = flContentLayoutBasePanel;
    this.tvCancelButtonBasePanel = tvCancelButtonBasePanel;
    this.tvConfirmButtonBasePanel = tvConfirmButtonBasePanel;
    this.tvTitleBasePanel = tvTitleBasePanel;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static PanelSurveyPanelLayoutBinding inflate(LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so the root has no parent to build
    // layout params from and stays detached.
    return inflate(inflater, null, false);
  }

  public static PanelSurveyPanelLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.panel_survey_panel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PanelSurveyPanelLayoutBinding bind(View rootView) {
    int id;
    // With btn_next found but fl_content_layout_base_panel absent, id equals
    // R.id.fl_content_layout_base_panel at the break, so the message names that view and no later
    // lookup runs.
    missingId: {
      id = R.id.btn_next;
      TextView btnNext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.fl_content_layout_base_panel;
      FrameLayout flContentLayoutBasePanel = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flContentLayoutBasePanel == null) {
        break missingId;
      }

      id = R.id.tv_cancel_button_base_panel;
      TextView tvCancelButtonBasePanel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancelButtonBasePanel == null) {
        break missingId;
      }

      id = R.id.tv_confirm_button_base_panel;
      TextView tvConfirmButtonBasePanel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmButtonBasePanel == null) {
        break missingId;
      }

      id = R.id.tv_title_base_panel;
      TextView tvTitleBasePanel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBasePanel == null) {
        break missingId;
      }

      // rootView must be a CardView; any other class fails this cast with ClassCastException even
      // after all five children were found.
      return new PanelSurveyPanelLayoutBinding((CardView) rootView, btnNext,
          flContentLayoutBasePanel, tvCancelButtonBasePanel, tvConfirmButtonBasePanel,
          tvTitleBasePanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
