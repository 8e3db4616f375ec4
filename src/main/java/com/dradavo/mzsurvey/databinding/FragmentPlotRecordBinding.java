/*
 * Binds the views of the fragment_plot_record layout to typed public final fields, so other code
 * can reach each view without looking it up again. Callers either use one of the inflate methods,
 * which inflate the layout and then call bind, or pass an already inflated root straight to bind.
 * bind searches the root for each required id in a fixed order and stops at the first one it
 * cannot find, throwing a NullPointerException that names that id. Only when every lookup succeeds
 * does it call the private constructor, which stores the root and each view once. After that the
 * object holds no other state and does no further work.
 */
package com.dradavo.mzsurvey.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dradavo.mzsurvey.R;

/**
 * Instances come only from bind, because the constructor is private. Each instance holds
 * references into one inflated view tree, so it keeps that whole tree reachable for as long as the
 * binding itself is referenced.
 */
public final class FragmentPlotRecordBinding implements ViewBinding {
    /**
     * This is the same object as fmPlotRecord, because bind passes its cast root for both
     * parameters. getRoot() and fmPlotRecord therefore return one instance.
     */
    private final NestedScrollView rootView;

    /**
     * It is declared and looked up as a TextView, so callers get only TextView methods through it,
     * while edtTotal beside it is an EditText. Changing this type also means changing the matching
     * lookup in bind.
     */
    public final TextView edtPloygon;

    /**
     * Found under R.id.edt_total. Like every field, it is non-null once a binding exists, because
     * bind throws before construction when any required id is absent.
     */
    public final EditText edtTotal;

    /**
     * A FrameLayout found under R.id.fl_settings. imgSettings is looked up separately by its own
     * id, so the two fields are independent references.
     */
    public final FrameLayout flSettings;

    /**
     * This view is not looked up by id. It is the root view itself, cast to NestedScrollView, and
     * is the same reference held in rootView.
     */
    public final NestedScrollView fmPlotRecord;

    /**
     * The AppCompat subtype is required here. If R.id.img_settings inflated a plain ImageView, the
     * implicit cast in bind would throw ClassCastException instead of taking the missing-id path.
     */
    public final AppCompatImageView imgSettings;

    /**
     * A plain ImageView. Any ImageView subclass the layout inflates under R.id.iv_ploygon_map
     * satisfies the cast in bind.
     */
    public final ImageView ivPloygonMap;

    /**
     * A plain ImageView found under R.id.iv_total_map, typed like ivPloygonMap.
     */
    public final ImageView ivTotalMap;

    /**
     * A plain ImageView found under R.id.iv_up_jiantou. The binding only holds it and sets nothing
     * on it.
     */
    public final ImageView ivUpJiantou;

    /**
     * The container fields that follow are kept only as views. The binding sets no visibility,
     * listeners or content on them, and leaves all of that to whoever holds the binding.
     */
    public final LinearLayoutCompat llLayoutName;

    public final LinearLayoutCompat llLayoutPloygonArea;

    public final LinearLayoutCompat llLayoutTotalArea;

    /**
     * This is a plain LinearLayout, not a LinearLayoutCompat like the neighbouring containers, so
     * the layout must inflate something assignable to LinearLayout for R.id.ll_ploygon_area_map.
     */
    public final LinearLayout llPloygonAreaMap;

    /**
     * Also a plain LinearLayout, matching llPloygonAreaMap rather than the LinearLayoutCompat
     * fields above it.
     */
    public final LinearLayout llTotalAreaMap;

    public final LinearLayoutCompat llUser;

    /**
     * Several rl-prefixed fields are typed LinearLayoutCompat, while rlLayoutLocation and rlRemark
     * are RelativeLayout and rlLayoutShowOutturn is a ConstraintLayout. Each field's type must
     * match the view class the layout inflates for its id.
     */
    public final LinearLayoutCompat rlLayoutCalModel;

    public final LinearLayoutCompat rlLayoutHeightConstant;

    public final LinearLayoutCompat rlLayoutJcMethod;

    /**
     * A RelativeLayout. A change in the layout to another container class needs a matching change
     * to this field, the constructor parameter and the lookup in bind.
     */
    public final RelativeLayout rlLayoutLocation;

    public final LinearLayoutCompat rlLayoutMeasureDbh;

    public final LinearLayoutCompat rlLayoutMeasureMethod;

    public final LinearLayoutCompat rlLayoutOutturnMethod;

    /**
     * The only ConstraintLayout in the binding. It is found under R.id.rl_layout_show_outturn.
     */
    public final ConstraintLayout rlLayoutShowOutturn;

    public final LinearLayoutCompat rlLayoutVolMethod;

    /**
     * A RelativeLayout found under R.id.rl_remark. It is separate from tvCalResultRemark and
     * tvCalResultRemarkName, which are looked up by their own ids.
     */
    public final RelativeLayout rlRemark;

    /**
     * A LinearLayoutCompat. The time text views tvCalResultTime and tvCalResultTimeName are
     * separate fields with their own lookups.
     */
    public final LinearLayoutCompat rlTime;

    /**
     * The fifteen splitView fields are bare Views, so any view class the layout uses for them is
     * accepted. bind checks them in string order of their ids: 1, then 10 through 15, then 2
     * through 9.
     */
    public final View splitView1;

