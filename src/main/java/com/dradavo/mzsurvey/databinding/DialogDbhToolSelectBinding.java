/*
 * Gives typed access to the views of the dialog_dbh_tool_select layout: two buttons, three
 * selectable image views, a close frame and icon, four RelativeLayout containers, four text views
 * and four dividers. Either inflate method inflates the layout and passes the root to bind, which
 * can also be called on a root inflated elsewhere. bind checks for the nineteen required views one
 * at a time and constructs the binding only when every one exists. Otherwise it throws a
 * NullPointerException that names the first missing id. The resulting object exposes those
 * references as public final fields, with the root reached through getRoot.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradavo.mzsurvey.R;

/**
 * 类描述：胸径工具选择弹窗viewbinding
 */
public final class DialogDbhToolSelectBinding implements ViewBinding {
    /**
     * Private and returned by getRoot for the ViewBinding interface; bind fills it by casting the
     * root passed in, so only a ConstraintLayout root works.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Button btnCancel;
    /**
     * The three btnSelect fields are AppCompatImageView rather than Button. findChildViewById is
     * generic, so if the layout put a view of another class under one of these ids, bind would
     * throw ClassCastException at the assignment instead of the missing-view NullPointerException.
     */
    @NonNull
    public final AppCompatImageView btnSelectBzd;
    @NonNull
    public final AppCompatImageView btnSelectCorner;
    @NonNull
    public final AppCompatImageView btnSelectQuanLi;
    @NonNull
    public final Button btnSure;
    /**
     * Both flClose and ivClose are required; bind fails if either id is absent from the layout.
     */
    @NonNull
    public final FrameLayout flClose;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final RelativeLayout rlJcModelBzd;
    @NonNull
    public final RelativeLayout rlJcModelCorner;
    @NonNull
    public final RelativeLayout rlJcModelQuanLin;
    @NonNull
    public final RelativeLayout rlLayoutJcMethod;
    @NonNull
    public final TextView tvJcMethodBzd;
    @NonNull
    public final TextView tvJcMethodCorner;
    @NonNull
    public final TextView tvJcMethodQuanLin;
    @NonNull
    public final TextView tvJcMethodTitle;
    /**
     * Divider fields mirror their ids exactly: vDivider1 and vDivider3 come from v_divider_1 and
     * v_divider_3, and vDividerFour and vDividerTwo come from v_divider_four and v_divider_two.
     */
    @NonNull
    public final View vDivider1;
    @NonNull
    public final View vDivider3;
    @NonNull
    public final View vDividerFour;
    @NonNull
    public final View vDividerTwo;

