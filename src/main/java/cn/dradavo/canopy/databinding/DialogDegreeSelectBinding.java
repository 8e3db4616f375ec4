/*
 * Gives typed access to the views of the dialog_degree_select layout: a seek bar, five text views
 * and three divider views. inflate creates the tree and calls bind. bind checks each required id
 * in order and either returns a complete binding or throws with the resource name of the first id
 * it did not find. Every field is final and non-null, so the references stay fixed for the life of
 * the instance.
 */
package cn.dradavo.canopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.dradavo.canopy.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances exist only through bind, since the constructor is private.
 */
public final class DialogDegreeSelectBinding implements ViewBinding {
    /**
     * Dialog root, returned by getRoot; every public field is a view found beneath it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Seek bar found by id only; its range, progress and listeners are left to the caller.
     */
    @NonNull
    public final AppCompatSeekBar sbSelect;

    @NonNull
    public final AppCompatTextView tvCancel;

    @NonNull
    public final AppCompatTextView tvConfirm;

    @NonNull
    public final AppCompatTextView tvDesc;

    @NonNull
    public final AppCompatTextView tvRealDegree;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * The three dividers are typed as plain View, so whatever view class the layout uses at these
     * ids is accepted without a cast failing.
     */
    @NonNull
    public final View vDivider;

    @NonNull
    public final View vDividerThree;

    @NonNull
    public final View vDividerTwo;

    /**
     * Only stores the views, which bind has already checked for null.
     */
    private DialogDegreeSelectBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatSeekBar sbSelect, @NonNull AppCompatTextView tvCancel,
            @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvDesc,
            @NonNull AppCompatTextView tvRealDegree, @NonNull AppCompatTextView tvTitle,
            @NonNull View vDivider, @NonNull View vDividerThree, @NonNull View vDividerTwo) {
        this.rootView = rootView;
        this.sbSelect = sbSelect;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvDesc = tvDesc;
        this.tvRealDegree = tvRealDegree;
        this.tvTitle = tvTitle;
        this.vDivider = vDivider;
        this.vDividerThree = vDividerThree;
        this.vDividerTwo = vDividerTwo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, leaving the caller to place the root, for example
     * as a dialog's content.
     */
    @NonNull
    public static DialogDegreeSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always passed false so it returns the dialog's own root for bind. If
     * attachToParent is true, parent must be non-null, since the root is added to it directly.
     */
    @NonNull
    public static DialogDegreeSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_degree_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs nine lookups in the order written, stopping at the first id that yields null. On
     * success rootView is cast to ConstraintLayout, so it must be the layout's root and not some
     * other view.
     */
    @NonNull
    public static DialogDegreeSelectBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // For example, if sb_select through tv_title are found but v_divider is not, id holds
        // R.id.v_divider when the block is left, and the two later dividers are not checked.
        missingId: {
            id = R.id.sb_select;
            AppCompatSeekBar sbSelect = ViewBindings.findChildViewById(rootView, id);
            if (sbSelect == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            AppCompatTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_real_degree;
            AppCompatTextView tvRealDegree = ViewBindings.findChildViewById(rootView, id);
            if (tvRealDegree == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_divider;
            View vDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDivider == null) {
                break missingId;
            }

            id = R.id.v_divider_three;
            View vDividerThree = ViewBindings.findChildViewById(rootView, id);
            if (vDividerThree == null) {
                break missingId;
            }

            id = R.id.v_divider_two;
            View vDividerTwo = ViewBindings.findChildViewById(rootView, id);
            if (vDividerTwo == null) {
                break missingId;
            }

            // Reached only when all nine views were found.
            return new DialogDegreeSelectBinding((ConstraintLayout) rootView, sbSelect, tvCancel,
                    tvConfirm, tvDesc, tvRealDegree, tvTitle, vDivider, vDividerThree, vDividerTwo);
        }
        // Turns the failing id into its resource name so the message says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
