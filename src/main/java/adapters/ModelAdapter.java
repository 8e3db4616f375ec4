package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradavo.mzsurvey.base.db.entity.VolModle;
import com.example.lincebao.bussBean.SelectAreaModelBean;
import com.example.lincebao.databinding.AdapterSelectAreaListBinding;
import com.example.lincebao.databinding.AdapterSelectAreaTextBinding;
import com.example.lincebao.databinding.ItemSelectAreaListBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Area models, version 1: one row per area. An area with one model (view type 1) shows it beside the
 * area name; an area with several (view type 2) lists them. Tapping a model selects it (one in the
 * whole list); 参数 opens the parameters of the area's selected model, or its first one.
 */
public class ModelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ModelAdapterListener {
        void onModelSelected(VolModle item, int currentPosition);

        void onDetailClick(VolModle item, int currentPosition);
    }

    private final Context context;
    private List<SelectAreaModelBean> data = new ArrayList<>();
    private VolModle selectedModel;
    private ModelAdapterListener listener;

    public ModelAdapter(Context context) {
        this.context = context;
    }

    public void setListener(ModelAdapterListener listener) {
        this.listener = listener;
    }

    public void setData(List<SelectAreaModelBean> data) {
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void setSelectedModel(VolModle model) {
        selectedModel = model;
        notifyDataSetChanged();
    }

    public VolModle getSelectedModel() {
        return selectedModel;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getViewType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == 1) {
            AdapterSelectAreaTextBinding binding = AdapterSelectAreaTextBinding.inflate(inflater, parent, false);
            return new RecyclerView.ViewHolder(binding.getRoot()) {
            };
        }
        AdapterSelectAreaListBinding binding = AdapterSelectAreaListBinding.inflate(inflater, parent, false);
        binding.listviewAreaModel.setLayoutManager(new LinearLayoutManager(context));
        return new RecyclerView.ViewHolder(binding.getRoot()) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectAreaModelBean bean = data.get(position);
        List<VolModle> models = bean.getVolModles();
        if (getItemViewType(position) == 1) {
            AdapterSelectAreaTextBinding binding = AdapterSelectAreaTextBinding.bind(holder.itemView);
            VolModle model = models.get(0);
            binding.tvArea.setText(bean.getZqName());
            binding.tvAreaModel.setText(model.getNAME());
            binding.tvAreaModel.setSelected(isSelected(model));
            binding.tvAreaModel.setOnClickListener(v -> select(model, position));
            binding.tvAreaSetting.setOnClickListener(v -> detail(model, position));
            return;
        }
        AdapterSelectAreaListBinding binding = AdapterSelectAreaListBinding.bind(holder.itemView);
        binding.tvArea.setText(bean.getZqName());
        binding.tvAreaSetting.setOnClickListener(v -> {
            int pos = bean.getSelectModelPos();
            detail(models.get(pos < 0 ? 0 : pos), position);
        });
        binding.listviewAreaModel.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(ItemSelectAreaListBinding.inflate(LayoutInflater.from(context), parent, false).getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder item, int i) {
                ItemSelectAreaListBinding row = ItemSelectAreaListBinding.bind(item.itemView);
                VolModle model = models.get(i);
                row.tvListAreaModel.setText(model.getNAME());
                row.tvListAreaModel.setSelected(isSelected(model));
                row.tvListAreaModel.setOnClickListener(v -> {
                    bean.setSelectModelPos(i);
                    select(model, position);
                });
            }

            @Override
            public int getItemCount() {
                return models.size();
            }
        });
    }

    private boolean isSelected(VolModle model) {
        return selectedModel != null && selectedModel.getM_ID().equalsIgnoreCase(model.getM_ID());
    }

    private void select(VolModle model, int position) {
        setSelectedModel(model);
        if (listener != null) {
            listener.onModelSelected(model, position);
        }
    }

    private void detail(VolModle model, int position) {
        if (listener != null) {
            listener.onDetailClick(model, position);
        }
    }
}
