/*
 * Photo browser screen that shows attachment photos in one fragment at a time. That fragment is a
 * list grouped by time or by custom groups, or a grid sorted by time or name in either direction,
 * chosen from a sort menu. The photos come either as a list in the intent extras or through an
 * asynchronous load by data directory, table name and guid. A broadcast receiver, registered while
 * reading the extras and unregistered on destroy, removes deleted photos from the current fragment
 * and from that list. The image loader is created on first use and released on destroy.
 */
package main.com.mapzone_utils_camera.photo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lorvetec_utils_camera.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import data.ActionRegistry;
import photo.PhotoAdapter;
import media.AttachmentInfo;
import common.GridColumnSettings;
import app.photo.ViewUtils;
import data.DataManager;
import device.DeviceInfo;
import dialog.SortMenu;
import app.photo.ui.PhotoBrowseFragment;
import app.photo.ui.PhotoGridFragment;
import app.photo.ui.PhotoListFragment;
import app.callback2.DebouncedViewClickListener;
import wb.ImageLoader;

public class MPhotoGridActivity extends CameraBaseActivity {
    /**
     * Shown first by initView, so it must equal one of the labels switched on in applySortOrder or
     * no fragment is displayed.
     */
    public static String GROUP_BY_TIME_LABEL = "按时间分组显示";
    /**
     * Read only once, in initView, so changing it affects screens created afterwards.
     */
    public static boolean showSortButton = true;
    public static PhotoTitleFormatter titleFormatter;
    private String dataDir;
    //表名
    private String tableName;
    private String mzGuid;

    private int columnCount;

    /**
     * When supplied by the intent, loadPhotoList serves it directly, and the receiver removes
     * deleted entries so later loads stay in step.
     */
    private ArrayList photoList = null;
    //是否多选
    private boolean multiSelect = false;
    // 当前的浏览Fragment
    private PhotoBrowseFragment currentFragment;

    // 数据加载器
    private ImageLoader photoLoader;


    @Override
    protected void onCreate_try(Bundle savedInstanceState) {
        // Order matters: the base layout must exist before initHeadTitle and setContentView, and
        // columnCount must be set by initData before a grid fragment is created in initView.
        super.onCreate_try(savedInstanceState);
        initHeadTitle();
        setContentView(R.layout.activity_photo_list);
        initData();
        initView();
        if (!TextUtils.isEmpty(tableName)) {
            ActionRegistry.getInstance().load(tableName);
        }
    }

    private void configureColumns() {
        // Screen type 2 gets 6 columns and any other type 4; the shared setting is written only
        // while still unset (-1), so a stored choice is kept, although the local columnCount is
        // always the device default.
        if (DeviceInfo.getScreenType() == 2) {
            columnCount = 6;
        } else {
            columnCount = 4;
        }
        if (GridColumnSettings.getColumnCount() == -1) {
            GridColumnSettings.setColumnCount(columnCount);
        }

    }

    private void initData() {
        configureColumns();
        // Assumes the intent carries extras; missing keys fall back to empty strings, false and a
        // null list.
        Bundle intent = getIntent().getExtras();
        dataDir = intent.getString(ViewUtils.KEY_DATA_DIR, "");
        tableName = intent.getString("tableName", "");
        mzGuid = intent.getString("mzguid", "");
        multiSelect = intent.getBoolean(ViewUtils.KEY_MULTI_SELECT, false);
        photoList = (ArrayList) intent.getSerializable("feature_photo_list");
        registerUpdateReceiver();
    }

