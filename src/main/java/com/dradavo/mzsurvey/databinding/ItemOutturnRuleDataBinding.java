/*
 * Gives field access to the views of the item_outturn_rule_data layout. These are two image views,
 * three text views, three edit texts, two plain dividers and two ConstraintLayouts, one of which
 * is the root. inflate creates the tree and feeds its root to bind. bind finds each child by id in
 * the order the fields are declared, then calls the private constructor. A root that is not a
 * ConstraintLayout, or any absent id, ends binding with an exception, so a returned binding has
 * every field set.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradavo.mzsurvey.R;

public final class ItemOutturnRuleDataBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clFourItems;

    /**
     * Assigned in bind from the root view itself, not from an id lookup.
     */
    @NonNull
    public final ConstraintLayout clItem;

    @NonNull
    public final AppCompatImageView ivDelete;

    @NonNull
    public final AppCompatImageView ivDeleteBg;

    @NonNull
    public final AppCompatTextView tvCaiZhong;

    @NonNull
    public final AppCompatTextView tvDanXuji;

    @NonNull
    public final AppCompatTextView tvShuZhong;

    /**
     * tvSmallDbh, tvTreeCount and tvTreeLength are typed as AppCompatEditText, unlike the three
     * AppCompatTextView fields above, so the views under those ids must be edit texts for bind to
     * succeed.
     */
    @NonNull
    public final AppCompatEditText tvSmallDbh;

    @NonNull
    public final AppCompatEditText tvTreeCount;

    @NonNull
    public final AppCompatEditText tvTreeLength;

    /**
     * Typed as plain View, so bind only requires that v_divider_bottom and v_divider_one exist,
     * whatever their class.
     */
    @NonNull
    public final View vDividerBottom;

    @NonNull
    public final View vDividerOne;

    /**
     * With no parent, the root is not attached and gets no parent-derived layout params.
     */
    @NonNull
    public static ItemOutturnRuleDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOutturnRuleDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent serves only for layout params. Adding the root by hand keeps the value passed
        // to bind as the layout root rather than the parent.
        View root = inflater.inflate(R.layout.item_outturn_rule_data, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts a tree inflated elsewhere too, as long as its root is a ConstraintLayout and all
     * eleven child ids are present.
     */
    @NonNull
    public static ItemOutturnRuleDataBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Any null result jumps past the return to the throw, so partial bindings cannot escape.
        // Example: without tv_shu_zhong, the five lookups before it succeed, the sixth breaks out,
        // and the dividers are never looked up.
        missingId: {
            id = R.id.cl_four_items;
            ConstraintLayout clFourItems = ViewBindings.findChildViewById(rootView, id);
            if (clFourItems == null) {
                break missingId;
            }

            // The root is cast only after cl_four_items is found, so a root of another class fails
            // here with ClassCastException rather than with the missing-view message.
            ConstraintLayout clItem = (ConstraintLayout) rootView;

            id = R.id.iv_delete;
            AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_delete_bg;
            AppCompatImageView ivDeleteBg = ViewBindings.findChildViewById(rootView, id);
            if (ivDeleteBg == null) {
                break missingId;
            }

            id = R.id.tv_cai_zhong;
            AppCompatTextView tvCaiZhong = ViewBindings.findChildViewById(rootView, id);
            if (tvCaiZhong == null) {
                break missingId;
            }

            id = R.id.tv_dan_xuji;
            AppCompatTextView tvDanXuji = ViewBindings.findChildViewById(rootView, id);
            if (tvDanXuji == null) {
                break missingId;
            }

            id = R.id.tv_shu_zhong;
            AppCompatTextView tvShuZhong = ViewBindings.findChildViewById(rootView, id);
            if (tvShuZhong == null) {
                break missingId;
            }

            id = R.id.tv_small_dbh;
            AppCompatEditText tvSmallDbh = ViewBindings.findChildViewById(rootView, id);
            if (tvSmallDbh == null) {
                break missingId;
            }

            id = R.id.tv_tree_count;
            AppCompatEditText tvTreeCount = ViewBindings.findChildViewById(rootView, id);
            if (tvTreeCount == null) {
                break missingId;
            }

            id = R.id.tv_tree_length;
            AppCompatEditText tvTreeLength = ViewBindings.findChildViewById(rootView, id);
            if (tvTreeLength == null) {
                break missingId;
            }

            id = R.id.v_divider_bottom;
            View vDividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (vDividerBottom == null) {
                break missingId;
            }

            id = R.id.v_divider_one;
            View vDividerOne = ViewBindings.findChildViewById(rootView, id);
            if (vDividerOne == null) {
                break missingId;
            }

            // Casting rootView again yields the same object stored as clItem.
            return new ItemOutturnRuleDataBinding((ConstraintLayout) rootView, clFourItems, clItem, ivDelete,
                    ivDeleteBg, tvCaiZhong, tvDanXuji, tvShuZhong, tvSmallDbh, tvTreeCount, tvTreeLength,
                    vDividerBottom, vDividerOne);
        }
        // The message carries the full resource name of the first missing view, e.g.
        // "com.dradavo.mzsurvey:id/iv_delete_bg".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Reachable only from bind, after every lookup has returned a view; it copies the references
     * into the final fields.
     */
    private ItemOutturnRuleDataBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clFourItems,
            @NonNull ConstraintLayout clItem, @NonNull AppCompatImageView ivDelete,
            @NonNull AppCompatImageView ivDeleteBg, @NonNull AppCompatTextView tvCaiZhong,
            @NonNull AppCompatTextView tvDanXuji, @NonNull AppCompatTextView tvShuZhong,
            @NonNull AppCompatEditText tvSmallDbh, @NonNull AppCompatEditText tvTreeCount,
            @NonNull AppCompatEditText tvTreeLength, @NonNull View vDividerBottom, @NonNull View vDividerOne) {
        this.rootView = rootView;
        this.clFourItems = clFourItems;
        this.clItem = clItem;
        this.ivDelete = ivDelete;
        this.ivDeleteBg = ivDeleteBg;
        this.tvCaiZhong = tvCaiZhong;
        this.tvDanXuji = tvDanXuji;
        this.tvShuZhong = tvShuZhong;
        this.tvSmallDbh = tvSmallDbh;
        this.tvTreeCount = tvTreeCount;
        this.tvTreeLength = tvTreeLength;
        this.vDividerBottom = vDividerBottom;
        this.vDividerOne = vDividerOne;
    }
}
