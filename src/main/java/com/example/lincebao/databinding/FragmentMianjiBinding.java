/*
 * Binds the fragment_mianji layout, whose root is a ScrollView, to typed final fields for its
 * children. inflate passes the inflated root to bind, and bind looks up each child by id in order.
 * It returns an instance only when all are found, and otherwise throws a NullPointerException that
 * names the first missing id. svMjFragment is the root itself rather than a looked-up child, so
 * getRoot and that field hold the same view.
 */
package com.example.lincebao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.lincebao.R;

public final class FragmentMianjiBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView edtJianchi;

  @NonNull
  public final TextView edtJianchiChang;

  @NonNull
  public final TextView edtJianchiKuan;

  @NonNull
  public final TextView edtTotal;

  @NonNull
  public final LinearLayout layoutInputJcChangKuan;

  @NonNull
  public final LinearLayout layoutInputJcMianJi;

  @NonNull
  public final ScrollView svMjFragment;

  @NonNull
  public final TextView tvJcMianJiInputStatus;

  @NonNull
  public final TextView tvJianChiCalArea;

  @NonNull
  public final TextView tvJianchiChangUnits;

  @NonNull
  public final TextView tvJianchiKuanUnits;

  @NonNull
  public final TextView tvJianchiUnits;

  @NonNull
  public final TextView tvTotalUnits;

  /**
   * Private: bind builds the only instances, after every lookup has succeeded, so each field is
   * non-null.
   */
  private FragmentMianjiBinding(@NonNull ScrollView rootView, @NonNull TextView edtJianchi,
      @NonNull TextView edtJianchiChang, @NonNull TextView edtJianchiKuan,
      @NonNull TextView edtTotal, @NonNull LinearLayout layoutInputJcChangKuan,
      @NonNull LinearLayout layoutInputJcMianJi, @NonNull ScrollView svMjFragment,
      @NonNull TextView tvJcMianJiInputStatus, @NonNull TextView tvJianChiCalArea,
      @NonNull TextView tvJianchiChangUnits, @NonNull TextView tvJianchiKuanUnits,
      @NonNull TextView tvJianchiUnits, @NonNull TextView tvTotalUnits) {
    this.rootView = rootView;
    this.edtJianchi = edtJianchi;
    this.edtJianchiChang = edtJianchiChang;
    this.edtJianchiKuan = edtJianchiKuan;
    this.edtTotal = edtTotal;
    this.layoutInputJcChangKuan = layoutInputJcChangKuan;
    this.layoutInputJcMianJi = layoutInputJcMianJi;
    this.svMjFragment = svMjFragment;
    this.tvJcMianJiInputStatus = tvJcMianJiInputStatus;
    this.tvJianChiCalArea = tvJianChiCalArea;
    this.tvJianchiChangUnits = tvJianchiChangUnits;
    this.tvJianchiKuanUnits = tvJianchiKuanUnits;
    this.tvJianchiUnits = tvJianchiUnits;
    this.tvTotalUnits = tvTotalUnits;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMianjiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching so the returned view is the layout's root. When
   * attachToParent is true it is then added to parent, which must be non-null in that case.
   */
  @NonNull
  public static FragmentMianjiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mianji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMianjiBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so that, after a break, the code below knows which view
    // was missing.
    int id;
    missingId: {
      id = R.id.edt_jianchi;
      // Null means no descendant of rootView has this id. The break skips the remaining lookups,
      // leaving id at R.id.edt_jianchi for the error.
      TextView edtJianchi = ViewBindings.findChildViewById(rootView, id);
      if (edtJianchi == null) {
        break missingId;
      }

      id = R.id.edt_jianchi_chang;
      TextView edtJianchiChang = ViewBindings.findChildViewById(rootView, id);
      if (edtJianchiChang == null) {
        break missingId;
      }

      id = R.id.edt_jianchi_kuan;
      TextView edtJianchiKuan = ViewBindings.findChildViewById(rootView, id);
      if (edtJianchiKuan == null) {
        break missingId;
      }

      id = R.id.edt_total;
      TextView edtTotal = ViewBindings.findChildViewById(rootView, id);
      if (edtTotal == null) {
        break missingId;
      }

      id = R.id.layout_input_jc_chang_kuan;
      LinearLayout layoutInputJcChangKuan = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputJcChangKuan == null) {
        break missingId;
      }

      id = R.id.layout_input_jc_mian_ji;
      LinearLayout layoutInputJcMianJi = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputJcMianJi == null) {
        break missingId;
      }

      // No lookup here: the scroll view field is the root, taken by a cast. Because the cast sits
      // between lookups, a root that isn't a ScrollView throws ClassCastException before the views
      // from tv_jc_mian_ji_input_status onward are checked.
      ScrollView svMjFragment = (ScrollView) rootView;

      id = R.id.tv_jc_mian_ji_input_status;
      TextView tvJcMianJiInputStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvJcMianJiInputStatus == null) {
        break missingId;
      }

      id = R.id.tv_jian_chi_cal_area;
      TextView tvJianChiCalArea = ViewBindings.findChildViewById(rootView, id);
      if (tvJianChiCalArea == null) {
        break missingId;
      }

      id = R.id.tv_jianchi_chang_units;
      TextView tvJianchiChangUnits = ViewBindings.findChildViewById(rootView, id);
      if (tvJianchiChangUnits == null) {
        break missingId;
      }

      id = R.id.tv_jianchi_kuan_units;
      TextView tvJianchiKuanUnits = ViewBindings.findChildViewById(rootView, id);
      if (tvJianchiKuanUnits == null) {
        break missingId;
      }

      id = R.id.tv_jianchi_units;
      TextView tvJianchiUnits = ViewBindings.findChildViewById(rootView, id);
      if (tvJianchiUnits == null) {
        break missingId;
      }

      id = R.id.tv_total_units;
      TextView tvTotalUnits = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalUnits == null) {
        break missingId;
      }

      // Both root arguments are the same view, stored once as the private rootView and once as the
      // public svMjFragment.
      return new FragmentMianjiBinding((ScrollView) rootView, edtJianchi, edtJianchiChang,
          edtJianchiKuan, edtTotal, layoutInputJcChangKuan, layoutInputJcMianJi, svMjFragment,
          tvJcMianJiInputStatus, tvJianChiCalArea, tvJianchiChangUnits, tvJianchiKuanUnits,
          tvJianchiUnits, tvTotalUnits);
    }
    // Example: if tv_total_units were absent, all earlier lookups pass and the last returns null.
    // The message then names id/tv_total_units with its package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
