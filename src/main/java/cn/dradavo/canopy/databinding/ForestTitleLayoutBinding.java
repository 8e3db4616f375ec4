/*
 * Binds the forest_title_layout view, a LinearLayout root holding a back image, a menu text and a
 * title text. Callers can inflate it fresh or wrap a view that already exists. Every route goes
 * through bind, which resolves the three children by id in a fixed order and stops at the first
 * one absent.
 */
package cn.dradavo.canopy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dradavo.canopy.R;

public final class ForestTitleLayoutBinding implements ViewBinding {
    public final ImageView btnBack;
    public final TextView menu;
    private final LinearLayout rootView;
    public final TextView title;

    private ForestTitleLayoutBinding(LinearLayout rootView, ImageView btnBack, TextView menu, TextView title) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.menu = menu;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ForestTitleLayoutBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attaching, the returned root is standalone and the caller
        // places it.
        return inflate(inflater, null, false);
    }

    public static ForestTitleLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is never attached here; attaching is done by addView below so the parent's
        // layout params still apply.
        View root = inflater.inflate(R.layout.forest_title_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ForestTitleLayoutBinding bind(View rootView) {
        // The lookup order btn_back, menu, title decides which id the error names. If both menu
        // and title are missing, only menu is reported.
        int id = R.id.btn_back;
        ImageView btnBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (btnBack != null) {
            id = R.id.menu;
            TextView menu = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (menu != null) {
                id = R.id.title;
                TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    // A root that is not a LinearLayout fails this cast rather than reaching the
                    // exception below.
                    return new ForestTitleLayoutBinding((LinearLayout) rootView, btnBack, menu, title);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
