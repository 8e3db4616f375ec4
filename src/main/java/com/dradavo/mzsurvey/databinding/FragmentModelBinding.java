/*
 * Binds the fragment_model resource: a ConstraintLayout root plus a SearchView, a RecyclerView, an
 * OverScrollLayout, a MyFloatingActionButton and an AppCompatTextView. Its five ids and field
 * types match the like-named fields of FragmentLocationBinding, but the lookups here run against
 * fragment_model, so each class finds its own views. bind fills all five or throws, naming the
 * first missing id.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dradavo.mzsurvey.R;
import com.dradavo.mzsurvey.base.view.MyFloatingActionButton;
import com.dradavo.mzsurvey.base.view.OverScrollLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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

  @NonNull
  public final AppCompatTextView tvTielingAreaTip;

  /**
   * Private and reached only from bind after all five lookups succeed.
   */
  private FragmentModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchView modelSearchView, @NonNull RecyclerView rvModelList,
      @NonNull OverScrollLayout scrollModel, @NonNull MyFloatingActionButton tvSureAreaModel,
      @NonNull AppCompatTextView tvTielingAreaTip) {
    this.rootView = rootView;
    this.modelSearchView = modelSearchView;
    this.rvModelList = rvModelList;
    this.scrollModel = scrollModel;
    this.tvSureAreaModel = tvSureAreaModel;
    this.tvTielingAreaTip = tvTielingAreaTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches inside the inflater, so the returned view is the layout root that bind
    // expects, not the parent.
    View root = inflater.inflate(R.layout.fragment_model, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModelBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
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

      id = R.id.tv_tieling_area_tip;
      AppCompatTextView tvTielingAreaTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTielingAreaTip == null) {
        break missingId;
      }

      // The cast requires fragment_model's root element to be a ConstraintLayout.
      return new FragmentModelBinding((ConstraintLayout) rootView, modelSearchView, rvModelList,
          scrollModel, tvSureAreaModel, tvTielingAreaTip);
    }
    // If scroll_model is missing, for example, the first two lookups succeed, the third breaks out
    // with id holding R.id.scroll_model, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