    /**
     * Private, so only bind creates instances. Several parameters share a type (four
     * RelativeLayouts, four TextViews, four plain Views), so swapping two arguments in the call
     * from bind still compiles but attaches the wrong views to the fields.
     */
    private DialogDbhToolSelectBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
                                       @NonNull AppCompatImageView btnSelectBzd,
                                       @NonNull AppCompatImageView btnSelectCorner,
                                       @NonNull AppCompatImageView btnSelectQuanLi, @NonNull Button btnSure,
                                       @NonNull FrameLayout flClose, @NonNull ImageView ivClose,
                                       @NonNull RelativeLayout rlJcModelBzd,
                                       @NonNull RelativeLayout rlJcModelCorner,
                                       @NonNull RelativeLayout rlJcModelQuanLin,
                                       @NonNull RelativeLayout rlLayoutJcMethod, @NonNull TextView tvJcMethodBzd,
                                       @NonNull TextView tvJcMethodCorner, @NonNull TextView tvJcMethodQuanLin,
                                       @NonNull TextView tvJcMethodTitle, @NonNull View vDivider1,
                                       @NonNull View vDivider3, @NonNull View vDividerFour,
                                       @NonNull View vDividerTwo) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSelectBzd = btnSelectBzd;
        this.btnSelectCorner = btnSelectCorner;
        this.btnSelectQuanLi = btnSelectQuanLi;
        this.btnSure = btnSure;
        this.flClose = flClose;
        this.ivClose = ivClose;
        this.rlJcModelBzd = rlJcModelBzd;
        this.rlJcModelCorner = rlJcModelCorner;
        this.rlJcModelQuanLin = rlJcModelQuanLin;
        this.rlLayoutJcMethod = rlLayoutJcMethod;
        this.tvJcMethodBzd = tvJcMethodBzd;
        this.tvJcMethodCorner = tvJcMethodCorner;
        this.tvJcMethodQuanLin = tvJcMethodQuanLin;
        this.tvJcMethodTitle = tvJcMethodTitle;
        this.vDivider1 = vDivider1;
        this.vDivider3 = vDivider3;
        this.vDividerFour = vDividerFour;
        this.vDividerTwo = vDividerTwo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDbhToolSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach: the root gets no layout params from a container, and the
        // caller places getRoot() itself, for example as dialog content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDbhToolSelectBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false; parent serves only to generate the root's layout params,
        // and attachment happens through the explicit addView, so attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.dialog_dbh_tool_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a view is missing the exception is thrown with the root
        // already added to parent.
        return bind(root);
    }

    @NonNull
    public static DialogDbhToolSelectBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so a break leaves id at the first failing view in
        // check order. For example, if both fl_close and tv_jc_method_title were absent, the
        // message names fl_close, the sixth check, because the break skips the fifteenth.
        missingId:
        {
            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_select_bzd;
            AppCompatImageView btnSelectBzd = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectBzd == null) {
                break missingId;
            }

            id = R.id.btn_select_corner;
            AppCompatImageView btnSelectCorner = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectCorner == null) {
                break missingId;
            }

            id = R.id.btn_select_quan_li;
            AppCompatImageView btnSelectQuanLi = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectQuanLi == null) {
                break missingId;
            }

            id = R.id.btn_sure;
            Button btnSure = ViewBindings.findChildViewById(rootView, id);
            if (btnSure == null) {
                break missingId;
            }

            id = R.id.fl_close;
            FrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
            if (flClose == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rl_jc_model_bzd;
            RelativeLayout rlJcModelBzd = ViewBindings.findChildViewById(rootView, id);
            if (rlJcModelBzd == null) {
                break missingId;
            }

            id = R.id.rl_jc_model_corner;
            RelativeLayout rlJcModelCorner = ViewBindings.findChildViewById(rootView, id);
            if (rlJcModelCorner == null) {
                break missingId;
            }

            id = R.id.rl_jc_model_quan_lin;
            RelativeLayout rlJcModelQuanLin = ViewBindings.findChildViewById(rootView, id);
            if (rlJcModelQuanLin == null) {
                break missingId;
            }

            id = R.id.rl_layout_jc_method;
            RelativeLayout rlLayoutJcMethod = ViewBindings.findChildViewById(rootView, id);
            if (rlLayoutJcMethod == null) {
                break missingId;
            }

            id = R.id.tv_jc_method_bzd;
            TextView tvJcMethodBzd = ViewBindings.findChildViewById(rootView, id);
            if (tvJcMethodBzd == null) {
                break missingId;
            }

            id = R.id.tv_jc_method_corner;
            TextView tvJcMethodCorner = ViewBindings.findChildViewById(rootView, id);
            if (tvJcMethodCorner == null) {
                break missingId;
            }

            id = R.id.tv_jc_method_quan_lin;
            TextView tvJcMethodQuanLin = ViewBindings.findChildViewById(rootView, id);
            if (tvJcMethodQuanLin == null) {
                break missingId;
            }

            id = R.id.tv_jc_method_title;
            TextView tvJcMethodTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvJcMethodTitle == null) {
                break missingId;
            }

            id = R.id.v_divider_1;
            View vDivider1 = ViewBindings.findChildViewById(rootView, id);
            if (vDivider1 == null) {
                break missingId;
            }

            id = R.id.v_divider_3;
            View vDivider3 = ViewBindings.findChildViewById(rootView, id);
            if (vDivider3 == null) {
                break missingId;
            }

            id = R.id.v_divider_four;
            View vDividerFour = ViewBindings.findChildViewById(rootView, id);
            if (vDividerFour == null) {
                break missingId;
            }

            id = R.id.v_divider_two;
            View vDividerTwo = ViewBindings.findChildViewById(rootView, id);
            if (vDividerTwo == null) {
                break missingId;
            }

            // Reached only after all nineteen lookups succeed; the argument order must match the
            // constructor's parameter order exactly.
            return new DialogDbhToolSelectBinding((ConstraintLayout) rootView, btnCancel, btnSelectBzd,
                    btnSelectCorner, btnSelectQuanLi, btnSure, flClose, ivClose, rlJcModelBzd, rlJcModelCorner,
                    rlJcModelQuanLin, rlLayoutJcMethod, tvJcMethodBzd, tvJcMethodCorner, tvJcMethodQuanLin,
                    tvJcMethodTitle, vDivider1, vDivider3, vDividerFour, vDividerTwo);
        }
        // Reached only by a break, so id is the first missing view. The full resource name, e.g.
        // com.dradavo.mzsurvey:id/btn_sure, goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
