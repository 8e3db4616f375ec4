/*
 * Gives typed, non-null access to each view of the item_tree_data layout, so callers never look
 * children up by id themselves. The inflate overloads turn the layout resource into a new view
 * tree, may add it to a parent, and pass its root to bind. bind can also be called directly on a
 * tree inflated elsewhere. bind finds the required views by id in a fixed order, then either
 * builds the binding through the private constructor or throws, naming the first id it could not
 * find. A built instance only hands out the views it captured and keeps no other state.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dradavo.mzsurvey.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances are immutable: every field is final and set once by the constructor, which only bind
 * calls, so a binding either holds every listed view or does not exist.
 */
public final class ItemTreeDataBinding implements ViewBinding {
  /**
   * The root of the inflated tree; bind passes this same object as clItem, so getRoot() and clItem
   * refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAddOne;

  @NonNull
  public final TextView btnAddTwo;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnSubtractOne;

  @NonNull
  public final TextView btnSubtractTwo;

  @NonNull
  public final ConstraintLayout clCategory;

  @NonNull
  public final ConstraintLayout clCzContainer;

  @NonNull
  public final ConstraintLayout clDead;

  @NonNull
  public final ConstraintLayout clDetail;

  @NonNull
  public final ConstraintLayout clFourItems;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ConstraintLayout clLevel;

  @NonNull
  public final ConstraintLayout clLzContainer;

  @NonNull
  public final ConstraintLayout clSpecies;

  @NonNull
  public final ConstraintLayout gpDetailControl;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDescCategory;

  @NonNull
  public final ImageView ivDescDead;

  @NonNull
  public final ImageView ivDescDetail;

  @NonNull
  public final ImageView ivDescLevel;

  @NonNull
  public final ImageView ivDescSpecies;

  @NonNull
  public final ConstraintLayout llDelete;

  /**
   * tvCaiZhu, tvLiuZhu, tvTreeHeight and tvXiongJing are edit texts that can hold user-entered
   * text, while tvDanXuji and tvJiXuji are AppCompatTextView. bind casts to exactly these classes,
   * so a widget type changed in the layout must be changed here too.
   */
  @NonNull
  public final AppCompatEditText tvCaiZhu;

  @NonNull
  public final TextView tvCz;

  @NonNull
  public final AppCompatTextView tvDanXuji;

  @NonNull
  public final TextView tvDescCategory;

  @NonNull
  public final TextView tvDescDead;

  @NonNull
  public final TextView tvDescDetail;

  @NonNull
  public final TextView tvDescLevel;

  @NonNull
  public final TextView tvDescSpecies;

  @NonNull
  public final AppCompatTextView tvJiXuji;

  @NonNull
  public final AppCompatEditText tvLiuZhu;

  @NonNull
  public final TextView tvLz;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final AppCompatEditText tvTreeHeight;

  @NonNull
  public final AppCompatEditText tvXiongJing;

  /**
   * The divider fields are plain View and bind does not cast them, so a widget of any class with
   * these ids satisfies the lookup.
   */
  @NonNull
  public final View vDividerBottom;

  @NonNull
  public final View vDividerCzAdd;

  @NonNull
  public final View vDividerCzDesc;

  @NonNull
  public final View vDividerLzAdd;

  @NonNull
  public final View vDividerLzDesc;

  @NonNull
  public final View vDividerOne;