    public final View splitView10;

    public final View splitView11;

    public final View splitView12;

    public final View splitView13;

    public final View splitView14;

    public final View splitView15;

    public final View splitView2;

    public final View splitView3;

    public final View splitView4;

    public final View splitView5;

    public final View splitView6;

    public final View splitView7;

    public final View splitView8;

    public final View splitView9;

    /**
     * This is android.widget.Switch, not an AppCompat switch, so the view inflated for
     * R.id.swtTest must be assignable to that platform class.
     */
    public final Switch swtTest;

    /**
     * An AppCompatTextView found under R.id.total_area_title_tv. Its id and field name put "total"
     * first, unlike the tv-prefixed text fields.
     */
    public final AppCompatTextView totalAreaTitleTv;

    public final AppCompatTextView totalPloygonTitleTv;

    /**
     * Typed as a plain TextView, so only TextView methods are available through it.
     */
    public final TextView tvAreaTips;

    /**
     * Each ...Title field has a matching ...Required field declared beside it, and each is looked
     * up by its own id. None is derived from another.
     */
    public final AppCompatTextView tvCalModelTitle;

    public final AppCompatTextView tvCalModelTitleRequired;

    /**
     * A plain EditText, while tvCalResultLocationInfoName next to it is an AppCompatEditText. Both
     * lookups must match the classes the layout actually inflates.
     */
    public final EditText tvCalResultLocationInfoContent;

    public final AppCompatEditText tvCalResultLocationInfoName;

    public final TextView tvCalResultLocationInfoTitle;

    /**
     * A plain TextView, even though it sits among AppCompatTextView fields of similar names.
     */
    public final TextView tvCalResultName;

    /**
     * A plain TextView found under R.id.tv_cal_result_regain.
     */
    public final TextView tvCalResultRegain;

    /**
     * The remark input is an EditText, while its label tvCalResultRemarkName is a plain TextView.
     */
    public final EditText tvCalResultRemark;

    public final TextView tvCalResultRemarkName;

    /**
     * An AppCompatTextView, not an EditText, so the time shown here is a text view rather than an
     * input field, unlike tvCalResultUser.
     */
    public final AppCompatTextView tvCalResultTime;

    public final AppCompatTextView tvCalResultTimeName;

    /**
     * An AppCompatEditText, the same type as tvCalResultLocationInfoName.
     */
    public final AppCompatEditText tvCalResultUser;

    public final AppCompatTextView tvCalResultUserName;

    /**
     * Found under R.id.tv_jc_method_model. The Jc fields are grouped as model, title and required,
     * like the Measure, Outturn and Vol fields further down.
     */
    public final AppCompatTextView tvJcMethodModel;

    public final AppCompatTextView tvJcMethodTitle;

    public final AppCompatTextView tvJcMethodTitleRequired;

    /**
     * All the measure-related text fields are AppCompatTextView. Their required markers are
     * separate fields, not derived from these.
     */
    public final AppCompatTextView tvMeasureConstantModel;

    public final AppCompatTextView tvMeasureConstantTitle;

    public final AppCompatTextView tvMeasureDbhModel;

    public final AppCompatTextView tvMeasureDbhTitle;

    /**
     * There are two required-marker fields in the measure group, one for the constant and one for
     * the dbh entry. Each is looked up under its own id.
     */
    public final AppCompatTextView tvMeasureMethodConstantRequired;

    public final AppCompatTextView tvMeasureMethodDbhRequired;

    public final AppCompatTextView tvMeasureMethodModel;

    public final AppCompatTextView tvMeasureMethodTitle;

    public final AppCompatTextView tvMeasureMethodTitleRequired;

    /**
     * Found under R.id.tv_outturn_method_model. Its required marker is named
     * tvOutturnMethodRequired, without "Title", and has its own lookup.
     */
    public final AppCompatTextView tvOutturnMethodModel;

    public final AppCompatTextView tvOutturnMethodRequired;

    public final AppCompatTextView tvOutturnMethodTitle;

    /**
     * The fields from here to tvTotalUnits mix plain TextView and AppCompatTextView types. Each
     * type must match the view the layout inflates for that id.
     */
    public final TextView tvPlotLocationModify;

    /**
     * A plain TextView, paired by name with the ImageView ivPloygonMap.
     */
    public final TextView tvPloygonMap;

    public final TextView tvPloygonUnits;

    /**
     * A single AppCompatTextView found under R.id.tv_required, separate from the many ...Required
     * fields.
     */
    public final AppCompatTextView tvRequired;

    /**
     * Found under R.id.tv_select_cal_model, separately from tvCalModelTitle.
     */
    public final AppCompatTextView tvSelectCalModel;

    /**
     * Found under R.id.tv_show_outturn_title, separately from the ConstraintLayout
     * rlLayoutShowOutturn.
     */
    public final AppCompatTextView tvShowOutturnTitle;

    /**
     * Spelled "Are" as written. It is looked up under R.id.tv_total_are_title_required, so
     * renaming either the field or the id requires changing both this field and the lookup in
     * bind.
     */
    public final AppCompatTextView tvTotalAreTitleRequired;

    /**
     * A plain TextView, paired by name with the ImageView ivTotalMap.
     */
    public final TextView tvTotalMap;

