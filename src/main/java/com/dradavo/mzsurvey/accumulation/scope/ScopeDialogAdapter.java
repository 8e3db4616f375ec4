/*
 * Binds each ScopeXiongJingShuGaoBean to one row with two TextViews, showing its XJ bounds and its
 * SG bounds as text. setData swaps the list reference without notifying the RecyclerView, so it
 * has to be called before the adapter is attached, which is what ScopeDialog does.
 */
package com.dradavo.mzsurvey.accumulation.scope;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradavo.mzsurvey.R;

import java.util.ArrayList;
import java.util.List;

public class ScopeDialogAdapter extends RecyclerView.Adapter<ScopeDialogAdapter.MHolder> {
    private List<ScopeXiongJingShuGaoBean> data;
    private final Context context;

    public ScopeDialogAdapter(Context context) {
        this.context = context;
        // Starts with an empty list, so an adapter that never gets data shows no rows instead of
        // throwing in getItemCount.
        data = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(MHolder holder, int position) {
        holder.initData(data.get(position));
    }

    @Override
    public MHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_scope_item_layout, parent, false);
        return new MHolder(contentView);
    }

    class MHolder extends RecyclerView.ViewHolder {
        TextView tvXiongJing;
        TextView tvShuGao;
        /**
         * Both strings are rebuilt on every bind, so a recycled holder never keeps text from an
         * earlier row.
         */
        String xjValue = "";
        String sgValue = "";

        public MHolder(View itemView) {
            super(itemView);
            tvXiongJing = itemView.findViewById(R.id.tv_xiongjing_scope);
            tvShuGao = itemView.findViewById(R.id.tv_shugao_scope);
        }

        public void initData(ScopeXiongJingShuGaoBean scope) {
            double minXJ = scope.getMinXJValue();
            double maxXJ = scope.getMaxXJValue();
            double minSG = scope.getMinSGValue();
            double maxSG = scope.getMaxSGValue();

            // Equal bounds print as one number, so 8.0 and 8.0 show "8.0", while 6.0 and 8.0 show
            // "[6.0,8.0]". The comparison is exact, so 8.0 against 8.000001 still prints a range.
            if (minXJ == maxXJ) {
                xjValue = Double.toString(minXJ);
            } else {
                xjValue = "[" + minXJ + "," + maxXJ + "]";
            }

            // SG bounds always print as a bracketed pair, even when they are equal, for example
            // "[0.0,0.0]".
            sgValue ="[" + minSG + "," + maxSG + "]";

            tvXiongJing.setText(xjValue);
            tvShuGao.setText(sgValue);
        }
    }

    public void setData(List<ScopeXiongJingShuGaoBean> data) {
        this.data = data;
    }
}
