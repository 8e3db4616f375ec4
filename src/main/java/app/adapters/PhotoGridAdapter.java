/*
 * Lists attachment classes from an AdjunctSelector, one row per class, and each row holds its own
 * nested grid of attachments. The outer count and row titles come from the selector. Each row
 * holder builds one AdjunctManagerAdapter with the span count and editable flag. On every bind the
 * holder asks the selector's data bean to load that class's attachments. Results arrive in a
 * SafeCallback and are posted to the row view to fill the count label and the nested grid.
 * Clicking an attachment in any grid opens VideoPlayActivity with that grid's list and the clicked
 * index; long press and the add button do nothing.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvetec.common.R;
import com.calvira.dradavo.base.adjunct.AdjunctSettings;
import com.calvira.dradavo.base.adjunct.IAdjunct;

import adjunct2.AdjunctSelector;

import app.callback2.SafeCallback;

import app.util3.ListUtils;

import java.util.ArrayList;
import java.util.List;

import main.com.mapzone_utils_camera.video.activity.VideoPlayActivity;

/**
 * 图片网格适配器
 */
public class PhotoGridAdapter extends RecyclerView.Adapter<PhotoGridAdapter.GridViewHolder> {

    /**
     * Supplies the row count, the class for each position and the data bean the attachments are
     * loaded from.
     */
    private AdjunctSelector dataSource;
    private Context context;

    private int spanCount;
    private boolean editable;

    /**
     * A single instance is handed to every row's nested adapter, so all grids share this click
     * behaviour.
     */
    private AdjunctAdapter.AdjunctActionListener adapterListener = new AdjunctAdapter.AdjunctActionListener() {
        @Override
        public void onAdjunctClick(List adjunctList, int position) {
            Context context = PhotoGridAdapter.this.context;

            //进入视频播放界面；
            Activity activity = (Activity) context;
            Intent intent = new Intent(context, VideoPlayActivity.class);
            // The list is copied to an ArrayList because a plain List matches no putExtra
            // overload, while ArrayList is Serializable.
            intent.putExtra("adjunct_list", toArrayList(adjunctList));
            // The index is a position within adjunctList, the list of the grid that was clicked.
            intent.putExtra("show_index", position);
            activity.startActivity(intent);
        }

        @Override
        public void onAdjunctLongPress(IAdjunct adjunct) {
            //长按不做任何操作；
        }

        @Override
        public void onAddClick() {
            //点击“+”不做任何操作；
        }
    };

    public PhotoGridAdapter(Context context, AdjunctSelector dataSource, int spanCount, boolean editable) {
        this.context = context;
        this.dataSource = dataSource;
        this.spanCount = spanCount;
        this.editable = editable;
    }

    /**
     * 由List<IAdjunct> 生成 ArrayList
     */
    public static ArrayList toArrayList(List adjunctList) {
        ArrayList arrayList = new ArrayList();
        for (Object o : adjunctList) {
            IAdjunct adjunct = (IAdjunct) o;
            arrayList.add(adjunct);
        }
        return arrayList;
    }

    @Override
    public int getItemCount() {
        // One row per attachment class reported by the selector.
        return dataSource.getCount();
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_list_show_adjunct, parent, false);
        // Every holder gets the same listener, selector, span count and editable flag, fixed at
        // creation.
        return new GridViewHolder(itemView, spanCount, adapterListener, dataSource, editable);
    }

    public void bindView(GridViewHolder holder, int position) {
        holder.bindData(position, dataSource);
        holder.itemView.setTag(position);
    }

    @Override
    public void onBindViewHolder(GridViewHolder viewHolder, int position) {
        bindView(viewHolder, position);
    }

    static class GridViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvTitle, tvCount;
        private final RecyclerView rvPhotos;
        private final AdjunctManagerAdapter photoAdapter;

        private AdjunctSelector currentData;

        /**
         * One callback per holder, reused on every bind; handleResult posts its update to
         * itemView, so the views change on the UI thread whichever thread delivers the result.
         */
        private SafeCallback dataCallback = new SafeCallback() {
            @Override
            protected void dispatchTry(int totalCount, String classify, Object page) {
                // The page object is treated as the List of attachments for the class.
                handleResult(totalCount, classify, (List) page);
            }

            protected void handleResult(int totalCount, String classify, List page) {
                itemView.post(new Runnable() {
                    @Override
                    public void run() {
                        // An empty page shows (无), meaning none; otherwise the size is shown, so 3
                        // attachments give (3).
                        if (ListUtils.isEmpty(page)) {
                            tvCount.setText("(无)");
                        } else {
                            tvCount.setText("(" + page.size() + ")");
                        }

                        // The page is passed on even when empty, so a rebound row drops the grid
                        // contents it held before.
                        photoAdapter.setData(page);
                        photoAdapter.notifyDataSetChanged();
                    }
                });
            }
        };

        public GridViewHolder(View itemView, int spanCount, AdjunctAdapter.AdjunctActionListener listener, AdjunctSelector dataSource, boolean editable) {
            super(itemView);

            tvTitle = (TextView) itemView.findViewById(R.id.tv_title_cell_view);
            tvCount = (TextView) itemView.findViewById(R.id.tv_count);

            rvPhotos = (RecyclerView) itemView.findViewById(R.id.rv_picture_grid_photo_cell_view);
            Context context = itemView.getContext();

            // The nested grid uses spanCount columns.
            rvPhotos.setLayoutManager(new GridLayoutManager(context, spanCount));
            // Built once per holder and kept through recycling; only its data changes per bind.
            photoAdapter = new AdjunctManagerAdapter(context, 0, dataSource, false, editable);
            photoAdapter.setListener(listener);
            rvPhotos.setAdapter(photoAdapter);

        }

        public void bindData(int position, AdjunctSelector dataSource) {
            this.currentData = dataSource;
            AdjunctSettings.AdjunctClassify classify = dataSource.getClassify(position);
            // The row title is the class name, set at once while the attachments load.
            tvTitle.setText(classify.getName());
            // The record's adjuncts of this class come back through dataCallback.
            dataSource.getDataBean().getAdjunct().loadAdjuncts(classify, dataCallback);
        }

    }
}
