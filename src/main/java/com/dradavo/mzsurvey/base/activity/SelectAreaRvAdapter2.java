/*
 * Lists area names in a RecyclerView with at most one highlighted row and reports a tap to the
 * registered listener. A tap stores that row as selected, redraws every row so the highlight and
 * larger text move, then calls OnAreaSelect with the position and its AreaBean. setData replaces
 * the rows, and setSelectAreaPos sets the highlight from outside; both redraw the list.
 */
package com.dradavo.mzsurvey.base.activity;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradavo.mzsurvey.R;
import com.dradavo.mzsurvey.base.db.entity.AreaBean;

import java.util.ArrayList;
import java.util.List;

public class SelectAreaRvAdapter2 extends RecyclerView.Adapter<SelectAreaRvAdapter2.MyHolder> {
    private Context context;
    private List<AreaBean> areaModels = new ArrayList<>();
    /**
     * -1 means no row is highlighted; setData leaves this index unchanged.
     */
    private int selectAreaPos = -1;
    private OnAreaSelectorListener onAreaItemClickListener;

    @Override
    public int getItemCount() {
        return areaModels.size();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_select_area_tv, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        AreaBean model = areaModels.get(position);
        holder.textView.setText(model.getZQNAME());

        // The selected row gets 16sp text and the others 14sp; both branches run because holders
        // are reused.
        if (selectAreaPos == position) {
            holder.textView.setSelected(true);
            holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        } else {
            holder.textView.setSelected(false);
            holder.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }

        // A new listener is attached on every bind. It reads the position from the tag set just
        // below, which is in place before any tap can happen.
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAreaPos = (int) holder.textView.getTag();
                notifyDataSetChanged();
                if (onAreaItemClickListener != null) {
                    // The AreaBean is looked up only when a listener is registered, using the list
                    // as it stands at tap time.
                    AreaBean model = areaModels.get(selectAreaPos);
                    onAreaItemClickListener.OnAreaSelect(selectAreaPos, model);
                }
            }
        });
        holder.textView.setTag(position);
    }

    public void setData(List<AreaBean> models) {
        areaModels.clear();
        areaModels.addAll(models);
        notifyDataSetChanged();
    }

    public void setSelectAreaPos(int selectAreaPos) {
        this.selectAreaPos = selectAreaPos;
        notifyDataSetChanged();
    }

    public int getSelectAreaPos() {
        return selectAreaPos;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        public MyHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.tv_area_name);
        }
    }

    public interface OnAreaSelectorListener {
        void OnAreaSelect(int pos, AreaBean area);
    }

    public void setOnAreaItemClickListener(OnAreaSelectorListener listener) {
        this.onAreaItemClickListener = listener;
    }


    public SelectAreaRvAdapter2(Context context) {
        this.context = context;
    }
}
