/*
 * Adapter for a RecyclerView that lists VolModle names and highlights one entry. Until the user
 * taps a row, the highlighted entry is the one whose M_ID matches the "m_id" stored in shared
 * preferences. After a tap it is the tapped model. A tap reads the row's position from the tag set
 * during binding, stores that model, rebinds every row and passes the model to the registered
 * ISelectListen.
 */
package com.dradavo.mzsurvey.base.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradavo.mzsurvey.R;
import com.dradavo.mzsurvey.base.db.entity.VolModle;
import com.dradavo.mzsurvey.base.interfaces.ISelectListen;
import com.dradavo.mzsurvey.base.utils.ConfigParamSharedPre;

import java.util.ArrayList;
import java.util.List;

import app.callback2.DebouncedViewClickListener;

public class GridViewCanShuAdapter extends RecyclerView.Adapter<GridViewCanShuAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<VolModle> list = new ArrayList<VolModle>();
    private AdapterView.OnItemClickListener itemListen;
    /**
     * Null until the first tap; while it is null, selectItem compares against the stored "m_id"
     * instead.
     */
    private VolModle selectBean;
    private View convertView;
    private ISelectListen selectListener;


    public GridViewCanShuAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }

    private DebouncedViewClickListener itemClickListen = new DebouncedViewClickListener() {

        @Override
        public void onClick_try(View v) {

            // The tag was written in onBindViewHolder, so it holds the position this view was last
            // bound to.
            int pos = (Integer) v.getTag(-1);
            setSelectBean(pos);

            if (selectListener != null) {
                selectListener.onSelectItem(context, selectBean);
            }
        }
    };

    private void setSelectBean(int pos) {
        selectBean = list.get(pos);
        // Rebinding every row clears the highlight on the previously selected row.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_canshu_gridview, parent, false);
        // One debounced listener serves all rows; the tag tells it which row was tapped.
        view.setOnClickListener(itemClickListen);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        VolModle volModle = list.get(position);
        holder.tvTitle.setSelected(selectItem(position));
        holder.tvTitle.setText(volModle.getNAME());
        holder.itemView.setTag(-1, position);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * M_ID comparison ignores case, so "a01" matches "A01"; once a row has been tapped, the stored
     * preference no longer matters.
     */
    public boolean selectItem(int position) {

        VolModle modle = list.get(position);
        if (selectBean != null) {

            if (selectBean.getM_ID().equalsIgnoreCase(modle.getM_ID())) {
                return true;
            }
        } else {
            String currentSelectedModelID = ConfigParamSharedPre.getInstance().getString("m_id");
            if (modle.getM_ID().equalsIgnoreCase(currentSelectedModelID)) {
                return true;
            }
        }
        return false;

    }

    /**
     * Keeps the caller's list object rather than a copy and redraws all rows.
     */
    public void setData(List<VolModle> list) {
        this.list = list;
        notifyDataSetChanged();

    }

    public void setSelectListener(ISelectListen l) {
        this.selectListener = l;
    }

}
