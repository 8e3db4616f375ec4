/*
 * Binds fragment_history: a LinearLayout root holding an MzListView, two ImageViews, a
 * LinearLayout and two TextViews. inflate expands the layout and passes it to bind, which looks up
 * the six IDs in declaration order and constructs the binding only when each is present, so no
 * public field is null on a returned object. The view with ID history_swipe_recycleview must be an
 * MzListView, as the field is typed. A missing ID causes a NullPointerException that names it,
 * never a partly built binding.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lincebao.R;
import com.evvinor.basic.view.list.MzListView;

public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MzListView, so the lookup in bind fails with a ClassCastException if the layout puts
   * another view type under this ID.
   */
  @NonNull
  public final MzListView historySwipeRecycleview;

  @NonNull
  public final ImageView imFilter;

  @NonNull
  public final ImageView imSort;

  @NonNull
  public final LinearLayout linearTitle;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final TextView tvTitle;

  private FragmentHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull MzListView historySwipeRecycleview, @NonNull ImageView imFilter,
      @NonNull ImageView imSort, @NonNull LinearLayout linearTitle, @NonNull TextView tvManager,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.historySwipeRecycleview = historySwipeRecycleview;
    this.imFilter = imFilter;
    this.imSort = imSort;
    this.linearTitle = linearTitle;
    this.tvManager = tvManager;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false gives back the layout root itself, which bind then casts
    // and searches.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Checked first: if both this list and tv_title are missing, only history_swipe_recycleview
      // appears in the error.
      id = R.id.history_swipe_recycleview;
      MzListView historySwipeRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (historySwipeRecycleview == null) {
        break missingId;
      }

      id = R.id.im_filter;
      ImageView imFilter = ViewBindings.findChildViewById(rootView, id);
      if (imFilter == null) {
        break missingId;
      }

      id = R.id.im_sort;
      ImageView imSort = ViewBindings.findChildViewById(rootView, id);
      if (imSort == null) {
        break missingId;
      }

      id = R.id.linear_title;
      LinearLayout linearTitle = ViewBindings.findChildViewById(rootView, id);
      if (linearTitle == null) {
        break missingId;
      }

      id = R.id.tv_manager;
      TextView tvManager = ViewBindings.findChildViewById(rootView, id);
      if (tvManager == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six views were found; the root is cast to LinearLayout, which throws if the layout's
      // top element is another type.
      return new FragmentHistoryBinding((LinearLayout) rootView, historySwipeRecycleview, imFilter,
          imSort, linearTitle, tvManager, tvTitle);
    }
    // Resolves the ID left in id to its full resource name, e.g. com.example.lincebao:id/im_sort
    // when only im_sort is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
