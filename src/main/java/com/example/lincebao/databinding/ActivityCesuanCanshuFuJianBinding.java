/*
 * Binds the activity_cesuan_canshu_fu_jian layout, whose root is a ScrollView, to two
 * LinearLayouts and two TextViews. inflate creates the tree unattached, adds it to the parent only
 * when asked, then hands it to bind; bind looks the four views up in order and builds the binding,
 * or stops at the first absent one and throws NullPointerException with that id's resource name.
 * Fields are final and public, so callers use them directly after bind.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lincebao.R;

public final class ActivityCesuanCanshuFuJianBinding implements ViewBinding {
    @NonNull private final ScrollView rootView;

    @NonNull public final LinearLayout linearCurrentUsedModel;

    @NonNull public final LinearLayout linearSettingSz;

    @NonNull public final TextView tvCurrentUsedModelName;

    @NonNull public final TextView tvShuzhong;

    private ActivityCesuanCanshuFuJianBinding(@NonNull ScrollView rootView,
            @NonNull LinearLayout linearCurrentUsedModel,
            @NonNull LinearLayout linearSettingSz,
            @NonNull TextView tvCurrentUsedModelName,
            @NonNull TextView tvShuzhong) {
        this.rootView = rootView;
        this.linearCurrentUsedModel = linearCurrentUsedModel;
        this.linearSettingSz = linearSettingSz;
        this.tvCurrentUsedModelName = tvCurrentUsedModelName;
        this.tvShuzhong = tvShuzhong;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Returns the ScrollView root itself, typed as ScrollView rather than plain View.
        return rootView;
    }

    @NonNull
    public static ActivityCesuanCanshuFuJianBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCesuanCanshuFuJianBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so the inflater returns the layout root; parent serves only
        // for layout params and, if attachToParent is true, for addView, which then needs parent
        // non-null.
        View root = inflater.inflate(R.layout.activity_cesuan_canshu_fu_jian, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCesuanCanshuFuJianBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Lookups search below rootView at any depth, but do not match rootView itself.
            id = R.id.linear_current_used_model;
            LinearLayout linearCurrentUsedModel = ViewBindings.findChildViewById(rootView, id);
            if (linearCurrentUsedModel == null) {
                break missingId;
            }

            id = R.id.linear_setting_sz;
            LinearLayout linearSettingSz = ViewBindings.findChildViewById(rootView, id);
            if (linearSettingSz == null) {
                break missingId;
            }

            id = R.id.tv_current_used_model_name;
            TextView tvCurrentUsedModelName = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentUsedModelName == null) {
                break missingId;
            }

            id = R.id.tv_shuzhong;
            TextView tvShuzhong = ViewBindings.findChildViewById(rootView, id);
            if (tvShuzhong == null) {
                break missingId;
            }

            // The cast assumes the root is a ScrollView; another root type throws
            // ClassCastException.
            return new ActivityCesuanCanshuFuJianBinding((ScrollView) rootView,
                    linearCurrentUsedModel, linearSettingSz, tvCurrentUsedModelName, tvShuzhong);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
