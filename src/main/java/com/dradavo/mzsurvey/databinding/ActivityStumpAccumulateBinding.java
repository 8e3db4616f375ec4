/*
 * Holds typed references to the views of the activity_stump_accumulate layout, so callers can
 * reach them without their own lookups. Either inflate overload builds the layout and hands its
 * root to bind, or a caller passes an already inflated root straight to bind. bind searches the
 * root for each child id in a fixed order and wraps the cl_head_view child in its own
 * ItemFagenDataHeadBinding. Only when all of them are found does it call the private constructor,
 * which stores each reference in a final field. Instances keep no other state, and a missing child
 * ends in a NullPointerException rather than an object with null fields.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dradavo.mzsurvey.R;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityStumpAccumulateBinding implements ViewBinding {
  /**
   * The layout's top view, which only getRoot exposes; it is the same object that the public field
   * main holds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout ablToolbar;

  @NonNull
  public final AppCompatButton btnCalcData;

  @NonNull
  public final WebView calWebView;

  /**
   * Holds a nested binding rather than a view, so the children of the included head layout are
   * reached through this object's own fields.
   */
  @NonNull
  public final ItemFagenDataHeadBinding clHeadView;

  @NonNull
  public final TextView historyContentCarbonTv;

  @NonNull
  public final TextView historyContentCarbonUnitTv;

  @NonNull
  public final TextView historyContentCarbonValueTv;

  @NonNull
  public final TextView historyContentMjUnitTv;

  @NonNull
  public final TextView historyContentMjValueTv;

  @NonNull
  public final TextView historyContentSzzcTv;

  @NonNull
  public final TextView historyContentXjTv;

  @NonNull
  public final TextView historyContentXjValueTv;

  @NonNull
  public final LinearLayout llEmpty;

  /**
   * Refers to the root itself rather than to a child, so main and getRoot() return one and the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rcvRuleData;

  @NonNull
  public final LinearLayoutCompat rlLayoutCalModel;

  @NonNull
  public final LinearLayout rlLayoutContentMiddle;

  @NonNull
  public final LinearLayoutCompat rlLayoutHeightModel;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvCalHeightTitle;

  @NonNull
  public final AppCompatTextView tvCalHeightTitleRequired;

  @NonNull
  public final AppCompatTextView tvCalModelTitle;

  @NonNull
  public final AppCompatTextView tvCalModelTitleRequired;

  @NonNull
  public final AppCompatTextView tvManage;

  @NonNull
  public final AppCompatTextView tvSelectCalModel;

  @NonNull
  public final AppCompatTextView tvSelectHeightModel;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vDivider;

  /**
   * Private, so bind is the only way to build an instance and every field comes from a lookup that
   * succeeded; the constructor only stores references and does no checks of its own.
   */
  private ActivityStumpAccumulateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout ablToolbar, @NonNull AppCompatButton btnCalcData,
      @NonNull WebView calWebView, @NonNull ItemFagenDataHeadBinding clHeadView,
      @NonNull TextView historyContentCarbonTv, @NonNull TextView historyContentCarbonUnitTv,
      @NonNull TextView historyContentCarbonValueTv, @NonNull TextView historyContentMjUnitTv,
      @NonNull TextView historyContentMjValueTv, @NonNull TextView historyContentSzzcTv,
      @NonNull TextView historyContentXjTv, @NonNull TextView historyContentXjValueTv,
      @NonNull LinearLayout llEmpty, @NonNull ConstraintLayout main,
      @NonNull RecyclerView rcvRuleData, @NonNull LinearLayoutCompat rlLayoutCalModel,
      @NonNull LinearLayout rlLayoutContentMiddle,
      @NonNull LinearLayoutCompat rlLayoutHeightModel, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvCalHeightTitle,
      @NonNull AppCompatTextView tvCalHeightTitleRequired,
      @NonNull AppCompatTextView tvCalModelTitle,
      @NonNull AppCompatTextView tvCalModelTitleRequired, @NonNull AppCompatTextView tvManage,
      @NonNull AppCompatTextView tvSelectCalModel,
      @NonNull AppCompatTextView tvSelectHeightModel, @NonNull AppCompatTextView tvTitle,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.ablToolbar = ablToolbar;
    this.btnCalcData = btnCalcData;
    this.calWebView = calWebView;
    this.clHeadView = clHeadView;
    this.historyContentCarbonTv = historyContentCarbonTv;
    this.historyContentCarbonUnitTv = historyContentCarbonUnitTv;
    this.historyContentCarbonValueTv = historyContentCarbonValueTv;
    this.historyContentMjUnitTv = historyContentMjUnitTv;
    this.historyContentMjValueTv = historyContentMjValueTv;
    this.historyContentSzzcTv = historyContentSzzcTv;
    this.historyContentXjTv = historyContentXjTv;
    this.historyContentXjValueTv = historyContentXjValueTv;
    this.llEmpty = llEmpty;
    this.main = main;
    this.rcvRuleData = rcvRuleData;
    this.rlLayoutCalModel = rlLayoutCalModel;
    this.rlLayoutContentMiddle = rlLayoutContentMiddle;
    this.rlLayoutHeightModel = rlLayoutHeightModel;
    this.toolbar = toolbar;
    this.tvCalHeightTitle = tvCalHeightTitle;
    this.tvCalHeightTitleRequired = tvCalHeightTitleRequired;
    this.tvCalModelTitle = tvCalModelTitle;
    this.tvCalModelTitleRequired = tvCalModelTitleRequired;
    this.tvManage = tvManage;
    this.tvSelectCalModel = tvSelectCalModel;
    this.tvSelectHeightModel = tvSelectHeightModel;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the layout type
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout parameters from a container and comes back
   * unattached.
   */
  @NonNull
  public static ActivityStumpAccumulateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it. The
   * attach happens before bind runs, so if bind then throws, the root has already been added to
   * parent.
   */
  @NonNull
  public static ActivityStumpAccumulateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root's layout parameters for that
    // container without attaching it, which leaves the attach decision to the flag below.
    View root = inflater.inflate(R.layout.activity_stump_accumulate, parent, false);
    if (attachToParent) {
      // Adds the root after the container's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout that holds every listed id. The first absent id produces a
   * NullPointerException that names it, and a root of another type fails with a ClassCastException
   * only once the lookups through ll_empty have all succeeded.
   */
  @NonNull
  public static ActivityStumpAccumulateBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out with its id.
    int id;
    // A break leaves the labeled block and falls through to the throw below, while the return
    // inside the block means a successful bind never reaches that throw.
    missingId: {
      // id is set before every lookup, so that when a break fires it still holds the id that was
      // just sought.
      id = R.id.abl_toolbar;
      // The generic return is cast to the declared variable type on assignment, so a view found
      // under this id but of another class fails with a ClassCastException, not a null.
      AppBarLayout ablToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ablToolbar == null) {
        break missingId;
      }

      id = R.id.btn_calc_data;
      AppCompatButton btnCalcData = ViewBindings.findChildViewById(rootView, id);
      if (btnCalcData == null) {
        break missingId;
      }

      id = R.id.calWebView;
      WebView calWebView = ViewBindings.findChildViewById(rootView, id);
      if (calWebView == null) {
        break missingId;
      }

      id = R.id.cl_head_view;
      // Looked up as a plain View because its concrete type belongs to the nested layout, which
      // ItemFagenDataHeadBinding.bind checks next.
      View clHeadView = ViewBindings.findChildViewById(rootView, id);
      if (clHeadView == null) {
        break missingId;
      }
      // Only the nested binding is kept; the raw head view is not stored in any field of this
      // class.
      ItemFagenDataHeadBinding binding_clHeadView = ItemFagenDataHeadBinding.bind(clHeadView);

      id = R.id.history_content_carbon_tv;
      TextView historyContentCarbonTv = ViewBindings.findChildViewById(rootView, id);
      if (historyContentCarbonTv == null) {
        break missingId;
      }

      id = R.id.history_content_carbon_unit_tv;
      TextView historyContentCarbonUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (historyContentCarbonUnitTv == null) {
        break missingId;
      }

      id = R.id.history_content_carbon_value_tv;
      TextView historyContentCarbonValueTv = ViewBindings.findChildViewById(rootView, id);
      if (historyContentCarbonValueTv == null) {
        break missingId;
      }

      id = R.id.history_content_mj_unit_tv;
      TextView historyContentMjUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (historyContentMjUnitTv == null) {
        break missingId;
      }

      id = R.id.history_content_mj_value_tv;
      TextView historyContentMjValueTv = ViewBindings.findChildViewById(rootView, id);
      if (historyContentMjValueTv == null) {
        break missingId;
      }

      id = R.id.history_content_szzc_tv;
      TextView historyContentSzzcTv = ViewBindings.findChildViewById(rootView, id);
      if (historyContentSzzcTv == null) {
        break missingId;
      }

      id = R.id.history_content_xj_tv;
      TextView historyContentXjTv = ViewBindings.findChildViewById(rootView, id);
      if (historyContentXjTv == null) {
        break missingId;
      }

      id = R.id.history_content_xj_value_tv;
      TextView historyContentXjValueTv = ViewBindings.findChildViewById(rootView, id);
      if (historyContentXjValueTv == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      // This takes no lookup and leaves id unchanged. For example, if ll_empty is found but the
      // root is a LinearLayout, this cast throws a ClassCastException here before any later id is
      // checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rcv_rule_data;
      RecyclerView rcvRuleData = ViewBindings.findChildViewById(rootView, id);
      if (rcvRuleData == null) {
        break missingId;
      }

      id = R.id.rl_layout_cal_model;
      LinearLayoutCompat rlLayoutCalModel = ViewBindings.findChildViewById(rootView, id);
      if (rlLayoutCalModel == null) {
        break missingId;
      }

      id = R.id.rl_layout_content_middle;
      LinearLayout rlLayoutContentMiddle = ViewBindings.findChildViewById(rootView, id);
      if (rlLayoutContentMiddle == null) {
        break missingId;
      }

      id = R.id.rl_layout_height_model;
      LinearLayoutCompat rlLayoutHeightModel = ViewBindings.findChildViewById(rootView, id);
      if (rlLayoutHeightModel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cal_height_title;
      AppCompatTextView tvCalHeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCalHeightTitle == null) {
        break missingId;
      }

      id = R.id.tv_cal_height_title_required;
      AppCompatTextView tvCalHeightTitleRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvCalHeightTitleRequired == null) {
        break missingId;
      }

      id = R.id.tv_cal_model_title;
      AppCompatTextView tvCalModelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCalModelTitle == null) {
        break missingId;
      }

      id = R.id.tv_cal_model_title_required;
      AppCompatTextView tvCalModelTitleRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvCalModelTitleRequired == null) {
        break missingId;
      }

      id = R.id.tv_manage;
      AppCompatTextView tvManage = ViewBindings.findChildViewById(rootView, id);
      if (tvManage == null) {
        break missingId;
      }

      id = R.id.tv_select_cal_model;
      AppCompatTextView tvSelectCalModel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCalModel == null) {
        break missingId;
      }

      id = R.id.tv_select_height_model;
      AppCompatTextView tvSelectHeightModel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectHeightModel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only after all the checks above have passed, so every argument is non-null. The
      // root is cast again here, but that cast cannot fail, because the same cast already
      // succeeded at main.
      return new ActivityStumpAccumulateBinding((ConstraintLayout) rootView, ablToolbar,
          btnCalcData, calWebView, binding_clHeadView, historyContentCarbonTv,
          historyContentCarbonUnitTv, historyContentCarbonValueTv, historyContentMjUnitTv,
          historyContentMjValueTv, historyContentSzzcTv, historyContentXjTv,
          historyContentXjValueTv, llEmpty, main, rcvRuleData, rlLayoutCalModel,
          rlLayoutContentMiddle, rlLayoutHeightModel, toolbar, tvCalHeightTitle,
          tvCalHeightTitleRequired, tvCalModelTitle, tvCalModelTitleRequired, tvManage,
          tvSelectCalModel, tvSelectHeightModel, tvTitle, vDivider);
    }
    // Reached only when a break fired. getResourceName gives the full "package:type/entry" form,
    // for example "com.dradavo.mzsurvey:id/toolbar" when the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to the resource name, so the exception names exactly
    // one view: the first one in lookup order that was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
