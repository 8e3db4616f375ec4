/*
 * Holds the item_measure_gridview views, a photo image and a measure-result text under a
 * ConstraintLayout root, so callers reach them as fields instead of repeated lookups. Inflating
 * and binding an existing view both end in bind, which requires both children.
 */
package cn.dradavo.canopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dradavo.canopy.R;

public final class ItemMeasureGridviewBinding implements ViewBinding {
    public final AppCompatImageView ivPhoto;
    private final ConstraintLayout rootView;
    public final AppCompatTextView tvMeasureResult;

    private ItemMeasureGridviewBinding(ConstraintLayout rootView, AppCompatImageView ivPhoto, AppCompatTextView tvMeasureResult) {
        this.rootView = rootView;
        this.ivPhoto = ivPhoto;
        this.tvMeasureResult = tvMeasureResult;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemMeasureGridviewBinding inflate(LayoutInflater inflater) {
        // Produces a detached root with no parent layout params.
        return inflate(inflater, null, false);
    }

    public static ItemMeasureGridviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and then added by hand when asked, so parent params apply either way.
        // attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.item_measure_gridview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMeasureGridviewBinding bind(View rootView) {
        // id tracks the current lookup. If iv_photo is found but tv_measure_result is not, the
        // thrown message names tv_measure_result.
        int id = R.id.iv_photo;
        AppCompatImageView ivPhoto = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivPhoto != null) {
            id = R.id.tv_measure_result;
            AppCompatTextView tvMeasureResult = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMeasureResult != null) {
                // Reached only when both lookups succeed; the root must be a ConstraintLayout for
                // the cast.
                return new ItemMeasureGridviewBinding((ConstraintLayout) rootView, ivPhoto, tvMeasureResult);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
