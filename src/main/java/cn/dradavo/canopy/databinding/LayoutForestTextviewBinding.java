/*
 * Binds the layout_forest_textview view, a ConstraintLayout with a description text and a detail
 * text, by inflating it or wrapping an existing view. bind resolves both texts by id and throws on
 * the first one missing, so a built object never holds a null child.
 */
package cn.dradavo.canopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dradavo.canopy.R;

public final class LayoutForestTextviewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatTextView tvDesc;
    public final AppCompatTextView tvDetail;

    private LayoutForestTextviewBinding(ConstraintLayout rootView, AppCompatTextView tvDesc, AppCompatTextView tvDetail) {
        this.rootView = rootView;
        this.tvDesc = tvDesc;
        this.tvDetail = tvDetail;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LayoutForestTextviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutForestTextviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, then added manually if requested. That keeps parent layout
        // params, and a null parent with attachToParent true throws.
        View root = inflater.inflate(R.layout.layout_forest_textview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutForestTextviewBinding bind(View rootView) {
        // Looks up tv_desc first, so if both texts are missing the error names tv_desc.
        int id = R.id.tv_desc;
        AppCompatTextView tvDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (tvDesc != null) {
            id = R.id.tv_detail;
            AppCompatTextView tvDetail = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvDetail != null) {
                return new LayoutForestTextviewBinding((ConstraintLayout) rootView, tvDesc, tvDetail);
            }
        }
        // Turns the failed id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
