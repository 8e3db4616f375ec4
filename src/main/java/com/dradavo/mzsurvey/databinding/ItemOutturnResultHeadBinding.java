/*
 * Exposes the views of the item_outturn_result_head layout as typed fields, so callers do not look
 * them up by id. Both inflate overloads build the view tree and pass its root to bind. bind finds
 * each required child in a fixed order and hands the full set to the private constructor, and it
 * can also be called on a tree inflated elsewhere. The root must be a ConstraintLayout, and the
 * first absent child stops binding with a NullPointerException. A built binding keeps no state
 * beyond these view references.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradavo.mzsurvey.R;

public final class ItemOutturnResultHeadBinding implements ViewBinding {
    /**
     * The inflated root, returned by getRoot; bind also stores this same object in clItem.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clFourItems;

    /**
     * Not found by id: bind assigns the root itself here, so clItem and getRoot() are one view.
     */
    @NonNull
    public final ConstraintLayout clItem;

    /**
     * Each of the six LinearLayout fields from here and the six TextView fields after them comes
     * from a child id spelled the same way in snake_case, e.g. llTreeHeight from ll_tree_height.
     */
    @NonNull
    public final LinearLayout llCaiZhu;

    @NonNull
    public final LinearLayout llDanXuji;

    @NonNull
    public final LinearLayout llJiXuji;

    @NonNull
    public final LinearLayout llLiuZhu;

    @NonNull
    public final LinearLayout llTreeHeight;

    @NonNull
    public final LinearLayout llXiongJing;

    @NonNull
    public final TextView tvCaiZhu;

    @NonNull
    public final TextView tvDanXuji;

    @NonNull
    public final TextView tvJiXuji;

    @NonNull
    public final TextView tvLiuZhu;

    @NonNull
    public final TextView tvTreeHeight;

    @NonNull
    public final TextView tvXiongJingTitle;

    /**
     * Passes a null parent, so the root is left unattached and its layout attributes have no
     * parent to build layout params from.
     */
    @NonNull
    public static ItemOutturnResultHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOutturnResultHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching happens by hand below so that bind always gets the layout's own root and not
        // the parent, which is what inflate returns when it attaches.
        View root = inflater.inflate(R.layout.item_outturn_result_head, parent, false);
        // With attachToParent true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds a tree that already exists: rootView must be a ConstraintLayout holding every id
     * below, or this throws rather than returning a partial binding.
     */
    @NonNull
    public static ItemOutturnResultHeadBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // A failed lookup leaves this labelled block early and skips the return, so only a
        // complete set of views is ever constructed. Example: if ll_ji_xuji is absent, the three
        // lookups before it succeed, the fourth breaks out, and no later id is checked.
        missingId: {
            id = R.id.cl_four_items;
            ConstraintLayout clFourItems = ViewBindings.findChildViewById(rootView, id);
            if (clFourItems == null) {
                break missingId;
            }

            // The root is cast here, after the first lookup. A root of another class therefore
            // passes the cl_four_items check and then fails with ClassCastException.
            ConstraintLayout clItem = (ConstraintLayout) rootView;

            id = R.id.ll_cai_zhu;
            LinearLayout llCaiZhu = ViewBindings.findChildViewById(rootView, id);
            if (llCaiZhu == null) {
                break missingId;
            }

            id = R.id.ll_dan_xuji;
            LinearLayout llDanXuji = ViewBindings.findChildViewById(rootView, id);
            if (llDanXuji == null) {
                break missingId;
            }

            id = R.id.ll_ji_xuji;
            LinearLayout llJiXuji = ViewBindings.findChildViewById(rootView, id);
            if (llJiXuji == null) {
                break missingId;
            }

            id = R.id.ll_liu_zhu;
            LinearLayout llLiuZhu = ViewBindings.findChildViewById(rootView, id);
            if (llLiuZhu == null) {
                break missingId;
            }

            id = R.id.ll_tree_height;
            LinearLayout llTreeHeight = ViewBindings.findChildViewById(rootView, id);
            if (llTreeHeight == null) {
                break missingId;
            }

            id = R.id.ll_xiong_jing;
            LinearLayout llXiongJing = ViewBindings.findChildViewById(rootView, id);
            if (llXiongJing == null) {
                break missingId;
            }

            id = R.id.tv_cai_zhu;
            TextView tvCaiZhu = ViewBindings.findChildViewById(rootView, id);
            if (tvCaiZhu == null) {
                break missingId;
            }

            id = R.id.tv_dan_xuji;
            TextView tvDanXuji = ViewBindings.findChildViewById(rootView, id);
            if (tvDanXuji == null) {
                break missingId;
            }

            id = R.id.tv_ji_xuji;
            TextView tvJiXuji = ViewBindings.findChildViewById(rootView, id);
            if (tvJiXuji == null) {
                break missingId;
            }

            id = R.id.tv_liu_zhu;
            TextView tvLiuZhu = ViewBindings.findChildViewById(rootView, id);
            if (tvLiuZhu == null) {
                break missingId;
            }

            id = R.id.tv_tree_height;
            TextView tvTreeHeight = ViewBindings.findChildViewById(rootView, id);
            if (tvTreeHeight == null) {
                break missingId;
            }

            id = R.id.tv_xiong_jing_title;
            TextView tvXiongJingTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvXiongJingTitle == null) {
                break missingId;
            }

            // The root is cast again for the rootView field; it is the same object already held in
            // clItem.
            return new ItemOutturnResultHeadBinding((ConstraintLayout) rootView, clFourItems, clItem, llCaiZhu,
                    llDanXuji, llJiXuji, llLiuZhu, llTreeHeight, llXiongJing, tvCaiZhu, tvDanXuji, tvJiXuji, tvLiuZhu,
                    tvTreeHeight, tvXiongJingTitle);
        }
        // getResourceName gives the package-qualified name, e.g.
        // "com.dradavo.mzsurvey:id/ll_tree_height", so the message names the exact layout id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Private, so every instance comes from bind after all thirteen lookups have succeeded; it
     * only stores the references.
     */
    private ItemOutturnResultHeadBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clFourItems,
            @NonNull ConstraintLayout clItem, @NonNull LinearLayout llCaiZhu, @NonNull LinearLayout llDanXuji,
            @NonNull LinearLayout llJiXuji, @NonNull LinearLayout llLiuZhu, @NonNull LinearLayout llTreeHeight,
            @NonNull LinearLayout llXiongJing, @NonNull TextView tvCaiZhu, @NonNull TextView tvDanXuji,
            @NonNull TextView tvJiXuji, @NonNull TextView tvLiuZhu, @NonNull TextView tvTreeHeight,
            @NonNull TextView tvXiongJingTitle) {
        this.rootView = rootView;
        this.clFourItems = clFourItems;
        this.clItem = clItem;
        this.llCaiZhu = llCaiZhu;
        this.llDanXuji = llDanXuji;
        this.llJiXuji = llJiXuji;
        this.llLiuZhu = llLiuZhu;
        this.llTreeHeight = llTreeHeight;
        this.llXiongJing = llXiongJing;
        this.tvCaiZhu = tvCaiZhu;
        this.tvDanXuji = tvDanXuji;
        this.tvJiXuji = tvJiXuji;
        this.tvLiuZhu = tvLiuZhu;
        this.tvTreeHeight = tvTreeHeight;
        this.tvXiongJingTitle = tvXiongJingTitle;
    }
}
