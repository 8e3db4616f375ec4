/*
 * Shows the loaded attachments in a fixed-column grid whose order follows a selectable sort mode,
 * and opens the video player for a tapped item, downloading the file first when it is missing.
 * initView builds the grid and adapter, then asks the hosting MPhotoGridActivity to load the list.
 * The load callback numbers the items in load order, sorts that same list in place and hands it to
 * the adapter. Because photoItems and the adapter hold one list, removals and re-sorting act on it
 * directly, and refreshGrid re-sorts and notifies. setColumnCount must be called before the view
 * is created, since initView reads columnCount once.
 */
package app.photo.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.Toast;

import com.lorvetec_utils_camera.R;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import main.com.mapzone_utils_camera.photo.activity.MPhotoGridActivity;
import main.com.mapzone_utils_camera.photo.activity.PhotoLoader;

import app.callback2.DebouncedViewClickListener;
import app.photo.DialogUtils;
import app.photo.ImageDownloader;
import media.AttachmentInfo;
import wb.ImageLoader;

public class PhotoGridFragment extends PhotoBrowseFragment {
    /**
     * Created in initView for Locale.CHINA; name sorting (modes 2 and 3) depends on it, so those
     * comparators need initView to have run.
     */
    private Collator collator;
    private PhotoGridAdapter adapter;
    private ArrayList photoItems;
    /**
     * The default mode 1 sorts by ascending create time; see comparatorFor.
     */
    private int sortMode = 1;
    private ImageLoader photoSource;
    /**
     * Zero until setColumnCount is called; it must be set before onCreateView, because initView
     * uses it as the grid's column count and as the divisor in computeColumnWidth.
     */
    private int columnCount;
    /**
     * Position in photoItems of the last clicked item, written by findItemById and passed to the
     * player as the start index.
     */
    public int selectedIndex = 0;
    private ImageDownloader.OnAttachmentDownloadListener refreshListener = new ImageDownloader.OnAttachmentDownloadListener() {
        @Override
        public void onDownloaded(AttachmentInfo attachment) {
            // Runs after a download finishes. It refreshes the cells, then opens the player at
            // selectedIndex, which is the most recently clicked item.
            adapter.notifyDataSetChanged();
            openVideoPlayer(photoItems, selectedIndex);
        }
    };
    private DebouncedViewClickListener clickListener = new DebouncedViewClickListener() {
        @Override
        public void onClick_try(View view) {
            Context context = view.getContext();
            PhotoGridAdapter.ViewHolder holder = (PhotoGridAdapter.ViewHolder) view.getTag();
            // The holder's index is the load-order number assigned in the load callback, not the
            // grid position, so it stays valid after sorting or removals.
            int id = holder.item.index;
            AttachmentInfo item = findItemById(id);
            if (item == null) {
                Toast.makeText(view.getContext(), "没有获取到附件信息", Toast.LENGTH_LONG).show();
                return;
            }

            String path = item.getPath();
            if (fileExists(path)) {
                // 如果存在 直接打开
                openVideoPlayer(photoItems, selectedIndex);
            } else {
                // 如果不存在则下载
                ImageDownloader.loadImage(context, item, refreshListener);
            }

        }
    };

    public PhotoGridFragment() {
        super();
    }


    /**
     * 初始化界面
     */
    private void initView(View view) {
        collator = Collator.getInstance(Locale.CHINA);
        MPhotoGridActivity activity = (MPhotoGridActivity) getActivity();
        photoSource = activity.getPhotoLoader();
        GridView gv = view.findViewById(R.id.gv_show_photo_fragment);
        gv.setNumColumns(columnCount);
        // This single value becomes the adapter's cell height; the column count itself comes from
        // setNumColumns.
        int photoWidth = computeColumnWidth(columnCount);
        adapter = new PhotoGridAdapter(getContext(), photoSource, photoWidth);
        adapter.setClickListener(clickListener);
        gv.setAdapter(adapter);
        activity.loadPhotoList(new PhotoLoader.MediaLoadCallback() {
            @Override
            public void onItemsLoaded(ArrayList items) {
                photoItems = items;

                // Items get setIndex(0), setIndex(1), ... in load order before they are sorted.
                int i = 0;
                for (AttachmentInfo item : (ArrayList<AttachmentInfo>) items) {
                    item.setIndex(i++);
                }
                // refreshGrid sorts items in place, and items is photoItems itself, so photoItems,
                // the adapter and findItemById all see the same order.
                refreshGrid(items);
            }
        });
    }

    private int computeColumnWidth(int columnCount) {
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Example: a 1080 px wide screen with 3 columns gives round(360.0) = 360; with 4 columns
        // it gives round(270.0) = 270.
        int photoWidth = (int) Math.round(screenWidth * 1.0 / columnCount);
        if(DialogUtils.isEnabled())
        photoWidth += (int) (42 * getResources().getDisplayMetrics().density);
        return photoWidth;
    }

    /**
     * Linear search by assigned index. On a match it also records the item's current list position
     * in selectedIndex, which the click path relies on before opening the player. When nothing
     * matches, it returns null and leaves selectedIndex unchanged.
     */
    private AttachmentInfo findItemById(int id) {
        AttachmentInfo item = null;
        for (int i = 0; i < photoItems.size(); i++) {
            AttachmentInfo it = (AttachmentInfo) photoItems.get(i);
            if (it.getIndex() == id){
                selectedIndex = i;
                item = it;
                break;
            }
        }
        return item;
    }


