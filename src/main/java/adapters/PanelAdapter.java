package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dradavo.lincebao.databinding.AdapterTestBinding;
import com.dradavo.mzsurvey.base.bean.KeyBordPanelBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tiles of 测一测: an icon and a title per tile; a tap reports the tile's position to the
 * item click listener.
 */
public class PanelAdapter extends RecyclerView.Adapter<PanelAdapter.ViewHolder> {

    private final Context mContext;
    private final List<KeyBordPanelBean> mList = new ArrayList<>();
    private AdapterView.OnItemClickListener mListener;

    public PanelAdapter(Context context) {
        mContext = context;
    }

    public void setList(List<KeyBordPanelBean> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterTestBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        KeyBordPanelBean bean = mList.get(position);
        holder.binding.testImg.setImageResource(bean.getImgId());
        holder.binding.testTv.setText(bean.getTitle());
        holder.itemView.setOnClickListener(v -> {
            int adapterPosition = holder.getAdapterPosition();
            if (mListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                mListener.onItemClick(null, v, adapterPosition, adapterPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final AdapterTestBinding binding;

        ViewHolder(AdapterTestBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
