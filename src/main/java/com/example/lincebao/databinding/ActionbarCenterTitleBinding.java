/*
 * Binds the actionbar_center_title layout to typed fields: inflate builds the view tree and hands
 * it to bind, which looks up the one required TextView and throws NullPointerException naming its
 * id if it is absent. The root must be a RelativeLayout, since bind casts it without checking.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lincebao.R;

public final class ActionbarCenterTitleBinding implements ViewBinding {
    @NonNull private final RelativeLayout rootView;

    @NonNull public final TextView title;

    private ActionbarCenterTitleBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionbarCenterTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionbarCenterTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout root, then adds it
        // by hand; attachToParent true needs a non-null parent, as addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.actionbar_center_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionbarCenterTitleBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The title is looked up under the platform android.R.id.title, not an id from the
            // app's R class.
            id = android.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ActionbarCenterTitleBinding((RelativeLayout) rootView, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
