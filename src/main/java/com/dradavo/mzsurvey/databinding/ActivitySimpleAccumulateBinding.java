/*
 * Binds the accumulation calculation layout: app bar and toolbar, a calculate button, a WebView, a
 * nested header binding, a group of history text fields, an empty-state layout, a rule list and a
 * model-selection row, all as typed non-null fields. Both inflate overloads pass their root to
 * bind. bind walks the ids in a fixed order, stops at the first absent one and reports it by
 * resource name. The header region is bound by handing its view to ItemAccuDataHeadBinding.bind,
 * so its children are not looked up in this class.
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

public final class ActivitySimpleAccumulateBinding implements ViewBinding {
  /**
   * Same object as main, because bind assigns both from the view it is given.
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
   * Holds a nested binding rather than a view. The header's children are reached through that
   * binding's own fields.
   */
  @NonNull
  public final ItemAccuDataHeadBinding clHeadView;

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
   * Not found by id. bind casts the root itself, so this is always the same object as rootView.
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
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvCalModelTitle;

  @NonNull
  public final AppCompatTextView tvCalModelTitleRequired;

  @NonNull
  public final AppCompatTextView tvSelectCalModel;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vDivider;

  private ActivitySimpleAccumulateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout ablToolbar, @NonNull AppCompatButton btnCalcData,
      @NonNull WebView calWebView, @NonNull ItemAccuDataHeadBinding clHeadView,
      @NonNull TextView historyContentCarbonTv, @NonNull TextView historyContentCarbonUnitTv,
      @NonNull TextView historyContentCarbonValueTv, @NonNull TextView historyContentMjUnitTv,
      @NonNull TextView historyContentMjValueTv, @NonNull TextView historyContentSzzcTv,
      @NonNull TextView historyContentXjTv, @NonNull TextView historyContentXjValueTv,
      @NonNull LinearLayout llEmpty, @NonNull ConstraintLayout main,
      @NonNull RecyclerView rcvRuleData, @NonNull LinearLayoutCompat rlLayoutCalModel,
      @NonNull LinearLayout rlLayoutContentMiddle, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvCalModelTitle,
      @NonNull AppCompatTextView tvCalModelTitleRequired,
      @NonNull AppCompatTextView tvSelectCalModel, @NonNull AppCompatTextView tvTitle,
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
    this.toolbar = toolbar;
    this.tvCalModelTitle = tvCalModelTitle;
    this.tvCalModelTitleRequired = tvCalModelTitleRequired;
    this.tvSelectCalModel = tvSelectCalModel;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimpleAccumulateBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so the root gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleAccumulateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns this layout's root and not the parent, while a
    // given parent still supplies layout params. A true attachToParent with a null parent throws
    // NullPointerException at parent.addView.
    View root = inflater.inflate(R.layout.activity_simple_accumulate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleAccumulateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Labeled block: each failed lookup breaks out to the error path after it. A full pass returns
    // from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.abl_toolbar;
      AppBarLayout ablToolbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (ablToolbar == null) {
        break missingId;
      }

      id = R.id.btn_calc_data;
      AppCompatButton btnCalcData = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCalcData == null) {
        break missingId;
      }

      id = R.id.calWebView;
      WebView calWebView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (calWebView == null) {
        break missingId;
      }

      id = R.id.cl_head_view;
      // Looked up as a plain View because only the header binding needs its concrete type.
      View clHeadView = ViewBindings.findChildViewById(rootView, id);
      if (clHeadView == null) {
        break missingId;
      }
      // Any check on the header's own children happens inside this call. This method has only
      // confirmed that cl_head_view exists.
      ItemAccuDataHeadBinding binding_clHeadView = ItemAccuDataHeadBinding.bind(clHeadView);

      id = R.id.history_content_carbon_tv;
      TextView historyContentCarbonTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (historyContentCarbonTv == null) {
        break missingId;
      }

      id = R.id.history_content_carbon_unit_tv;
      TextView historyContentCarbonUnitTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (historyContentCarbonUnitTv == null) {
        break missingId;
      }

      id = R.id.history_content_carbon_value_tv;
      TextView historyContentCarbonValueTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (historyContentCarbonValueTv == null) {
        break missingId;
      }

      id = R.id.history_content_mj_unit_tv;
      TextView historyContentMjUnitTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (historyContentMjUnitTv == null) {
        break missingId;
      }

      id = R.id.history_content_mj_value_tv;
      TextView historyContentMjValueTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (historyContentMjValueTv == null) {
        break missingId;
      }

      id = R.id.history_content_szzc_tv;
      TextView historyContentSzzcTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (historyContentSzzcTv == null) {
        break missingId;
      }

      id = R.id.history_content_xj_tv;
      TextView historyContentXjTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (historyContentXjTv == null) {
        break missingId;
      }

      id = R.id.history_content_xj_value_tv;
      TextView historyContentXjValueTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (historyContentXjValueTv == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      // No lookup and no update to id: the root is cast directly. A root that is not a
      // ConstraintLayout throws ClassCastException here, not the missing-view exception.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rcv_rule_data;
      RecyclerView rcvRuleData = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvRuleData == null) {
        break missingId;
      }

      id = R.id.rl_layout_cal_model;
      LinearLayoutCompat rlLayoutCalModel = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (rlLayoutCalModel == null) {
        break missingId;
      }

      id = R.id.rl_layout_content_middle;
      LinearLayout rlLayoutContentMiddle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlLayoutContentMiddle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cal_model_title;
      AppCompatTextView tvCalModelTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCalModelTitle == null) {
        break missingId;
      }

      id = R.id.tv_cal_model_title_required;
      AppCompatTextView tvCalModelTitleRequired = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCalModelTitleRequired == null) {
        break missingId;
      }

      id = R.id.tv_select_cal_model;
      AppCompatTextView tvSelectCalModel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCalModel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      // Not cast, unlike the other lookups, so any View subclass with this id is accepted.
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The wrapped header binding goes
      // in place of the raw cl_head_view view, and the root appears twice: once as rootView and
      // again in the main slot.
      return new ActivitySimpleAccumulateBinding((ConstraintLayout) rootView, ablToolbar,
          btnCalcData, calWebView, binding_clHeadView, historyContentCarbonTv,
          historyContentCarbonUnitTv, historyContentCarbonValueTv, historyContentMjUnitTv,
          historyContentMjValueTv, historyContentSzzcTv, historyContentXjTv,
          historyContentXjValueTv, llEmpty, main, rcvRuleData, rlLayoutCalModel,
          rlLayoutContentMiddle, toolbar, tvCalModelTitle, tvCalModelTitleRequired, tvSelectCalModel,
          tvTitle, vDivider);
    }
    // Only the first failure is reported. If btn_calc_data and tv_title are both absent, the
    // lookups stop at btn_calc_data, so only that name appears in the message. tv_title shows up
    // only after the first one is fixed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
