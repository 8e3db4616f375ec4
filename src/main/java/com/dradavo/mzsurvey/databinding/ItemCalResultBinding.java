/*
 * Binds the views of the item_cal_result layout to typed fields, including the app's
 * PreviewListView and a ConstraintLayout Group. Both inflate overloads inflate the layout and hand
 * its root to bind, which can also be used on a view inflated elsewhere. bind requires every child
 * view. It checks them one by one in the order the fields are declared, builds the object only
 * when none is missing, and otherwise throws, naming the first id it could not find. The root must
 * be a ConstraintLayout because bind casts it before calling the constructor.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradavo.mzsurvey.R;
import com.dradavo.mzsurvey.accumulation.view.listview.PreviewListView;

/**
 * Each public field is final, set once by the private constructor, and non-null because bind
 * refuses to build an instance with any view missing.
 */
public final class ItemCalResultBinding implements ViewBinding {
  /**
   * Returned by getRoot(); no field other than this one refers to the root itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout calResultArrowFl;

  @NonNull
  public final ImageView calResultArrowImg;

  @NonNull
  public final TextView calResultInfoTitleTv;

  /**
   * Typed as the app's own PreviewListView, so the view with this id must be of that class.
   * Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final PreviewListView calResultJcPreviewListview;

  @NonNull
  public final FrameLayout calResultJianChiArrowFl;

  @NonNull
  public final ImageView calResultJianChiArrowImg;

  @NonNull
  public final TextView calResultJianChiInfoTitleTv;

  @NonNull
  public final ConstraintLayout clArea;

  @NonNull
  public final ConstraintLayout clLength;

  @NonNull
  public final ConstraintLayout clLocation;

  @NonNull
  public final ConstraintLayout clShape;

  /**
   * A ConstraintLayout Group draws nothing itself. Changing its visibility changes the visibility
   * of every view it references in the layout.
   */
  @NonNull
  public final Group gpResult;

  @NonNull
  public final RelativeLayout rlHeadContainer;

  @NonNull
  public final RelativeLayout rlTreeListContainer;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvAreaDesc;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvLengthDesc;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationDesc;

  @NonNull
  public final TextView tvShape;

  @NonNull
  public final TextView tvShapeDesc;