    /**
     * 根据排序模式返回比较器
     *
     * @param sortMode 排序模式
     * @return 比较器
     */
    private Comparator comparatorFor(int sortMode) {
        // Mode 0 is newest first by create time, mode 1 and any unknown mode are oldest first,
        // mode 2 is names ascending and mode 3 is names descending, both by the collator.
        switch (sortMode) {
            case 0:
                return new Comparator() {
                    @Override
                    public int compare(Object lhs, Object rhs) {
                        return compareAttachments((AttachmentInfo) lhs, (AttachmentInfo) rhs);
                    }

                    int compareAttachments(AttachmentInfo lhs, AttachmentInfo rhs) {
                        // diff = rhs − lhs, so lhs 2000 against rhs 5000 gives 3000 and returns 1,
                        // placing the newer item first; taking the sign avoids casting the long
                        // difference to int.
                        long diff = rhs.getCreateTime() - lhs.getCreateTime();
                        return diff > 0 ? 1 : diff < 0 ? -1 : 0;
                    }
                };
            case 3:
                return new Comparator() {
                    @Override
                    public int compare(Object lhs, Object rhs) {
                        return compareAttachments((AttachmentInfo) lhs, (AttachmentInfo) rhs);
                    }

                    int compareAttachments(AttachmentInfo lhs, AttachmentInfo rhs) {
                        // The arguments are swapped relative to mode 2, which gives descending
                        // name order.
                        return collator.compare(rhs.getName(), lhs.getName());
                    }
                };

            case 2:
                return new Comparator() {
                    @Override
                    public int compare(Object lhs, Object rhs) {
                        return compareAttachments((AttachmentInfo) lhs, (AttachmentInfo) rhs);
                    }

                    int compareAttachments(AttachmentInfo lhs, AttachmentInfo rhs) {
                        return collator.compare(lhs.getName(), rhs.getName());
                    }
                };
            case 1:
                return new Comparator() {
                    @Override
                    public int compare(Object lhs, Object rhs) {
                        return compareAttachments((AttachmentInfo) lhs, (AttachmentInfo) rhs);
                    }

                    int compareAttachments(AttachmentInfo lhs, AttachmentInfo rhs) {
                        long diff = lhs.getCreateTime() - rhs.getCreateTime();
                        return diff > 0 ? 1 : diff < 0 ? -1 : 0;
                    }
                };
            default:
                return new Comparator() {
                    @Override
                    public int compare(Object lhs, Object rhs) {
                        return compareAttachments((AttachmentInfo) lhs, (AttachmentInfo) rhs);
                    }

                    int compareAttachments(AttachmentInfo lhs, AttachmentInfo rhs) {
                        long diff = lhs.getCreateTime() - rhs.getCreateTime();
                        return diff > 0 ? 1 : diff < 0 ? -1 : 0;
                    }
                };
        }
    }

    /**
     * 刷新图片
     */
    private void refreshGrid(ArrayList items) {
        ArrayList sortedItems = sortItems(items);
        adapter.setItems(sortedItems);
        adapter.notifyDataSetChanged();
    }

    /**
     * 根据一定的规则排序
     */
    private ArrayList sortItems(ArrayList items) {
        List<AttachmentInfo> itemList = items;
        // Collections.sort is stable, so items that compare equal keep their previous relative
        // order; the same list object is returned.
        Collections.sort(itemList, comparatorFor(sortMode));
        return items;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    public void setSortMode(int sortMode) {
        this.sortMode = sortMode;
        // Before the first load completes, only the mode is stored, and the load callback's
        // refreshGrid sorts with it.
        if (adapter != null && photoItems != null) {
            refreshGrid(photoItems);
        }
    }

    @Override
    public void removeItems(ArrayList<Integer> ids) {
        // A null list is ignored. Each id removes at most the first item whose index matches, ids
        // with no match are skipped, and one refresh follows all removals.
        if (ids == null) return;
        Iterator<Integer> iterator = ids.iterator();
        while (iterator.hasNext()) {
            Integer id = iterator.next();
            for (int i = 0; i < photoItems.size(); i++) {
                AttachmentInfo item = (AttachmentInfo) photoItems.get(i);
                // id is unboxed here, so the comparison is by int value, not by Integer reference.
                if (item.getIndex() == id) {
                    photoItems.remove(i);
                    break;
                }
            }
        }
        refreshGrid(photoItems);
    }

    /**
     * 根据id删除相应的item
     */
    @Override
    public void removeItem(int id) {
        for (int i = 0; i < photoItems.size(); i++) {
            AttachmentInfo item = (AttachmentInfo) photoItems.get(i);
            if (item.getIndex() == id) {
                photoItems.remove(i);
                break;
            }
        }
        refreshGrid(photoItems);
    }

    @Override
    public void updateItems(List allItems) {
    }


    @Override
    public View onCreateView_try(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_layout_grid_show_photo, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onDestroy_try() {
        // photoSource is assigned in initView, so this relies on the view having been created.
        photoSource.release();
        System.gc();
    }


}