    public final AppCompatTextView tvTotalPloygonTitleRequired;

    /**
     * A plain TextView, typed the same as tvPloygonUnits.
     */
    public final TextView tvTotalUnits;

    /**
     * The last group of three (model, title, required), all typed AppCompatTextView.
     */
    public final AppCompatTextView tvVolMethodModel;

    public final AppCompatTextView tvVolMethodTitle;

    public final AppCompatTextView tvVolMethodTitleRequired;

    /**
     * Stores each argument into the field of the same name and performs no checks, so it relies on
     * bind having already rejected nulls. Many parameters share a type, such as View or
     * AppCompatTextView, so the compiler cannot catch two neighbours swapped in the call from
     * bind. Keep the parameter order, the field list and that call's argument order in step.
     */
    private FragmentPlotRecordBinding(NestedScrollView rootView, TextView edtPloygon, EditText edtTotal, FrameLayout flSettings, NestedScrollView fmPlotRecord, AppCompatImageView imgSettings, ImageView ivPloygonMap, ImageView ivTotalMap, ImageView ivUpJiantou, LinearLayoutCompat llLayoutName, LinearLayoutCompat llLayoutPloygonArea, LinearLayoutCompat llLayoutTotalArea, LinearLayout llPloygonAreaMap, LinearLayout llTotalAreaMap, LinearLayoutCompat llUser, LinearLayoutCompat rlLayoutCalModel, LinearLayoutCompat rlLayoutHeightConstant, LinearLayoutCompat rlLayoutJcMethod, RelativeLayout rlLayoutLocation, LinearLayoutCompat rlLayoutMeasureDbh, LinearLayoutCompat rlLayoutMeasureMethod, LinearLayoutCompat rlLayoutOutturnMethod, ConstraintLayout rlLayoutShowOutturn, LinearLayoutCompat rlLayoutVolMethod, RelativeLayout rlRemark, LinearLayoutCompat rlTime, View splitView1, View splitView10, View splitView11, View splitView12, View splitView13, View splitView14, View splitView15, View splitView2, View splitView3, View splitView4, View splitView5, View splitView6, View splitView7, View splitView8, View splitView9, Switch swtTest, AppCompatTextView totalAreaTitleTv, AppCompatTextView totalPloygonTitleTv, TextView tvAreaTips, AppCompatTextView tvCalModelTitle, AppCompatTextView tvCalModelTitleRequired, EditText tvCalResultLocationInfoContent, AppCompatEditText tvCalResultLocationInfoName, TextView tvCalResultLocationInfoTitle, TextView tvCalResultName, TextView tvCalResultRegain, EditText tvCalResultRemark, TextView tvCalResultRemarkName, AppCompatTextView tvCalResultTime, AppCompatTextView tvCalResultTimeName, AppCompatEditText tvCalResultUser, AppCompatTextView tvCalResultUserName, AppCompatTextView tvJcMethodModel, AppCompatTextView tvJcMethodTitle, AppCompatTextView tvJcMethodTitleRequired, AppCompatTextView tvMeasureConstantModel, AppCompatTextView tvMeasureConstantTitle, AppCompatTextView tvMeasureDbhModel, AppCompatTextView tvMeasureDbhTitle, AppCompatTextView tvMeasureMethodConstantRequired, AppCompatTextView tvMeasureMethodDbhRequired, AppCompatTextView tvMeasureMethodModel, AppCompatTextView tvMeasureMethodTitle, AppCompatTextView tvMeasureMethodTitleRequired, AppCompatTextView tvOutturnMethodModel, AppCompatTextView tvOutturnMethodRequired, AppCompatTextView tvOutturnMethodTitle, TextView tvPlotLocationModify, TextView tvPloygonMap, TextView tvPloygonUnits, AppCompatTextView tvRequired, AppCompatTextView tvSelectCalModel, AppCompatTextView tvShowOutturnTitle, AppCompatTextView tvTotalAreTitleRequired, TextView tvTotalMap, AppCompatTextView tvTotalPloygonTitleRequired, TextView tvTotalUnits, AppCompatTextView tvVolMethodModel, AppCompatTextView tvVolMethodTitle, AppCompatTextView tvVolMethodTitleRequired) {
        // rootView gets its own assignment even though fmPlotRecord receives the same object a few
        // lines further down.
        this.rootView = rootView;
        this.edtPloygon = edtPloygon;
        this.edtTotal = edtTotal;
        this.flSettings = flSettings;
        this.fmPlotRecord = fmPlotRecord;
        this.imgSettings = imgSettings;
        this.ivPloygonMap = ivPloygonMap;
        this.ivTotalMap = ivTotalMap;
        this.ivUpJiantou = ivUpJiantou;
        this.llLayoutName = llLayoutName;
        this.llLayoutPloygonArea = llLayoutPloygonArea;
        this.llLayoutTotalArea = llLayoutTotalArea;
        this.llPloygonAreaMap = llPloygonAreaMap;
        this.llTotalAreaMap = llTotalAreaMap;
        this.llUser = llUser;
        this.rlLayoutCalModel = rlLayoutCalModel;
        this.rlLayoutHeightConstant = rlLayoutHeightConstant;
        this.rlLayoutJcMethod = rlLayoutJcMethod;
        this.rlLayoutLocation = rlLayoutLocation;
        this.rlLayoutMeasureDbh = rlLayoutMeasureDbh;
        this.rlLayoutMeasureMethod = rlLayoutMeasureMethod;
        this.rlLayoutOutturnMethod = rlLayoutOutturnMethod;
        this.rlLayoutShowOutturn = rlLayoutShowOutturn;
        this.rlLayoutVolMethod = rlLayoutVolMethod;
        this.rlRemark = rlRemark;
        this.rlTime = rlTime;
        // The split views are assigned in the same 1, 10 through 15, 2 through 9 order used in the
        // parameter list and in the lookups in bind.
        this.splitView1 = splitView1;
        this.splitView10 = splitView10;
        this.splitView11 = splitView11;
        this.splitView12 = splitView12;
        this.splitView13 = splitView13;
        this.splitView14 = splitView14;
        this.splitView15 = splitView15;
        this.splitView2 = splitView2;
        this.splitView3 = splitView3;
        this.splitView4 = splitView4;
        this.splitView5 = splitView5;
        this.splitView6 = splitView6;
        this.splitView7 = splitView7;
        this.splitView8 = splitView8;
        this.splitView9 = splitView9;
        // The switch and the text views below follow the same one-to-one assignment. The order
        // only matters for readability, because each field is set from its own named parameter.
        this.swtTest = swtTest;
        this.totalAreaTitleTv = totalAreaTitleTv;
        this.totalPloygonTitleTv = totalPloygonTitleTv;
        this.tvAreaTips = tvAreaTips;
        this.tvCalModelTitle = tvCalModelTitle;
        this.tvCalModelTitleRequired = tvCalModelTitleRequired;
        this.tvCalResultLocationInfoContent = tvCalResultLocationInfoContent;
        this.tvCalResultLocationInfoName = tvCalResultLocationInfoName;
        this.tvCalResultLocationInfoTitle = tvCalResultLocationInfoTitle;
        this.tvCalResultName = tvCalResultName;
        this.tvCalResultRegain = tvCalResultRegain;
        this.tvCalResultRemark = tvCalResultRemark;
        this.tvCalResultRemarkName = tvCalResultRemarkName;
        this.tvCalResultTime = tvCalResultTime;
        this.tvCalResultTimeName = tvCalResultTimeName;
        this.tvCalResultUser = tvCalResultUser;
        this.tvCalResultUserName = tvCalResultUserName;
        this.tvJcMethodModel = tvJcMethodModel;
        this.tvJcMethodTitle = tvJcMethodTitle;
        this.tvJcMethodTitleRequired = tvJcMethodTitleRequired;
        this.tvMeasureConstantModel = tvMeasureConstantModel;
        this.tvMeasureConstantTitle = tvMeasureConstantTitle;
        this.tvMeasureDbhModel = tvMeasureDbhModel;
        this.tvMeasureDbhTitle = tvMeasureDbhTitle;
        this.tvMeasureMethodConstantRequired = tvMeasureMethodConstantRequired;
        this.tvMeasureMethodDbhRequired = tvMeasureMethodDbhRequired;
        this.tvMeasureMethodModel = tvMeasureMethodModel;
        this.tvMeasureMethodTitle = tvMeasureMethodTitle;
        this.tvMeasureMethodTitleRequired = tvMeasureMethodTitleRequired;
        this.tvOutturnMethodModel = tvOutturnMethodModel;
        this.tvOutturnMethodRequired = tvOutturnMethodRequired;
        this.tvOutturnMethodTitle = tvOutturnMethodTitle;
        this.tvPlotLocationModify = tvPlotLocationModify;
        this.tvPloygonMap = tvPloygonMap;
        this.tvPloygonUnits = tvPloygonUnits;
        this.tvRequired = tvRequired;
        this.tvSelectCalModel = tvSelectCalModel;
        this.tvShowOutturnTitle = tvShowOutturnTitle;
        this.tvTotalAreTitleRequired = tvTotalAreTitleRequired;
        this.tvTotalMap = tvTotalMap;
        this.tvTotalPloygonTitleRequired = tvTotalPloygonTitleRequired;
        this.tvTotalUnits = tvTotalUnits;
        this.tvVolMethodModel = tvVolMethodModel;
        this.tvVolMethodTitle = tvVolMethodTitle;
        this.tvVolMethodTitleRequired = tvVolMethodTitleRequired;
    }

