/*
 * Wraps the activity_pay_ing layout with typed references to its root LinearLayout, the btn_back
 * ImageView, the circle_progress CircleProgressView, and three TextViews: menu, progress_text and
 * title. inflate creates the tree and calls bind. bind resolves the five children in that fixed
 * order, and it builds the wrapper only if all are found. Otherwise it throws with the resource
 * name of the first one that was missing.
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
import com.example.lincebao.view.CircleProgressView;

public final class ActivityPayIngBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CircleProgressView circleProgress;

  @NonNull
  public final TextView menu;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private and is called only from bind, after every view has passed its null
   * check.
   */
  private ActivityPayIngBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull CircleProgressView circleProgress, @NonNull TextView menu,
      @NonNull TextView progressText, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.circleProgress = circleProgress;
    this.menu = menu;
    this.progressText = progressText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayIngBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each step overwrites id before its lookup, so on a break id names the failing view. For
    // example, if progress_text is absent, btn_back, circle_progress and menu succeed, and the
    // message names progress_text.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.circle_progress;
      // The result is typed as CircleProgressView. A view under this id of another type throws
      // ClassCastException instead of taking the missing-id path.
      CircleProgressView circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      id = R.id.menu;
      TextView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The root must be a LinearLayout for
      // the cast to succeed.
      return new ActivityPayIngBinding((LinearLayout) rootView, btnBack, circleProgress, menu,
          progressText, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message combines a fixed prefix with the resource name from getResourceName(id).
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityPayIngBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayIngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root instead of parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.activity_pay_ing, parent, false);
    if (attachToParent) {
      // Attachment requires a non-null parent. The one-argument inflate passes false here, so it
      // skips this call.
      parent.addView(root);
    }
    return bind(root);
  }
}