    private void registerUpdateReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("groupListen");
        // On every version only this app's broadcasts reach the receiver: from TIRAMISU on it is
        // registered as not exported, before that it asks for a signature permission of this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(updateReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(updateReceiver, intentFilter,
                    getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
        }
    }

    private void initView() {
        findViewById(R.id.photo_activity_back).setOnClickListener(clickListener);
        if (showSortButton) {
            View sortButton = findViewById(R.id.im_sort_camera_photo);
            sortButton.setVisibility(View.VISIBLE);
            sortButton.setOnClickListener(clickListener);
        }
        applySortOrder(GROUP_BY_TIME_LABEL);
    }

    private DebouncedViewClickListener clickListener = new DebouncedViewClickListener() {
        @Override
        public void onClick_try(View v) {
            if (v.getId() == R.id.photo_activity_back) {
                finish();
            } else if (v.getId() == R.id.im_sort_camera_photo) {
                showSortMenu();
            }
        }
    };


    private BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int action = intent.getIntExtra(ViewUtils.KEY_ACTION, -1);
            if (ViewUtils.ACTION_DELETE_PHOTOS == action) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    ArrayList list = (ArrayList) bundle.getSerializable("feature_photo_list");
                    if (list != null && !list.isEmpty()) {
                        List<PhotoAdapter.PhotoItem> photoItemList = new ArrayList<>();
                        // Entries that are not Integer are skipped; each integer is a position,
                        // stored in the item's time field.
                        for (Object timtInt : list) {
                            if (!(timtInt instanceof Integer)) {
                                continue;
                            }
                            PhotoAdapter.PhotoItem item = new PhotoAdapter.PhotoItem();
                            item.time = (Integer) timtInt;
                            photoItemList.add(item);
                        }
                        ArrayList deleteList = (ArrayList) bundle.getSerializable("delete_adjunct_list");
                        currentFragment.removeItems(deleteList);
                        currentFragment.updateItems(photoItemList);
                        if (photoList != null) {
                            int i = 0;
                            for (PhotoAdapter.PhotoItem entry : photoItemList) {
                                // Each removal shifts later entries down by one, so i counts
                                // removals made; positions [1, 3] remove index 1, then 3 - 1 = 2,
                                // the original third. This relies on ascending positions, and
                                // out-of-range ones are skipped without counting.
                                int index = entry.time - i;
                                if (index >= 0 && index < photoList.size()) {
                                    photoList.remove(index);
                                    i++;
                                }
                            }
                        }
                    }
                }
            } else if (ViewUtils.ACTION_DELETE_PHOTO == action) {
                int position = intent.getIntExtra(ViewUtils.KEY_POSITION, -1);
                if (position != -1) {
                    currentFragment.removeItem(position);
                    if (photoList != null) {
                        // Searches from the end and removes only the first entry found whose index
                        // equals the deleted position.
                        for (int i = photoList.size() - 1; i >= 0; i--) {
                            AttachmentInfo info = (AttachmentInfo) photoList.get(i);
                            if (info.getIndex() == position) {
                                photoList.remove(i);
                                break;
                            }
                        }
                    }
                }
            }
        }
    };

    /**
     * 根据排序方式更新界面显示
     */
    private void applySortOrder(String sortType) {
        // Both grouping labels build a new list fragment each time, while the four sort labels map
        // to grid modes 0 to 3; an unknown label changes nothing.
        switch (sortType) {
            case "自定义分组显示":
                PhotoListFragment customGroupFragment = new PhotoListFragment();
                customGroupFragment.setGroupMode(true);
                showFragment(customGroupFragment);
                break;
            case "按时间分组显示":
                PhotoListFragment timeGroupFragment = new PhotoListFragment();
                timeGroupFragment.setGroupMode(false);
                showFragment(timeGroupFragment);
                break;
            case "按时间升序":
                applySortMode(0);
                break;
            case "按时间降序":
                applySortMode(1);
                break;
            case "按名称升序":
                applySortMode(2);
                break;
            case "按名称降序":
                applySortMode(3);
                break;
            default:
                break;
        }
    }

    private void applySortMode(int sortType) {
        // An existing grid fragment is reused and only its mode changes, so switching between sort
        // orders keeps it; coming from a list view creates a new grid.
        if (currentFragment == null || !(currentFragment instanceof PhotoGridFragment)) {
            PhotoGridFragment photofragment = new PhotoGridFragment();
            photofragment.setSortMode(sortType);
            photofragment.setColumnCount(columnCount);
            showFragment(photofragment);
        } else {
            PhotoGridFragment photofragment = (PhotoGridFragment) currentFragment;
            photofragment.setSortMode(sortType);
        }
    }

    private void showFragment(PhotoBrowseFragment fragment) {
        // commitAllowingStateLoss lets the replace go through even after state was saved, at the
        // cost of that change possibly not being restored; currentFragment is updated at once
        // although the commit runs later.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content_photo_grid_activity, fragment).commitAllowingStateLoss();
        currentFragment = fragment;
    }

    /**
     * 显示排序菜单
     */
    private void showSortMenu() {
        // Each menu id maps to one of the labels applySortOrder switches on.
        SortMenu.OnItemSelectedListener listener = new SortMenu.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int id) {
                if (id == R.id.ll_show_photo_group) {
                    applySortOrder("按时间分组显示");
                } else if (id == R.id.ll_show_photo_group_custom) {
                    applySortOrder("自定义分组显示");
                } else if (id == R.id.above_for_time) {
                    applySortOrder("按时间升序");
                } else if (id == R.id.behind_for_time) {
                    applySortOrder("按时间降序");
                } else if (id == R.id.above_for_name) {
                    applySortOrder("按名称升序");
                } else if (id == R.id.behind_for_name) {
                    applySortOrder("按名称降序");
                }
            }
        };
        SortMenu menu = new SortMenu(listener);
        menu.setMultiSelect(multiSelect);
        menu.show(this);
    }

    @Override
    protected void onDestroy_try() {
        if (photoLoader != null) {
            // Release happens only if getPhotoLoader ever created the loader.
            photoLoader.release();
        }
        // Pairs with registration in initData.
        unregisterReceiver(updateReceiver);
    }

    public ImageLoader getPhotoLoader() {
        if (photoLoader == null) {
            // Sized with the column count current at first call; later column changes do not
            // rebuild it.
            photoLoader = PhotoLoader.createImageLoader(this, columnCount);
        }
        return photoLoader;
    }

    /**
     * 异步加载照片数据
     */
    public void loadPhotoList(PhotoLoader.MediaLoadCallback callback) {
        DataManager.getInstance().prepare();
        // Without an intent-supplied list the load is asynchronous; otherwise the callback runs
        // synchronously with the same list instance.
        if (photoList == null) {
            PhotoLoader.loadMediaAsync(context, dataDir, tableName, mzGuid, callback);
        } else {
            callback.onItemsLoaded(photoList);
        }
    }

    /**
     * Extends Serializable so implementations can be stored where serialization is required.
     */
    public interface PhotoTitleFormatter extends Serializable {
        String formatTitle(AttachmentInfo item);
    }
}
