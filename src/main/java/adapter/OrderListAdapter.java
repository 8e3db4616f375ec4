package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dradavo.lincebao.bussBean.OrderBean;
import com.dradavo.lincebao.databinding.ItemMyOrderBinding;
import com.evvinor.basic.view.list.BasePanel;
import com.evvinor.basic.view.list.MzListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Rows of 我的订单: order number, time, product, price, status and expiry of each order.
 */
public class OrderListAdapter extends BasePanel {

    private final Context mContext;
    private final List<OrderBean> mList = new ArrayList<>();

    public OrderListAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<OrderBean> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<OrderBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void clearData() {
        mList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getDataCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public MzListView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        ItemMyOrderBinding binding = ItemMyOrderBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new OrderHolder(binding);
    }

    @Override
    public void bindView(MzListView.ViewHolder holder, int position) {
        OrderBean order = mList.get(position);
        ItemMyOrderBinding binding = ((OrderHolder) holder).binding;
        binding.orderBh.setText(order.getOrderCode());
        binding.payTime.setText(order.getCreateDate());
        binding.orderPayContent.setText(order.getPayContent());
        binding.orderPrice.setText(String.format(Locale.CHINA, "¥%.2f", order.getActualPrice()));
        binding.orderPayStatus.setText(statusText(order.getTradingStatus()));
        binding.orderExpirationTime.setText(order.getExpirationDate() == null ? "" : order.getExpirationDate());
    }

    /** Trading status of the pay server: 0 not paid yet, 2 paid, anything else closed. */
    private static String statusText(int tradingStatus) {
        if (tradingStatus == 2) {
            return "已支付";
        } else if (tradingStatus == 0) {
            return "待支付";
        }
        return "已关闭";
    }

    static class OrderHolder extends MzListView.ViewHolder {
        final ItemMyOrderBinding binding;

        OrderHolder(ItemMyOrderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
