/*
 * Wraps the dialog_tips layout, whose root must be a ConstraintLayout holding a seek bar, four
 * text views and two divider views. Callers either inflate the layout or hand over an existing
 * view, and both routes end in bind. bind looks up every child by id and builds the object only
 * when all seven are found. The private constructor fills the fields once, and they are then
 * exposed as final references.
 */
package cn.dradavo.canopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dradavo.canopy.R;

public final class DialogTipsBinding implements ViewBinding {
    /**
     * Kept private so the root is reached only through getRoot.
     */
    private final ConstraintLayout rootView;
    public final AppCompatSeekBar sbSelect;
    public final AppCompatTextView tvCancel;
    public final AppCompatTextView tvDesc;
    public final AppCompatTextView tvRealDegree;
    public final AppCompatTextView tvTitle;
    public final View vDivider;
    public final View vDividerTwo;

    private DialogTipsBinding(ConstraintLayout rootView, AppCompatSeekBar sbSelect, AppCompatTextView tvCancel, AppCompatTextView tvDesc, AppCompatTextView tvRealDegree, AppCompatTextView tvTitle, View vDivider, View vDividerTwo) {
        this.rootView = rootView;
        this.sbSelect = sbSelect;
        this.tvCancel = tvCancel;
        this.tvDesc = tvDesc;
        this.tvRealDegree = tvRealDegree;
        this.tvTitle = tvTitle;
        this.vDivider = vDivider;
        this.vDividerTwo = vDividerTwo;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogTipsBinding inflate(LayoutInflater inflater) {
        // Passes no parent and false, so the root gets no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    public static DialogTipsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the parent still supplies
        // layout params, and then adds the view itself. A null parent with attachToParent true
        // throws at addView.
        View root = inflater.inflate(R.layout.dialog_tips, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogTipsBinding bind(View rootView) {
        // id is reassigned before each lookup so that, when a lookup returns null, it still holds
        // the id that failed. For example, if tv_desc is absent, sb_select and tv_cancel pass, id
        // stays R.id.tv_desc, and the message ends with that resource name.
        int id = R.id.sb_select;
        AppCompatSeekBar sbSelect = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
        if (sbSelect != null) {
            id = R.id.tv_cancel;
            AppCompatTextView tvCancel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCancel != null) {
                id = R.id.tv_desc;
                AppCompatTextView tvDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (tvDesc != null) {
                    id = R.id.tv_real_degree;
                    AppCompatTextView tvRealDegree = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvRealDegree != null) {
                        id = R.id.tv_title;
                        AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvTitle != null) {
                            id = R.id.v_divider;
                            View vDivider = ViewBindings.findChildViewById(rootView, id);
                            if (vDivider != null) {
                                id = R.id.v_divider_two;
                                View vDividerTwo = ViewBindings.findChildViewById(rootView, id);
                                if (vDividerTwo != null) {
                                    // The cast assumes the root is a ConstraintLayout; any other
                                    // root fails with ClassCastException instead of the
                                    // missing-view error.
                                    return new DialogTipsBinding((ConstraintLayout) rootView, sbSelect, tvCancel, tvDesc, tvRealDegree, tvTitle, vDivider, vDividerTwo);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
