/*
 * Binds the item_rule_corner_detail layout into 26 public view fields plus the private root. Both
 * inflate overloads lead into bind. bind resolves 25 child ids in the order the fields are
 * declared and takes the root itself as clItem, then calls the private constructor. Because of
 * this order, no binding exists with a missing view. The found children include five TextView
 * buttons, five ConstraintLayouts, three edit texts, one ImageView and six dividers. The first
 * absent id aborts binding with a NullPointerException naming it.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradavo.mzsurvey.R;

public final class ItemRuleCornerDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The five btn fields are typed TextView, not Button, so the views under btn_add_one through
     * btn_subtract_two only have to be TextViews or their subclasses.
     */
    @NonNull
    public final TextView btnAddOne;

    @NonNull
    public final TextView btnAddTwo;

    @NonNull
    public final TextView btnDelete;

    @NonNull
    public final TextView btnSubtractOne;

    @NonNull
    public final TextView btnSubtractTwo;

    /**
     * Found by id among the root's descendants, like clFourItems and clLzContainer, unlike clItem,
     * which is the root.
     */
    @NonNull
    public final ConstraintLayout clCzContainer;

    @NonNull
    public final ConstraintLayout clFourItems;

    /**
     * The root itself: bind assigns it without any lookup, so clItem and getRoot() are the same
     * view.
     */
    @NonNull
    public final ConstraintLayout clItem;

    @NonNull
    public final ConstraintLayout clLzContainer;

    /**
     * Declared as ConstraintLayout despite its prefix, as is llDelete, so the views under
     * gp_detail_control and ll_delete must be ConstraintLayouts for the cast in bind to succeed.
     */
    @NonNull
    public final ConstraintLayout gpDetailControl;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final ConstraintLayout llDelete;

    /**
     * tvCount, tvTreeHeight and tvXiongJing are the only AppCompatEditText fields. The other tv
     * fields are TextView (tvCz, tvLz) or AppCompatTextView (tvDanXuji, tvDesc, tvJiXuji).
     */
    @NonNull
    public final AppCompatEditText tvCount;

    @NonNull
    public final TextView tvCz;

    @NonNull
    public final AppCompatTextView tvDanXuji;

    @NonNull
    public final AppCompatTextView tvDesc;

    @NonNull
    public final AppCompatTextView tvJiXuji;

    @NonNull
    public final TextView tvLz;

    @NonNull
    public final AppCompatEditText tvTreeHeight;

    @NonNull
    public final AppCompatEditText tvXiongJing;

    /**
     * The six divider fields are plain View, so bind only checks that their ids exist, not their
     * class.
     */
    @NonNull
    public final View vDividerBottom;

    @NonNull
    public final View vDividerCzAdd;

    @NonNull
    public final View vDividerCzDesc;

    @NonNull
    public final View vDividerLzAdd;

    @NonNull
    public final View vDividerLzDesc;

    @NonNull
    public final View vDividerOne;

    /**
     * Inflates without a parent, so the root stays unattached and its layout attributes get no
     * parent to build params from.
     */
    @NonNull
    public static ItemRuleCornerDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRuleCornerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only to build layout params for the root. Attaching is done by hand
        // afterwards, so bind always receives the item root rather than the parent that an
        // attaching inflate would return.
        View root = inflater.inflate(R.layout.item_rule_corner_detail, parent, false);
        // Passing true with a null parent is not allowed: addView is called on parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also usable on a tree inflated elsewhere, as long as the root is a ConstraintLayout and all
     * 25 child ids exist under it.
     */
    @NonNull
    public static ItemRuleCornerDetailBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // A null lookup breaks out of this block past the return, so the throw below is reached
        // only with the first missing id. Example: with tv_desc absent, the fourteen lookups
        // before it succeed, the fifteenth breaks out, and the remaining ten ids are never
        // checked.
        missingId: {
            id = R.id.btn_add_one;
            // The lookup's result is typed by the receiving variable, so a view of another class
            // under this id raises ClassCastException here rather than breaking out.
            TextView btnAddOne = ViewBindings.findChildViewById(rootView, id);
            if (btnAddOne == null) {
                break missingId;
            }

            id = R.id.btn_add_two;
            TextView btnAddTwo = ViewBindings.findChildViewById(rootView, id);
            if (btnAddTwo == null) {
                break missingId;
            }

            id = R.id.btn_delete;
            TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.btn_subtract_one;
            TextView btnSubtractOne = ViewBindings.findChildViewById(rootView, id);
            if (btnSubtractOne == null) {
                break missingId;
            }

            id = R.id.btn_subtract_two;
            TextView btnSubtractTwo = ViewBindings.findChildViewById(rootView, id);
            if (btnSubtractTwo == null) {
                break missingId;
            }

            id = R.id.cl_cz_container;
            ConstraintLayout clCzContainer = ViewBindings.findChildViewById(rootView, id);
            if (clCzContainer == null) {
                break missingId;
            }

            id = R.id.cl_four_items;
            ConstraintLayout clFourItems = ViewBindings.findChildViewById(rootView, id);
            if (clFourItems == null) {
                break missingId;
            }

            // The root is cast only here, after seven lookups have succeeded, so a root of another
            // class fails at this point with ClassCastException.
            ConstraintLayout clItem = (ConstraintLayout) rootView;

            id = R.id.cl_lz_container;
            ConstraintLayout clLzContainer = ViewBindings.findChildViewById(rootView, id);
            if (clLzContainer == null) {
                break missingId;
            }

            id = R.id.gp_detail_control;
            ConstraintLayout gpDetailControl = ViewBindings.findChildViewById(rootView, id);
            if (gpDetailControl == null) {
                break missingId;
            }

            id = R.id.iv_delete;
            ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.ll_delete;
            ConstraintLayout llDelete = ViewBindings.findChildViewById(rootView, id);
            if (llDelete == null) {
                break missingId;
            }

            id = R.id.tv_count;
            AppCompatEditText tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_cz;
            TextView tvCz = ViewBindings.findChildViewById(rootView, id);
            if (tvCz == null) {
                break missingId;
            }

            id = R.id.tv_dan_xuji;
            AppCompatTextView tvDanXuji = ViewBindings.findChildViewById(rootView, id);
            if (tvDanXuji == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_ji_xuji;
            AppCompatTextView tvJiXuji = ViewBindings.findChildViewById(rootView, id);
            if (tvJiXuji == null) {
                break missingId;
            }

            id = R.id.tv_lz;
            TextView tvLz = ViewBindings.findChildViewById(rootView, id);
            if (tvLz == null) {
                break missingId;
            }

            id = R.id.tv_tree_height;
            AppCompatEditText tvTreeHeight = ViewBindings.findChildViewById(rootView, id);
            if (tvTreeHeight == null) {
                break missingId;
            }

            id = R.id.tv_xiong_jing;
            AppCompatEditText tvXiongJing = ViewBindings.findChildViewById(rootView, id);
            if (tvXiongJing == null) {
                break missingId;
            }

            id = R.id.v_divider_bottom;
            View vDividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (vDividerBottom == null) {
                break missingId;
            }

            id = R.id.v_divider_cz_add;
            View vDividerCzAdd = ViewBindings.findChildViewById(rootView, id);
            if (vDividerCzAdd == null) {
                break missingId;
            }

            id = R.id.v_divider_cz_desc;
            View vDividerCzDesc = ViewBindings.findChildViewById(rootView, id);
            if (vDividerCzDesc == null) {
                break missingId;
            }

            id = R.id.v_divider_lz_add;
            View vDividerLzAdd = ViewBindings.findChildViewById(rootView, id);
            if (vDividerLzAdd == null) {
                break missingId;
            }

            id = R.id.v_divider_lz_desc;
            View vDividerLzDesc = ViewBindings.findChildViewById(rootView, id);
            if (vDividerLzDesc == null) {
                break missingId;
            }

            id = R.id.v_divider_one;
            View vDividerOne = ViewBindings.findChildViewById(rootView, id);
            if (vDividerOne == null) {
                break missingId;
            }

            // Only reached when all 25 lookups returned views. The cast gives the same object
            // already held in clItem.
            return new ItemRuleCornerDetailBinding((ConstraintLayout) rootView, btnAddOne, btnAddTwo, btnDelete,
                    btnSubtractOne, btnSubtractTwo, clCzContainer, clFourItems, clItem, clLzContainer,
                    gpDetailControl, ivDelete, llDelete, tvCount, tvCz, tvDanXuji, tvDesc, tvJiXuji, tvLz, tvTreeHeight,
                    tvXiongJing, vDividerBottom, vDividerCzAdd, vDividerCzDesc, vDividerLzAdd, vDividerLzDesc,
                    vDividerOne);
        }
        // The message names the first missing view by full resource name, e.g.
        // "com.dradavo.mzsurvey:id/v_divider_lz_desc".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Private, so an instance exists only after bind has found every view; it stores the 27
     * references unchanged.
     */
    private ItemRuleCornerDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAddOne,
            @NonNull TextView btnAddTwo, @NonNull TextView btnDelete, @NonNull TextView btnSubtractOne,
            @NonNull TextView btnSubtractTwo, @NonNull ConstraintLayout clCzContainer,
            @NonNull ConstraintLayout clFourItems, @NonNull ConstraintLayout clItem,
            @NonNull ConstraintLayout clLzContainer, @NonNull ConstraintLayout gpDetailControl,
            @NonNull ImageView ivDelete, @NonNull ConstraintLayout llDelete, @NonNull AppCompatEditText tvCount,
            @NonNull TextView tvCz, @NonNull AppCompatTextView tvDanXuji, @NonNull AppCompatTextView tvDesc,
            @NonNull AppCompatTextView tvJiXuji, @NonNull TextView tvLz, @NonNull AppCompatEditText tvTreeHeight,
            @NonNull AppCompatEditText tvXiongJing, @NonNull View vDividerBottom, @NonNull View vDividerCzAdd,
            @NonNull View vDividerCzDesc, @NonNull View vDividerLzAdd, @NonNull View vDividerLzDesc,
            @NonNull View vDividerOne) {
        this.rootView = rootView;
        this.btnAddOne = btnAddOne;
        this.btnAddTwo = btnAddTwo;
        this.btnDelete = btnDelete;
        this.btnSubtractOne = btnSubtractOne;
        this.btnSubtractTwo = btnSubtractTwo;
        this.clCzContainer = clCzContainer;
        this.clFourItems = clFourItems;
        this.clItem = clItem;
        this.clLzContainer = clLzContainer;
        this.gpDetailControl = gpDetailControl;
        this.ivDelete = ivDelete;
        this.llDelete = llDelete;
        this.tvCount = tvCount;
        this.tvCz = tvCz;
        this.tvDanXuji = tvDanXuji;
        this.tvDesc = tvDesc;
        this.tvJiXuji = tvJiXuji;
        this.tvLz = tvLz;
        this.tvTreeHeight = tvTreeHeight;
        this.tvXiongJing = tvXiongJing;
        this.vDividerBottom = vDividerBottom;
        this.vDividerCzAdd = vDividerCzAdd;
        this.vDividerCzDesc = vDividerCzDesc;
        this.vDividerLzAdd = vDividerLzAdd;
        this.vDividerLzDesc = vDividerLzDesc;
        this.vDividerOne = vDividerOne;
    }
}
