/*
 * Binds the activity_accumulate layout to a WebView, a TabLayout, a Toolbar, an AppCompatTextView
 * title and a ViewPager. inflate builds the tree without attaching, adds it to the parent only on
 * request, then calls bind; bind finds the five views one by one and returns the binding, or
 * throws NullPointerException naming the first id with no view. The root is cast to LinearLayout
 * without a check.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.example.lincebao.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityAccumulateBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    @NonNull public final WebView calWebView;

    @NonNull public final TabLayout tabLayout;

    @NonNull public final Toolbar toolbar;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull public final ViewPager viewPager;

    /**
     * Only bind calls this, after every lookup has returned non-null.
     */
    private ActivityAccumulateBinding(@NonNull LinearLayout rootView, @NonNull WebView calWebView,
                                      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
                                      @NonNull AppCompatTextView tvTitle, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.calWebView = calWebView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAccumulateBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the returned root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccumulateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_accumulate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAccumulateBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.calWebView;
            // findChildViewById returns its result as the requested type by unchecked cast, so a
            // view of another class under this id raises ClassCastException here rather than the
            // missing-view message.
            WebView calWebView = ViewBindings.findChildViewById(rootView, id);
            if (calWebView == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // This is androidx.appcompat.widget.Toolbar, so the layout must declare that class,
            // not the platform Toolbar, or the cast fails.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new ActivityAccumulateBinding((LinearLayout) rootView, calWebView, tabLayout, toolbar,
                    tvTitle, viewPager);
        }
        // Only the break statements reach this point; a successful bind has already returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
