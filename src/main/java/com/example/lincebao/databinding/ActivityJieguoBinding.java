/*
 * Binds the activity_jieguo layout, whose root is a ScrollView, to one object holding twenty-nine
 * required views: text and edit fields, images and frame layouts, two PreviewListView lists and
 * several LinearLayout containers. The two inflate methods create the root and hand it to bind,
 * and bind can also be called on a root created elsewhere. bind finds twenty-eight of the views by
 * id among the root's descendants, in a fixed order, and stops at the first one it cannot find
 * with an exception naming that id. The remaining field, svJieGuo, is not searched for but is
 * taken as the root itself.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lincebao.R;
import com.dradavo.mzsurvey.accumulation.view.listview.PreviewListView;

public final class ActivityJieguoBinding implements ViewBinding {
  /**
   * The same object as svJieGuo, so getRoot and that field return one ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * First in lookup order, so its absence is reported before any other missing view.
   */
  @NonNull
  public final ImageView aboutQrCode;

  @NonNull
  public final TextView appDesc;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView areaModelTv;

  @NonNull
  public final TextView calResultExportTv;

  @NonNull
  public final TextView calResultFinishTv;

  /**
   * bind only checks that a view with this id exists and assigns it to the PreviewListView type; a
   * view of another class fails with ClassCastException.
   */
  @NonNull
  public final PreviewListView calResultJcPreviewListview;

  /**
   * Looked up separately from calResultJianChiArrowImg; bind requires both ids, however they are
   * nested in the layout.
   */
  @NonNull
  public final FrameLayout calResultJianChiArrowFl;

  @NonNull
  public final ImageView calResultJianChiArrowImg;

  @NonNull
  public final TextView calResultJianChiInfoTitleTv;

  @NonNull
  public final LinearLayout calResultLl;

  /**
   * An EditText, as is calResultOtherInfoContentTv; the Tv suffix does not mean TextView here, and
   * the view under this id must be an EditText or a subclass.
   */
  @NonNull
  public final EditText calResultLocationInfoContentTv;

  @NonNull
  public final TextView calResultLocationInfoTitleTv;

  @NonNull
  public final TextView calResultLocationModifyTv;

  /**
   * calResultNextTv, calResultRegainTv, calResultShareTv, calResultExportTv and calResultFinishTv
   * are all plain TextViews; bind checks only their presence and type.
   */
  @NonNull
  public final TextView calResultNextTv;

  @NonNull
  public final EditText calResultOtherInfoContentTv;

  @NonNull
  public final TextView calResultOtherInfoTitleTv;

  @NonNull
  public final TextView calResultRegainTv;

  /**
   * The second PreviewListView, looked up under cal_result_sg_preview_listview right after the
   * regain text view, with the same type rule as calResultJcPreviewListview.
   */
  @NonNull
  public final PreviewListView calResultSgPreviewListview;

  @NonNull
  public final TextView calResultShareTv;

  @NonNull
  public final FrameLayout calResultShuGaoArrowFl;

  @NonNull
  public final ImageView calResultShuGaoArrowImg;

  @NonNull
  public final TextView calResultShuGaoInfoTitleTv;

  /**
   * Declared LinearLayout despite the Rl suffix, so the view under cal_share_rl must be a
   * LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout calShareRl;

  /**
   * itemCalResultLabel and itemCalResultValue are each looked up once, so if an id appears more
   * than once under the root, only the first match found is bound.
   */
  @NonNull
  public final TextView itemCalResultLabel;

  @NonNull
  public final TextView itemCalResultValue;

  @NonNull
  public final LinearLayout jieguoActionBtnLl;

  /**
   * The last id searched; reaching it means the twenty-seven earlier lookups succeeded.
   */
  @NonNull
  public final TextView shareTitleTv;

  /**
   * Never looked up: bind assigns it from rootView, because the child search does not match the
   * root itself.
   */
  @NonNull
  public final ScrollView svJieGuo;

  /**
   * Takes thirty views in field order, the root first and then the twenty-nine public fields; bind
   * passes the same object for rootView and svJieGuo.
   */
  private ActivityJieguoBinding(@NonNull ScrollView rootView, @NonNull ImageView aboutQrCode,
      @NonNull TextView appDesc, @NonNull TextView appName, @NonNull TextView areaModelTv,
      @NonNull TextView calResultExportTv, @NonNull TextView calResultFinishTv,
      @NonNull PreviewListView calResultJcPreviewListview,
      @NonNull FrameLayout calResultJianChiArrowFl, @NonNull ImageView calResultJianChiArrowImg,
      @NonNull TextView calResultJianChiInfoTitleTv, @NonNull LinearLayout calResultLl,
      @NonNull EditText calResultLocationInfoContentTv,
      @NonNull TextView calResultLocationInfoTitleTv, @NonNull TextView calResultLocationModifyTv,
      @NonNull TextView calResultNextTv, @NonNull EditText calResultOtherInfoContentTv,
      @NonNull TextView calResultOtherInfoTitleTv, @NonNull TextView calResultRegainTv,
      @NonNull PreviewListView calResultSgPreviewListview, @NonNull TextView calResultShareTv,
      @NonNull FrameLayout calResultShuGaoArrowFl, @NonNull ImageView calResultShuGaoArrowImg,
      @NonNull TextView calResultShuGaoInfoTitleTv, @NonNull LinearLayout calShareRl,
      @NonNull TextView itemCalResultLabel, @NonNull TextView itemCalResultValue,
      @NonNull LinearLayout jieguoActionBtnLl, @NonNull TextView shareTitleTv,
      @NonNull ScrollView svJieGuo) {
    this.rootView = rootView;
    this.aboutQrCode = aboutQrCode;
    this.appDesc = appDesc;
    this.appName = appName;
    this.areaModelTv = areaModelTv;
    this.calResultExportTv = calResultExportTv;
    this.calResultFinishTv = calResultFinishTv;
    this.calResultJcPreviewListview = calResultJcPreviewListview;
    this.calResultJianChiArrowFl = calResultJianChiArrowFl;
    this.calResultJianChiArrowImg = calResultJianChiArrowImg;
    this.calResultJianChiInfoTitleTv = calResultJianChiInfoTitleTv;
    this.calResultLl = calResultLl;
    this.calResultLocationInfoContentTv = calResultLocationInfoContentTv;
    this.calResultLocationInfoTitleTv = calResultLocationInfoTitleTv;
    this.calResultLocationModifyTv = calResultLocationModifyTv;
    this.calResultNextTv = calResultNextTv;
    this.calResultOtherInfoContentTv = calResultOtherInfoContentTv;
    this.calResultOtherInfoTitleTv = calResultOtherInfoTitleTv;
    this.calResultRegainTv = calResultRegainTv;
    this.calResultSgPreviewListview = calResultSgPreviewListview;
    this.calResultShareTv = calResultShareTv;
    this.calResultShuGaoArrowFl = calResultShuGaoArrowFl;
    this.calResultShuGaoArrowImg = calResultShuGaoArrowImg;
    this.calResultShuGaoInfoTitleTv = calResultShuGaoInfoTitleTv;
    this.calShareRl = calShareRl;
    this.itemCalResultLabel = itemCalResultLabel;
    this.itemCalResultValue = itemCalResultValue;
    this.jieguoActionBtnLl = jieguoActionBtnLl;
    this.shareTitleTv = shareTitleTv;
    this.svJieGuo = svJieGuo;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJieguoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJieguoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Both inflate paths end in bind on this same root; a null parent is allowed only while
    // attachToParent is false, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_jieguo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJieguoBinding bind(@NonNull View rootView) {
    // Every lookup overwrites id before searching, so when a break leaves the block, id is the
    // first absent view's id, for example cal_result_next_tv if it is missing and all earlier
    // views exist.
    int id;
    missingId: {
      id = R.id.about_qr_code;
      // Each lookup is typed by its local variable; a view with the right id but an incompatible
      // class fails with ClassCastException instead of taking the missing-view path.
      ImageView aboutQrCode = ViewBindings.findChildViewById(rootView, id);
      if (aboutQrCode == null) {
        break missingId;
      }

      id = R.id.app_desc;
      TextView appDesc = ViewBindings.findChildViewById(rootView, id);
      if (appDesc == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.area_model_tv;
      TextView areaModelTv = ViewBindings.findChildViewById(rootView, id);
      if (areaModelTv == null) {
        break missingId;
      }

      id = R.id.cal_result_export_tv;
      TextView calResultExportTv = ViewBindings.findChildViewById(rootView, id);
      if (calResultExportTv == null) {
        break missingId;
      }

      id = R.id.cal_result_finish_tv;
      TextView calResultFinishTv = ViewBindings.findChildViewById(rootView, id);
      if (calResultFinishTv == null) {
        break missingId;
      }

      id = R.id.cal_result_jc_preview_listview;
      PreviewListView calResultJcPreviewListview = ViewBindings.findChildViewById(rootView, id);
      if (calResultJcPreviewListview == null) {
        break missingId;
      }

      id = R.id.cal_result_jian_chi_arrow_fl;
      FrameLayout calResultJianChiArrowFl = ViewBindings.findChildViewById(rootView, id);
      if (calResultJianChiArrowFl == null) {
        break missingId;
      }

      id = R.id.cal_result_jian_chi_arrow_img;
      ImageView calResultJianChiArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (calResultJianChiArrowImg == null) {
        break missingId;
      }

      id = R.id.cal_result_jian_chi_info_title_tv;
      TextView calResultJianChiInfoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (calResultJianChiInfoTitleTv == null) {
        break missingId;
      }

      id = R.id.cal_result_ll;
      LinearLayout calResultLl = ViewBindings.findChildViewById(rootView, id);
      if (calResultLl == null) {
        break missingId;
      }

      id = R.id.cal_result_location_info_content_tv;
      EditText calResultLocationInfoContentTv = ViewBindings.findChildViewById(rootView, id);
      if (calResultLocationInfoContentTv == null) {
        break missingId;
      }

      id = R.id.cal_result_location_info_title_tv;
      TextView calResultLocationInfoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (calResultLocationInfoTitleTv == null) {
        break missingId;
      }

      id = R.id.cal_result_location_modify_tv;
      TextView calResultLocationModifyTv = ViewBindings.findChildViewById(rootView, id);
      if (calResultLocationModifyTv == null) {
        break missingId;
      }

      id = R.id.cal_result_next_tv;
      TextView calResultNextTv = ViewBindings.findChildViewById(rootView, id);
      if (calResultNextTv == null) {
        break missingId;
      }

      id = R.id.cal_result_other_info_content_tv;
      EditText calResultOtherInfoContentTv = ViewBindings.findChildViewById(rootView, id);
      if (calResultOtherInfoContentTv == null) {
        break missingId;
      }

      id = R.id.cal_result_other_info_title_tv;
      TextView calResultOtherInfoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (calResultOtherInfoTitleTv == null) {
        break missingId;
      }

      id = R.id.cal_result_regain_tv;
      TextView calResultRegainTv = ViewBindings.findChildViewById(rootView, id);
      if (calResultRegainTv == null) {
        break missingId;
      }

      id = R.id.cal_result_sg_preview_listview;
      PreviewListView calResultSgPreviewListview = ViewBindings.findChildViewById(rootView, id);
      if (calResultSgPreviewListview == null) {
        break missingId;
      }

      id = R.id.cal_result_share_tv;
      TextView calResultShareTv = ViewBindings.findChildViewById(rootView, id);
      if (calResultShareTv == null) {
        break missingId;
      }

      id = R.id.cal_result_shu_gao_arrow_fl;
      FrameLayout calResultShuGaoArrowFl = ViewBindings.findChildViewById(rootView, id);
      if (calResultShuGaoArrowFl == null) {
        break missingId;
      }

      id = R.id.cal_result_shu_gao_arrow_img;
      ImageView calResultShuGaoArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (calResultShuGaoArrowImg == null) {
        break missingId;
      }

      id = R.id.cal_result_shu_gao_info_title_tv;
      TextView calResultShuGaoInfoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (calResultShuGaoInfoTitleTv == null) {
        break missingId;
      }

      id = R.id.cal_share_rl;
      LinearLayout calShareRl = ViewBindings.findChildViewById(rootView, id);
      if (calShareRl == null) {
        break missingId;
      }

      id = R.id.item_cal_result_label;
      TextView itemCalResultLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemCalResultLabel == null) {
        break missingId;
      }

      id = R.id.item_cal_result_value;
      TextView itemCalResultValue = ViewBindings.findChildViewById(rootView, id);
      if (itemCalResultValue == null) {
        break missingId;
      }

      id = R.id.jieguo_action_btn_ll;
      LinearLayout jieguoActionBtnLl = ViewBindings.findChildViewById(rootView, id);
      if (jieguoActionBtnLl == null) {
        break missingId;
      }

      id = R.id.share_title_tv;
      TextView shareTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (shareTitleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ScrollView; the constructor call
      // below repeats the same cast on the same object.
      ScrollView svJieGuo = (ScrollView) rootView;

      // All twenty-eight lookups have passed to reach this point, so every argument is non-null,
      // as the @NonNull fields expect.
      return new ActivityJieguoBinding((ScrollView) rootView, aboutQrCode, appDesc, appName,
          areaModelTv, calResultExportTv, calResultFinishTv, calResultJcPreviewListview,
          calResultJianChiArrowFl, calResultJianChiArrowImg, calResultJianChiInfoTitleTv,
          calResultLl, calResultLocationInfoContentTv, calResultLocationInfoTitleTv,
          calResultLocationModifyTv, calResultNextTv, calResultOtherInfoContentTv,
          calResultOtherInfoTitleTv, calResultRegainTv, calResultSgPreviewListview,
          calResultShareTv, calResultShuGaoArrowFl, calResultShuGaoArrowImg,
          calResultShuGaoInfoTitleTv, calShareRl, itemCalResultLabel, itemCalResultValue,
          jieguoActionBtnLl, shareTitleTv, svJieGuo);
    }
    // Turns the integer id into its resource name; when the first lookup fails, the message is
    // Missing required view with ID: followed by a name ending in :id/about_qr_code.
    String missingId = rootView.getResources().getResourceName(id);
    // The label and this local String share the name missingId without conflict, since Java keeps
    // labels in a separate namespace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
