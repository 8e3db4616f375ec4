/*
 * Supplies a list of area records to an adapter view, one row per record showing its name. The row
 * whose code equals the code given at construction is marked selected. A click passes that row's
 * code to the hosting AccumulateSettingActivity.
 */
package com.dradavo.mzsurvey.base.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradavo.mzsurvey.R;
import com.dradavo.mzsurvey.base.db.entity.AreaBean;

import java.util.List;

public class AreaModelAdapter extends BaseAdapter {
  private Context context;

  private List<AreaBean> areaList;

  /**
   * Must be non-null, because getView calls equals on it for every row drawn.
   */
  private String finalZqCode;

  public AreaModelAdapter(Context context, List<AreaBean> areaList, String finalZqCode) {
    this.context = context;
    this.areaList = areaList;
    this.finalZqCode = finalZqCode;
  }

  @Override
  public int getCount() {
    return areaList.size();
  }

  @Override
  public Object getItem(int position) {
    return areaList.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    // Rows are recycled. A new row is inflated and its ViewHolder stored as the tag only when
    // convertView is null; otherwise the holder is read back from the tag.
    ViewHolder viewHolder = null;
    if (convertView == null) {
      convertView =
          LayoutInflater.from(context).inflate(R.layout.area_model_adapter_layout, null, false);
      viewHolder = new ViewHolder();
      viewHolder.area_name = convertView.findViewById(R.id.tv_area_name);
      viewHolder.area_view = (LinearLayout) convertView.findViewById(R.id.linear_area);
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder) convertView.getTag();
    }

    AreaBean areaBean = areaList.get(position);
    viewHolder.area_name.setText(areaBean.getZQNAME());
    // Reset first because a recycled row may still be selected from the area it showed before.
    viewHolder.area_name.setSelected(false);
    if (finalZqCode.equals(areaBean.getZQCODE())) {
      viewHolder.area_name.setSelected(true);
    }
    // A new listener replaces the row's previous one on every bind. The context is cast to
    // AccumulateSettingActivity, so any other context throws ClassCastException on click.
    viewHolder.area_view.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            AreaBean areaBean = areaList.get(position);
            ((AccumulateSettingActivity) context).skipAreaCeSuanCanShuActivity(areaBean.getZQCODE());
          }
        });
    return convertView;
  }

  static class ViewHolder {
    public TextView area_name;
    public View area_view;
  }
}
