/*
 * Binds the material_intro_card layout. inflate creates the tree, and bind resolves a CardView, an
 * icon, two RelativeLayouts and two TextViews under a RelativeLayout root into public final
 * fields. bind looks the children up one at a time in a fixed order and stops at the first absent
 * one, so a failure reports only one missing view even if several are missing.
 */
package com.evvinor.basic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.evvinor.basic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MaterialIntroCardBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final CardView cardView;

  public final ImageView imageviewIcon;

  public final RelativeLayout infoLayout;

  public final RelativeLayout layoutInfoMain;

  public final TextView textviewInfo;

  public final TextView tvNext;

  public static MaterialIntroCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static MaterialIntroCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.material_intro_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private MaterialIntroCardBinding(RelativeLayout rootView, CardView cardView,
      ImageView imageviewIcon, RelativeLayout infoLayout, RelativeLayout layoutInfoMain,
      TextView textviewInfo, TextView tvNext) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageviewIcon = imageviewIcon;
    this.infoLayout = infoLayout;
    this.layoutInfoMain = layoutInfoMain;
    this.textviewInfo = textviewInfo;
    this.tvNext = tvNext;
  }

  /**
   * Each lookup sets id before searching, so when a lookup returns null and breaks out of the
   * labelled block, id names exactly that view. For example, if card_view is found but
   * imageview_icon is not, the exception names imageview_icon and the later ids are never checked.
   */
  public static MaterialIntroCardBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.card_view;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.imageview_icon;
      ImageView imageviewIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewIcon == null) {
        break missingId;
      }

      // infoLayout is not searched for; it is the root itself, so infoLayout and getRoot() refer
      // to the same object. A root that is not a RelativeLayout fails here with
      // ClassCastException.
      RelativeLayout infoLayout = (RelativeLayout) rootView;

      id = R.id.layout_info_main;
      RelativeLayout layoutInfoMain = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutInfoMain == null) {
        break missingId;
      }

      id = R.id.textview_info;
      TextView textviewInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewInfo == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      return new MaterialIntroCardBinding((RelativeLayout) rootView, cardView, imageviewIcon,
          infoLayout, layoutInfoMain, textviewInfo, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
