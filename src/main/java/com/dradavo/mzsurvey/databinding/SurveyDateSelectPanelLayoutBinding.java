/*
 * Binds the date-selection panel, a CardView root containing a calendar list, a content frame,
 * title, confirm, cancel, next and clear text views, and a close view. inflate creates the root
 * and delegates to bind. bind resolves the eight children in declaration order and either returns
 * a fully populated holder or throws for the first absent id. Every field is final, so the holder
 * keeps the same view instances for its lifetime.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradavo.mzsurvey.R;
import com.dradavo.mzsurvey.accumulation.view.CalendarList;

public final class SurveyDateSelectPanelLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView dateBtnClear;

  @NonNull
  public final FrameLayout flContentLayoutBasePanel;

  /**
   * The lookup result is cast to CalendarList, so the layout must declare that class, or a
   * subclass, at this id. Any other view type there throws a ClassCastException during bind.
   */
  @NonNull
  public final CalendarList rvCalendarListDateSelectPanel;

  @NonNull
  public final TextView tvCancelButtonBasePanel;

  @NonNull
  public final TextView tvConfirmButtonBasePanel;

  @NonNull
  public final TextView tvTitleBasePanel;

  /**
   * Only the View type is required here, so the layout may use any widget for this id.
   */
  @NonNull
  public final View viewClose;

  /**
   * Private. Fields are filled only from bind, after each lookup has returned non-null.
   */
  private SurveyDateSelectPanelLayoutBinding(@NonNull CardView rootView,
      @NonNull TextView btnNext, @NonNull TextView dateBtnClear,
      @NonNull FrameLayout flContentLayoutBasePanel, @NonNull CalendarList rvCalendarListDateSelectPanel,
      @NonNull TextView tvCancelButtonBasePanel, @NonNull TextView tvConfirmButtonBasePanel,
      @NonNull TextView tvTitleBasePanel, @NonNull View viewClose) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.dateBtnClear = dateBtnClear;
    this.flContentLayoutBasePanel = flContentLayoutBasePanel;
    this.rvCalendarListDateSelectPanel = rvCalendarListDateSelectPanel;
    this.tvCancelButtonBasePanel = tvCancelButtonBasePanel;
    this.tvConfirmButtonBasePanel = tvConfirmButtonBasePanel;
    this.tvTitleBasePanel = tvTitleBasePanel;
    this.viewClose = viewClose;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView type rather than plain View, so callers can use card methods without
    // casting.
    return rootView;
  }

  @NonNull
  public static SurveyDateSelectPanelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyDateSelectPanelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflating with false, so the returned root is the layout root, not
    // the parent. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.survey_date_select_panel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyDateSelectPanelLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out and is reported by its resource id.
    int id;
    missingId: {
      // The order of these lookups decides which id the exception reports when several are absent.
      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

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

      id = R.id.rv_calendar_list_date_select_panel;
      CalendarList rvCalendarListDateSelectPanel = ViewBindings.findChildViewById(rootView, id);
      if (rvCalendarListDateSelectPanel == null) {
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

      // The root cast to CardView is reached only when all eight children were found. A different
      // root type throws a ClassCastException.
      return new SurveyDateSelectPanelLayoutBinding((CardView) rootView, btnNext, dateBtnClear,
          flContentLayoutBasePanel, rvCalendarListDateSelectPanel, tvCancelButtonBasePanel,
          tvConfirmButtonBasePanel, tvTitleBasePanel, viewClose);
    }
    // e.g. the message reads "Missing required view with ID: com.dradavo.mzsurvey:id/view_close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
