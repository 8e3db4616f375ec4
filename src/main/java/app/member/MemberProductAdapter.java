package app.member;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradavo.lincebao.bussBean.MemberProduct;
import com.dradavo.lincebao.databinding.AdapterMemberMoreBinding;
import com.dradavo.lincebao.databinding.AdapterMemberOneBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Member product cards of 我的: view type 1 (a single product, with its pay button) or 2 (one of
 * several, with its description). A tap on a card goes to the product click listener with its
 * position.
 */
public class MemberProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnProductClickListener {
        boolean onProductClick(MemberProduct memberProduct, int position);
    }

    private final Context mContext;
    private final List<MemberProduct> mList = new ArrayList<>();
    private OnProductClickListener mListener;

    public MemberProductAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<MemberProduct> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setOnProductClickListener(OnProductClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return mList.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == 1) {
            return new OneHolder(AdapterMemberOneBinding.inflate(inflater, parent, false));
        }
        return new MoreHolder(AdapterMemberMoreBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MemberProduct product = mList.get(position);
        if (holder instanceof OneHolder) {
            ((OneHolder) holder).binding.memberTitleTv.setText(product.getRightsName());
        } else {
            AdapterMemberMoreBinding binding = ((MoreHolder) holder).binding;
            binding.memberTitleTv.setText(product.getRightsName());
            binding.memberDescTv.setText(TextUtils.isEmpty(product.getRightsDescribe()) ? "" : product.getRightsDescribe());
        }
        holder.itemView.setOnClickListener(v -> {
            int adapterPosition = holder.getAdapterPosition();
            if (mListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                mListener.onProductClick(mList.get(adapterPosition), adapterPosition);
            }
        });
    }

    static class OneHolder extends RecyclerView.ViewHolder {
        final AdapterMemberOneBinding binding;

        OneHolder(AdapterMemberOneBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class MoreHolder extends RecyclerView.ViewHolder {
        final AdapterMemberMoreBinding binding;

        MoreHolder(AdapterMemberMoreBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
