/*
 * Binds R.layout.activity_test, whose root is a ConstraintLayout, to four required buttons held in
 * add, delete, query and update. inflate creates the view tree and passes it to bind, which looks
 * the buttons up in that order. bind either returns a binding with all four set or throws a
 * NullPointerException naming the first id not found.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.lincebao.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button add;

  @NonNull
  public final Button delete;

  @NonNull
  public final Button query;

  @NonNull
  public final Button update;

  private ActivityTestBinding(@NonNull ConstraintLayout rootView, @NonNull Button add,
      @NonNull Button delete, @NonNull Button query, @NonNull Button update) {
    this.rootView = rootView;
    this.add = add;
    this.delete = delete;
    this.query = query;
    this.update = update;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before its lookup, so a break leaves id on the missing view. For
      // example, with delete absent, control leaves the block there, and query and update are
      // never looked up.
      id = R.id.add;
      Button add = (Button) ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.delete;
      Button delete = (Button) ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.query;
      Button query = (Button) ViewBindings.findChildViewById(rootView, id);
      if (query == null) {
        break missingId;
      }

      id = R.id.update;
      Button update = (Button) ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed; a root that is not a ConstraintLayout
      // gives ClassCastException.
      return new ActivityTestBinding((ConstraintLayout) rootView, add, delete, query, update);
    }
    // With delete absent, the message reads Missing required view with ID:
    // com.example.lincebao:id/delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
