/*
 * Binds the dialog_shugao_shuzhong_layout tree: a LinearLayout root holding a LinearLayout, a
 * RecyclerView and four TextViews. inflate expands the layout and delegates to bind, which
 * resolves each child by ID in declaration order. The constructor runs only after all six are
 * found, so every public field is non-null on a returned instance. A missing ID ends the search at
 * once and becomes a NullPointerException naming that ID. It shares the recycle_view,
 * tv_calculate, tv_delete_line and tv_next_select IDs with DialogShugaoNumberLayoutBinding, but
 * bind searches only under the root it is given.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lincebao.R;

/**
 * 树高测量选择弹窗(按树种)
 * 
 */
public final class DialogShugaoShuzhongLayoutBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns this same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final TextView tvShuGaoWarn;

  private DialogShugaoShuzhongLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llHuiZong, @NonNull RecyclerView recycleView,
      @NonNull TextView tvCalculate, @NonNull TextView tvDeleteLine,
      @NonNull TextView tvNextSelect, @NonNull TextView tvShuGaoWarn) {
    this.rootView = rootView;
    this.llHuiZong = llHuiZong;
    this.recycleView = recycleView;
    this.tvCalculate = tvCalculate;
    this.tvDeleteLine = tvDeleteLine;
    this.tvNextSelect = tvNextSelect;
    this.tvShuGaoWarn = tvShuGaoWarn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShugaoShuzhongLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShugaoShuzhongLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the call returns the layout root rather than the parent;
    // attachToParent is honoured by the addView below.
    View root = inflater.inflate(R.layout.dialog_shugao_shuzhong_layout, parent, false);
    // attachToParent true with a null parent leaves addView with nothing to call on, so callers
    // asking for attachment must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShugaoShuzhongLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // First lookup; if ll_huiZong is absent, id keeps this value when the labeled block is left
      // and the five lookups below never run.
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

      id = R.id.tv_shu_gao_warn;
      TextView tvShuGaoWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvShuGaoWarn == null) {
        break missingId;
      }

      // The cast succeeds only if the root is a LinearLayout; otherwise a ClassCastException is
      // thrown here, after every lookup has passed.
      return new DialogShugaoShuzhongLayoutBinding((LinearLayout) rootView, llHuiZong, recycleView,
          tvCalculate, tvDeleteLine, tvNextSelect, tvShuGaoWarn);
    }
    // Example: if only tv_shu_gao_warn is missing, the first five lookups pass and the name
    // resolved here ends in id/tv_shu_gao_warn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
