/*
 * Gives typed access to the views of the dialog_degree_select layout: a seek bar, five
 * AppCompatTextView labels and actions, and three dividers. Both inflate methods produce the root
 * and hand it to bind, which can also be used on a root inflated elsewhere. bind requires all nine
 * views. It either returns a binding holding them as public final fields or throws a
 * NullPointerException that names the first missing id.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradavo.mzsurvey.R;

public final class DialogDegreeSelectBinding implements ViewBinding {
    /**
     * Private, exposed through getRoot; bind fills it by casting its argument to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * This binding only stores sbSelect; its range, progress and listener are configured by the
     * code that holds the binding.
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
    @NonNull
    public final View vDivider;
    @NonNull
    public final View vDividerThree;
    @NonNull
    public final View vDividerTwo;

    /**
     * Private, so every instance comes from bind with all nine views present. Five parameters are
     * AppCompatTextView and three are View, so reordering arguments in the call from bind would
     * compile yet attach the wrong views.
     */
    private DialogDegreeSelectBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull AppCompatSeekBar sbSelect, @NonNull AppCompatTextView tvCancel,
                                      @NonNull AppCompatTextView tvConfirm, @NonNull AppCompatTextView tvDesc,
                                      @NonNull AppCompatTextView tvRealDegree, @NonNull AppCompatTextView tvTitle,
                                      @NonNull View vDivider, @NonNull View vDividerThree,
                                      @NonNull View vDividerTwo) {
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

    @NonNull
    public static DialogDegreeSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the root gets no container layout params, and the caller must
        // place getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDegreeSelectBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false; parent only supplies layout params, and attaching is the
        // addView below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_degree_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDegreeSelectBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it names the first missing view in check
        // order. With both tv_desc and v_divider absent, the message names tv_desc, checked
        // fourth, not v_divider, checked seventh.
        missingId:
        {
            id = R.id.sb_select;
            // findChildViewById is generic, so if sb_select resolved to a view of another class,
            // the assignment would throw ClassCastException instead of the missing-view error.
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

            // Reached only when all nine lookups succeed; the cast throws ClassCastException if
            // rootView is not a ConstraintLayout.
            return new DialogDegreeSelectBinding((ConstraintLayout) rootView, sbSelect, tvCancel, tvConfirm,
                    tvDesc, tvRealDegree, tvTitle, vDivider, vDividerThree, vDividerTwo);
        }
        // Converts the id to a name such as com.dradavo.mzsurvey:id/tv_desc, so the message
        // points at the layout entry to check.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