    /**
     * Implements ViewBinding.getRoot() with a covariant NestedScrollView return type, so callers
     * can use the root as a NestedScrollView without a cast.
     */
    @Override
    public NestedScrollView getRoot() {
        // Returns the stored root and never re-inflates, so repeated calls yield the same view
        // instance.
        return rootView;
    }

    /**
     * Inflates without a parent. The root gets no layout params from a container and is attached
     * nowhere, so the caller must add getRoot() to a hierarchy itself.
     */
    public static FragmentPlotRecordBinding inflate(LayoutInflater inflater) {
       // Passing a null parent with attachToParent false means the other overload never reaches
       // parent.addView.
       return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it. parent may be null only when attachToParent is false. With
     * attachToParent true and a null parent, parent.addView throws a NullPointerException after
     * inflation has already happened.
     */
    public static FragmentPlotRecordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout's own root rather than
        // parent, while a non-null parent still lets LayoutInflater build the root's layout
        // params. Passing true instead would return parent and break the NestedScrollView cast in
        // bind.
        View root = inflater.inflate(R.layout.fragment_plot_record, parent, false);
        // Attaching by hand after inflation keeps root as the inflated view in both branches.
        if (attachToParent) {
            // Adds root at the end of parent's children, using the layout params inflate gave it.
            parent.addView(root);
        }
        // When attaching, bind runs after addView, so if a required view is missing, the exception
        // is thrown with root already inside parent.
        return bind(root);
    }

