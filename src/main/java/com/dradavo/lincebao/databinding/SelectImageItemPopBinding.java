/*
 * Binds the select_image_item_pop layout, a RelativeLayout root with three buttons, to typed
 * fields. inflate creates the tree and passes its root to bind. bind looks up the camera, cancel
 * and select-photo buttons in that order and either returns a binding holding all three or throws
 * for the first absent id.
 */
package com.dradavo.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradavo.lincebao.R;

public final class SelectImageItemPopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button itemPopupCamera;

  @NonNull
  public final Button itemPopupCancel;

  @NonNull
  public final Button itemPopupSelectPhoto;

  /**
   * Reached only from bind, once all three buttons have been found.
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
    // Passes a null parent and false, giving a detached root without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectImageItemPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_image_item_pop, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, so callers that
    // attach must supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectImageItemPopBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // The break jumps past the return, leaving id as the last assigned value. With the cancel
    // button absent, that is R.id.item_popup_cancel, and the select-photo button is never looked
    // up.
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

      // bind requires a RelativeLayout root; any other type throws ClassCastException at this
      // cast.
      return new SelectImageItemPopBinding((RelativeLayout) rootView, itemPopupCamera,
          itemPopupCancel, itemPopupSelectPhoto);
    }
    // getResourceName converts the id to its resource name for the message and throws
    // Resources.NotFoundException for an id it cannot resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
