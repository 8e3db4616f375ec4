/*
 * Gives typed access to the single text view of the adapter_select_area_tv layout. The inflate
 * overloads build the view tree and hand it to bind, which looks up that one child by id and
 * returns the holder, or throws naming the id when it is absent.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lincebao.R;

public final class AdapterSelectAreaTvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set only after bind has checked that the lookup returned a view.
   */
  @NonNull
  public final TextView tvAreaName;

  private AdapterSelectAreaTvBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAreaName) {
    this.rootView = rootView;
    this.tvAreaName = tvAreaName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSelectAreaTvBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSelectAreaTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false and done below through addView, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_select_area_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSelectAreaTvBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // With only one lookup, the id reported on failure can only be tv_area_name.
      id = R.id.tv_area_name;
      TextView tvAreaName = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaName == null) {
        break missingId;
      }

      // The root is cast only here, after the lookup succeeds; a non-ConstraintLayout root throws
      // ClassCastException at this point.
      return new AdapterSelectAreaTvBinding((ConstraintLayout) rootView, tvAreaName);
    }
    // getResourceName gives the package:type/entry form of the id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
