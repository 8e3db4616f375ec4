package com.dradavo.mzsurvey.accumulation.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradavo.mzsurvey.R;
import com.dradavo.mzsurvey.accumulation.view.listview.Column;
import com.dradavo.mzsurvey.base.bean.DataBean;

import java.util.ArrayList;

/**
 * Rows of the preview table: one text per column, as wide as the column's weight, showing the
 * row's value of the column's field.
 */
public class PrepareListAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<Column> columns;
    private ArrayList<DataBean> data = new ArrayList<>();

    public PrepareListAdapter(Context context, ArrayList<Column> columns) {
        this.context = context;
        this.columns = columns;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data == null ? new ArrayList<>() : data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = convertView instanceof LinearLayout ? (LinearLayout) convertView : new LinearLayout(context);
        row.removeAllViews();
        int height = (int) (40 * context.getResources().getDisplayMetrics().density);
        DataBean bean = data.get(position);
        for (Column column : columns) {
            TextView text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            text.setTextSize(14);
            text.setTextColor(context.getResources().getColor(R.color.text_normal));
            text.setText(bean.getValueName(column.getField()));
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, height);
            param.weight = column.getWeight();
            row.addView(text, param);
        }
        return row;
    }
}
