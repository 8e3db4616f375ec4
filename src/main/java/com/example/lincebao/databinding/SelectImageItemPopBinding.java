/*
 * Binds the select_image_item_pop layout, rooted at a RelativeLayout, to three Button children:
 * camera, cancel and select-photo. The inflate overloads create the tree and pass it to bind. bind
 * checks the three IDs in that order and returns a binding only if all are present; otherwise it
 * throws with the first missing ID's resource name. Callers take getRoot for the popup content and
 * attach listeners through the public button fields.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.lincebao.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelectImageItemPopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Button at item_popup_camera, the first ID bind looks up.
   */
  @NonNull
  public final Button itemPopupCamera;

  @NonNull
  public final Button itemPopupCancel;

  @NonNull
  public final Button itemPopupSelectPhoto;

  /**
   * Private, so every instance is produced by bind with all three buttons already found.
   */
  private SelectImageItemPopBinding(@NonNull RelativeLayout rootView,
      @NonNull Button itemPopupCamera, @NonNull Button itemPopupCancel,
      @NonNull Button itemPopupSelectPhoto) {
    this.rootView = rootView;
    this.itemPopupCamera = itemPopupCamera;
    this.itemPopupCancel = itemPopupCancel;
    this.itemPopupSelectPhoto = itemPopupSelectPhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectImageItemPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectImageItemPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false for the inflater; any attaching is done by the addView call
    // below.
    View root = inflater.inflate(R.layout.select_image_item_pop, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectImageItemPopBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing ID is reported.
    int id;
    // Because id is updated before each lookup, a break leaves it on the failing ID. For example,
    // with item_popup_camera present and item_popup_cancel absent, the message names
    // item_popup_cancel and item_popup_select_photo is never looked up.
    missingId: {
      id = R.id.item_popup_camera;
      Button itemPopupCamera = ViewBindings.findChildViewById(rootView, id);
      if (itemPopupCamera == null) {
        break missingId;
      }

      id = R.id.item_popup_cancel;
      Button itemPopupCancel = ViewBindings.findChildViewById(rootView, id);
      if (itemPopupCancel == null) {
        break missingId;
      }

      id = R.id.item_popup_select_photo;
      Button itemPopupSelectPhoto = ViewBindings.findChildViewById(rootView, id);
      if (itemPopupSelectPhoto == null) {
        break missingId;
      }

      // Assumes a RelativeLayout root; any other root type throws ClassCastException.
      return new SelectImageItemPopBinding((RelativeLayout) rootView, itemPopupCamera,
          itemPopupCancel, itemPopupSelectPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
