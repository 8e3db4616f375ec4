/*
 * Renders a product's function list as rows, each with a name line and a description. The name
 * line shows the bare function name when the total is null or not numeric, an "unlimited" label
 * with the unit when the total is 99999999 or more, and otherwise the truncated count followed by
 * the unit. setData replaces the whole list and redraws every row.
 */
package com.dradavo.pay.commodity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradavo.pay.R;
import com.dradavo.pay.bean.ProductInfo;
import com.dradavo.pay.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class DescAdapter extends RecyclerView.Adapter<DescAdapter.ViewHolder> {
    private final Context mContext;
    private List<ProductInfo.ProductFunctionList> mList;
    private OnItemClickListener<ProductInfo.ProductFunctionList> mOnItemClickListener;

    private final int lastPosition = 0;


    public DescAdapter(Context context) {
        mContext = context;
        mList = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_desc, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final ProductInfo.ProductFunctionList data = mList.get(position);
        // The null check must come first, because isNumber calls toString on its argument and does
        // not catch a null.
        if (data.getTotalNumber() == null || !isNumber(data.getTotalNumber())) {
            holder.tvName.setText(data.getFunctionName());
        } else {
            // Any numeric object or numeric string works here because parsing goes through
            // toString. intValue truncates toward zero, so a total of "12.7" shows 可用12 followed
            // by the unit.
            if (Double.valueOf(data.getTotalNumber().toString()).intValue() >= 99999999) {
                holder.tvName.setText(data.getFunctionName() + "  可用无限" + data.getUnit());
            } else {
                holder.tvName.setText(data.getFunctionName() + "  可用" + Double.valueOf(data.getTotalNumber().toString()).intValue() + data.getUnit());
            }
        }
        holder.tvDesc.setText(data.getFunctionDescribe());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public List<ProductInfo.ProductFunctionList> getData() {
        return mList;
    }

    /**
     * Returns true only when the value's string form parses as a double, for example "3" or "1e5".
     * A value of "abc" returns false.
     */
    public boolean isNumber(Object value) {
        try {
            Double.parseDouble(value.toString());
        } catch (NumberFormatException e) {
            return false;
        }
        return true;
    }

    /**
     * Keeps the caller's list by reference without copying it. Later edits to that list only show
     * up here after another notify call.
     */
    public void setData(List<ProductInfo.ProductFunctionList> productInfo) {
        mList = productInfo;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvName;
        private final TextView tvDesc;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvDesc = itemView.findViewById(R.id.tv_desc);
        }
    }
}
