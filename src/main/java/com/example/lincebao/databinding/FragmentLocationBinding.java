/*
 * Holds typed references to the root ConstraintLayout of the fragment_location layout and to
 * twelve of its child views, so callers reach them through fields instead of repeated lookups.
 * Both inflate methods end in bind, and bind can also be called directly on a view inflated
 * elsewhere. bind looks up each child by id in a fixed order and calls the private constructor
 * only once every lookup has succeeded, so any instance it returns has all fields set. If a lookup
 * fails it throws, naming the first id it could not find. The object keeps no state beyond these
 * final references.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.example.lincebao.R;
import com.example.lincebao.view.MyFloatingActionButton;
import com.example.lincebao.view.OverScrollLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentLocationBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEmptyLocation;

  @NonNull
  public final ConstraintLayout clLocationContent;

  @NonNull
  public final AppCompatImageView imgEmptyLocation;

  @NonNull
  public final SearchView modelSearchView;

  @NonNull
  public final RelativeLayout rlLocation;

  @NonNull
  public final RecyclerView rvModelList;

  @NonNull
  public final OverScrollLayout scrollModel;

  @NonNull
  public final AppCompatTextView tvCurrentLocation;

  @NonNull
  public final AppCompatTextView tvEmptyLocationWarn1;

  @NonNull
  public final AppCompatTextView tvEmptyLocationWarn2;

  @NonNull
  public final AppCompatTextView tvLocation;

  /**
   * Found by the id tv_sure_area_model but typed MyFloatingActionButton, so the view behind that
   * id must be of that class or bind fails with a ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final MyFloatingActionButton tvSureAreaModel;

  /**
   * Private so that bind is the only way to get an instance, which is what keeps every field here
   * non-null in practice.
   */
  private FragmentLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmptyLocation, @NonNull ConstraintLayout clLocationContent,
      @NonNull AppCompatImageView imgEmptyLocation, @NonNull SearchView modelSearchView,
      @NonNull RelativeLayout rlLocation, @NonNull RecyclerView rvModelList,
      @NonNull OverScrollLayout scrollModel, @NonNull AppCompatTextView tvCurrentLocation,
      @NonNull AppCompatTextView tvEmptyLocationWarn1,
      @NonNull AppCompatTextView tvEmptyLocationWarn2, @NonNull AppCompatTextView tvLocation,
      @NonNull MyFloatingActionButton tvSureAreaModel) {
    this.rootView = rootView;
    this.clEmptyLocation = clEmptyLocation;
    this.clLocationContent = clLocationContent;
    this.imgEmptyLocation = imgEmptyLocation;
    this.modelSearchView = modelSearchView;
    this.rlLocation = rlLocation;
    this.rvModelList = rvModelList;
    this.scrollModel = scrollModel;
    this.tvCurrentLocation = tvCurrentLocation;
    this.tvEmptyLocationWarn1 = tvEmptyLocationWarn1;
    this.tvEmptyLocationWarn2 = tvEmptyLocationWarn2;
    this.tvLocation = tvLocation;
    this.tvSureAreaModel = tvSureAreaModel;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout; it is the same object bind
   * received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's
   * layout_ attributes are not applied.
   */
  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding the root to it; the add, if asked for, happens on the next lines.
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.fragment_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is declared outside the labeled block so that, after any break, it still holds the id of
    // the lookup that failed. For example, if cl_empty_location is found but cl_location_content
    // is not, id is R.id.cl_location_content when control reaches the throw.
    missingId: {
      id = R.id.cl_empty_location;
      ConstraintLayout clEmptyLocation = ViewBindings.findChildViewById(rootView, id);
      if (clEmptyLocation == null) {
        break missingId;
      }

      id = R.id.cl_location_content;
      ConstraintLayout clLocationContent = ViewBindings.findChildViewById(rootView, id);
      if (clLocationContent == null) {
        break missingId;
      }

      id = R.id.img_empty_location;
      AppCompatImageView imgEmptyLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgEmptyLocation == null) {
        break missingId;
      }

      id = R.id.model_search_view;
      SearchView modelSearchView = ViewBindings.findChildViewById(rootView, id);
      if (modelSearchView == null) {
        break missingId;
      }

      id = R.id.rl_location;
      RelativeLayout rlLocation = ViewBindings.findChildViewById(rootView, id);
      if (rlLocation == null) {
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

      id = R.id.tv_current_location;
      AppCompatTextView tvCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLocation == null) {
        break missingId;
      }

      id = R.id.tv_empty_location_warn1;
      AppCompatTextView tvEmptyLocationWarn1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyLocationWarn1 == null) {
        break missingId;
      }

      id = R.id.tv_empty_location_warn2;
      AppCompatTextView tvEmptyLocationWarn2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyLocationWarn2 == null) {
        break missingId;
      }

      id = R.id.tv_location;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_sure_area_model;
      // Assigning the generic result to a typed local inserts a cast, so a view of the wrong class
      // here throws ClassCastException instead of breaking out.
      MyFloatingActionButton tvSureAreaModel = ViewBindings.findChildViewById(rootView, id);
      if (tvSureAreaModel == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new FragmentLocationBinding((ConstraintLayout) rootView, clEmptyLocation,
          clLocationContent, imgEmptyLocation, modelSearchView, rlLocation, rvModelList,
          scrollModel, tvCurrentLocation, tvEmptyLocationWarn1, tvEmptyLocationWarn2,
          tvLocation, tvSureAreaModel);
    }
    // getResourceName turns the numeric id into its full resource name for the message. The label
    // and this local can both be called missingId because labels live in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
