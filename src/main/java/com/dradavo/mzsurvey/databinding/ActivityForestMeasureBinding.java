/*
 * Gathers typed references to the required views of the activity_forest_measure layout, including
 * a nested binding for the title layout found at layout_title. Either inflate overload inflates
 * the layout and passes its root to bind. bind resolves each of the twenty-one IDs in a fixed
 * order and wraps the title view with ForestTitleLayoutBinding.bind. Only after every lookup
 * succeeds does it call the private constructor. The first absent ID ends the sequence with a
 * NullPointerException that names it, so a binding object is never partly filled.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.angcyo.tablayout.DslTabLayout;
import com.dradavo.mzsurvey.R;
import com.dradavo.mzsurvey.canopy.view.CircleDegreeView;
import com.dradavo.mzsurvey.canopy.view.RoundPanelView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityForestMeasureBinding implements ViewBinding {
  /**
   * The root view handed to bind, stored as ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and is set once from the lookup with the matching ID; each is
   * non-null by the time the object exists.
   */
  @NonNull
  public final CircleDegreeView cdvDetail;

  @NonNull
  public final ConstraintLayout clMsgContainer;

  /**
   * gGuide is a Guideline and gpConfirm and gpTake are ConstraintLayout Groups. They draw nothing
   * themselves, yet bind requires them like any other view, so removing one from the layout makes
   * bind throw.
   */
  @NonNull
  public final Guideline gGuide;

  @NonNull
  public final Group gpConfirm;

  @NonNull
  public final Group gpTake;

  @NonNull
  public final Button imageCaptureButton;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivConfirm;

  @NonNull
  public final AppCompatImageView ivDetail;

  @NonNull
  public final AppCompatImageView ivRetry;

  @NonNull
  public final AppCompatImageView ivTips;

  /**
   * Holds a binding object for the included title layout, not a View. Its root and children are
   * reached through this nested binding.
   */
  @NonNull
  public final ForestTitleLayoutBinding layoutTitle;

  @NonNull
  public final PreviewView pvPreview;

  @NonNull
  public final RoundPanelView rpvLevel;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final AppCompatTextView tvDegree;

  @NonNull
  public final AppCompatTextView tvDegreeDesc;

  @NonNull
  public final AppCompatTextView tvMeasureDegree;

  @NonNull
  public final AppCompatTextView tvMeasureDegreeDesc;

  @NonNull
  public final AppCompatTextView tvRetry;

  /**
   * Private, so only bind can create an instance, and only with arguments that all came from
   * successful lookups under the same root.
   */
  private ActivityForestMeasureBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleDegreeView cdvDetail, @NonNull ConstraintLayout clMsgContainer,
      @NonNull Guideline gGuide, @NonNull Group gpConfirm, @NonNull Group gpTake,
      @NonNull Button imageCaptureButton, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivConfirm, @NonNull AppCompatImageView ivDetail,
      @NonNull AppCompatImageView ivRetry, @NonNull AppCompatImageView ivTips,
      @NonNull ForestTitleLayoutBinding layoutTitle, @NonNull PreviewView pvPreview,
      @NonNull RoundPanelView rpvLevel, @NonNull DslTabLayout tabLayout,
      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvDegree,
      @NonNull AppCompatTextView tvDegreeDesc, @NonNull AppCompatTextView tvMeasureDegree,
      @NonNull AppCompatTextView tvMeasureDegreeDesc, @NonNull AppCompatTextView tvRetry) {
    this.rootView = rootView;
    this.cdvDetail = cdvDetail;
    this.clMsgContainer = clMsgContainer;
    this.gGuide = gGuide;
    this.gpConfirm = gpConfirm;
    this.gpTake = gpTake;
    this.imageCaptureButton = imageCaptureButton;
    this.ivClose = ivClose;
    this.ivConfirm = ivConfirm;
    this.ivDetail = ivDetail;
    this.ivRetry = ivRetry;
    this.ivTips = ivTips;
    this.layoutTitle = layoutTitle;
    this.pvPreview = pvPreview;
    this.rpvLevel = rpvLevel;
    this.tabLayout = tabLayout;
    this.tvConfirm = tvConfirm;
    this.tvDegree = tvDegree;
    this.tvDegreeDesc = tvDegreeDesc;
    this.tvMeasureDegree = tvMeasureDegree;
    this.tvMeasureDegreeDesc = tvMeasureDegreeDesc;
    this.tvRetry = tvRetry;
  }

  /**
   * Returns the view given to bind; when the binding came from inflate, this is the freshly
   * inflated layout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityForestMeasureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForestMeasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, which bind needs, instead of
    // the parent; the parent only contributes layout params. A true attachToParent adds the root
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_forest_measure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForestMeasureBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw below. id still holds the ID that
    // failed, because each lookup assigns id just before searching.
    missingId: {
      id = R.id.cdv_detail;
      CircleDegreeView cdvDetail = ViewBindings.findChildViewById(rootView, id);
      if (cdvDetail == null) {
        break missingId;
      }

      id = R.id.cl_msg_container;
      ConstraintLayout clMsgContainer = ViewBindings.findChildViewById(rootView, id);
      if (clMsgContainer == null) {
        break missingId;
      }

      id = R.id.g_guide;
      Guideline gGuide = ViewBindings.findChildViewById(rootView, id);
      if (gGuide == null) {
        break missingId;
      }

      id = R.id.gp_confirm;
      Group gpConfirm = ViewBindings.findChildViewById(rootView, id);
      if (gpConfirm == null) {
        break missingId;
      }

      id = R.id.gp_take;
      Group gpTake = ViewBindings.findChildViewById(rootView, id);
      if (gpTake == null) {
        break missingId;
      }

      id = R.id.image_capture_button;
      Button imageCaptureButton = ViewBindings.findChildViewById(rootView, id);
      if (imageCaptureButton == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      AppCompatImageView ivConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.iv_detail;
      AppCompatImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.iv_retry;
      AppCompatImageView ivRetry = ViewBindings.findChildViewById(rootView, id);
      if (ivRetry == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      AppCompatImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Looked up as a plain View because the class keeps only the nested binding built from it,
      // not the raw view.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested binding is built immediately, between the surrounding lookups, and is what the
      // constructor receives for layoutTitle.
      ForestTitleLayoutBinding binding_layoutTitle = ForestTitleLayoutBinding.bind(layoutTitle);

      id = R.id.pv_preview;
      PreviewView pvPreview = ViewBindings.findChildViewById(rootView, id);
      if (pvPreview == null) {
        break missingId;
      }

      id = R.id.rpv_level;
      RoundPanelView rpvLevel = ViewBindings.findChildViewById(rootView, id);
      if (rpvLevel == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_degree;
      AppCompatTextView tvDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvDegree == null) {
        break missingId;
      }

      id = R.id.tv_degree_desc;
      AppCompatTextView tvDegreeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDegreeDesc == null) {
        break missingId;
      }

      id = R.id.tv_measure_degree;
      AppCompatTextView tvMeasureDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureDegree == null) {
        break missingId;
      }

      id = R.id.tv_measure_degree_desc;
      AppCompatTextView tvMeasureDegreeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasureDegreeDesc == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      AppCompatTextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups return non-null; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityForestMeasureBinding((ConstraintLayout) rootView, cdvDetail,
          clMsgContainer, gGuide, gpConfirm, gpTake, imageCaptureButton, ivClose, ivConfirm,
          ivDetail, ivRetry, ivTips, binding_layoutTitle, pvPreview, rpvLevel, tabLayout,
          tvConfirm, tvDegree, tvDegreeDesc, tvMeasureDegree, tvMeasureDegreeDesc, tvRetry);
    }
    // Converts the failed numeric ID into its full resource name. For example, a missing tv_retry
    // gives a message ending in ":id/tv_retry".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
