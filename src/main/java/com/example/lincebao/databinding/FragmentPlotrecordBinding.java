/*
 * Holds direct references to the views of the fragment_plotrecord layout so callers can reach them
 * without repeated lookups. Callers get an instance in one of two ways: the inflate methods build
 * the view tree and hand its root to bind, or bind is called alone on a tree that already exists.
 * bind looks up each required child id in a fixed order beneath the root. If an id is missing,
 * bind throws a NullPointerException naming the first one it cannot find; only when all are
 * present does it call the private constructor, which stores each view in a final field. The root
 * must be a NestedScrollView, and getRoot returns it.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lincebao.R;

/**
 * Every field is final and set once from a single root, so a binding always describes one inflated
 * tree; inflating the layout again needs a new binding.
 */
public final class FragmentPlotrecordBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is what the ViewBinding interface
   * requires.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView edtJianchi;

  @NonNull
  public final TextView edtTotal;

  /**
   * Same object as rootView: bind fills it by casting the root rather than searching for it, so
   * this field and getRoot return one view.
   */
  @NonNull
  public final NestedScrollView fmPlotRecord;

  @NonNull
  public final LinearLayout llTotalAreaMap;

  @NonNull
  public final LinearLayoutCompat rlLayoutCalModel;

  @NonNull
  public final RelativeLayout rlLayoutJcMethod;

  @NonNull
  public final RelativeLayout rlLayoutJianchiArea;

  @NonNull
  public final RelativeLayout rlLayoutLocation;

  @NonNull
  public final RelativeLayout rlLayoutTotalArea;

  /**
   * Typed as plain View, so any view class is accepted under split_view_1 to split_view_3, and the
   * binding offers no widget-specific methods for them.
   */
  @NonNull
  public final View splitView1;

  @NonNull
  public final View splitView2;

  @NonNull
  public final View splitView3;

  @NonNull
  public final TextView totalAreaTitleTv;

  @NonNull
  public final AppCompatTextView tvCalModelTitle;

  @NonNull
  public final AppCompatTextView tvCalModelTitleRequired;

  /**
   * Declared as EditText, so the view under tv_cal_result_location_info_content must be an
   * EditText or a subclass; the lookup in bind casts to this type and throws ClassCastException
   * otherwise.
   */
  @NonNull
  public final EditText tvCalResultLocationInfoContent;

  @NonNull
  public final TextView tvCalResultLocationInfoTitle;

  @NonNull
  public final TextView tvCalResultRegain;

  @NonNull
  public final TextView tvJcMethodChouYang;

  @NonNull
  public final TextView tvJcMethodQuanLin;

  @NonNull
  public final TextView tvJcMethodTitle;

  @NonNull
  public final TextView tvJcMethodTitleRequired;

  @NonNull
  public final TextView tvJianchiAreaTitle;

  @NonNull
  public final TextView tvJianchiMap;

  @NonNull
  public final TextView tvJianchiUnits;

  @NonNull
  public final TextView tvPlotLocationModify;

  @NonNull
  public final AppCompatTextView tvSelectCalModel;

  @NonNull
  public final TextView tvTotalMap;

  @NonNull
  public final TextView tvTotalUnits;

  /**
   * Private, so instances come only from bind, which has already rejected every null. The call in
   * bind must pass the arguments in exactly this order, since many parameters share a type and a
   * swap would still compile.
   */
  private FragmentPlotrecordBinding(@NonNull NestedScrollView rootView, @NonNull TextView edtJianchi,
      @NonNull TextView edtTotal, @NonNull NestedScrollView fmPlotRecord,
      @NonNull LinearLayout llTotalAreaMap, @NonNull LinearLayoutCompat rlLayoutCalModel,
      @NonNull RelativeLayout rlLayoutJcMethod, @NonNull RelativeLayout rlLayoutJianchiArea,
      @NonNull RelativeLayout rlLayoutLocation, @NonNull RelativeLayout rlLayoutTotalArea,
      @NonNull View splitView1, @NonNull View splitView2, @NonNull View splitView3,
      @NonNull TextView totalAreaTitleTv, @NonNull AppCompatTextView tvCalModelTitle,
      @NonNull AppCompatTextView tvCalModelTitleRequired,
      @NonNull EditText tvCalResultLocationInfoContent,
      @NonNull TextView tvCalResultLocationInfoTitle, @NonNull TextView tvCalResultRegain,
      @NonNull TextView tvJcMethodChouYang, @NonNull TextView tvJcMethodQuanLin,
      @NonNull TextView tvJcMethodTitle, @NonNull TextView tvJcMethodTitleRequired,
      @NonNull TextView tvJianchiAreaTitle, @NonNull TextView tvJianchiMap,
      @NonNull TextView tvJianchiUnits, @NonNull TextView tvPlotLocationModify,
      @NonNull AppCompatTextView tvSelectCalModel, @NonNull TextView tvTotalMap,
      @NonNull TextView tvTotalUnits) {
    this.rootView = rootView;
    this.edtJianchi = edtJianchi;
    this.edtTotal = edtTotal;
    this.fmPlotRecord = fmPlotRecord;
    this.llTotalAreaMap = llTotalAreaMap;
    this.rlLayoutCalModel = rlLayoutCalModel;
    this.rlLayoutJcMethod = rlLayoutJcMethod;
    this.rlLayoutJianchiArea = rlLayoutJianchiArea;
    this.rlLayoutLocation = rlLayoutLocation;
    this.rlLayoutTotalArea = rlLayoutTotalArea;
    this.splitView1 = splitView1;
    this.splitView2 = splitView2;
    this.splitView3 = splitView3;
    this.totalAreaTitleTv = totalAreaTitleTv;
    this.tvCalModelTitle = tvCalModelTitle;
    this.tvCalModelTitleRequired = tvCalModelTitleRequired;
    this.tvCalResultLocationInfoContent = tvCalResultLocationInfoContent;
    this.tvCalResultLocationInfoTitle = tvCalResultLocationInfoTitle;
    this.tvCalResultRegain = tvCalResultRegain;
    this.tvJcMethodChouYang = tvJcMethodChouYang;
    this.tvJcMethodQuanLin = tvJcMethodQuanLin;
    this.tvJcMethodTitle = tvJcMethodTitle;
    this.tvJcMethodTitleRequired = tvJcMethodTitleRequired;
    this.tvJianchiAreaTitle = tvJianchiAreaTitle;
    this.tvJianchiMap = tvJianchiMap;
    this.tvJianchiUnits = tvJianchiUnits;
    this.tvPlotLocationModify = tvPlotLocationModify;
    this.tvSelectCalModel = tvSelectCalModel;
    this.tvTotalMap = tvTotalMap;
    this.tvTotalUnits = tvTotalUnits;
  }

  /**
   * Returns the NestedScrollView the binding was built from. Unless inflate was asked to attach
   * it, the caller decides where it goes.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build layout parameters for the root, so layout_
   * attributes on the layout's root element are not applied at inflation.
   */
  @NonNull
  public static FragmentPlotrecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent,
   * parent.addView throws NullPointerException.
   */
  @NonNull
  public static FragmentPlotrecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because with true LayoutInflater
    // returns parent instead of the layout root that bind needs. Passing parent still lets it
    // build matching layout parameters, which addView then keeps.
    View root = inflater.inflate(R.layout.fragment_plotrecord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws while the root is already added to
    // parent.
    return bind(root);
  }

  /**
   * Works on a tree inflated elsewhere as well as on the one from inflate; the caller gets either
   * a complete binding or an exception, never a partly filled one.
   */
  @NonNull
  public static FragmentPlotrecordBinding bind(@NonNull View rootView) {
    // Each required child must exist; the first missing id is reported below.
    int id;
    // The labeled block replaces a chain of nested ifs. Each failed lookup breaks out to the error
    // code, and full success returns from inside, so code after the block runs only on failure.
    missingId: {
      // id is assigned before each lookup so that on a break it still holds the id that was not
      // found. Lookups stop at the first miss and later ids go unchecked: if edt_jianchi exists
      // but edt_total does not, id is left equal to R.id.edt_total.
      id = R.id.edt_jianchi;
      // ViewBindings.findChildViewById searches below rootView and returns null when nothing
      // matches. Its generic result is cast to the declared type, so a view of another class
      // throws ClassCastException instead of breaking out.
      TextView edtJianchi = ViewBindings.findChildViewById(rootView, id);
      if (edtJianchi == null) {
        break missingId;
      }

      id = R.id.edt_total;
      TextView edtTotal = ViewBindings.findChildViewById(rootView, id);
      if (edtTotal == null) {
        break missingId;
      }

      // rootView must be a NestedScrollView; this cast throws ClassCastException otherwise, after
      // the first two lookups have already succeeded.
      NestedScrollView fmPlotRecord = (NestedScrollView) rootView;

      id = R.id.ll_total_area_map;
      LinearLayout llTotalAreaMap = ViewBindings.findChildViewById(rootView, id);
      if (llTotalAreaMap == null) {
        break missingId;
      }

      id = R.id.rl_layout_cal_model;
      LinearLayoutCompat rlLayoutCalModel = ViewBindings.findChildViewById(rootView, id);
      if (rlLayoutCalModel == null) {
        break missingId;
      }

      id = R.id.rl_layout_jc_method;
      RelativeLayout rlLayoutJcMethod = ViewBindings.findChildViewById(rootView, id);
      if (rlLayoutJcMethod == null) {
        break missingId;
      }

      id = R.id.rl_layout_jianchi_area;
      RelativeLayout rlLayoutJianchiArea = ViewBindings.findChildViewById(rootView, id);
      if (rlLayoutJianchiArea == null) {
        break missingId;
      }

      id = R.id.rl_layout_location;
      RelativeLayout rlLayoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (rlLayoutLocation == null) {
        break missingId;
      }

      id = R.id.rl_layout_total_area;
      RelativeLayout rlLayoutTotalArea = ViewBindings.findChildViewById(rootView, id);
      if (rlLayoutTotalArea == null) {
        break missingId;
      }

      id = R.id.split_view_1;
      View splitView1 = ViewBindings.findChildViewById(rootView, id);
      if (splitView1 == null) {
        break missingId;
      }

      id = R.id.split_view_2;
      View splitView2 = ViewBindings.findChildViewById(rootView, id);
      if (splitView2 == null) {
        break missingId;
      }

      id = R.id.split_view_3;
      View splitView3 = ViewBindings.findChildViewById(rootView, id);
      if (splitView3 == null) {
        break missingId;
      }

      id = R.id.total_area_title_tv;
      TextView totalAreaTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAreaTitleTv == null) {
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

      id = R.id.tv_cal_result_location_info_content;
      EditText tvCalResultLocationInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCalResultLocationInfoContent == null) {
        break missingId;
      }

      id = R.id.tv_cal_result_location_info_title;
      TextView tvCalResultLocationInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCalResultLocationInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_cal_result_regain;
      TextView tvCalResultRegain = ViewBindings.findChildViewById(rootView, id);
      if (tvCalResultRegain == null) {
        break missingId;
      }

      id = R.id.tv_jc_method_chou_yang;
      TextView tvJcMethodChouYang = ViewBindings.findChildViewById(rootView, id);
      if (tvJcMethodChouYang == null) {
        break missingId;
      }

      id = R.id.tv_jc_method_quan_lin;
      TextView tvJcMethodQuanLin = ViewBindings.findChildViewById(rootView, id);
      if (tvJcMethodQuanLin == null) {
        break missingId;
      }

      id = R.id.tv_jc_method_title;
      TextView tvJcMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJcMethodTitle == null) {
        break missingId;
      }

      id = R.id.tv_jc_method_title_required;
      TextView tvJcMethodTitleRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvJcMethodTitleRequired == null) {
        break missingId;
      }

      id = R.id.tv_jianchi_area_title;
      TextView tvJianchiAreaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvJianchiAreaTitle == null) {
        break missingId;
      }

      id = R.id.tv_jianchi_map;
      TextView tvJianchiMap = ViewBindings.findChildViewById(rootView, id);
      if (tvJianchiMap == null) {
        break missingId;
      }

      id = R.id.tv_jianchi_units;
      TextView tvJianchiUnits = ViewBindings.findChildViewById(rootView, id);
      if (tvJianchiUnits == null) {
        break missingId;
      }

      id = R.id.tv_plot_location_modify;
      TextView tvPlotLocationModify = ViewBindings.findChildViewById(rootView, id);
      if (tvPlotLocationModify == null) {
        break missingId;
      }

      id = R.id.tv_select_cal_model;
      AppCompatTextView tvSelectCalModel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCalModel == null) {
        break missingId;
      }

      id = R.id.tv_total_map;
      TextView tvTotalMap = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMap == null) {
        break missingId;
      }

      id = R.id.tv_total_units;
      TextView tvTotalUnits = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalUnits == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView fills both the private root and the
      // public fmPlotRecord field.
      return new FragmentPlotrecordBinding((NestedScrollView) rootView, edtJianchi, edtTotal,
          fmPlotRecord, llTotalAreaMap, rlLayoutCalModel, rlLayoutJcMethod, rlLayoutJianchiArea,
          rlLayoutLocation, rlLayoutTotalArea, splitView1, splitView2, splitView3, totalAreaTitleTv,
          tvCalModelTitle, tvCalModelTitleRequired, tvCalResultLocationInfoContent,
          tvCalResultLocationInfoTitle, tvCalResultRegain, tvJcMethodChouYang, tvJcMethodQuanLin,
          tvJcMethodTitle, tvJcMethodTitleRequired, tvJianchiAreaTitle, tvJianchiMap,
          tvJianchiUnits, tvPlotLocationModify, tvSelectCalModel, tvTotalMap, tvTotalUnits);
    }
    // getResourceName turns the numeric id into a readable name such as package:id/edt_total, so
    // the message names the absent child rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that drops or renames a required id fail at bind time instead
    // of later at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
