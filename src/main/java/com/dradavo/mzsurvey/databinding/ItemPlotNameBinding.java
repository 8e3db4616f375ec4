/*
 * Wraps the item_plot_name layout: a ConstraintLayout root with the two AppCompatTextViews tvCount
 * and tvName. inflate builds the tree and passes its root to bind. bind finds both children by id
 * and throws a NullPointerException naming the first one that is absent.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradavo.mzsurvey.R;

public final class ItemPlotNameBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvCount;

    @NonNull
    public final AppCompatTextView tvName;

    /**
     * Leaves the new root without a parent, so it is unattached and has no parent-built layout
     * params.
     */
    @NonNull
    public static ItemPlotNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPlotNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params. Adding the root by hand keeps bind working on
        // the item root rather than the parent.
        View root = inflater.inflate(R.layout.item_plot_name, parent, false);
        // attachToParent true needs a non-null parent for addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPlotNameBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Unlike the larger bindings here, the root is cast only in the return, so a root of
        // another class fails after both ids are found. A missing tv_count is reported without
        // tv_name being checked.
        missingId: {
            id = R.id.tv_count;
            AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_name;
            AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemPlotNameBinding((ConstraintLayout) rootView, tvCount, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Private, so instances come only from bind once both lookups succeed.
     */
    private ItemPlotNameBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvCount,
            @NonNull AppCompatTextView tvName) {
        this.rootView = rootView;
        this.tvCount = tvCount;
        this.tvName = tvName;
    }
}