    /**
     * Builds a binding from an already inflated tree. rootView must be a NestedScrollView and must
     * contain every required id below it. The first id that is not found ends the search and is
     * reported. This also works on a tree inflated elsewhere, as long as it has the same ids and
     * view types.
     */
    public static FragmentPlotRecordBinding bind(View rootView) {
        // Holds the id of the lookup in progress. It is set before each lookup and left unchanged
        // on failure, so after a break it names exactly the view that was missing.
        int id;
        // In this labelled block, every failed lookup breaks out to the throw at the end, and the
        // only other exit is the return inside the block. For example, if R.id.fl_settings is
        // absent, edt_ploygon and edt_total are found, id is set to fl_settings, the lookup
        // returns null, and the break skips every later lookup.
        missingId: {
            // Ids are checked in a fixed, mostly alphabetical order. That order only decides which
            // view is reported when several are missing at once.
            id = R.id.edt_ploygon;
            // ViewBindings.findChildViewById searches beneath rootView and returns null when
            // nothing matches. Its generic result is cast to the declared type on assignment, so a
            // matching id with the wrong view class throws ClassCastException instead of taking
            // the missing-id path.
            TextView edtPloygon = ViewBindings.findChildViewById(rootView, id);
            if (edtPloygon == null) {
                break missingId;
            }

            id = R.id.edt_total;
            EditText edtTotal = ViewBindings.findChildViewById(rootView, id);
            if (edtTotal == null) {
                break missingId;
            }

            // As with every lookup, id is set first so that a failure here leaves R.id.fl_settings
            // in id for the message.
            id = R.id.fl_settings;
            FrameLayout flSettings = ViewBindings.findChildViewById(rootView, id);
            if (flSettings == null) {
                break missingId;
            }

            // The root is not looked up. It is cast directly and used both as rootView and as
            // fmPlotRecord. This cast has no null check, so binding a root of another type fails
            // here with ClassCastException, after the three lookups above have succeeded.
            NestedScrollView flPlotRecord = (NestedScrollView) rootView;

            id = R.id.img_settings;
            AppCompatImageView imgSettings = ViewBindings.findChildViewById(rootView, id);
            if (imgSettings == null) {
                break missingId;
            }

            id = R.id.iv_ploygon_map;
            ImageView ivPloygonMap = ViewBindings.findChildViewById(rootView, id);
            if (ivPloygonMap == null) {
                break missingId;
            }

            id = R.id.iv_total_map;
            ImageView ivTotalMap = ViewBindings.findChildViewById(rootView, id);
            if (ivTotalMap == null) {
                break missingId;
            }

            id = R.id.iv_up_jiantou;
            ImageView ivUpJiantou = ViewBindings.findChildViewById(rootView, id);
            if (ivUpJiantou == null) {
                break missingId;
            }

            id = R.id.ll_layout_name;
            LinearLayoutCompat llLayoutName = ViewBindings.findChildViewById(rootView, id);
            if (llLayoutName == null) {
                break missingId;
            }

            id = R.id.ll_layout_ploygon_area;
            LinearLayoutCompat llLayoutPloygonArea = ViewBindings.findChildViewById(rootView, id);
            if (llLayoutPloygonArea == null) {
                break missingId;
            }

            id = R.id.ll_layout_total_area;
            LinearLayoutCompat llLayoutTotalArea = ViewBindings.findChildViewById(rootView, id);
            if (llLayoutTotalArea == null) {
                break missingId;
            }

            id = R.id.ll_ploygon_area_map;
            LinearLayout llPloygonAreaMap = ViewBindings.findChildViewById(rootView, id);
            if (llPloygonAreaMap == null) {
                break missingId;
            }

            id = R.id.ll_total_area_map;
            LinearLayout llTotalAreaMap = ViewBindings.findChildViewById(rootView, id);
            if (llTotalAreaMap == null) {
                break missingId;
            }

            id = R.id.ll_user;
            LinearLayoutCompat llUser = ViewBindings.findChildViewById(rootView, id);
            if (llUser == null) {
                break missingId;
            }

            id = R.id.rl_layout_cal_model;
            LinearLayoutCompat rlLayoutCalModel = ViewBindings.findChildViewById(rootView, id);
            if (rlLayoutCalModel == null) {
                break missingId;
            }

            id = R.id.rl_layout_height_constant;
            LinearLayoutCompat rlLayoutHeightConstant = ViewBindings.findChildViewById(rootView, id);
            if (rlLayoutHeightConstant == null) {
                break missingId;
            }

            id = R.id.rl_layout_jc_method;
            LinearLayoutCompat rlLayoutJcMethod = ViewBindings.findChildViewById(rootView, id);
            if (rlLayoutJcMethod == null) {
                break missingId;
            }

            // The declared RelativeLayout must match the inflated class. A mismatch surfaces as
            // ClassCastException on this assignment, not through the break.
            id = R.id.rl_layout_location;
            RelativeLayout rlLayoutLocation = ViewBindings.findChildViewById(rootView, id);
            if (rlLayoutLocation == null) {
                break missingId;
            }

            id = R.id.rl_layout_measure_dbh;
            LinearLayoutCompat rlLayoutMeasureDbh = ViewBindings.findChildViewById(rootView, id);
            if (rlLayoutMeasureDbh == null) {
                break missingId;
            }

            id = R.id.rl_layout_measure_method;
            LinearLayoutCompat rlLayoutMeasureMethod = ViewBindings.findChildViewById(rootView, id);
            if (rlLayoutMeasureMethod == null) {
                break missingId;
            }

            id = R.id.rl_layout_outturn_method;
            LinearLayoutCompat rlLayoutOutturnMethod = ViewBindings.findChildViewById(rootView, id);
            if (rlLayoutOutturnMethod == null) {
                break missingId;
            }

            // The only ConstraintLayout lookup. A missing id breaks out of the block like every
            // other lookup here.
            id = R.id.rl_layout_show_outturn;
            ConstraintLayout rlLayoutShowOutturn = ViewBindings.findChildViewById(rootView, id);
            if (rlLayoutShowOutturn == null) {
                break missingId;
            }

            id = R.id.rl_layout_vol_method;
            LinearLayoutCompat rlLayoutVolMethod = ViewBindings.findChildViewById(rootView, id);
            if (rlLayoutVolMethod == null) {
                break missingId;
            }

            id = R.id.rl_remark;
            RelativeLayout rlRemark = ViewBindings.findChildViewById(rootView, id);
            if (rlRemark == null) {
                break missingId;
            }

            id = R.id.rl_time;
            LinearLayoutCompat rlTime = ViewBindings.findChildViewById(rootView, id);
            if (rlTime == null) {
                break missingId;
            }

            // The split views are checked as split_view_1, then 10 through 15, then 2 through 9.
            // For example, with split_view_3 and split_view_12 both absent, the exception names
            // split_view_12, because it is checked first.
            id = R.id.split_view_1;
            View splitView1 = ViewBindings.findChildViewById(rootView, id);
            if (splitView1 == null) {
                break missingId;
            }

            id = R.id.split_view_10;
            View splitView10 = ViewBindings.findChildViewById(rootView, id);
            if (splitView10 == null) {
                break missingId;
            }

            id = R.id.split_view_11;
            View splitView11 = ViewBindings.findChildViewById(rootView, id);
            if (splitView11 == null) {
                break missingId;
            }

            id = R.id.split_view_12;
            View splitView12 = ViewBindings.findChildViewById(rootView, id);
            if (splitView12 == null) {
                break missingId;
            }

            id = R.id.split_view_13;
            View splitView13 = ViewBindings.findChildViewById(rootView, id);
            if (splitView13 == null) {
                break missingId;
            }

            id = R.id.split_view_14;
            View splitView14 = ViewBindings.findChildViewById(rootView, id);
            if (splitView14 == null) {
                break missingId;
            }

            id = R.id.split_view_15;
            View splitView15 = ViewBindings.findChildViewById(rootView, id);
            if (splitView15 == null) {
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

            id = R.id.split_view_4;
            View splitView4 = ViewBindings.findChildViewById(rootView, id);
            if (splitView4 == null) {
                break missingId;
            }

            id = R.id.split_view_5;
            View splitView5 = ViewBindings.findChildViewById(rootView, id);
            if (splitView5 == null) {
                break missingId;
            }

            id = R.id.split_view_6;
            View splitView6 = ViewBindings.findChildViewById(rootView, id);
            if (splitView6 == null) {
                break missingId;
            }

            id = R.id.split_view_7;
            View splitView7 = ViewBindings.findChildViewById(rootView, id);
            if (splitView7 == null) {
                break missingId;
            }

            id = R.id.split_view_8;
            View splitView8 = ViewBindings.findChildViewById(rootView, id);
            if (splitView8 == null) {
                break missingId;
            }

            id = R.id.split_view_9;
            View splitView9 = ViewBindings.findChildViewById(rootView, id);
            if (splitView9 == null) {
                break missingId;
            }

            // This id is camel case and spelled exactly like the field, unlike the underscored ids
            // around it. Renaming it in the layout changes R.id.swtTest and therefore this line.
            id = R.id.swtTest;
            Switch swtTest = ViewBindings.findChildViewById(rootView, id);
            if (swtTest == null) {
                break missingId;
            }

            id = R.id.total_area_title_tv;
            AppCompatTextView totalAreaTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (totalAreaTitleTv == null) {
                break missingId;
            }

            id = R.id.total_ploygon_title_tv;
            AppCompatTextView totalPloygonTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (totalPloygonTitleTv == null) {
                break missingId;
            }

            id = R.id.tv_area_tips;
            TextView tvAreaTips = ViewBindings.findChildViewById(rootView, id);
            if (tvAreaTips == null) {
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

            // The location info content is a plain EditText, while the next lookup expects an
            // AppCompatEditText. Each must match what the layout inflates for that id.
            id = R.id.tv_cal_result_location_info_content;
            EditText tvCalResultLocationInfoContent = ViewBindings.findChildViewById(rootView, id);
            if (tvCalResultLocationInfoContent == null) {
                break missingId;
            }

            // Declared as AppCompatEditText, so a plain EditText inflated under this id would fail
            // the cast rather than be reported as missing.
            id = R.id.tv_cal_result_location_info_name;
            AppCompatEditText tvCalResultLocationInfoName = ViewBindings.findChildViewById(rootView, id);
            if (tvCalResultLocationInfoName == null) {
                break missingId;
            }

            id = R.id.tv_cal_result_location_info_title;
            TextView tvCalResultLocationInfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCalResultLocationInfoTitle == null) {
                break missingId;
            }

            id = R.id.tv_cal_result_name;
            TextView tvCalResultName = ViewBindings.findChildViewById(rootView, id);
            if (tvCalResultName == null) {
                break missingId;
            }

            id = R.id.tv_cal_result_regain;
            TextView tvCalResultRegain = ViewBindings.findChildViewById(rootView, id);
            if (tvCalResultRegain == null) {
                break missingId;
            }

            id = R.id.tv_cal_result_remark;
            EditText tvCalResultRemark = ViewBindings.findChildViewById(rootView, id);
            if (tvCalResultRemark == null) {
                break missingId;
            }

            id = R.id.tv_cal_result_remark_name;
            TextView tvCalResultRemarkName = ViewBindings.findChildViewById(rootView, id);
            if (tvCalResultRemarkName == null) {
                break missingId;
            }

            id = R.id.tv_cal_result_time;
            AppCompatTextView tvCalResultTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCalResultTime == null) {
                break missingId;
            }

            id = R.id.tv_cal_result_time_name;
            AppCompatTextView tvCalResultTimeName = ViewBindings.findChildViewById(rootView, id);
            if (tvCalResultTimeName == null) {
                break missingId;
            }

            id = R.id.tv_cal_result_user;
            AppCompatEditText tvCalResultUser = ViewBindings.findChildViewById(rootView, id);
            if (tvCalResultUser == null) {
                break missingId;
            }

            id = R.id.tv_cal_result_user_name;
            AppCompatTextView tvCalResultUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvCalResultUserName == null) {
                break missingId;
            }

            id = R.id.tv_jc_method_model;
            AppCompatTextView tvJcMethodModel = ViewBindings.findChildViewById(rootView, id);
            if (tvJcMethodModel == null) {
                break missingId;
            }

            id = R.id.tv_jc_method_title;
            AppCompatTextView tvJcMethodTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvJcMethodTitle == null) {
                break missingId;
            }

