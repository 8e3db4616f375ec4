/*
 * Gives typed access to the views of the activity_forest_measure_detail layout: a list, a card, a
 * background image, the title area and a row of text views. inflate creates the tree and passes
 * its root to bind. bind looks up every required view in order and builds the binding only if none
 * is missing. Otherwise it throws with the resource name of the first id not found, so callers
 * either get a complete set of non-null references or none at all.
 */
package cn.dradavo.canopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradavo.canopy.R;
import cn.dradavo.canopy.view.ForestTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so bind is the only path that yields an instance.
 */
public final class ActivityForestMeasureDetailBinding implements ViewBinding {
    /**
     * Layout root; the other fields are all descendants found from it, and getRoot exposes it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cvControl;

    @NonNull
    public final AppCompatImageView ivBg;

    /**
     * Separate binding object for the shared title layout, built from the title view during bind.
     */
    @NonNull
    public final ForestTitleLayoutBinding layoutTitle;

    /**
     * RecyclerView found by id only; no adapter or layout manager is set here, so the caller must
     * attach them before the list shows rows.
     */
    @NonNull
    public final RecyclerView rcvMeasureList;

    /**
     * tvAverage through tvNew that are typed ForestTextView must really be that class in the
     * layout, or the typed assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final ForestTextView tvAverage;

    @NonNull
    public final AppCompatTextView tvConfirm;

    @NonNull
    public final ForestTextView tvCount;

    @NonNull
    public final ForestTextView tvDeviation;

    @NonNull
    public final ForestTextView tvMax;

    @NonNull
    public final ForestTextView tvMedian;

    @NonNull
    public final ForestTextView tvMin;

    @NonNull
    public final ForestTextView tvNew;

    @NonNull
    public final AppCompatTextView tvReset;

    /**
     * Plain assignment of already checked references; all validation happens in bind before this
     * is called.
     */
    private ActivityForestMeasureDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cvControl, @NonNull AppCompatImageView ivBg,
            @NonNull ForestTitleLayoutBinding layoutTitle, @NonNull RecyclerView rcvMeasureList,
            @NonNull ForestTextView tvAverage, @NonNull AppCompatTextView tvConfirm,
            @NonNull ForestTextView tvCount, @NonNull ForestTextView tvDeviation,
            @NonNull ForestTextView tvMax, @NonNull ForestTextView tvMedian,
            @NonNull ForestTextView tvMin, @NonNull ForestTextView tvNew,
            @NonNull AppCompatTextView tvReset) {
        this.rootView = rootView;
        this.cvControl = cvControl;
        this.ivBg = ivBg;
        this.layoutTitle = layoutTitle;
        this.rcvMeasureList = rcvMeasureList;
        this.tvAverage = tvAverage;
        this.tvConfirm = tvConfirm;
        this.tvCount = tvCount;
        this.tvDeviation = tvDeviation;
        this.tvMax = tvMax;
        this.tvMedian = tvMedian;
        this.tvMin = tvMin;
        this.tvNew = tvNew;
        this.tvReset = tvReset;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with a null parent and no attachment; the caller attaches the returned root
     * itself.
     */
    @NonNull
    public static ActivityForestMeasureDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always gets false, so it returns the layout root and not the parent. When
     * attachToParent is true, the root is then added to parent by hand, and parent must be
     * non-null in that case.
     */
    @NonNull
    public static ActivityForestMeasureDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_forest_measure_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks thirteen ids one after another in a fixed order. The first null lookup stops the
     * search, and later ids are neither checked nor reported. rootView is cast to ConstraintLayout
     * only on success.
     */
    @NonNull
    public static ActivityForestMeasureDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // For example, with cv_control and iv_bg present but layout_title absent, id still holds
        // R.id.layout_title at the break, and that is the name in the exception.
        missingId: {
            id = R.id.cv_control;
            CardView cvControl = ViewBindings.findChildViewById(rootView, id);
            if (cvControl == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            // Looked up as a plain View and then wrapped by ForestTitleLayoutBinding.bind, so the
            // title's inner views come from that subtree.
            id = R.id.layout_title;
            View layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            ForestTitleLayoutBinding binding_layoutTitle = ForestTitleLayoutBinding.bind(layoutTitle);

            id = R.id.rcv_measure_list;
            RecyclerView rcvMeasureList = ViewBindings.findChildViewById(rootView, id);
            if (rcvMeasureList == null) {
                break missingId;
            }

            id = R.id.tv_average;
            ForestTextView tvAverage = ViewBindings.findChildViewById(rootView, id);
            if (tvAverage == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_count;
            ForestTextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_deviation;
            ForestTextView tvDeviation = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviation == null) {
                break missingId;
            }

            id = R.id.tv_max;
            ForestTextView tvMax = ViewBindings.findChildViewById(rootView, id);
            if (tvMax == null) {
                break missingId;
            }

            id = R.id.tv_median;
            ForestTextView tvMedian = ViewBindings.findChildViewById(rootView, id);
            if (tvMedian == null) {
                break missingId;
            }

            id = R.id.tv_min;
            ForestTextView tvMin = ViewBindings.findChildViewById(rootView, id);
            if (tvMin == null) {
                break missingId;
            }

            id = R.id.tv_new;
            ForestTextView tvNew = ViewBindings.findChildViewById(rootView, id);
            if (tvNew == null) {
                break missingId;
            }

            id = R.id.tv_reset;
            AppCompatTextView tvReset = ViewBindings.findChildViewById(rootView, id);
            if (tvReset == null) {
                break missingId;
            }

            // Reached only after every lookup above succeeded.
            return new ActivityForestMeasureDetailBinding((ConstraintLayout) rootView, cvControl,
                    ivBg, binding_layoutTitle, rcvMeasureList, tvAverage, tvConfirm, tvCount,
                    tvDeviation, tvMax, tvMedian, tvMin, tvNew, tvReset);
        }
        // Converts the failing numeric id into its resource name so the message says which view is
        // missing rather than showing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
