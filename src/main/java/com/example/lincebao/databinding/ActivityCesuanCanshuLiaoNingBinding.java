/*
 * Binds the views of the activity_cesuan_canshu_liao_ning layout to typed final fields, so callers
 * get each view without their own lookups. Both inflate overloads inflate the layout and pass its
 * root to bind, and bind can also be called directly on a root that is already inflated. bind
 * looks up every required child by id in a fixed order and builds the instance only when all of
 * them are found. The first id that is missing aborts with a NullPointerException that names that
 * id's resource. After construction the binding only holds references and does no further lookups.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lincebao.R;

/**
 * A view binding for the {@code activity_cesuan_canshu_liao_ning} layout.
 *
 * <p>Usages should only access binding properties (view fields) and {@link
 * #getRoot()}. Instances should be created using the static factory methods {@link #inflate(
 * LayoutInflater )}, {@link #inflate(LayoutInflater, ViewGroup, boolean)}, or {@link
 * #bind(View)}.
 */
public final class ActivityCesuanCanshuLiaoNingBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, kept private and exposed through getRoot. Its ScrollView type
   * comes from the cast in bind, so a root of any other type fails there before an instance
   * exists.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public view field below is final and is set once by the constructor from a reference
   * that bind has already checked for null, so callers can use these fields without null checks.
   */
  @NonNull
  public final LinearLayout linearCurrentUsedModel;

  @NonNull
  public final LinearLayout linearRemind;

  @NonNull
  public final LinearLayout linearSettingSz;

  @NonNull
  public final TextView otherSzDefaultCalMethod;

  @NonNull
  public final RadioButton rbLiuShuFormula;

  @NonNull
  public final RadioButton rbLiuShuQueryCaiJiTable;

  @NonNull
  public final RadioButton rbYangShuFormula;

  @NonNull
  public final RadioButton rbYangShuQueryCaiJiTable;

  @NonNull
  public final RadioButton rbYuShuFormula;

  @NonNull
  public final RadioButton rbYuShuQueryCaiJiTable;

  @NonNull
  public final RadioButton rbZhangZiSongFormula;

  @NonNull
  public final RadioButton rbZhangZiSongQueryCaiJiTable;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final RadioGroup rgLiuShu;

  @NonNull
  public final RadioGroup rgYangShu;

  @NonNull
  public final RadioGroup rgYuShu;

  @NonNull
  public final RadioGroup rgZhangZiSong;

  @NonNull
  public final RelativeLayout rlLiuShu;

  @NonNull
  public final RelativeLayout rlYangShu;

  @NonNull
  public final RelativeLayout rlYuShu;

  @NonNull
  public final RelativeLayout rlZhangZiSong;

  @NonNull
  public final LinearLayout speciesSzLayout;

  @NonNull
  public final TextView tvCurrentUsedModelName;

  @NonNull
  public final TextView tvShuzhong;

  /**
   * Private, so instances come only from bind, which guarantees that each argument was found. The
   * parameter order must match the argument order of the single call in bind: many parameters
   * share a type, so a swap would still compile but would bind the wrong view.
   */
  private ActivityCesuanCanshuLiaoNingBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout linearCurrentUsedModel, @NonNull LinearLayout linearRemind,
      @NonNull LinearLayout linearSettingSz, @NonNull TextView otherSzDefaultCalMethod,
      @NonNull RadioButton rbLiuShuFormula, @NonNull RadioButton rbLiuShuQueryCaiJiTable,
      @NonNull RadioButton rbYangShuFormula, @NonNull RadioButton rbYangShuQueryCaiJiTable,
      @NonNull RadioButton rbYuShuFormula, @NonNull RadioButton rbYuShuQueryCaiJiTable,
      @NonNull RadioButton rbZhangZiSongFormula,
      @NonNull RadioButton rbZhangZiSongQueryCaiJiTable, @NonNull RecyclerView recycleView,
      @NonNull RadioGroup rgLiuShu, @NonNull RadioGroup rgYangShu, @NonNull RadioGroup rgYuShu,
      @NonNull RadioGroup rgZhangZiSong, @NonNull RelativeLayout rlLiuShu,
      @NonNull RelativeLayout rlYangShu, @NonNull RelativeLayout rlYuShu,
      @NonNull RelativeLayout rlZhangZiSong, @NonNull LinearLayout speciesSzLayout,
      @NonNull TextView tvCurrentUsedModelName, @NonNull TextView tvShuzhong) {
    this.rootView = rootView;
    this.linearCurrentUsedModel = linearCurrentUsedModel;
    this.linearRemind = linearRemind;
    this.linearSettingSz = linearSettingSz;
    this.otherSzDefaultCalMethod = otherSzDefaultCalMethod;
    this.rbLiuShuFormula = rbLiuShuFormula;
    this.rbLiuShuQueryCaiJiTable = rbLiuShuQueryCaiJiTable;
    this.rbYangShuFormula = rbYangShuFormula;
    this.rbYangShuQueryCaiJiTable = rbYangShuQueryCaiJiTable;
    this.rbYuShuFormula = rbYuShuFormula;
    this.rbYuShuQueryCaiJiTable = rbYuShuQueryCaiJiTable;
    this.rbZhangZiSongFormula = rbZhangZiSongFormula;
    this.rbZhangZiSongQueryCaiJiTable = rbZhangZiSongQueryCaiJiTable;
    this.recycleView = recycleView;
    this.rgLiuShu = rgLiuShu;
    this.rgYangShu = rgYangShu;
    this.rgYuShu = rgYuShu;
    this.rgZhangZiSong = rgZhangZiSong;
    this.rlLiuShu = rlLiuShu;
    this.rlYangShu = rlYangShu;
    this.rlYuShu = rlYuShu;
    this.rlZhangZiSong = rlZhangZiSong;
    this.speciesSzLayout = speciesSzLayout;
    this.tvCurrentUsedModelName = tvCurrentUsedModelName;
    this.tvShuzhong = tvShuzhong;
  }

  /**
   * Returns the same ScrollView that was passed to bind, with the return type narrowed from View
   * so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCesuanCanshuLiaoNingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the layout attributes on the layout's root
    // element are not turned into layout params, and the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCesuanCanshuLiaoNingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot always false lets the inflater build the root's layout
    // params from parent without adding it. The add happens below, so bind always receives the
    // layout's own root; inflating with attachToRoot true would have returned parent instead.
    View root = inflater.inflate(R.layout.activity_cesuan_canshu_liao_ning, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. When it is false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing, the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches below rootView but not rootView itself, so any
   * ScrollView whose subtree holds all the required ids can be bound, whether or not it was
   * inflated here.
   */
  @NonNull
  public static ActivityCesuanCanshuLiaoNingBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Each step assigns id before its lookup, so on break the variable still holds the id that was
    // not found. The step order decides which id is reported: if linear_remind and tv_shuzhong are
    // both absent, only linear_remind appears in the message.
    missingId: {
      id = R.id.linear_current_used_model;
      // The lookup result is cast to the declared local type at assignment, so a view that has
      // this id but is not a LinearLayout throws ClassCastException here instead of reaching the
      // missing-view error.
      LinearLayout linearCurrentUsedModel = ViewBindings.findChildViewById(rootView, id);
      if (linearCurrentUsedModel == null) {
        break missingId;
      }

      id = R.id.linear_remind;
      LinearLayout linearRemind = ViewBindings.findChildViewById(rootView, id);
      if (linearRemind == null) {
        break missingId;
      }

      id = R.id.linear_setting_sz;
      LinearLayout linearSettingSz = ViewBindings.findChildViewById(rootView, id);
      if (linearSettingSz == null) {
        break missingId;
      }

      id = R.id.other_sz_default_cal_method;
      TextView otherSzDefaultCalMethod = ViewBindings.findChildViewById(rootView, id);
      if (otherSzDefaultCalMethod == null) {
        break missingId;
      }

      id = R.id.rb_liu_shu_formula;
      RadioButton rbLiuShuFormula = ViewBindings.findChildViewById(rootView, id);
      if (rbLiuShuFormula == null) {
        break missingId;
      }

      id = R.id.rb_liu_shu_query_cai_ji_table;
      RadioButton rbLiuShuQueryCaiJiTable = ViewBindings.findChildViewById(rootView, id);
      if (rbLiuShuQueryCaiJiTable == null) {
        break missingId;
      }

      id = R.id.rb_yang_shu_formula;
      RadioButton rbYangShuFormula = ViewBindings.findChildViewById(rootView, id);
      if (rbYangShuFormula == null) {
        break missingId;
      }

      id = R.id.rb_yang_shu_query_cai_ji_table;
      RadioButton rbYangShuQueryCaiJiTable = ViewBindings.findChildViewById(rootView, id);
      if (rbYangShuQueryCaiJiTable == null) {
        break missingId;
      }

      id = R.id.rb_yu_shu_formula;
      RadioButton rbYuShuFormula = ViewBindings.findChildViewById(rootView, id);
      if (rbYuShuFormula == null) {
        break missingId;
      }

      id = R.id.rb_yu_shu_query_cai_ji_table;
      RadioButton rbYuShuQueryCaiJiTable = ViewBindings.findChildViewById(rootView, id);
      if (rbYuShuQueryCaiJiTable == null) {
        break missingId;
      }

      id = R.id.rb_zhang_zi_song_formula;
      RadioButton rbZhangZiSongFormula = ViewBindings.findChildViewById(rootView, id);
      if (rbZhangZiSongFormula == null) {
        break missingId;
      }

      id = R.id.rb_zhang_zi_song_query_cai_ji_table;
      RadioButton rbZhangZiSongQueryCaiJiTable = ViewBindings.findChildViewById(rootView, id);
      if (rbZhangZiSongQueryCaiJiTable == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.rg_liu_shu;
      RadioGroup rgLiuShu = ViewBindings.findChildViewById(rootView, id);
      if (rgLiuShu == null) {
        break missingId;
      }

      id = R.id.rg_yang_shu;
      RadioGroup rgYangShu = ViewBindings.findChildViewById(rootView, id);
      if (rgYangShu == null) {
        break missingId;
      }

      id = R.id.rg_yu_shu;
      RadioGroup rgYuShu = ViewBindings.findChildViewById(rootView, id);
      if (rgYuShu == null) {
        break missingId;
      }

      id = R.id.rg_zhang_zi_song;
      RadioGroup rgZhangZiSong = ViewBindings.findChildViewById(rootView, id);
      if (rgZhangZiSong == null) {
        break missingId;
      }

      id = R.id.rl_liu_shu;
      RelativeLayout rlLiuShu = ViewBindings.findChildViewById(rootView, id);
      if (rlLiuShu == null) {
        break missingId;
      }

      id = R.id.rl_yang_shu;
      RelativeLayout rlYangShu = ViewBindings.findChildViewById(rootView, id);
      if (rlYangShu == null) {
        break missingId;
      }

      id = R.id.rl_yu_shu;
      RelativeLayout rlYuShu = ViewBindings.findChildViewById(rootView, id);
      if (rlYuShu == null) {
        break missingId;
      }

      id = R.id.rl_zhang_zi_song;
      RelativeLayout rlZhangZiSong = ViewBindings.findChildViewById(rootView, id);
      if (rlZhangZiSong == null) {
        break missingId;
      }

      id = R.id.species_sz_layout;
      LinearLayout speciesSzLayout = ViewBindings.findChildViewById(rootView, id);
      if (speciesSzLayout == null) {
        break missingId;
      }

      id = R.id.tv_current_used_model_name;
      TextView tvCurrentUsedModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentUsedModelName == null) {
        break missingId;
      }

      id = R.id.tv_shuzhong;
      TextView tvShuzhong = ViewBindings.findChildViewById(rootView, id);
      if (tvShuzhong == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeed. The cast of rootView happens here,
      // after the lookups, so a root that is not a ScrollView but has every child present fails
      // with ClassCastException.
      return new ActivityCesuanCanshuLiaoNingBinding((ScrollView) rootView,
          linearCurrentUsedModel, linearRemind, linearSettingSz, otherSzDefaultCalMethod,
          rbLiuShuFormula, rbLiuShuQueryCaiJiTable, rbYangShuFormula, rbYangShuQueryCaiJiTable,
          rbYuShuFormula, rbYuShuQueryCaiJiTable, rbZhangZiSongFormula,
          rbZhangZiSongQueryCaiJiTable, recycleView, rgLiuShu, rgYangShu, rgYuShu, rgZhangZiSong,
          rlLiuShu, rlYangShu, rlYuShu, rlZhangZiSong, speciesSzLayout, tvCurrentUsedModelName,
          tvShuzhong);
    }
    // Reached only through a break, so id holds the first missing id. getResourceName turns it
    // into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
