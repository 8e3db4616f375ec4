/*
 * Gives typed access to the views of the dialog_plot_mianji_layout layout, using the same eight
 * ids and field names as the dialog_mianji_layout binding. Both inflate overloads pass the
 * inflated root to bind, which looks up each child by id and builds the binding only when every
 * one is present, throwing otherwise. bind checks only ids and the root's type, so it accepts any
 * tree that contains these ids under a LinearLayout root.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lincebao.R;

public final class DialogPlotMianjiLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and set once in the constructor, so a held binding keeps pointing
   * at the same views even if the tree changes later.
   */
  @NonNull
  public final Button btnHuiZong;

  @NonNull
  public final LinearLayout llHuiZong;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvCalculate;

  @NonNull
  public final TextView tvDeleteLine;

  @NonNull
  public final TextView tvNextSelect;

  @NonNull
  public final TextView tvXujiliang;

  @NonNull
  public final TextView tvZuCheng;

  /**
   * Private, so bind is the sole creator and every field is known to be non-null on construction.
   */
  private DialogPlotMianjiLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnHuiZong,
      @NonNull LinearLayout llHuiZong, @NonNull RecyclerView recycleView,
      @NonNull TextView tvCalculate, @NonNull TextView tvDeleteLine,
      @NonNull TextView tvNextSelect, @NonNull TextView tvXujiliang, @NonNull TextView tvZuCheng) {
    this.rootView = rootView;
    this.btnHuiZong = btnHuiZong;
    this.llHuiZong = llHuiZong;
    this.recycleView = recycleView;
    this.tvCalculate = tvCalculate;
    this.tvDeleteLine = tvDeleteLine;
    this.tvNextSelect = tvNextSelect;
    this.tvXujiliang = tvXujiliang;
    this.tvZuCheng = tvZuCheng;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlotMianjiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching; the caller is responsible for putting getRoot() on
    // screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlotMianjiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's top view; with true
    // it would return parent, and the LinearLayout cast in bind could fail.
    View root = inflater.inflate(R.layout.dialog_plot_mianji_layout, parent, false);
    if (attachToParent) {
      // Attaching manually after inflation lets the method add the view to parent and still return
      // a binding for the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlotMianjiLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The order runs alphabetically by id; if several views are absent, only the earliest in
      // this order appears in the exception.
      id = R.id.btn_huiZong;
      Button btnHuiZong = ViewBindings.findChildViewById(rootView, id);
      if (btnHuiZong == null) {
        break missingId;
      }

      id = R.id.ll_huiZong;
      LinearLayout llHuiZong = ViewBindings.findChildViewById(rootView, id);
      if (llHuiZong == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tv_calculate;
      TextView tvCalculate = ViewBindings.findChildViewById(rootView, id);
      if (tvCalculate == null) {
        break missingId;
      }

      id = R.id.tv_delete_line;
      TextView tvDeleteLine = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteLine == null) {
        break missingId;
      }

      id = R.id.tv_next_select;
      TextView tvNextSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvNextSelect == null) {
        break missingId;
      }

      id = R.id.tv_xujiliang;
      TextView tvXujiliang = ViewBindings.findChildViewById(rootView, id);
      if (tvXujiliang == null) {
        break missingId;
      }

      id = R.id.tv_zuCheng;
      TextView tvZuCheng = ViewBindings.findChildViewById(rootView, id);
      if (tvZuCheng == null) {
        break missingId;
      }

      // Only reached when no lookup broke out; the root is cast to LinearLayout and throws
      // ClassCastException if it is another view type.
      return new DialogPlotMianjiLayoutBinding((LinearLayout) rootView, btnHuiZong, llHuiZong,
          recycleView, tvCalculate, tvDeleteLine, tvNextSelect, tvXujiliang, tvZuCheng);
    }
    // The error message uses the full resource name rather than the bare int, e.g. the
    // package:id/tv_zuCheng form when that last lookup is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
