/*
 * Binds the fragment_model layout, rooted in a ConstraintLayout, to four typed child fields: a
 * search view, a list, an OverScrollLayout and a MyFloatingActionButton. inflate hands the
 * inflated root to bind, which finds each child by id in order and returns an instance only when
 * all four exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lincebao.R;
import com.example.lincebao.view.MyFloatingActionButton;
import com.example.lincebao.view.OverScrollLayout;

public final class FragmentModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SearchView modelSearchView;

  @NonNull
  public final RecyclerView rvModelList;

  @NonNull
  public final OverScrollLayout scrollModel;

  @NonNull
  public final MyFloatingActionButton tvSureAreaModel;

  private FragmentModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchView modelSearchView, @NonNull RecyclerView rvModelList,
      @NonNull OverScrollLayout scrollModel, @NonNull MyFloatingActionButton tvSureAreaModel) {
    this.rootView = rootView;
    this.modelSearchView = modelSearchView;
    this.rvModelList = rvModelList;
    this.scrollModel = scrollModel;
    this.tvSureAreaModel = tvSureAreaModel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that bind receives the layout's root. A true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModelBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to that view's id, and the return inside the
    // block is the only normal exit.
    missingId: {
      id = R.id.model_search_view;
      SearchView modelSearchView = ViewBindings.findChildViewById(rootView, id);
      if (modelSearchView == null) {
        break missingId;
      }

      id = R.id.rv_model_list;
      RecyclerView rvModelList = ViewBindings.findChildViewById(rootView, id);
      if (rvModelList == null) {
        break missingId;
      }

      id = R.id.scroll_model;
      OverScrollLayout scrollModel = ViewBindings.findChildViewById(rootView, id);
      if (scrollModel == null) {
        break missingId;
      }

      id = R.id.tv_sure_area_model;
      MyFloatingActionButton tvSureAreaModel = ViewBindings.findChildViewById(rootView, id);
      if (tvSureAreaModel == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout after all lookups, so a root of another type throws
      // ClassCastException instead of a missing-view error.
      return new FragmentModelBinding((ConstraintLayout) rootView, modelSearchView, rvModelList,
          scrollModel, tvSureAreaModel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