  /**
   * Only stores the views; bind has already done every null check, which is why the constructor is
   * private.
   */
  private ItemCalResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout calResultArrowFl, @NonNull ImageView calResultArrowImg,
      @NonNull TextView calResultInfoTitleTv, @NonNull PreviewListView calResultJcPreviewListview,
      @NonNull FrameLayout calResultJianChiArrowFl, @NonNull ImageView calResultJianChiArrowImg,
      @NonNull TextView calResultJianChiInfoTitleTv, @NonNull ConstraintLayout clArea,
      @NonNull ConstraintLayout clLength, @NonNull ConstraintLayout clLocation,
      @NonNull ConstraintLayout clShape, @NonNull Group gpResult,
      @NonNull RelativeLayout rlHeadContainer, @NonNull RelativeLayout rlTreeListContainer,
      @NonNull TextView tvArea, @NonNull TextView tvAreaDesc, @NonNull TextView tvLength,
      @NonNull TextView tvLengthDesc, @NonNull TextView tvLocation,
      @NonNull TextView tvLocationDesc, @NonNull TextView tvShape, @NonNull TextView tvShapeDesc) {
    this.rootView = rootView;
    this.calResultArrowFl = calResultArrowFl;
    this.calResultArrowImg = calResultArrowImg;
    this.calResultInfoTitleTv = calResultInfoTitleTv;
    this.calResultJcPreviewListview = calResultJcPreviewListview;
    this.calResultJianChiArrowFl = calResultJianChiArrowFl;
    this.calResultJianChiArrowImg = calResultJianChiArrowImg;
    this.calResultJianChiInfoTitleTv = calResultJianChiInfoTitleTv;
    this.clArea = clArea;
    this.clLength = clLength;
    this.clLocation = clLocation;
    this.clShape = clShape;
    this.gpResult = gpResult;
    this.rlHeadContainer = rlHeadContainer;
    this.rlTreeListContainer = rlTreeListContainer;
    this.tvArea = tvArea;
    this.tvAreaDesc = tvAreaDesc;
    this.tvLength = tvLength;
    this.tvLengthDesc = tvLengthDesc;
    this.tvLocation = tvLocation;
    this.tvLocationDesc = tvLocationDesc;
    this.tvShape = tvShape;
    this.tvShapeDesc = tvShapeDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent leaves the root without layout params from a container and
    // unattached. The caller must add it somewhere to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout_ attributes resolve against it. Attachment is
    // left to the step below, so bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_cal_result, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalResultBinding bind(@NonNull View rootView) {
    // A missing child view leaves its id in "id" and breaks out to the error below.
    int id;
    missingId: {
      // Each lookup sets id before searching, so a break reports exactly the view that failed.
      // With both cal_result_arrow_img and tv_area missing, the message names cal_result_arrow_img
      // because it is checked first.
      id = R.id.cal_result_arrow_fl;
      FrameLayout calResultArrowFl = ViewBindings.findChildViewById(rootView, id);
      if (calResultArrowFl == null) {
        break missingId;
      }

      id = R.id.cal_result_arrow_img;
      ImageView calResultArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (calResultArrowImg == null) {
        break missingId;
      }

      id = R.id.cal_result_info_title_tv;
      TextView calResultInfoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (calResultInfoTitleTv == null) {
        break missingId;
      }

      id = R.id.cal_result_jc_preview_listview;
      // findChildViewById is generic, so a view of another class under this id fails here with
      // ClassCastException, not with the missing-view error.
      PreviewListView calResultJcPreviewListview = ViewBindings.findChildViewById(rootView, id);
      if (calResultJcPreviewListview == null) {
        break missingId;
      }

      id = R.id.cal_result_jian_chi_arrow_fl;
      FrameLayout calResultJianChiArrowFl = ViewBindings.findChildViewById(rootView, id);
      if (calResultJianChiArrowFl == null) {
        break missingId;
      }

      id = R.id.cal_result_jian_chi_arrow_img;
      ImageView calResultJianChiArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (calResultJianChiArrowImg == null) {
        break missingId;
      }

      id = R.id.cal_result_jian_chi_info_title_tv;
      TextView calResultJianChiInfoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (calResultJianChiInfoTitleTv == null) {
        break missingId;
      }

      id = R.id.cl_area;
      ConstraintLayout clArea = ViewBindings.findChildViewById(rootView, id);
      if (clArea == null) {
        break missingId;
      }

      id = R.id.cl_length;
      ConstraintLayout clLength = ViewBindings.findChildViewById(rootView, id);
      if (clLength == null) {
        break missingId;
      }

      id = R.id.cl_location;
      ConstraintLayout clLocation = ViewBindings.findChildViewById(rootView, id);
      if (clLocation == null) {
        break missingId;
      }

      id = R.id.cl_shape;
      ConstraintLayout clShape = ViewBindings.findChildViewById(rootView, id);
      if (clShape == null) {
        break missingId;
      }

      id = R.id.gp_result;
      // The Group is found by id like any other child, so the layout must declare it inside this
      // root.
      Group gpResult = ViewBindings.findChildViewById(rootView, id);
      if (gpResult == null) {
        break missingId;
      }

      id = R.id.rl_head_container;
      RelativeLayout rlHeadContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlHeadContainer == null) {
        break missingId;
      }

      id = R.id.rl_tree_list_container;
      RelativeLayout rlTreeListContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlTreeListContainer == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_area_desc;
      TextView tvAreaDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaDesc == null) {
        break missingId;
      }

      id = R.id.tv_length;
      TextView tvLength = ViewBindings.findChildViewById(rootView, id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tv_length_desc;
      TextView tvLengthDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLengthDesc == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_location_desc;
      TextView tvLocationDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationDesc == null) {
        break missingId;
      }

      id = R.id.tv_shape;
      TextView tvShape = ViewBindings.findChildViewById(rootView, id);
      if (tvShape == null) {
        break missingId;
      }

      id = R.id.tv_shape_desc;
      TextView tvShapeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvShapeDesc == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found. A root that is not a
      // ConstraintLayout therefore throws ClassCastException rather than the missing-view error.
      return new ItemCalResultBinding((ConstraintLayout) rootView, calResultArrowFl,
          calResultArrowImg, calResultInfoTitleTv, calResultJcPreviewListview,
          calResultJianChiArrowFl, calResultJianChiArrowImg, calResultJianChiInfoTitleTv, clArea,
          clLength, clLocation, clShape, gpResult, rlHeadContainer, rlTreeListContainer, tvArea,
          tvAreaDesc, tvLength, tvLengthDesc, tvLocation, tvLocationDesc, tvShape, tvShapeDesc);
    }
    // The numeric id is turned into its package:type/entry name, so the message names the view
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object is returned on failure; callers get this NullPointerException for a layout
    // lacking any required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
