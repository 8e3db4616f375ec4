/*
 * Binds fragment_jianchi: a LinearLayout root holding a CustomListView and a LinearLayout with the
 * IDs customListView and linear_zw_jianchi. inflate expands the layout and calls bind, which
 * resolves both IDs in that order and returns the binding only if both exist; otherwise it throws,
 * naming the first one that is absent.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lincebao.R;
import com.example.lincebao.view.listview.CustomListView;

public final class FragmentJianchiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CustomListView, so the view under this ID must be that class or a subclass for the
   * lookup in bind to succeed.
   */
  @NonNull
  public final CustomListView customListView;

  @NonNull
  public final LinearLayout linearZwJianchi;

  private FragmentJianchiBinding(@NonNull LinearLayout rootView,
      @NonNull CustomListView customListView, @NonNull LinearLayout linearZwJianchi) {
    this.rootView = rootView;
    this.customListView = customListView;
    this.linearZwJianchi = linearZwJianchi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJianchiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJianchiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attachment happens only
    // through the addView below.
    View root = inflater.inflate(R.layout.fragment_jianchi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJianchiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // When this lookup fails, linear_zw_jianchi is never checked and the error names
      // customListView.
      id = R.id.customListView;
      CustomListView customListView = ViewBindings.findChildViewById(rootView, id);
      if (customListView == null) {
        break missingId;
      }

      id = R.id.linear_zw_jianchi;
      LinearLayout linearZwJianchi = ViewBindings.findChildViewById(rootView, id);
      if (linearZwJianchi == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast requires the root to be a LinearLayout.
      return new FragmentJianchiBinding((LinearLayout) rootView, customListView, linearZwJianchi);
    }
    // id holds whichever of the two IDs was looked up last, so the name resolved here is always
    // the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