  /**
   * Private so that bind is the only way to create an instance. The parameters follow the field
   * order and the call in bind. Many neighbouring parameters share a type, so a swapped argument
   * would still compile but wire the wrong view.
   */
  private ItemTreeDataBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAddOne,
      @NonNull TextView btnAddTwo, @NonNull TextView btnDelete, @NonNull TextView btnSubtractOne,
      @NonNull TextView btnSubtractTwo, @NonNull ConstraintLayout clCategory,
      @NonNull ConstraintLayout clCzContainer, @NonNull ConstraintLayout clDead,
      @NonNull ConstraintLayout clDetail, @NonNull ConstraintLayout clFourItems,
      @NonNull ConstraintLayout clItem, @NonNull ConstraintLayout clLevel,
      @NonNull ConstraintLayout clLzContainer, @NonNull ConstraintLayout clSpecies,
      @NonNull ConstraintLayout gpDetailControl, @NonNull ImageView ivDelete,
      @NonNull ImageView ivDescCategory, @NonNull ImageView ivDescDead,
      @NonNull ImageView ivDescDetail, @NonNull ImageView ivDescLevel,
      @NonNull ImageView ivDescSpecies, @NonNull ConstraintLayout llDelete,
      @NonNull AppCompatEditText tvCaiZhu, @NonNull TextView tvCz,
      @NonNull AppCompatTextView tvDanXuji, @NonNull TextView tvDescCategory,
      @NonNull TextView tvDescDead, @NonNull TextView tvDescDetail, @NonNull TextView tvDescLevel,
      @NonNull TextView tvDescSpecies, @NonNull AppCompatTextView tvJiXuji,
      @NonNull AppCompatEditText tvLiuZhu, @NonNull TextView tvLz, @NonNull TextView tvTip1,
      @NonNull TextView tvTip2, @NonNull AppCompatEditText tvTreeHeight,
      @NonNull AppCompatEditText tvXiongJing, @NonNull View vDividerBottom,
      @NonNull View vDividerCzAdd, @NonNull View vDividerCzDesc, @NonNull View vDividerLzAdd,
      @NonNull View vDividerLzDesc, @NonNull View vDividerOne) {
    this.rootView = rootView;
    this.btnAddOne = btnAddOne;
    this.btnAddTwo = btnAddTwo;
    this.btnDelete = btnDelete;
    this.btnSubtractOne = btnSubtractOne;
    this.btnSubtractTwo = btnSubtractTwo;
    this.clCategory = clCategory;
    this.clCzContainer = clCzContainer;
    this.clDead = clDead;
    this.clDetail = clDetail;
    this.clFourItems = clFourItems;
    this.clItem = clItem;
    this.clLevel = clLevel;
    this.clLzContainer = clLzContainer;
    this.clSpecies = clSpecies;
    this.gpDetailControl = gpDetailControl;
    this.ivDelete = ivDelete;
    this.ivDescCategory = ivDescCategory;
    this.ivDescDead = ivDescDead;
    this.ivDescDetail = ivDescDetail;
    this.ivDescLevel = ivDescLevel;
    this.ivDescSpecies = ivDescSpecies;
    this.llDelete = llDelete;
    this.tvCaiZhu = tvCaiZhu;
    this.tvCz = tvCz;
    this.tvDanXuji = tvDanXuji;
    this.tvDescCategory = tvDescCategory;
    this.tvDescDead = tvDescDead;
    this.tvDescDetail = tvDescDetail;
    this.tvDescLevel = tvDescLevel;
    this.tvDescSpecies = tvDescSpecies;
    this.tvJiXuji = tvJiXuji;
    this.tvLiuZhu = tvLiuZhu;
    this.tvLz = tvLz;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTreeHeight = tvTreeHeight;
    this.tvXiongJing = tvXiongJing;
    this.vDividerBottom = vDividerBottom;
    this.vDividerCzAdd = vDividerCzAdd;
    this.vDividerCzDesc = vDividerCzDesc;
    this.vDividerLzAdd = vDividerLzAdd;
    this.vDividerLzDesc = vDividerLzDesc;
    this.vDividerOne = vDividerOne;
  }

  /**
   * Required by the ViewBinding interface; returns the layout root, which is also clItem, rather
   * than any inner container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so no parent supplies LayoutParams for the root's
   * layout_ attributes in the XML, and the caller must add the root to a container itself.
   */
  @NonNull
  public static ItemTreeDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTreeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies LayoutParams for the root. attachToRoot is false because
    // LayoutInflater would otherwise return the parent instead of the inflated root, and bind
    // needs the root.
    View root = inflater.inflate(R.layout.item_tree_data, parent, false);
    // Attaching is done by hand here. With attachToParent true and a null parent, the next call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the views in a tree that is already inflated. A child found under the right id but of
   * another class makes its cast throw ClassCastException instead of the missing-view exception. A
   * root that is not a ConstraintLayout fails the same way at the clItem cast, once the lookups
   * before it succeed.
   */
  @NonNull
  public static ItemTreeDataBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first view that could not be found.
    int id;
    // Worked example: if btn_add_one is found but btn_add_two is not, the break happens right
    // after id was set to R.id.btn_add_two, so the message below names that id, and the later ids
    // are never searched.
    missingId: {
      id = R.id.btn_add_one;
      // findChildViewById searches the descendants of rootView. Its null result for an absent id
      // is the only sign of a missing view here.
      TextView btnAddOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnAddOne == null) {
        break missingId;
      }

      id = R.id.btn_add_two;
      TextView btnAddTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnAddTwo == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      TextView btnDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_subtract_one;
      TextView btnSubtractOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSubtractOne == null) {
        break missingId;
      }

      id = R.id.btn_subtract_two;
      TextView btnSubtractTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSubtractTwo == null) {
        break missingId;
      }

      id = R.id.cl_category;
      ConstraintLayout clCategory = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clCategory == null) {
        break missingId;
      }

      id = R.id.cl_cz_container;
      ConstraintLayout clCzContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clCzContainer == null) {
        break missingId;
      }

      id = R.id.cl_dead;
      ConstraintLayout clDead = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clDead == null) {
        break missingId;
      }

      id = R.id.cl_detail;
      ConstraintLayout clDetail = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clDetail == null) {
        break missingId;
      }

      id = R.id.cl_four_items;
      ConstraintLayout clFourItems = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clFourItems == null) {
        break missingId;
      }

      // clItem has no id lookup because it is the root itself, so it cannot be missing, only of
      // the wrong type.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      id = R.id.cl_level;
      ConstraintLayout clLevel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clLevel == null) {
        break missingId;
      }

      id = R.id.cl_lz_container;
      ConstraintLayout clLzContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clLzContainer == null) {
        break missingId;
      }

      id = R.id.cl_species;
      ConstraintLayout clSpecies = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clSpecies == null) {
        break missingId;
      }

      id = R.id.gp_detail_control;
      ConstraintLayout gpDetailControl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (gpDetailControl == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_desc_category;
      ImageView ivDescCategory = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDescCategory == null) {
        break missingId;
      }

      id = R.id.iv_desc_dead;
      ImageView ivDescDead = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDescDead == null) {
        break missingId;
      }

      id = R.id.iv_desc_detail;
      ImageView ivDescDetail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDescDetail == null) {
        break missingId;
      }

      id = R.id.iv_desc_level;
      ImageView ivDescLevel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDescLevel == null) {
        break missingId;
      }

      id = R.id.iv_desc_species;
      ImageView ivDescSpecies = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDescSpecies == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      ConstraintLayout llDelete = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.tv_cai_zhu;
      AppCompatEditText tvCaiZhu = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (tvCaiZhu == null) {
        break missingId;
      }

      id = R.id.tv_cz;
      TextView tvCz = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCz == null) {
        break missingId;
      }

      id = R.id.tv_dan_xuji;
      AppCompatTextView tvDanXuji = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDanXuji == null) {
        break missingId;
      }

      id = R.id.tv_desc_category;
      TextView tvDescCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescCategory == null) {
        break missingId;
      }

      id = R.id.tv_desc_dead;
      TextView tvDescDead = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescDead == null) {
        break missingId;
      }

      id = R.id.tv_desc_detail;
      TextView tvDescDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescDetail == null) {
        break missingId;
      }

      id = R.id.tv_desc_level;
      TextView tvDescLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescLevel == null) {
        break missingId;
      }

      id = R.id.tv_desc_species;
      TextView tvDescSpecies = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDescSpecies == null) {
        break missingId;
      }

      id = R.id.tv_ji_xuji;
      AppCompatTextView tvJiXuji = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvJiXuji == null) {
        break missingId;
      }

      id = R.id.tv_liu_zhu;
      AppCompatEditText tvLiuZhu = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (tvLiuZhu == null) {
        break missingId;
      }

      id = R.id.tv_lz;
      TextView tvLz = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLz == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      TextView tvTip1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      TextView tvTip2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tv_tree_height;
      AppCompatEditText tvTreeHeight = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (tvTreeHeight == null) {
        break missingId;
      }

      id = R.id.tv_xiong_jing;
      AppCompatEditText tvXiongJing = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (tvXiongJing == null) {
        break missingId;
      }

      id = R.id.v_divider_bottom;
      // Kept as View without a cast, matching the field type.
      View vDividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (vDividerBottom == null) {
        break missingId;
      }

      id = R.id.v_divider_cz_add;
      View vDividerCzAdd = ViewBindings.findChildViewById(rootView, id);
      if (vDividerCzAdd == null) {
        break missingId;
      }

      id = R.id.v_divider_cz_desc;
      View vDividerCzDesc = ViewBindings.findChildViewById(rootView, id);
      if (vDividerCzDesc == null) {
        break missingId;
      }

      id = R.id.v_divider_lz_add;
      View vDividerLzAdd = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLzAdd == null) {
        break missingId;
      }

      id = R.id.v_divider_lz_desc;
      View vDividerLzDesc = ViewBindings.findChildViewById(rootView, id);
      if (vDividerLzDesc == null) {
        break missingId;
      }

      id = R.id.v_divider_one;
      View vDividerOne = ViewBindings.findChildViewById(rootView, id);
      if (vDividerOne == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The second cast of rootView cannot
      // fail here, because the clItem cast already succeeded.
      return new ItemTreeDataBinding((ConstraintLayout) rootView, btnAddOne, btnAddTwo, btnDelete,
          btnSubtractOne, btnSubtractTwo, clCategory, clCzContainer, clDead, clDetail, clFourItems,
          clItem, clLevel, clLzContainer, clSpecies, gpDetailControl, ivDelete, ivDescCategory,
          ivDescDead, ivDescDetail, ivDescLevel, ivDescSpecies, llDelete, tvCaiZhu, tvCz,
          tvDanXuji, tvDescCategory, tvDescDead, tvDescDetail, tvDescLevel, tvDescSpecies,
          tvJiXuji, tvLiuZhu, tvLz, tvTip1, tvTip2, tvTreeHeight, tvXiongJing, vDividerBottom,
          vDividerCzAdd, vDividerCzDesc, vDividerLzAdd, vDividerLzDesc, vDividerOne);
    }
    // getResourceName turns the numeric id into its resource name for the message, for example a
    // name ending in id/btn_add_two.
    String missingId = rootView.getResources().getResourceName(id);
    // The method never returns null: callers get either a complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
