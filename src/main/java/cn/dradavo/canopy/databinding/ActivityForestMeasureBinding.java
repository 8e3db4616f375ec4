/*
 * Holds typed references to the views of the activity_forest_measure layout, so callers use fields
 * instead of repeated id lookups. Control runs from inflate to bind to the private constructor.
 * inflate builds the view tree, and bind looks up each required child by id in a fixed order. bind
 * then either builds the instance or throws, naming the first id it could not find. The title area
 * is wrapped in its own ForestTitleLayoutBinding rather than held as a plain view, and every field
 * is final and non-null once the instance exists.
 */
package cn.dradavo.canopy.databinding;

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

import cn.dradavo.canopy.R;
import cn.dradavo.canopy.view.CircleDegreeView;
import cn.dradavo.canopy.view.RoundPanelView;

import com.angcyo.tablayout.DslTabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private, so a caller never holds a
 * partly filled binding.
 */
public final class ActivityForestMeasureBinding implements ViewBinding {
    /**
     * Root of the inflated tree; it is kept private and reached through getRoot, and every public
     * field was found beneath it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircleDegreeView cdvDetail;

    @NonNull
    public final ConstraintLayout clMsgContainer;

    /**
     * A ConstraintLayout Guideline is a positioning aid that is not drawn, yet it is still a
     * required lookup, so removing it from the layout makes bind fail.
     */
    @NonNull
    public final Guideline gGuide;

    /**
     * ConstraintLayout Groups apply their visibility to every view they reference, so setting the
     * visibility of gpConfirm or gpTake switches a whole set of views at once rather than one view
     * at a time.
     */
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
     * Nested binding for the title area; the title's own child views are reached through this
     * object, not through fields of this class.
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
     * Only stores references and checks nothing, because bind has already stopped at any null
     * lookup before it gets here.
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
     * Returns the same ConstraintLayout that bind was given, cast once at construction.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root carries no layout params from a
     * container until the caller places it, for example as the activity content.
     */
    @NonNull
    public static ActivityForestMeasureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent lets the inflater build layout params for the root from that container, while
     * the hard-coded false keeps the inflater from attaching. With true, inflate would return the
     * parent instead of the layout root, so bind would search the wrong view. Attachment is done
     * explicitly afterwards, and parent must be non-null whenever attachToParent is true, since
     * addView is called on it directly.
     */
    @NonNull
    public static ActivityForestMeasureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_forest_measure, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves each required view under rootView and builds the binding only when all lookups
     * succeed. rootView must itself be the layout's ConstraintLayout, because it is cast to that
     * type when the instance is made.
     */
    @NonNull
    public static ActivityForestMeasureBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Because id is reassigned before every lookup, after a break it holds the failed one. For
        // example, if cdv_detail is found but cl_msg_container is not, the exception names
        // cl_msg_container and no later id is checked.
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

            // The title is looked up as a plain View and then handed to
            // ForestTitleLayoutBinding.bind, which binds the title's children from that subtree.
            id = R.id.layout_title;
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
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

            // Reached only when all twenty-one lookups above returned non-null views.
            return new ActivityForestMeasureBinding((ConstraintLayout) rootView, cdvDetail,
                    clMsgContainer, gGuide, gpConfirm, gpTake, imageCaptureButton, ivClose,
                    ivConfirm, ivDetail, ivRetry, ivTips, binding_layoutTitle, pvPreview, rpvLevel,
                    tabLayout, tvConfirm, tvDegree, tvDegreeDesc, tvMeasureDegree,
                    tvMeasureDegreeDesc, tvRetry);
        }
        // getResourceName turns the numeric id into a readable name of the form package:id/entry,
        // for example ending in id/tv_retry when that view is the one missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here reports the missing view by name at bind time, instead of leaving a null
        // field that would fail later at first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
