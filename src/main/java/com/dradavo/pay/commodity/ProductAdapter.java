/*
 * Shows price plans as cards, each with a struck-through original price, a discounted price and a
 * period label, and keeps one card selected. lastPosition starts at 0, so the first card starts
 * out selected. The selected card gets the select background and text colour, and every other card
 * gets the default ones. Clicking a card while a listener is set rebinds the previous selection,
 * passes the clicked plan to the listener, rebinds the clicked card and stores its position.
 * setData swaps in the caller's list and redraws every card.
 */
package com.dradavo.pay.commodity;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dradavo.pay.R;
import com.dradavo.pay.bean.ProductInfo;
import com.dradavo.pay.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ViewHolder> {
    private final Context mContext;
    private List<ProductInfo.RightsPriceList> mList;
    private int lastPosition = 0;
    private OnItemClickListener<ProductInfo.RightsPriceList> mOnItemClickListener;

    public ProductAdapter(Context context) {
        mContext = context;
        mList = new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_product_recycler, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final ProductInfo.RightsPriceList data = mList.get(position);
        // Concatenation with "" turns the getter results into text without any number formatting.
        // tvPrice2 holds the original price and tvPrice the discounted price.
        holder.tvPrice2.setText("" + data.getPrice());
        holder.tvPrice.setText("" + data.getDiscountPrice());
        // periodType must be a decimal integer string, because Integer.parseInt throws
        // NumberFormatException on anything else. formatType then turns the number into a label.
        holder.tvDuration.setText(formatType(Integer.parseInt(data.getPeriodType())));

        // The strike-through flag is ORed into the existing paint flags, so the other flags are
        // kept. Repeating this on every rebind leaves the flags unchanged.
        holder.tvPrice2.getPaint().setFlags(holder.tvPrice2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        holder.tv2Hint.getPaint().setFlags(holder.tv2Hint.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        // Both branches set the same background and three text colours, so a recycled card never
        // keeps the selected look from another position. tvPrice2 and tv2Hint are not recoloured
        // and keep their layout colours.
        if (position == lastPosition) {
            Resources res = mContext.getResources();
            holder.rootView.setBackground(ResourcesCompat.getDrawable(res, R.drawable.commodity_select_background, null));
            holder.tvHint.setTextColor(ResourcesCompat.getColor(res, R.color.commodity_select_text, null));
            holder.tvPrice.setTextColor(ResourcesCompat.getColor(res, R.color.commodity_select_text, null));
            holder.tvDuration.setTextColor(ResourcesCompat.getColor(res, R.color.commodity_select_text, null));
        } else {
            Resources res = mContext.getResources();
            holder.rootView.setBackground(ResourcesCompat.getDrawable(res, R.drawable.commodity_default_background, null));
            holder.tvHint.setTextColor(ResourcesCompat.getColor(res, R.color.member_renew_color, null));
            holder.tvPrice.setTextColor(ResourcesCompat.getColor(res, R.color.member_renew_color, null));
            holder.tvDuration.setTextColor(ResourcesCompat.getColor(res, R.color.member_renew_color, null));
        }
        // The order matters: the old lastPosition is notified before it is replaced, and
        // getAdapterPosition is read at click time rather than taken from the bound position, so
        // it reflects any later shifts in the list.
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
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Maps period codes 1 to 5 to labels for one day, one month, one quarter, one year and
     * permanent. Any other code returns an empty string, which leaves the duration view blank.
     */
    private String formatType(int type) {
        String res = "";
        switch (type) {
            case 1:
                res = "1日";
                break;
            case 2:
                res = "1月";
                break;
            case 3:
                res = "1季度";
                break;
            case 4:
                res = "1年";
                break;
            case 5:
                res = "永久";
                break;
            default:
        }
        return res;
    }

    public void setData(List<ProductInfo.RightsPriceList> data) {
        mList = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public List<ProductInfo.RightsPriceList> getData() {
        return mList;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvPrice;
        private final TextView tvPrice2;
        private final TextView tvDuration;
        private final TextView tvHint;
        private final TextView tv2Hint;
        private final LinearLayout rootView;

        public ViewHolder(View itemView) {
            super(itemView);
            tvPrice = itemView.findViewById(R.id.commodity1_price);
            tvPrice2 = itemView.findViewById(R.id.commodity2_price);
            tvDuration = itemView.findViewById(R.id.commodity1_duration);
            tvHint = itemView.findViewById(R.id.commodity1_price_hint);
            tv2Hint = itemView.findViewById(R.id.commodity2_price_hint);
            rootView = itemView.findViewById(R.id.commodity);
        }
    }
}