            id = R.id.tv_jc_method_title_required;
            AppCompatTextView tvJcMethodTitleRequired = ViewBindings.findChildViewById(rootView, id);
            if (tvJcMethodTitleRequired == null) {
                break missingId;
            }

            id = R.id.tv_measure_constant_model;
            AppCompatTextView tvMeasureConstantModel = ViewBindings.findChildViewById(rootView, id);
            if (tvMeasureConstantModel == null) {
                break missingId;
            }

            id = R.id.tv_measure_constant_title;
            AppCompatTextView tvMeasureConstantTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMeasureConstantTitle == null) {
                break missingId;
            }

            id = R.id.tv_measure_dbh_model;
            AppCompatTextView tvMeasureDbhModel = ViewBindings.findChildViewById(rootView, id);
            if (tvMeasureDbhModel == null) {
                break missingId;
            }

            id = R.id.tv_measure_dbh_title;
            AppCompatTextView tvMeasureDbhTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMeasureDbhTitle == null) {
                break missingId;
            }

            id = R.id.tv_measure_method_constant_required;
            AppCompatTextView tvMeasureMethodConstantRequired = ViewBindings.findChildViewById(rootView, id);
            if (tvMeasureMethodConstantRequired == null) {
                break missingId;
            }

            id = R.id.tv_measure_method_dbh_required;
            AppCompatTextView tvMeasureMethodDbhRequired = ViewBindings.findChildViewById(rootView, id);
            if (tvMeasureMethodDbhRequired == null) {
                break missingId;
            }

            id = R.id.tv_measure_method_model;
            AppCompatTextView tvMeasureMethodModel = ViewBindings.findChildViewById(rootView, id);
            if (tvMeasureMethodModel == null) {
                break missingId;
            }

            id = R.id.tv_measure_method_title;
            AppCompatTextView tvMeasureMethodTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMeasureMethodTitle == null) {
                break missingId;
            }

            id = R.id.tv_measure_method_title_required;
            AppCompatTextView tvMeasureMethodTitleRequired = ViewBindings.findChildViewById(rootView, id);
            if (tvMeasureMethodTitleRequired == null) {
                break missingId;
            }

            id = R.id.tv_outturn_method_model;
            AppCompatTextView tvOutturnMethodModel = ViewBindings.findChildViewById(rootView, id);
            if (tvOutturnMethodModel == null) {
                break missingId;
            }

            id = R.id.tv_outturn_method_required;
            AppCompatTextView tvOutturnMethodRequired = ViewBindings.findChildViewById(rootView, id);
            if (tvOutturnMethodRequired == null) {
                break missingId;
            }

            id = R.id.tv_outturn_method_title;
            AppCompatTextView tvOutturnMethodTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOutturnMethodTitle == null) {
                break missingId;
            }

            // A plain TextView lookup. A missing view here is reported only if every earlier id
            // was found.
            id = R.id.tv_plot_location_modify;
            TextView tvPlotLocationModify = ViewBindings.findChildViewById(rootView, id);
            if (tvPlotLocationModify == null) {
                break missingId;
            }

            id = R.id.tv_ploygon_map;
            TextView tvPloygonMap = ViewBindings.findChildViewById(rootView, id);
            if (tvPloygonMap == null) {
                break missingId;
            }

            id = R.id.tv_ploygon_units;
            TextView tvPloygonUnits = ViewBindings.findChildViewById(rootView, id);
            if (tvPloygonUnits == null) {
                break missingId;
            }

            id = R.id.tv_required;
            AppCompatTextView tvRequired = ViewBindings.findChildViewById(rootView, id);
            if (tvRequired == null) {
                break missingId;
            }

            id = R.id.tv_select_cal_model;
            AppCompatTextView tvSelectCalModel = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectCalModel == null) {
                break missingId;
            }

            id = R.id.tv_show_outturn_title;
            AppCompatTextView tvShowOutturnTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvShowOutturnTitle == null) {
                break missingId;
            }

            id = R.id.tv_total_are_title_required;
            AppCompatTextView tvTotalAreTitleRequired = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalAreTitleRequired == null) {
                break missingId;
            }

            id = R.id.tv_total_map;
            TextView tvTotalMap = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalMap == null) {
                break missingId;
            }

            id = R.id.tv_total_ploygon_title_required;
            AppCompatTextView tvTotalPloygonTitleRequired = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPloygonTitleRequired == null) {
                break missingId;
            }

            // A plain TextView, checked just before the three vol-method fields.
            id = R.id.tv_total_units;
            TextView tvTotalUnits = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalUnits == null) {
                break missingId;
            }

            id = R.id.tv_vol_method_model;
            AppCompatTextView tvVolMethodModel = ViewBindings.findChildViewById(rootView, id);
            if (tvVolMethodModel == null) {
                break missingId;
            }

            id = R.id.tv_vol_method_title;
            AppCompatTextView tvVolMethodTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvVolMethodTitle == null) {
                break missingId;
            }

            // This is the last lookup. Reaching the return below means every required view was
            // found, so no field of the new binding is null.
            id = R.id.tv_vol_method_title_required;
            AppCompatTextView tvVolMethodTitleRequired = ViewBindings.findChildViewById(rootView, id);
            if (tvVolMethodTitleRequired == null) {
                break missingId;
            }

            // The root is passed twice, first for rootView and again for fmPlotRecord. The
            // remaining arguments follow the constructor's parameter order, which the compiler
            // checks only by type.
            return new FragmentPlotRecordBinding(flPlotRecord, edtPloygon, edtTotal,
                    flSettings, flPlotRecord, imgSettings, ivPloygonMap, ivTotalMap, ivUpJiantou,
                    llLayoutName, llLayoutPloygonArea, llLayoutTotalArea, llPloygonAreaMap, llTotalAreaMap,
                    llUser, rlLayoutCalModel, rlLayoutHeightConstant, rlLayoutJcMethod, rlLayoutLocation,
                    rlLayoutMeasureDbh, rlLayoutMeasureMethod, rlLayoutOutturnMethod, rlLayoutShowOutturn,
                    rlLayoutVolMethod, rlRemark, rlTime, splitView1, splitView10, splitView11, splitView12,
                    splitView13, splitView14, splitView15, splitView2, splitView3, splitView4, splitView5,
                    splitView6, splitView7, splitView8, splitView9, swtTest, totalAreaTitleTv, totalPloygonTitleTv,
                    tvAreaTips, tvCalModelTitle, tvCalModelTitleRequired, tvCalResultLocationInfoContent,
                    tvCalResultLocationInfoName, tvCalResultLocationInfoTitle, tvCalResultName,
                    tvCalResultRegain, tvCalResultRemark, tvCalResultRemarkName, tvCalResultTime,
                    tvCalResultTimeName, tvCalResultUser, tvCalResultUserName, tvJcMethodModel, tvJcMethodTitle,
                    tvJcMethodTitleRequired, tvMeasureConstantModel, tvMeasureConstantTitle, tvMeasureDbhModel,
                    tvMeasureDbhTitle, tvMeasureMethodConstantRequired, tvMeasureMethodDbhRequired,
                    tvMeasureMethodModel, tvMeasureMethodTitle, tvMeasureMethodTitleRequired, tvOutturnMethodModel,
                    tvOutturnMethodRequired, tvOutturnMethodTitle, tvPlotLocationModify, tvPloygonMap, tvPloygonUnits,
                    tvRequired, tvSelectCalModel, tvShowOutturnTitle, tvTotalAreTitleRequired, tvTotalMap,
                    tvTotalPloygonTitleRequired, tvTotalUnits, tvVolMethodModel, tvVolMethodTitle,
                    tvVolMethodTitleRequired);
        }
        // Reached only through a break, with id holding the failed lookup's id. getResourceName
        // turns that id into the fully qualified package:type/entry name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as a NullPointerException with that name appended. Nothing here
        // catches it, so it propagates to whoever called bind or inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
