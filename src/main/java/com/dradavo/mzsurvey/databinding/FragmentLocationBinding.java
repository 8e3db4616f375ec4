/*
 * Binds the fragment_location resource, a ConstraintLayout root with thirteen views under it,
 * including the androidx SearchView, a RecyclerView and the app's own OverScrollLayout and
 * MyFloatingActionButton types. Callers get an instance from inflate, which inflates and then
 * calls bind, or from bind on an existing view. bind checks the thirteen ids in declaration order
 * and throws, naming the first one absent; the private constructor runs only after all are found.
 * Five of these ids, model_search_view, rv_model_list, scroll_model, tv_sure_area_model and
 * tv_tieling_area_tip, are the same ones FragmentModelBinding looks up in its own layout.
 */
package com.dradavo.mzsurvey.databinding;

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

import com.dradavo.mzsurvey.R;
import com.dradavo.mzsurvey.base.view.MyFloatingActionButton;
import com.dradavo.mzsurvey.base.view.OverScrollLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentLocationBinding implements ViewBinding {
  /**
   * Handed out by getRoot; the fields below all sit beneath this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEmptyLocation;

  @NonNull
  public final ConstraintLayout clLocationContent;

  @NonNull
  public final AppCompatImageView imgEmptyLocation;

  /**
   * Typed as the androidx.appcompat SearchView, not android.widget.SearchView; a view of the
   * framework class under this id would throw ClassCastException at the assignment in bind rather
   * than the missing-view error.
   */
  @NonNull
  public final SearchView modelSearchView;

  @NonNull
  public final RelativeLayout rlLocation;

  @NonNull
  public final RecyclerView rvModelList;

  /**
   * OverScrollLayout comes from the app's base.view package; bind requires the view under
   * scroll_model to be of that class.
   */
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
   * Despite the tv prefix this field is a MyFloatingActionButton, and the lookup in bind casts to
   * that type.
   */
  @NonNull
  public final MyFloatingActionButton tvSureAreaModel;

  @NonNull
  public final AppCompatTextView tvTielingAreaTip;

  /**
   * Private: bind is the only caller, so no child field is ever set to null.
   */
  private FragmentLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmptyLocation, @NonNull ConstraintLayout clLocationContent,
      @NonNull AppCompatImageView imgEmptyLocation, @NonNull SearchView modelSearchView,
      @NonNull RelativeLayout rlLocation, @NonNull RecyclerView rvModelList,
      @NonNull OverScrollLayout scrollModel, @NonNull AppCompatTextView tvCurrentLocation,
      @NonNull AppCompatTextView tvEmptyLocationWarn1,
      @NonNull AppCompatTextView tvEmptyLocationWarn2, @NonNull AppCompatTextView tvLocation,
      @NonNull MyFloatingActionButton tvSureAreaModel, @NonNull AppCompatTextView tvTielingAreaTip) {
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
    this.tvTielingAreaTip = tvTielingAreaTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Form for callers without a container: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which is what bind must
    // receive; with true the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_location, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    // Lookups run in the same order as the fields, so the reported id is always the earliest
    // missing one in that order, even when several are absent.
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
      MyFloatingActionButton tvSureAreaModel = ViewBindings.findChildViewById(rootView, id);
      if (tvSureAreaModel == null) {
        break missingId;
      }

      id = R.id.tv_tieling_area_tip;
      AppCompatTextView tvTielingAreaTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTielingAreaTip == null) {
        break missingId;
      }

      // Reached only when none of the thirteen checks broke out; the root cast requires a
      // ConstraintLayout root element.
      return new FragmentLocationBinding((ConstraintLayout) rootView, clEmptyLocation,
          clLocationContent, imgEmptyLocation, modelSearchView, rlLocation, rvModelList, scrollModel,
          tvCurrentLocation, tvEmptyLocationWarn1, tvEmptyLocationWarn2, tvLocation, tvSureAreaModel,
          tvTielingAreaTip);
    }
    // Suppose tv_location alone is missing: ten lookups succeed, the eleventh breaks out with id
    // equal to R.id.tv_location, and the message reports that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
