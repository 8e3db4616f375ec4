/*
 * Wraps the dialog_shugao_number_layout tree, whose root is a FrameLayout, and exposes its
 * RecyclerView and three TextViews as final fields. Either inflate overload expands the layout and
 * passes it to bind, which looks the four children up in the order they are declared and returns
 * an instance only if all of them exist. getRoot returns the same FrameLayout that bind was given,
 * so a dialog built from this binding uses that view as its content.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lincebao.R;

/**
 * 树高测量选择弹窗（按数量）
 * 
 */
public final class DialogShugaoNumberLayoutBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so the layout's top element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvCalculate;

  @NonNull
  public final TextView tvDeleteLine;

  @NonNull
  public final TextView tvNextSelect;

  private DialogShugaoNumberLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recycleView, @NonNull TextView tvCalculate,
      @NonNull TextView tvDeleteLine, @NonNull TextView tvNextSelect) {
    this.rootView = rootView;
    this.recycleView = recycleView;
    this.tvCalculate = tvCalculate;
    this.tvDeleteLine = tvDeleteLine;
    this.tvNextSelect = tvNextSelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShugaoNumberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShugaoNumberLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params for
    // that parent without adding the root to it.
    View root = inflater.inflate(R.layout.dialog_shugao_number_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShugaoNumberLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookup order decides which ID is reported when several are missing: with tv_calculate and
      // tv_next_select both absent, only tv_calculate is named.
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

      return new DialogShugaoNumberLayoutBinding((FrameLayout) rootView, recycleView, tvCalculate,
          tvDeleteLine, tvNextSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name, so a layout and ID mismatch fails here with that
    // name instead of leaving a null field for later code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
