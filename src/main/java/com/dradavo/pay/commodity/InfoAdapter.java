/*
 * Lays out rights entries as equal-width cells and keeps one cell selected, drawn with the
 * commodity background while the others stay white. The list size picks the layout: one entry uses
 * the single layout with its description blanked, and two or more use the double layout. A click
 * repaints the old selection, reports the clicked entry to the listener, repaints the new cell and
 * then records it in lastPosition. setLastPosition lets a caller choose the selected cell before
 * binding.
 */
package com.dradavo.pay.commodity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dradavo.pay.R;
import com.dradavo.pay.bean.ProductInfo;
import com.dradavo.pay.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class InfoAdapter extends RecyclerView.Adapter<InfoAdapter.ViewHolder> {
    /**
     * View-type codes that getItemViewType returns and onCreateViewHolder switches on to pick a
     * layout.
     */
    public static final int SINGLE = 1001;
    public static final int MORE = 1002;
    private final Context mContext;
    private List<ProductInfo> mList;
    private int lastPosition = 0;
    private OnItemClickListener<ProductInfo> mOnItemClickListener;

    public InfoAdapter(Context context) {
        mContext = context;
        mList = new ArrayList<>();
    }

    public int getLastPosition() {
        return lastPosition;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The single layout is inflated first as a default, so view is already set if viewType
        // matches neither case. The switch then replaces it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_product_single, parent, false);
        switch (viewType) {
            case SINGLE:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_product_single, parent, false);
                break;
            case MORE:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_product_double, parent, false);
                break;
            default:
        }
        ViewHolder holder = new ViewHolder(view);
        // Each cell gets the parent's width divided by the item count. For example, a 1080px
        // parent with 3 entries gives 360px per cell, and integer division drops any remainder.
        // Before the parent has been laid out, getWidth returns 0, which makes every cell 0 wide.
        int width = parent.getWidth();
        // items share the parent's width evenly
        holder.itemView.getLayoutParams().width = width / mList.size();
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final ProductInfo data = mList.get(position);
        // Both branches set the background, so a recycled view never keeps the highlight from an
        // earlier position.
        if (position == lastPosition) {
            Resources res = mContext.getResources();
            holder.rootView.setBackgroundColor(ResourcesCompat.getColor(res, R.color.commodity_bg, null));
        } else {
            holder.rootView.setBackgroundColor(ResourcesCompat.getColor(mContext.getResources(), R.color.pay_color_ffffffff, null));
        }
        holder.tvName.setText(data.getRightsName());
        // A single entry fills the whole row, and its description is cleared instead of shown.
        if (mList.size() > 1) {
            holder.tvDesc.setText(data.getRightsDescribe());
        } else {
            holder.tvDesc.setText("");
        }

        // Selection only changes when a listener is set. The old lastPosition is notified before
        // it is overwritten, so both the old and the new cell rebind with the right colour.
        holder.rootView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                notifyItemChanged(lastPosition);
                mOnItemClickListener.itemClick(holder.getAdapterPosition(), data);
                notifyItemChanged(holder.getAdapterPosition());
                lastPosition = holder.getAdapterPosition();
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends on the list size, not on the position, so all cells use the same layout
        // at a given time.
        switch (mList.size()) {
            case 1:
                return SINGLE;
            default:
                return MORE;
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public List<ProductInfo> getData() {
        return mList;
    }


    public void setData(List<ProductInfo> data) {
        mList = data;
        notifyDataSetChanged();
    }

    /**
     * Does not notify the adapter, so the new highlight appears only on the next bind.
     */
    public void setLastPosition(int position) {
        lastPosition = position;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivIcon;
        private final TextView tvName;
        private final TextView tvDesc;
        private final ConstraintLayout rootView;

        public ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvName = itemView.findViewById(R.id.tv_content);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            rootView = itemView.findViewById(R.id.cl_container);
        }
    }
}
