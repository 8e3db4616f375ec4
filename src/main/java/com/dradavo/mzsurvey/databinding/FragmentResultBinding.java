/*
 * Holds typed references to the views of the fragment_result layout so callers can reach them
 * without repeated id lookups. A caller either inflates the layout through one of the inflate
 * methods, which hand the new root to bind, or passes an already inflated root straight to bind.
 * bind resolves every required child id in a fixed order and casts each view to its declared type.
 * Only when all of them are found does it call the private constructor, which stores them in
 * public final fields. If any id has no matching view, bind throws a NullPointerException naming
 * that id's resource instead of returning a partly filled binding.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.dradavo.mzsurvey.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private. Each field is set once there
 * and never changes, so a binding stays tied to the view tree it was built from.
 */
public final class FragmentResultBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is the same object as svJieGuo, because
   * bind casts the root into both.
   */
  private final ScrollView rootView;

  public final ImageView aboutQrCode;

  public final TextView appDesc;

  public final TextView appName;

  public final TextView areaModelTv;

  public final TextView calResultExportTv;

  public final TextView calResultFinishTv;

  public final LinearLayout calResultLl;

  public final EditText calResultLocationInfoContentTv;

  public final TextView calResultLocationInfoTitleTv;

  public final TextView calResultLocationModifyTv;

  public final TextView calResultNextTv;

  public final TextView calResultRegainTv;

  public final TextView calResultShareTv;

  public final LinearLayout calShareRl;

  public final TextView itemCalResultLabel;

  public final TextView itemCalResultValue;

  public final TextView itemPlotResultLabel;

  public final TextView itemPlotResultValue;

  public final LinearLayout jieguoActionBtnLl;

  public final LinearLayout llCalContainer;

  /**
   * The five rl fields from rlCalMode to rlPlotName are typed LinearLayoutCompat, while rlRemark
   * is a RelativeLayout. bind casts each to exactly these types, so the layout must use matching
   * classes for these ids.
   */
  public final LinearLayoutCompat rlCalMode;

  public final LinearLayoutCompat rlCalType;

  public final LinearLayoutCompat rlPlotCount;

  public final LinearLayoutCompat rlPlotLocation;

  public final LinearLayoutCompat rlPlotName;

  public final RelativeLayout rlRemark;

  public final TextView shareTitleTv;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this field and getRoot return
   * the same ScrollView.
   */
  public final ScrollView svJieGuo;

  public final AppCompatTextView tvCalMode;

  public final AppCompatTextView tvCalModeDesc;

  /**
   * Like calResultLocationInfoContentTv, this field is an EditText rather than a plain TextView.
   * bind requires the view behind this id to be an EditText or the cast throws.
   */
  public final EditText tvCalResultRemark;

  public final TextView tvCalResultRemarkName;

  public final AppCompatTextView tvCalType;

  public final AppCompatTextView tvCalTypeDesc;

  public final AppCompatTextView tvPlotCount;

  public final AppCompatTextView tvPlotCountDesc;

  public final AppCompatTextView tvPlotLocation;

  public final AppCompatTextView tvPlotLocationDesc;

  public final AppCompatTextView tvPlotName;

  public final AppCompatTextView tvPlotNameDesc;

  /**
   * Only stores the views it is given. All null and type checks have already happened in bind, so
   * a null passed here would not be caught.
   */
  private FragmentResultBinding(ScrollView rootView, ImageView aboutQrCode,
      TextView appDesc, TextView appName, TextView areaModelTv,
      TextView calResultExportTv, TextView calResultFinishTv,
      LinearLayout calResultLl, EditText calResultLocationInfoContentTv,
      TextView calResultLocationInfoTitleTv, TextView calResultLocationModifyTv,
      TextView calResultNextTv, TextView calResultRegainTv,
      TextView calResultShareTv, LinearLayout calShareRl,
      TextView itemCalResultLabel, TextView itemCalResultValue,
      TextView itemPlotResultLabel, TextView itemPlotResultValue,
      LinearLayout jieguoActionBtnLl, LinearLayout llCalContainer,
      LinearLayoutCompat rlCalMode, LinearLayoutCompat rlCalType,
      LinearLayoutCompat rlPlotCount, LinearLayoutCompat rlPlotLocation,
      LinearLayoutCompat rlPlotName, RelativeLayout rlRemark,
      TextView shareTitleTv, ScrollView svJieGuo,
      AppCompatTextView tvCalMode, AppCompatTextView tvCalModeDesc,
      EditText tvCalResultRemark, TextView tvCalResultRemarkName,
      AppCompatTextView tvCalType, AppCompatTextView tvCalTypeDesc,
      AppCompatTextView tvPlotCount, AppCompatTextView tvPlotCountDesc,
      AppCompatTextView tvPlotLocation, AppCompatTextView tvPlotLocationDesc,
      AppCompatTextView tvPlotName, AppCompatTextView tvPlotNameDesc) {
    this.rootView = rootView;
    this.aboutQrCode = aboutQrCode;
    this.appDesc = appDesc;
    this.appName = appName;
    this.areaModelTv = areaModelTv;
    this.calResultExportTv = calResultExportTv;
    this.calResultFinishTv = calResultFinishTv;
    this.calResultLl = calResultLl;
    this.calResultLocationInfoContentTv = calResultLocationInfoContentTv;
    this.calResultLocationInfoTitleTv = calResultLocationInfoTitleTv;
    this.calResultLocationModifyTv = calResultLocationModifyTv;
    this.calResultNextTv = calResultNextTv;
    this.calResultRegainTv = calResultRegainTv;
    this.calResultShareTv = calResultShareTv;
    this.calShareRl = calShareRl;
    this.itemCalResultLabel = itemCalResultLabel;
    this.itemCalResultValue = itemCalResultValue;
    this.itemPlotResultLabel = itemPlotResultLabel;
    this.itemPlotResultValue = itemPlotResultValue;
    this.jieguoActionBtnLl = jieguoActionBtnLl;
    this.llCalContainer = llCalContainer;
    this.rlCalMode = rlCalMode;
    this.rlCalType = rlCalType;
    this.rlPlotCount = rlPlotCount;
    this.rlPlotLocation = rlPlotLocation;
    this.rlPlotName = rlPlotName;
    this.rlRemark = rlRemark;
    this.shareTitleTv = shareTitleTv;
    this.svJieGuo = svJieGuo;
    this.tvCalMode = tvCalMode;
    this.tvCalModeDesc = tvCalModeDesc;
    this.tvCalResultRemark = tvCalResultRemark;
    this.tvCalResultRemarkName = tvCalResultRemarkName;
    this.tvCalType = tvCalType;
    this.tvCalTypeDesc = tvCalTypeDesc;
    this.tvPlotCount = tvPlotCount;
    this.tvPlotCountDesc = tvPlotCountDesc;
    this.tvPlotLocation = tvPlotLocation;
    this.tvPlotLocationDesc = tvPlotLocationDesc;
    this.tvPlotName = tvPlotName;
    this.tvPlotNameDesc = tvPlotNameDesc;
  }

  /**
   * Returns the ScrollView that was passed to bind, whether or not it has been attached to a
   * parent.
   */
  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere. The caller must add it to a view hierarchy itself.
   */
  public static FragmentResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_result and binds it. parent may be null only when attachToParent is false,
   * since the attach step calls parent.addView.
   */
  public static FragmentResultBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. A non-null parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.fragment_result, parent, false);
    // Attaching after inflation keeps root pointing at the ScrollView. With attachToParent true
    // and a null parent, this step throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child view makes bind throw, so a layout edit that drops or renames a required
    // id fails here at inflation time rather than later on first use.
    return bind(root);
  }

  /**
   * Works on any root view, including one inflated elsewhere. The root must be a ScrollView and
   * must contain every required id with the expected view class, otherwise a cast fails with
   * ClassCastException or the missing id is reported.
   */
  public static FragmentResultBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and breaks out, id
    // still holds the one that failed. For example, if area_model_tv is absent, the first three
    // lookups succeed, id becomes R.id.area_model_tv, and the thrown message names that resource.
    missingId: {
      id = R.id.about_qr_code;
      // findChildViewById searches below rootView for the id and returns null when nothing
      // matches. Casting null passes it through to the check, while a view of another class with
      // this id throws ClassCastException.
      ImageView aboutQrCode = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (aboutQrCode == null) {
        break missingId;
      }

      id = R.id.app_desc;
      TextView appDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appDesc == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.area_model_tv;
      TextView areaModelTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (areaModelTv == null) {
        break missingId;
      }

      id = R.id.cal_result_export_tv;
      TextView calResultExportTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (calResultExportTv == null) {
        break missingId;
      }

      id = R.id.cal_result_finish_tv;
      TextView calResultFinishTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (calResultFinishTv == null) {
        break missingId;
      }

      id = R.id.cal_result_ll;
      LinearLayout calResultLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (calResultLl == null) {
        break missingId;
      }

      id = R.id.cal_result_location_info_content_tv;
      EditText calResultLocationInfoContentTv = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (calResultLocationInfoContentTv == null) {
        break missingId;
      }

      id = R.id.cal_result_location_info_title_tv;
      TextView calResultLocationInfoTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (calResultLocationInfoTitleTv == null) {
        break missingId;
      }

      id = R.id.cal_result_location_modify_tv;
      TextView calResultLocationModifyTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (calResultLocationModifyTv == null) {
        break missingId;
      }

      id = R.id.cal_result_next_tv;
      TextView calResultNextTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (calResultNextTv == null) {
        break missingId;
      }

      id = R.id.cal_result_regain_tv;
      TextView calResultRegainTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (calResultRegainTv == null) {
        break missingId;
      }

      id = R.id.cal_result_share_tv;
      TextView calResultShareTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (calResultShareTv == null) {
        break missingId;
      }

      id = R.id.cal_share_rl;
      LinearLayout calShareRl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (calShareRl == null) {
        break missingId;
      }

      id = R.id.item_cal_result_label;
      TextView itemCalResultLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemCalResultLabel == null) {
        break missingId;
      }

      id = R.id.item_cal_result_value;
      TextView itemCalResultValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemCalResultValue == null) {
        break missingId;
      }

      id = R.id.item_plot_result_label;
      TextView itemPlotResultLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemPlotResultLabel == null) {
        break missingId;
      }

      id = R.id.item_plot_result_value;
      TextView itemPlotResultValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemPlotResultValue == null) {
        break missingId;
      }

      id = R.id.jieguo_action_btn_ll;
      LinearLayout jieguoActionBtnLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (jieguoActionBtnLl == null) {
        break missingId;
      }

      id = R.id.ll_cal_container;
      LinearLayout llCalContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCalContainer == null) {
        break missingId;
      }

      id = R.id.rl_cal_mode;
      LinearLayoutCompat rlCalMode = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (rlCalMode == null) {
        break missingId;
      }

      id = R.id.rl_cal_type;
      LinearLayoutCompat rlCalType = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (rlCalType == null) {
        break missingId;
      }

      id = R.id.rl_plot_count;
      LinearLayoutCompat rlPlotCount = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (rlPlotCount == null) {
        break missingId;
      }

      id = R.id.rl_plot_location;
      LinearLayoutCompat rlPlotLocation = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (rlPlotLocation == null) {
        break missingId;
      }

      id = R.id.rl_plot_name;
      LinearLayoutCompat rlPlotName = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (rlPlotName == null) {
        break missingId;
      }

      id = R.id.rl_remark;
      RelativeLayout rlRemark = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlRemark == null) {
        break missingId;
      }

      id = R.id.share_title_tv;
      TextView shareTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shareTitleTv == null) {
        break missingId;
      }

      // Taken from the root by cast rather than by lookup, so this step cannot send control to the
      // missing-id path. id is left unchanged here.
      ScrollView svJieGuo = (ScrollView) rootView;

      id = R.id.tv_cal_mode;
      AppCompatTextView tvCalMode = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCalMode == null) {
        break missingId;
      }

      id = R.id.tv_cal_mode_desc;
      AppCompatTextView tvCalModeDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCalModeDesc == null) {
        break missingId;
      }

      id = R.id.tv_cal_result_remark;
      EditText tvCalResultRemark = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tvCalResultRemark == null) {
        break missingId;
      }

      id = R.id.tv_cal_result_remark_name;
      TextView tvCalResultRemarkName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCalResultRemarkName == null) {
        break missingId;
      }

      id = R.id.tv_cal_type;
      AppCompatTextView tvCalType = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCalType == null) {
        break missingId;
      }

      id = R.id.tv_cal_type_desc;
      AppCompatTextView tvCalTypeDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCalTypeDesc == null) {
        break missingId;
      }

      id = R.id.tv_plot_count;
      AppCompatTextView tvPlotCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlotCount == null) {
        break missingId;
      }

      id = R.id.tv_plot_count_desc;
      AppCompatTextView tvPlotCountDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlotCountDesc == null) {
        break missingId;
      }

      id = R.id.tv_plot_location;
      AppCompatTextView tvPlotLocation = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlotLocation == null) {
        break missingId;
      }

      id = R.id.tv_plot_location_desc;
      AppCompatTextView tvPlotLocationDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlotLocationDesc == null) {
        break missingId;
      }

      id = R.id.tv_plot_name;
      AppCompatTextView tvPlotName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlotName == null) {
        break missingId;
      }

      id = R.id.tv_plot_name_desc;
      AppCompatTextView tvPlotNameDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPlotNameDesc == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The root is cast again for the rootView field,
      // giving the same object as svJieGuo.
      return new FragmentResultBinding((ScrollView) rootView, aboutQrCode, appDesc, appName,
          areaModelTv, calResultExportTv, calResultFinishTv, calResultLl,
          calResultLocationInfoContentTv, calResultLocationInfoTitleTv, calResultLocationModifyTv,
          calResultNextTv, calResultRegainTv, calResultShareTv, calShareRl, itemCalResultLabel,
          itemCalResultValue, itemPlotResultLabel, itemPlotResultValue, jieguoActionBtnLl,
          llCalContainer, rlCalMode, rlCalType, rlPlotCount, rlPlotLocation, rlPlotName, rlRemark,
          shareTitleTv, svJieGuo, tvCalMode, tvCalModeDesc, tvCalResultRemark, tvCalResultRemarkName,
          tvCalType, tvCalTypeDesc, tvPlotCount, tvPlotCountDesc, tvPlotLocation, tvPlotLocationDesc,
          tvPlotName, tvPlotNameDesc);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, which is appended to the message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
