/*
 * Binds the eight views of the activity_forest_measure_show layout to typed final fields. inflate
 * builds the view tree and calls bind, which searches the root for each required id in turn. The
 * title area is wrapped in a ForestTitleLayoutBinding. The first missing id ends the search, and
 * its resource name is reported in a NullPointerException, so no binding ever holds a null view.
 */
package cn.dradavo.canopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.dradavo.canopy.R;

import com.angcyo.tablayout.DslTabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Only bind creates instances, since the constructor is private.
 */
public final class ActivityForestMeasureShowBinding implements ViewBinding {
    /**
     * The ConstraintLayout root that bind received, returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clMsgContainer;

    @NonNull
    public final AppCompatImageView ivDetail;

    /**
     * Binding of the title area, built from the title view found during bind.
     */
    @NonNull
    public final ForestTitleLayoutBinding layoutTitle;

    /**
     * Tab layout from an external library; it is only found and stored here, and no tabs or
     * listeners are set.
     */
    @NonNull
    public final DslTabLayout tabLayout;

    @NonNull
    public final AppCompatTextView tvDegree;

    @NonNull
    public final AppCompatTextView tvDegreeDesc;

    @NonNull
    public final AppCompatTextView tvMeasureDegree;

    @NonNull
    public final AppCompatTextView tvMeasureDegreeDesc;

    /**
     * Stores references only; bind has already ensured each one is non-null.
     */
    private ActivityForestMeasureShowBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clMsgContainer, @NonNull AppCompatImageView ivDetail,
            @NonNull ForestTitleLayoutBinding layoutTitle, @NonNull DslTabLayout tabLayout,
            @NonNull AppCompatTextView tvDegree, @NonNull AppCompatTextView tvDegreeDesc,
            @NonNull AppCompatTextView tvMeasureDegree,
            @NonNull AppCompatTextView tvMeasureDegreeDesc) {
        this.rootView = rootView;
        this.clMsgContainer = clMsgContainer;
        this.ivDetail = ivDetail;
        this.layoutTitle = layoutTitle;
        this.tabLayout = tabLayout;
        this.tvDegree = tvDegree;
        this.tvDegreeDesc = tvDegreeDesc;
        this.tvMeasureDegree = tvMeasureDegree;
        this.tvMeasureDegreeDesc = tvMeasureDegreeDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent and does not attach, so the returned root has no container layout params yet.
     */
    @NonNull
    public static ActivityForestMeasureShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so it returns the layout root for bind.
     * Attachment happens here only if requested, and then parent must not be null because addView
     * is called on it.
     */
    @NonNull
    public static ActivityForestMeasureShowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_forest_measure_show, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches rootView for eight ids in the order written and builds the binding only if all are
     * found. rootView is cast to ConstraintLayout when the binding is constructed.
     */
    @NonNull
    public static ActivityForestMeasureShowBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // For example, if cl_msg_container and iv_detail exist but layout_title does not, the
        // break happens with id equal to R.id.layout_title, and the remaining five ids are never
        // looked up.
        missingId: {
            id = R.id.cl_msg_container;
            ConstraintLayout clMsgContainer = ViewBindings.findChildViewById(rootView, id);
            if (clMsgContainer == null) {
                break missingId;
            }

            id = R.id.iv_detail;
            AppCompatImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
            if (ivDetail == null) {
                break missingId;
            }

            // Taken as a plain View and passed to ForestTitleLayoutBinding.bind, which binds the
            // title's own children.
            id = R.id.layout_title;
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            ForestTitleLayoutBinding binding_layoutTitle = ForestTitleLayoutBinding.bind(layoutTitle);

            id = R.id.tab_layout;
            DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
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

            // Runs only when no lookup above returned null.
            return new ActivityForestMeasureShowBinding((ConstraintLayout) rootView, clMsgContainer,
                    ivDetail, binding_layoutTitle, tabLayout, tvDegree, tvDegreeDesc,
                    tvMeasureDegree, tvMeasureDegreeDesc);
        }
        // Resolves the numeric id to a name such as one ending in id/tab_layout, so the exception
        // message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
