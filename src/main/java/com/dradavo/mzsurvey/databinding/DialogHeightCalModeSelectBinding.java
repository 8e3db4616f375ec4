/*
 * Binds the dialog_height_cal_mode_select layout to typed, final references for each of its 23
 * id-bearing child views, plus the root, so callers never call findViewById themselves. Control
 * runs from either inflate overload into bind, which looks up every child by id in a fixed order
 * and passes them all to the private constructor. If any lookup fails, bind stops at that id and
 * throws, so a returned binding always has every field set. The instance holds no other state, and
 * its fields never change after construction.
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

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradavo.mzsurvey.R;

/**
 * Implements ViewBinding so generic code can reach the inflated tree through getRoot without
 * knowing the concrete field set.
 */
public final class DialogHeightCalModeSelectBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is whatever view was handed to bind, cast
     * to ConstraintLayout there, so a root of another type fails with ClassCastException before
     * this is ever assigned.
     */
    private final ConstraintLayout rootView;
    /**
     * Each public field is non-null once a binding exists, because bind returns only after every
     * lookup has succeeded; callers can use them without null checks.
     */
    public final Button btnCancel;
    public final AppCompatImageView btnSelectBzd;
    public final AppCompatImageView btnSelectDbh;
    public final AppCompatImageView btnSelectLine;
    public final AppCompatImageView btnSelectQuanLi;
    public final Button btnSure;
    public final FrameLayout flClose;
    public final ImageView ivClose;
    public final RelativeLayout rlJcModelBzd;
    public final RelativeLayout rlJcModelDbh;
    public final RelativeLayout rlJcModelLine;
    public final RelativeLayout rlJcModelQuanLin;
    public final RelativeLayout rlLayoutJcMethod;
    public final TextView tvJcMethodBzd;
    public final TextView tvJcMethodDbh;
    public final TextView tvJcMethodLine;
    public final TextView tvJcMethodQuanLin;
    public final TextView tvJcMethodTitle;
    /**
     * The divider fields are declared as plain View and bind assigns them without a cast, so these
     * ids may sit on any view type in the layout without breaking binding.
     */
    public final View vDivider1;
    public final View vDivider3;
    public final View vDividerFive;
    public final View vDividerFour;
    public final View vDividerTwo;

    /**
     * Returns the same root instance on every call; it is the view the other fields were found
     * under.
     */
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Convenience form with no parent: the layout is inflated detached, and because no parent is
     * supplied, the root element's layout_ attributes get no parent LayoutParams to build.
     */
    public static DialogHeightCalModeSelectBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null, since it is dereferenced for
     * addView; when false, a null viewGroup is accepted and the root is returned detached.
     */
    public static DialogHeightCalModeSelectBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's own root rather
        // than the parent; with true it would return viewGroup, and bind would then search the
        // wrong tree and cast the parent. The parent is still passed so its LayoutParams can be
        // generated for the root.
        View root = layoutInflater.inflate(R.layout.dialog_height_cal_mode_select, viewGroup, false);
        if (attachToParent) {
            // Attachment is done by hand here, after inflation, so the returned root stays the
            // layout root while still ending up inside viewGroup.
            viewGroup.addView(root);
        }
        // The root is only ever bound after inflation, so a layout missing any expected id fails
        // here with the exception from bind rather than later at a field access.
        return bind(root);
    }

    /**
     * Private so that bind is the only way to create a binding, which guarantees every argument
     * has already been null-checked; the argument order must match the call in bind exactly, since
     * many parameters share a type and a swap would compile silently.
     */
    private DialogHeightCalModeSelectBinding(ConstraintLayout rootView, Button btnCancel, AppCompatImageView btnSelectBzd, AppCompatImageView btnSelectDbh, AppCompatImageView btnSelectLine, AppCompatImageView btnSelectQuanLi, Button btnSure, FrameLayout flClose, ImageView ivClose, RelativeLayout rlJcModelBzd, RelativeLayout rlJcModelDbh, RelativeLayout rlJcModelLine, RelativeLayout rlJcModelQuanLin, RelativeLayout rlLayoutJcMethod, TextView tvJcMethodBzd, TextView tvJcMethodDbh, TextView tvJcMethodLine, TextView tvJcMethodQuanLin, TextView tvJcMethodTitle, View vDivider1, View vDivider3, View vDividerFive, View vDividerFour, View vDividerTwo) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSelectBzd = btnSelectBzd;
        this.btnSelectDbh = btnSelectDbh;
        this.btnSelectLine = btnSelectLine;
        this.btnSelectQuanLi = btnSelectQuanLi;
        this.btnSure = btnSure;
        this.flClose = flClose;
        this.ivClose = ivClose;
        this.rlJcModelBzd = rlJcModelBzd;
        this.rlJcModelDbh = rlJcModelDbh;
        this.rlJcModelLine = rlJcModelLine;
        this.rlJcModelQuanLin = rlJcModelQuanLin;
        this.rlLayoutJcMethod = rlLayoutJcMethod;
        this.tvJcMethodBzd = tvJcMethodBzd;
        this.tvJcMethodDbh = tvJcMethodDbh;
        this.tvJcMethodLine = tvJcMethodLine;
        this.tvJcMethodQuanLin = tvJcMethodQuanLin;
        this.tvJcMethodTitle = tvJcMethodTitle;
        this.vDivider1 = vDivider1;
        this.vDivider3 = vDivider3;
        this.vDividerFive = vDividerFive;
        this.vDividerFour = vDividerFour;
        this.vDividerTwo = vDividerTwo;
    }

    /**
     * Expects the root of this layout, or any view that is a ConstraintLayout holding all 23 ids
     * beneath it; otherwise it throws instead of returning a partial binding.
     */
    public static DialogHeightCalModeSelectBinding bind(View view) {
        // id is reassigned before each lookup so that, when a lookup fails, it still holds the id
        // that was missing, and the exception at the end can name it. For example, if btn_cancel
        // is found but btn_select_bzd is not, id equals R.id.btn_select_bzd when control falls
        // through.
        int id = R.id.btn_cancel;
        // findChildViewById searches the views under view, not view itself, and returns null when
        // nothing matches; a match of the wrong class fails at this cast with ClassCastException,
        // not with the missing-view exception.
        Button btnCancel = (Button) ViewBindings.findChildViewById(view, id);
        if (btnCancel != null) {
            id = R.id.btn_select_bzd;
            // Each further lookup runs only if all earlier ones succeeded, so the first missing id
            // in this order is the one reported, even if later ids are missing too.
            AppCompatImageView btnSelectBzd = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (btnSelectBzd != null) {
                id = R.id.btn_select_dbh;
                AppCompatImageView btnSelectDbh = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                if (btnSelectDbh != null) {
                    id = R.id.btn_select_line;
                    AppCompatImageView btnSelectLine = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                    if (btnSelectLine != null) {
                        id = R.id.btn_select_quan_li;
                        AppCompatImageView btnSelectQuanLi = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                        if (btnSelectQuanLi != null) {
                            id = R.id.btn_sure;
                            Button btnSure = (Button) ViewBindings.findChildViewById(view, id);
                            if (btnSure != null) {
                                id = R.id.fl_close;
                                FrameLayout flClose = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                if (flClose != null) {
                                    id = R.id.iv_close;
                                    ImageView ivClose = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (ivClose != null) {
                                        id = R.id.rl_jc_model_bzd;
                                        RelativeLayout rlJcModelBzd = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                        if (rlJcModelBzd != null) {
                                            id = R.id.rl_jc_model_dbh;
                                            RelativeLayout rlJcModelDbh = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                            if (rlJcModelDbh != null) {
                                                id = R.id.rl_jc_model_line;
                                                RelativeLayout rlJcModelLine = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                if (rlJcModelLine != null) {
                                                    id = R.id.rl_jc_model_quan_lin;
                                                    RelativeLayout rlJcModelQuanLin = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                    if (rlJcModelQuanLin != null) {
                                                        id = R.id.rl_layout_jc_method;
                                                        RelativeLayout rlLayoutJcMethod = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                        if (rlLayoutJcMethod != null) {
                                                            id = R.id.tv_jc_method_bzd;
                                                            TextView tvJcMethodBzd = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (tvJcMethodBzd != null) {
                                                                id = R.id.tv_jc_method_dbh;
                                                                TextView tvJcMethodDbh = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (tvJcMethodDbh != null) {
                                                                    id = R.id.tv_jc_method_line;
                                                                    TextView tvJcMethodLine = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (tvJcMethodLine != null) {
                                                                        id = R.id.tv_jc_method_quan_lin;
                                                                        TextView tvJcMethodQuanLin = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (tvJcMethodQuanLin != null) {
                                                                            id = R.id.tv_jc_method_title;
                                                                            TextView tvJcMethodTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                                            if (tvJcMethodTitle != null) {
                                                                                id = R.id.v_divider_1;
                                                                                // No cast is applied, since the field type is View;
                                                                                // the local is named divider1 while the field is
                                                                                // vDivider1, and the constructor call maps them by
                                                                                // position.
                                                                                View divider1 = ViewBindings.findChildViewById(view, id);
                                                                                if (divider1 != null) {
                                                                                    id = R.id.v_divider_3;
                                                                                    View divider3 = ViewBindings.findChildViewById(view, id);
                                                                                    if (divider3 != null) {
                                                                                        id = R.id.v_divider_five;
                                                                                        View dividerFive = ViewBindings.findChildViewById(view, id);
                                                                                        if (dividerFive != null) {
                                                                                            id = R.id.v_divider_four;
                                                                                            View dividerFour = ViewBindings.findChildViewById(view, id);
                                                                                            if (dividerFour != null) {
                                                                                                id = R.id.v_divider_two;
                                                                                                View dividerTwo = ViewBindings.findChildViewById(view, id);
                                                                                                if (dividerTwo != null) {
                                                                                                    // Reached only when all 23 lookups returned
                                                                                                    // non-null; the cast of view to ConstraintLayout
                                                                                                    // happens only here, so a root of the wrong type is
                                                                                                    // detected after every child check.
                                                                                                    return new DialogHeightCalModeSelectBinding((ConstraintLayout) view, btnCancel, btnSelectBzd, btnSelectDbh, btnSelectLine, btnSelectQuanLi, btnSure, flClose, ivClose, rlJcModelBzd, rlJcModelDbh, rlJcModelLine, rlJcModelQuanLin, rlLayoutJcMethod, tvJcMethodBzd, tvJcMethodDbh, tvJcMethodLine, tvJcMethodQuanLin, tvJcMethodTitle, divider1, divider3, dividerFive, dividerFour, dividerTwo);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any nested null check fails; getResourceName turns the remembered id
        // into its full resource name with package, type and entry. The failure is reported as
        // NullPointerException, so callers that catch it see a message naming the first missing
        // view rather than a bare null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
