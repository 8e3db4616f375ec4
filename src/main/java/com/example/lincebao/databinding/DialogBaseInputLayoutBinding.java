/*
 * Gives typed access to the views of the dialog_base_input_layout layout: a content FrameLayout,
 * an image view and a second FrameLayout under a LinearLayout root. The inflate overloads build
 * the view tree and pass its root to bind, which looks up the three children by id. It returns a
 * holder with each field set, or throws naming the first id it did not find.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lincebao.R;

public final class DialogBaseInputLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FrameLayout, so the view with this id must be a FrameLayout or subclass.
   */
  @NonNull
  public final FrameLayout inputPanelContent;

  @NonNull
  public final ImageView ivFolder;

  /**
   * Typed FrameLayout as the code declares it; bind assigns whatever view has id linear_folder.
   */
  @NonNull
  public final FrameLayout linearFolder;

  private DialogBaseInputLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout inputPanelContent, @NonNull ImageView ivFolder,
      @NonNull FrameLayout linearFolder) {
    this.rootView = rootView;
    this.inputPanelContent = inputPanelContent;
    this.ivFolder = ivFolder;
    this.linearFolder = linearFolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below does it instead, so a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.dialog_base_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseInputLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run input_panel_content, iv_folder, linear_folder, so the earliest missing one in
      // that order is the one reported.
      id = R.id.input_panel_content;
      FrameLayout inputPanelContent = ViewBindings.findChildViewById(rootView, id);
      if (inputPanelContent == null) {
        break missingId;
      }

      id = R.id.iv_folder;
      ImageView ivFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivFolder == null) {
        break missingId;
      }

      id = R.id.linear_folder;
      FrameLayout linearFolder = ViewBindings.findChildViewById(rootView, id);
      if (linearFolder == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a root of another type throws ClassCastException only
      // once all children are found.
      return new DialogBaseInputLayoutBinding((LinearLayout) rootView, inputPanelContent, ivFolder,
          linearFolder);
    }
    // Builds the message from the id's package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
