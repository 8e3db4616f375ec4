/*
 * Gives typed access to the views of the dialog_history_filter layout: confirm and reset controls,
 * a title, three period choices, start and end time fields and a divider, all under a
 * ConstraintLayout root. The inflate overloads build the view tree and pass its root to bind,
 * which looks up nine children in a fixed order. It returns a holder only when all nine exist and
 * otherwise throws naming the first missing id.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lincebao.R;

public final class DialogHistoryFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView, not Button, so the view with this id only has to be a TextView or
   * subclass.
   */
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final TextView timeMonth;

  @NonNull
  public final TextView timeTitle;

  @NonNull
  public final TextView timeWeek;

  @NonNull
  public final TextView timeYear;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Held as a plain View, so any view type with this id passes; bind only checks that it exists.
   */
  @NonNull
  public final View vSplitLine;

  private DialogHistoryFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConfirm, @NonNull TextView btnReset, @NonNull TextView timeMonth,
      @NonNull TextView timeTitle, @NonNull TextView timeWeek, @NonNull TextView timeYear,
      @NonNull TextView tvEndTime, @NonNull TextView tvStartTime, @NonNull View vSplitLine) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.timeMonth = timeMonth;
    this.timeTitle = timeTitle;
    this.timeWeek = timeWeek;
    this.timeYear = timeYear;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.vSplitLine = vSplitLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHistoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent, no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHistoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false and done by addView below, so attachToParent true needs a non-null
    // parent; the parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.dialog_history_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHistoryFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before each of the nine lookups, so after a break it names the view that
      // failed; with this order, missing btn_reset and time_year together report btn_reset.
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      TextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.time_month;
      TextView timeMonth = ViewBindings.findChildViewById(rootView, id);
      if (timeMonth == null) {
        break missingId;
      }

      id = R.id.time_title;
      TextView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      id = R.id.time_week;
      TextView timeWeek = ViewBindings.findChildViewById(rootView, id);
      if (timeWeek == null) {
        break missingId;
      }

      id = R.id.time_year;
      TextView timeYear = ViewBindings.findChildViewById(rootView, id);
      if (timeYear == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // The divider is checked last, so its absence is reported only when every other required
      // view was found.
      id = R.id.v_split_line;
      View vSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (vSplitLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all nine lookups succeed; a root of
      // another type throws ClassCastException here.
      return new DialogHistoryFilterBinding((ConstraintLayout) rootView, btnConfirm, btnReset,
          timeMonth, timeTitle, timeWeek, timeYear, tvEndTime, tvStartTime, vSplitLine);
    }
    // Turns the stored id into its package:type/entry name, e.g. one ending in id/v_split_line,
    // and adds it to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
