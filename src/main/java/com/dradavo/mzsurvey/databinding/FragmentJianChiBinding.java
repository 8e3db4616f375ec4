/*
 * Holds typed references to the ConstraintLayout root of fragment_jian_chi and nine views under
 * it: three AppCompatTextView buttons, a nested ConstraintLayout, four LinearLayouts and a
 * RecyclerView. Both inflate methods delegate to bind, which resolves the nine ids in declaration
 * order and builds the object only when each lookup returned a view. A missing id ends the lookups
 * at once and becomes a NullPointerException naming that id.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dradavo.mzsurvey.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentJianChiBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view that was inflated or passed to bind, not the clContainer
   * child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnSure;

  @NonNull
  public final AppCompatTextView btnSureOutturn;

  @NonNull
  public final AppCompatTextView btnSureTree;

  /**
   * A ConstraintLayout looked up among the root's descendants, so it is a different view from
   * rootView even though both share a type.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llItemAddJianChi;

  @NonNull
  public final LinearLayout llItemAddOutturn;

  @NonNull
  public final LinearLayout llItemAddTreeHeight;

  @NonNull
  public final RecyclerView rcvData;

  /**
   * Only bind calls this, so each child argument has already passed its null check.
   */
  private FragmentJianChiBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnSure, @NonNull AppCompatTextView btnSureOutturn,
      @NonNull AppCompatTextView btnSureTree, @NonNull ConstraintLayout clContainer,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llItemAddJianChi,
      @NonNull LinearLayout llItemAddOutturn, @NonNull LinearLayout llItemAddTreeHeight,
      @NonNull RecyclerView rcvData) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.btnSureOutturn = btnSureOutturn;
    this.btnSureTree = btnSureTree;
    this.clContainer = clContainer;
    this.llEmpty = llEmpty;
    this.llItemAddJianChi = llItemAddJianChi;
    this.llItemAddOutturn = llItemAddOutturn;
    this.llItemAddTreeHeight = llItemAddTreeHeight;
    this.rcvData = rcvData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJianChiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJianChiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout parameters; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_jian_chi, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJianChiBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_sure;
      AppCompatTextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.btn_sure_outturn;
      AppCompatTextView btnSureOutturn = ViewBindings.findChildViewById(rootView, id);
      if (btnSureOutturn == null) {
        break missingId;
      }

      id = R.id.btn_sure_tree;
      AppCompatTextView btnSureTree = ViewBindings.findChildViewById(rootView, id);
      if (btnSureTree == null) {
        break missingId;
      }

      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_item_add_jian_chi;
      LinearLayout llItemAddJianChi = ViewBindings.findChildViewById(rootView, id);
      if (llItemAddJianChi == null) {
        break missingId;
      }

      id = R.id.ll_item_add_outturn;
      LinearLayout llItemAddOutturn = ViewBindings.findChildViewById(rootView, id);
      if (llItemAddOutturn == null) {
        break missingId;
      }

      id = R.id.ll_item_add_tree_height;
      LinearLayout llItemAddTreeHeight = ViewBindings.findChildViewById(rootView, id);
      if (llItemAddTreeHeight == null) {
        break missingId;
      }

      // Last lookup: getting past this check means all nine views exist, since each earlier check
      // would have broken out.
      id = R.id.rcv_data;
      RecyclerView rcvData = ViewBindings.findChildViewById(rootView, id);
      if (rcvData == null) {
        break missingId;
      }

      // The cast assumes fragment_jian_chi has a ConstraintLayout as its root element.
      return new FragmentJianChiBinding((ConstraintLayout) rootView, btnSure, btnSureOutturn,
          btnSureTree, clContainer, llEmpty, llItemAddJianChi, llItemAddOutturn, llItemAddTreeHeight,
          rcvData);
    }
    // With rcv_data missing, say, id still equals R.id.rcv_data, so getResourceName turns that
    // number into the readable name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
