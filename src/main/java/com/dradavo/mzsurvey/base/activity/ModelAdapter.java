/*
 * Shows a vertical list of model rows followed by one footer row, keeps a single selected row, and
 * reports name and settings clicks to a listener. setData fills the list, sorting it when it holds
 * VolModle items, and then redraws. setSelectModelPos only moves the highlight index, so callers
 * follow it with setData or setLoadState to redraw. The footer's look depends on loadState and on
 * whether a next area was given through setNextAreaBean. Row positions travel from binding to
 * clicks through view tags, and getSelectModel reads the currently selected item.
 */
package com.dradavo.mzsurvey.base.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradavo.mzsurvey.R;
import com.dradavo.mzsurvey.base.db.entity.AreaBean;
import com.dradavo.mzsurvey.base.db.entity.StumpModel;
import com.dradavo.mzsurvey.base.db.entity.VolModle;
import com.dradavo.mzsurvey.base.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import app.callback2.DebouncedViewClickListener;

public class ModelAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Footer states passed to setLoadState; they share values with the view-type constants below
     * but are compared only against loadState.
     */
    public final int LOADING = 1;
    public final int LOADING_COMPLETE = 2;
    public final int LOADING_END = 3;

    private final int TYPE_ITEM = 1;
    private final int TYPE_FOOTER = 2;
    /**
     * Starts as LOADING_COMPLETE, which hides the footer's contents until a caller sets another
     * state.
     */
    private int loadState = LOADING_COMPLETE;

    /**
     * Index into volModles of the highlighted row; nothing here checks it against the list size,
     * so getSelectModel guards it.
     */
    private int selectModelPos = 0;
    /**
     * Holds VolModle or StumpModel items; onBindViewHolder sets text only for these two types.
     */
    private ArrayList<Object> volModles = new ArrayList<>();
    private OnModelSelectorListener onModelSelectorListener;
    private AreaBean nextAreaBean;

    public ModelAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // One extra slot is added for the footer, so the count is never below 1: with 3 models it
        // is 4, and positions 0 to 2 are items.
        return volModles == null ? 0 : volModles.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer: with 3 models, position 3 gives 3 + 1 == 4 and
        // returns TYPE_FOOTER.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    public int getLoadState() {
        return loadState;
    }

    public Object getSelectModel() {
        // Returns null when the index is past the end, for example when the list is empty and the
        // index is still 0.
        if (selectModelPos < volModles.size()) {
            return volModles.get(selectModelPos);
        } else
            return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ModelHolder) {
            ModelHolder holder = (ModelHolder) viewHolder;
            Object model = volModles.get(position);
            if (model instanceof VolModle) {
                holder.modelName.setText(((VolModle) model).getNAME());
            } else if (model instanceof StumpModel) {
                holder.modelName.setText(((StumpModel) model).getNAME());
            }

            // Both branches are set because holders are recycled and may still carry the selected
            // state from another row.
            if (selectModelPos == position) {
                holder.modelName.setSelected(true);
            } else {
                holder.modelName.setSelected(false);
            }

            // The position is stored as a tag so the shared click listener can tell which row was
            // clicked.
            holder.modelName.setTag(position);
            holder.modelName.setOnClickListener(onClickListener);
            holder.flSettings.setTag(position);
            holder.flSettings.setOnClickListener(onClickListener);
        } else if (viewHolder instanceof FootViewHolder) {
            FootViewHolder footViewHolder = (FootViewHolder) viewHolder;
            switch (loadState) {
                case LOADING: // 正在加载
                    // In LOADING the progress bar stays hidden, and the hint text shows only when
                    // a next area was set; otherwise the footer shows nothing.
                    footViewHolder.pbLoading.setVisibility(View.GONE);
                    footViewHolder.tvLoading.setVisibility(View.VISIBLE);
                    footViewHolder.llEnd.setVisibility(View.GONE);
                    if (nextAreaBean != null) {
                        footViewHolder.tvLoading.setText("向上滑动，继续浏览下个省份");

                    } else
                        footViewHolder.tvLoading.setVisibility(View.GONE);
                    break;

                case LOADING_COMPLETE: // 加载完成
                    // INVISIBLE keeps the footer's height while hiding the bar and the text,
                    // unlike the GONE used in the other states.
                    footViewHolder.pbLoading.setVisibility(View.INVISIBLE);
                    footViewHolder.tvLoading.setVisibility(View.INVISIBLE);
                    footViewHolder.llEnd.setVisibility(View.GONE);
                    break;

                case LOADING_END: // 全部加载完成
                    footViewHolder.pbLoading.setVisibility(View.GONE);
                    footViewHolder.tvLoading.setVisibility(View.GONE);
                    footViewHolder.llEnd.setVisibility(View.GONE);
                    break;

            }
        }
    }

    /**
     * One listener serves every row and tells the name view from the settings view by view id.
     */
    DebouncedViewClickListener onClickListener = new DebouncedViewClickListener() {
        @Override
        public void onClick_try(View v) throws Exception {
            // Both kinds of click move the selection index, but only a name click redraws the list
            // so the new highlight shows.
            selectModelPos = (Integer) v.getTag();
            Object model = volModles.get(selectModelPos);
            if (v.getId() == R.id.tv_model_name) {
                ModelAdapter.this.notifyDataSetChanged();
                if (onModelSelectorListener != null) {
                    onModelSelectorListener.onItemClicked(
                            selectModelPos, model);
                }
            } else if (v.getId() == R.id.fl_settings) {
                if (onModelSelectorListener != null) {
                    onModelSelectorListener.onModelSettingClicked(selectModelPos, model);
                }
            }
        }
    };

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_model, parent, false);
            return new ModelHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(context).inflate(R.layout.model_footer_view, parent, false);
            return new FootViewHolder(view);
        }
        return null;
    }

    class ModelHolder extends RecyclerView.ViewHolder {
        TextView modelName;
        FrameLayout flSettings;

        public ModelHolder(View itemView) {
            super(itemView);
            modelName = itemView.findViewById(R.id.tv_model_name);
            flSettings = itemView.findViewById(R.id.fl_settings);
        }
    }

    private class FootViewHolder extends RecyclerView.ViewHolder {
        ProgressBar pbLoading;
        TextView tvLoading;
        LinearLayout llEnd;

        public FootViewHolder(View view) {
            super(view);
            pbLoading = view.findViewById(R.id.pb_loading);
            tvLoading = view.findViewById(R.id.tv_loading);
            llEnd = view.findViewById(R.id.ll_end);
        }
    }


    public interface OnModelSelectorListener {
        void onItemClicked(int pos, Object model);

        void onModelSettingClicked(int pos, Object model);
    }

    public void setOnModelSelectorListener(OnModelSelectorListener onModelSelectorListener) {
        this.onModelSelectorListener = onModelSelectorListener;
    }

    /**
     * Replaces the contents. When the first element is a VolModle, every element must be one
     * because each is cast, and the list is reordered by Utils.sortData. Other lists, StumpModel
     * ones included, keep their given order. An empty list just clears the rows, and the selection
     * index is left as it is.
     */
    public void setData(ArrayList<Object> models) {
        volModles.clear();
        if (!models.isEmpty() && models.get(0) instanceof VolModle) {
            List<VolModle> newModels = new ArrayList<>();
            for (Object model:models) {
                newModels.add((VolModle) model);
            }
            newModels = Utils.sortData(newModels);
            volModles.addAll(newModels);
        } else
            volModles.addAll(models);

        notifyDataSetChanged();
    }

    public void setNextAreaBean(AreaBean nextAreaBean) {
        this.nextAreaBean = nextAreaBean;
    }

    /**
     * Changing the state redraws all rows so the footer picks up the new visibility.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    /**
     * Does not redraw anything; a following setData or setLoadState call refreshes the list.
     */
    public void setSelectModelPos(int selectModelPos) {
        this.selectModelPos = selectModelPos;
    }
}
