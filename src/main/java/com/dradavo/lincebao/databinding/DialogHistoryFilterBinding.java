/*
 * Gives typed access to the dialog_history_filter layout: a ConstraintLayout root with confirm and
 * reset TextViews, week, month and year TextViews, a title, start and end time TextViews, and a
 * plain View line. bind resolves the nine children by id in the order the fields are declared. It
 * stops at the first absent one and throws NullPointerException with its resource name. Only when
 * all nine resolve does it call the constructor. inflate produces the root and passes it to bind.
 */
package com.dradavo.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradavo.lincebao.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogHistoryFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnConfirm and btnReset are typed TextView, so a view of another type under those ids fails
   * with ClassCastException in bind.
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
   * Typed as plain View, so any view class under v_split_line satisfies bind.
   */
  @NonNull
  public final View vSplitLine;

  @NonNull
  public static DialogHistoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHistoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_history_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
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

  @NonNull
  public static DialogHistoryFilterBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Example: with a layout lacking time_week and tv_end_time, the block exits at time_week, the
    // fifth lookup, and tv_end_time is never checked.
    missingId: {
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

      id = R.id.v_split_line;
      View vSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (vSplitLine == null) {
        break missingId;
      }

      // All nine references are non-null here, matching the @NonNull fields.
      return new DialogHistoryFilterBinding((ConstraintLayout) rootView, btnConfirm, btnReset,
          timeMonth, timeTitle, timeWeek, timeYear, tvEndTime, tvStartTime, vSplitLine);
    }
    // id is the last value assigned inside the block, which is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
