package com.example.lincebao.activity.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.lincebao.databinding.ItemOrderBinding;

import java.util.List;

import bean.OrderInfo;

/**
 * Rows of the bill list (item_order); a tap opens the order detail screen from the host activity.
 */
public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.Holder> {

    private final Context context;
    private final List<OrderInfo> orders;
    private final Activity activity;

    public OrderListAdapter(Context context, List<OrderInfo> orders, Activity activity) {
        this.context = context;
        this.orders = orders;
        this.activity = activity;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(ItemOrderBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        OrderInfo order = orders.get(position);
        holder.binding.duration.setText(order.getName());
        holder.binding.startTime.setText(order.getState());
        holder.binding.time.setText(order.getDuration());
        holder.binding.price.setText(order.getPrice());
        holder.binding.itemLayout.setOnClickListener(
                v -> activity.startActivity(new Intent(activity, OrderDetailsActivity.class)));
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemOrderBinding binding;

        Holder(ItemOrderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
