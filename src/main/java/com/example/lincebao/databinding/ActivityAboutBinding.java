/*
 * Binds the activity_about layout: inflate creates the tree and passes it to bind, which fetches
 * nine required child views in a fixed order and returns a binding holding all of them, or throws
 * NullPointerException naming the first id not found. Later views are not searched once one is
 * missing, so the message names a single id even if several are absent. The root is cast to
 * LinearLayout, so a layout with another root type fails with ClassCastException. Fields are final
 * and filled once, so the binding reflects the tree at bind time and never looks views up again.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lincebao.R;

public final class ActivityAboutBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    @NonNull public final ImageView aboutIcLauncher;

    @NonNull public final TextView appName;

    @NonNull public final TextView appParamVersion;

    @NonNull public final TextView appVersion;

    @NonNull public final LinearLayout llBeian;

    @NonNull public final LinearLayout llXieyi;

    @NonNull public final TextView tvUpdateVersion;

    @NonNull public final TextView tvUserXieyi;

    @NonNull public final TextView tvYinsiXieyi;

    /**
     * Private, so bind is the only way to build an instance, and it passes only non-null views.
     */
    private ActivityAboutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView aboutIcLauncher, @NonNull TextView appName,
            @NonNull TextView appParamVersion, @NonNull TextView appVersion,
            @NonNull LinearLayout llBeian, @NonNull LinearLayout llXieyi,
            @NonNull TextView tvUpdateVersion, @NonNull TextView tvUserXieyi,
            @NonNull TextView tvYinsiXieyi) {
        this.rootView = rootView;
        this.aboutIcLauncher = aboutIcLauncher;
        this.appName = appName;
        this.appParamVersion = appParamVersion;
        this.appVersion = appVersion;
        this.llBeian = llBeian;
        this.llXieyi = llXieyi;
        this.tvUpdateVersion = tvUpdateVersion;
        this.tvUserXieyi = tvUserXieyi;
        this.tvYinsiXieyi = tvYinsiXieyi;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container against which to apply the root's
        // layout_ attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the result is the layout root, not the parent;
        // adding happens afterwards only if asked, and then parent must not be null.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The search order follows the constructor's parameter order; changing it only changes
            // which id is reported when several are missing.
            id = R.id.about_ic_launcher;
            ImageView aboutIcLauncher = ViewBindings.findChildViewById(rootView, id);
            if (aboutIcLauncher == null) {
                break missingId;
            }

            id = R.id.app_name;
            TextView appName = ViewBindings.findChildViewById(rootView, id);
            if (appName == null) {
                break missingId;
            }

            id = R.id.app_param_version;
            TextView appParamVersion = ViewBindings.findChildViewById(rootView, id);
            if (appParamVersion == null) {
                break missingId;
            }

            id = R.id.app_version;
            TextView appVersion = ViewBindings.findChildViewById(rootView, id);
            if (appVersion == null) {
                break missingId;
            }

            id = R.id.ll_beian;
            LinearLayout llBeian = ViewBindings.findChildViewById(rootView, id);
            if (llBeian == null) {
                break missingId;
            }

            id = R.id.ll_xieyi;
            LinearLayout llXieyi = ViewBindings.findChildViewById(rootView, id);
            if (llXieyi == null) {
                break missingId;
            }

            id = R.id.tv_update_version;
            TextView tvUpdateVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateVersion == null) {
                break missingId;
            }

            id = R.id.tv_user_xieyi;
            TextView tvUserXieyi = ViewBindings.findChildViewById(rootView, id);
            if (tvUserXieyi == null) {
                break missingId;
            }

            id = R.id.tv_yinsi_xieyi;
            TextView tvYinsiXieyi = ViewBindings.findChildViewById(rootView, id);
            if (tvYinsiXieyi == null) {
                break missingId;
            }

            return new ActivityAboutBinding((LinearLayout) rootView, aboutIcLauncher, appName,
                    appParamVersion, appVersion, llBeian, llXieyi, tvUpdateVersion, tvUserXieyi,
                    tvYinsiXieyi);
        }
        // getResourceName turns the int id into its package:type/name string for the message; it
        // throws Resources.NotFoundException if the id is unknown to the resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
