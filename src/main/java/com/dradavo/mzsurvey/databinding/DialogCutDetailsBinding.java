/*
 * Gives typed access to the views of the dialog_cut_details layout. Both inflate methods build the
 * layout and then call bind, and bind can also be given a root that was inflated elsewhere. bind
 * looks up the eight required child views by id and constructs the binding only if every one is
 * found. Otherwise it throws a NullPointerException naming the first id that was missing. After
 * that the instance just hands out the stored references, with getRoot returning the
 * ConstraintLayout that holds them.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradavo.mzsurvey.R;

public final class DialogCutDetailsBinding implements ViewBinding {
    /**
     * Private and reached through getRoot; bind fills it by casting the root it was given to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnConfirm;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final View titleSplitLine;
    @NonNull
    public final View titleSplitLine2;
    @NonNull
    public final TextView tvCountPercent;
    @NonNull
    public final TextView tvTitleText;
    @NonNull
    public final TextView tvXujiPercent;

    /**
     * Private, so instances come only from bind, after every view has been checked as present.
     */
    private DialogCutDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
                                    @NonNull TextView btnConfirm, @NonNull ImageView ivClose,
                                    @NonNull View titleSplitLine, @NonNull View titleSplitLine2,
                                    @NonNull TextView tvCountPercent, @NonNull TextView tvTitleText,
                                    @NonNull TextView tvXujiPercent) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.ivClose = ivClose;
        this.titleSplitLine = titleSplitLine;
        this.titleSplitLine2 = titleSplitLine2;
        this.tvCountPercent = tvCountPercent;
        this.tvTitleText = tvTitleText;
        this.tvXujiPercent = tvXujiPercent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCutDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no container layout params, and the caller must add
        // getRoot() to a window or view tree itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCutDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false: parent only lets the inflater build layout params for
        // the root, and attaching is left to the addView below, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_cut_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCutDetailsBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id being looked up, so a break leaves it at the first missing view
        // in check order, from btn_cancel to tv_xuji_percent.
        missingId:
        {
            id = R.id.btn_cancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.title_split_line;
            View titleSplitLine = ViewBindings.findChildViewById(rootView, id);
            if (titleSplitLine == null) {
                break missingId;
            }

            id = R.id.title_split_line2;
            View titleSplitLine2 = ViewBindings.findChildViewById(rootView, id);
            if (titleSplitLine2 == null) {
                break missingId;
            }

            id = R.id.tv_count_percent;
            TextView tvCountPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvCountPercent == null) {
                break missingId;
            }

            id = R.id.tv_title_text;
            TextView tvTitleText = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleText == null) {
                break missingId;
            }

            id = R.id.tv_xuji_percent;
            TextView tvXujiPercent = ViewBindings.findChildViewById(rootView, id);
            if (tvXujiPercent == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeed; the cast throws ClassCastException if
            // rootView is not a ConstraintLayout.
            return new DialogCutDetailsBinding((ConstraintLayout) rootView, btnCancel, btnConfirm, ivClose,
                    titleSplitLine, titleSplitLine2, tvCountPercent, tvTitleText, tvXujiPercent);
        }
        // getResourceName yields the full name, e.g. com.dradavo.mzsurvey:id/btn_confirm, so the
        // message names the missing view rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
