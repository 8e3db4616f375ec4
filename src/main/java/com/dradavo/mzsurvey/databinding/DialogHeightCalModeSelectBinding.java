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
 * Typed references to the views of R.layout.dialog_height_cal_mode_select. Every field is non-null
 * once an instance exists, because bind constructs one only after all lookups succeed.
 */
public final class DialogHeightCalModeSelectBinding implements ViewBinding {
    private final ConstraintLayout rootView;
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
    public final View vDivider1;
    public final View vDivider3;
    public final View vDividerFive;
    public final View vDividerFour;
    public final View vDividerTwo;

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogHeightCalModeSelectBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent, so the layout_ attributes on the root element have nothing to
        // resolve against, and the result is left unattached for the caller to place.
        return inflate(layoutInflater, null, false);
    }

    public static DialogHeightCalModeSelectBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The inflater is never asked to attach. The view is added by hand instead so that root is
        // the inflated layout itself, not the parent that an attaching inflate would return.
        // Passing attachToParent as true with a null viewGroup fails at addView.
        View root = layoutInflater.inflate(R.layout.dialog_height_cal_mode_select, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Several parameters share a type, so a swapped argument in bind still compiles and silently
     * wires the wrong view to a field. The order here must match both the field list and the call
     * in bind.
     */
    private DialogHeightCalModeSelectBinding(ConstraintLayout constraintLayout, Button button, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, Button button2, FrameLayout frameLayout, ImageView imageView, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, RelativeLayout relativeLayout5, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, View view, View view2, View view3, View view4, View view5) {
        this.rootView = constraintLayout;
        this.btnCancel = button;
        this.btnSelectBzd = appCompatImageView;
        this.btnSelectDbh = appCompatImageView2;
        this.btnSelectLine = appCompatImageView3;
        this.btnSelectQuanLi = appCompatImageView4;
        this.btnSure = button2;
        this.flClose = frameLayout;
        this.ivClose = imageView;
        this.rlJcModelBzd = relativeLayout;
        this.rlJcModelDbh = relativeLayout2;
        this.rlJcModelLine = relativeLayout3;
        this.rlJcModelQuanLin = relativeLayout4;
        this.rlLayoutJcMethod = relativeLayout5;
        this.tvJcMethodBzd = textView;
        this.tvJcMethodDbh = textView2;
        this.tvJcMethodLine = textView3;
        this.tvJcMethodQuanLin = textView4;
        this.tvJcMethodTitle = textView5;
        this.vDivider1 = view;
        this.vDivider3 = view2;
        this.vDividerFive = view3;
        this.vDividerFour = view4;
        this.vDividerTwo = view5;
    }

    /**
     * Expects view to be the root of dialog_height_cal_mode_select. The lookups search its
     * descendants, so passing a parent or an unrelated view ends in the exception below.
     */
    public static DialogHeightCalModeSelectBinding bind(View view) {
        // Each step assigns id before its lookup so that the throw at the end can name the view
        // that was missing. Keep that pairing when adding, removing or reordering views.
        int id = R.id.btn_cancel;
        // Each cast assumes the view with that id has the declared class. A mismatch raises
        // ClassCastException at the cast instead of the missing-view error below.
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.btn_select_bzd;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (appCompatImageView != null) {
                id = R.id.btn_select_dbh;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                if (appCompatImageView2 != null) {
                    id = R.id.btn_select_line;
                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                    if (appCompatImageView3 != null) {
                        id = R.id.btn_select_quan_li;
                        AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                        if (appCompatImageView4 != null) {
                            id = R.id.btn_sure;
                            Button button2 = (Button) ViewBindings.findChildViewById(view, id);
                            if (button2 != null) {
                                id = R.id.fl_close;
                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                if (frameLayout != null) {
                                    id = R.id.iv_close;
                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                                    if (imageView != null) {
                                        id = R.id.rl_jc_model_bzd;
                                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                        if (relativeLayout != null) {
                                            id = R.id.rl_jc_model_dbh;
                                            RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                            if (relativeLayout2 != null) {
                                                id = R.id.rl_jc_model_line;
                                                RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                if (relativeLayout3 != null) {
                                                    id = R.id.rl_jc_model_quan_lin;
                                                    RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                    if (relativeLayout4 != null) {
                                                        id = R.id.rl_layout_jc_method;
                                                        RelativeLayout relativeLayout5 = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                        if (relativeLayout5 != null) {
                                                            id = R.id.tv_jc_method_bzd;
                                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (textView != null) {
                                                                id = R.id.tv_jc_method_dbh;
                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (textView2 != null) {
                                                                    id = R.id.tv_jc_method_line;
                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (textView3 != null) {
                                                                        id = R.id.tv_jc_method_quan_lin;
                                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (textView4 != null) {
                                                                            id = R.id.tv_jc_method_title;
                                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                            if (textView5 != null) {
                                                                                id = R.id.v_divider_1;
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
                                                                                                    // The cast of view to ConstraintLayout comes only
                                                                                                    // after every child has been found. A layout whose
                                                                                                    // root is another type therefore fails here with
                                                                                                    // ClassCastException, not with the missing-view
                                                                                                    // message.
                                                                                                    return new DialogHeightCalModeSelectBinding((ConstraintLayout) view, button, appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatImageView4, button2, frameLayout, imageView, relativeLayout, relativeLayout2, relativeLayout3, relativeLayout4, relativeLayout5, textView, textView2, textView3, textView4, textView5, divider1, divider3, dividerFive, dividerFour, dividerTwo);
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
        // Reached when any lookup returns null. At that point id still holds the resource of the
        // failed lookup, so the message names the first absent view in the order checked above.
        // Callers get a NullPointerException, never a null binding.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
