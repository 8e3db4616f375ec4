/*
 * Turns a file or folder path into a flat list of image and video items, then splits that list
 * into display groups for the photo grid. loadMediaAsync runs loadMediaFiles through a
 * ProgressAsyncTask. loadMediaFiles walks the path with scanDirectory, which hands each file to
 * createMediaItem, and the static extension lists decide which files become an ImageItem or a
 * VideoItem. groupMedia picks grouping by provider or by date; both tag each item with its group
 * name and both reorder the caller's list in place. createImageLoader sizes a thumbnail loader
 * from the screen width and the column count.
 */
package main.com.mapzone_utils_camera.photo.activity;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import androidx.fragment.app.FragmentActivity;

import com.lorvetec_utils_camera.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import async.dialog.OperateCallback;
import async.dialog.ProgressAsyncTask;

import media.AttachmentInfo;
import media.ImageItem;
import media.VideoItem;

import data.DataManager;

import app.util3.AppLogger;

import wb.ImageCache;
import wb.ImageLoader;

import app.photo.CameraUtils;
import app.photo.FileTypeUtils;

/**
 * 照片数据加载
 */
public abstract class PhotoLoader {

    /**
     * Orders items newest first by createTime. Only the sign of the difference is returned, so the
     * result is always -1, 0 or 1. groupByDate relies on this order to keep each day's items next
     * to each other.
     */
    private static Comparator dateDescComparator;

    /**
     * Lower-case extensions stored with a leading dot, filled by initExtensions; createMediaItem
     * matches file extensions against these lists.
     */
    private static ArrayList imageExtensions;
    private static ArrayList videoExtensions;
    /**
     * 是否扫描子目录中的文件
     */
    public static boolean scanSubdirectories = true;

    static {
        // Must run before any createMediaItem call, since both lists are null until they are
        // filled.
        initExtensions();

        dateDescComparator = new Comparator<AttachmentInfo>() {

            @Override
            public int compare(AttachmentInfo o1, AttachmentInfo o2) {
                // 降序排列
                long value = o2.getCreateTime() - o1.getCreateTime();
                if (value > 0) {
                    return 1;
                } else if (value < 0) {
                    return -1;
                }
                return 0;
            }
        };
    }

    /**
     * Width of one grid cell in pixels. An 8 dp margin is taken off the screen width, the rest is
     * split by the column count, and the margin is taken off again. Example: widthPixels 1080 and
     * density 3 give a margin of 24, so four columns yield (1080 - 24) / 4 - 24 = 240.
     */
    private static int computeItemWidth(FragmentActivity activity,
                                        int columnCount) {
        DisplayMetrics displayMetrics = activity.getResources()
                .getDisplayMetrics();
        double defaultDiameter = (8 * displayMetrics.density);
        return (int) ((displayMetrics.widthPixels * 1.0 - defaultDiameter)
                / columnCount - defaultDiameter);
    }

    /**
     * 创建ImageLoader
     *
     * @param activity 活动FragmentActivity
     * @param columnCount 列数
     * @return 图片加载器
     */
    public static ImageLoader createImageLoader(FragmentActivity activity,
                                                        int columnCount) {
        ImageCache.LoaderOptions options = new
                ImageCache.LoaderOptions();
        options.setMemoryCachePercent(0.25f);
        // Thumbnails are requested at the cell width from computeItemWidth, so images are decoded
        // for the column count given here.
        ImageLoader loader
                = new ImageLoader(
                activity, computeItemWidth(activity, columnCount));
        loader.setPlaceholderImage(R.drawable.image_grid_empty);
        loader.decodeMode = 2;
        loader.initImageCache(
                activity.getSupportFragmentManager(), options);
        return loader;
    }

    /**
     * 按提供者分组
     *
     * @param mediaItemArrayList 文件信息带有标识文件类型的文件列表
     * @param providerNameFormatter 分组标题格式化器
     * @return java.util.List
     */
    private static List groupByProvider(
            ArrayList mediaItemArrayList,
            MPhotoGridActivity.PhotoTitleFormatter providerNameFormatter) {
        // The result holds one list per group. A null input gives an empty result and touches
        // nothing else.
        ArrayList<List> arrayList = new ArrayList<>();
        if (mediaItemArrayList == null)
            return arrayList;

        // Keyed by the formatter's title, so items with equal titles share one group wherever they
        // sit in the input.
        HashMap<String, ArrayList<AttachmentInfo>> groupMap
                = new HashMap();
        AttachmentInfo tempInfo;
        String tempKey;
        ArrayList<AttachmentInfo> tempList;
        for (int i = 0; i < mediaItemArrayList.size(); i++) {
            tempInfo = (AttachmentInfo) mediaItemArrayList.get(i);
            tempKey
                    = providerNameFormatter.formatTitle(tempInfo);
            tempInfo.setGroupName(tempKey);
            tempList = groupMap.get(tempKey);

            if (tempList == null) {
                tempList = new ArrayList<>();

                groupMap.put(tempKey, tempList);

            }

            tempList.add(tempInfo);
        }
        // Groups come out in HashMap iteration order, which follows neither the input order nor
        // the title order.
        arrayList.addAll(groupMap.values());

        // Rewrites the caller's list group by group, so the flat list and the returned groups hold
        // the items in the same order. Any flat indexes taken before this call no longer match.
        mediaItemArrayList.clear();

        for (int i = 0; i < arrayList.size(); i++) {
            tempList = (ArrayList<AttachmentInfo>) arrayList.get(
                    i);
            for (int j = 0; j < tempList.size(); j++) {
                mediaItemArrayList.add(tempList.get(j));
            }
        }

        return arrayList;
    }

    /**
     * 按创建照片的日期分组
     *
     * @param mediaItemArrayList 媒体信息类
     * @return java.util.List
     */
    private static List groupByDate(
            ArrayList mediaItemArrayList) {
        List<List> arrayList = new ArrayList<>();
        if (mediaItemArrayList == null)
            return arrayList;
        // Sorts the caller's list in place, newest first. Items with a createTime of 0 or less
        // sort last and fall into the "未知日期" group.
        Collections.sort(mediaItemArrayList, dateDescComparator);

        AttachmentInfo tempInfo;
        String tempKey = null;
        String previous = null;
        long creatDate;

        ArrayList<AttachmentInfo> tempList = new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat(
                "yyyy年MM月dd日", Locale.getDefault());
        // Because the list is sorted, each date forms a single run. A group closes whenever an
        // item's key differs from the previous item's key. Example: two items from one day
        // followed by one from an earlier day yield groups of sizes 2 and 1.
        for (int i = 0; i < mediaItemArrayList.size(); i++) {
            tempInfo = (AttachmentInfo) mediaItemArrayList.get(i);

            creatDate = tempInfo.getCreateTime();
            if (creatDate > 0) {
                try {
                    tempKey = sdf.format(new Date(creatDate));
                } catch (Exception e) {
                    tempKey = "未知日期";
                    e.printStackTrace();
                }

            } else {
                tempKey = "未知日期";
            }

            tempInfo.setGroupName(tempKey);
            // previous is null only for the first item, so that item never closes an empty group.
            if (previous != null && !tempKey.equals(previous)) {
                arrayList.add(tempList);
                tempList = new ArrayList<>();
            }
            tempList.add(tempInfo);

            previous = tempKey;
        }
        // 最后一组数据
        if (!tempList.isEmpty()) {
            // Adds the final run. An empty input leaves tempList empty, so no groups are returned.
            arrayList.add(tempList);
        }
        return arrayList;
    }

    /**
     * 根据文件路径创建多媒体文件信息
     * @param file  文件
     * @return 多媒体文件信息，不支持的文件类型返回null
     */
    public static AttachmentInfo createMediaItem(File file) {
        // Stays null for any extension outside the two lists, including files with no extension;
        // scanDirectory drops these nulls.
        AttachmentInfo attachmentInfo = null;
        // 文件扩展名
        String fileExtentionName =
                FileTypeUtils.getExtension(file.getPath()).toLowerCase();
        // 照片
        if (imageExtensions.contains(fileExtentionName.toLowerCase())) {
            attachmentInfo = new ImageItem();
            attachmentInfo.setName(file.getName());
            attachmentInfo.setPath(file.getPath());
            CameraUtils.readMediaInfo(attachmentInfo);
        } else if (videoExtensions
                .contains(fileExtentionName.toLowerCase())) {
            attachmentInfo = new VideoItem();
            attachmentInfo.setName(file.getName());
            attachmentInfo.setPath(file.getPath());
            CameraUtils.readMediaInfo(attachmentInfo);
        }
        return attachmentInfo;
    }

    /**
     * 加载多媒体文件
     *
     * @param path      文件夹路径（如果path是文件，则为文件）
     * @param tableName 表名
     * @param mzGuid    GUID
     * @return java.util.ArrayList
     */
    public static ArrayList loadMediaFiles(String path,
                                                    String tableName,
                                                    String mzGuid) {
        ArrayList<AttachmentInfo> arrayList
                = new ArrayList<>();
        ArrayList<AttachmentInfo> tempList = null;

        // When both tableName and mzGuid are given, the method opens the database, logs a message
        // and returns the empty list without scanning path. The path is scanned only when one of
        // them is empty.
        if (!TextUtils.isEmpty(tableName) && !TextUtils.isEmpty(mzGuid)) {
            DataManager
                    .getInstance()
                    .openDatabase();

            String msg = "浏览图片出错：" +
                    "DataManager.getInstance()"
                    + ".getZDBDataProvider() 返回为NULL, "
                    + " 其他信息： tableName = " + tableName
                    + " , mzguid = " + mzGuid;
            AppLogger.logInfo(msg);

            return arrayList;

        }

        if (!TextUtils.isEmpty(path)) {
            // String.replace swaps every "//" pair from left to right, so "a//b" becomes "a/b"
            // while "a///b" becomes "a//b".
            path = path.replace("//", "/");
            tempList = scanDirectory(path);
            AttachmentInfo avf;
            // Duplicates are skipped by ArrayList.contains, which uses AttachmentInfo's equals and
            // scans the whole list built so far.
            for (int i = 0; i < tempList.size(); i++) {
                avf = tempList.get(i);
                if (!arrayList.contains(avf))
                    arrayList.add(avf);
            }
        }
        return arrayList;
    }

    /**
     * Returns an empty list for a missing or unreadable path and a one-item list for a supported
     * file. For a folder it returns every supported file below it, descending into subfolders
     * while scanSubdirectories is true.
     */
    private static ArrayList scanDirectory(String absolutePath) {
        File file = new File(absolutePath);
        // 存储的文件列表
        ArrayList<AttachmentInfo> arrayList
                = new ArrayList<>();
        // 判断是否存在及可读
        if (!file.exists() || !file.canRead()) return arrayList;
        if (file.isFile()) {
            // 直接获取文件的信息
            AttachmentInfo mediaItem = createMediaItem(file);
            if (mediaItem != null)
                arrayList.add(mediaItem);
        } else if (file.isDirectory()) {
            File[] files = file.listFiles();
            ArrayList list;
            for (File itemFile : files) {
                // With scanSubdirectories false, a subfolder goes to createMediaItem and is kept
                // only if its name ends in a listed extension.
                if (itemFile.isDirectory() && scanSubdirectories) {
                    // 递归
                    list = scanDirectory(itemFile.getAbsolutePath());
                    if (list != null) {
                        arrayList.addAll(list);
                    }
                } else {
                    AttachmentInfo mediaItem =
                            createMediaItem(itemFile);
                    if (mediaItem != null)
                        arrayList.add(mediaItem);
                }
            }
        }

        return arrayList;
    }

    /**
     * 文件格式扩展名
     */
    public static void initExtensions() {
        // Replaces both lists with new ones, so calling this again resets them to these four
        // extensions.
        videoExtensions = new ArrayList();
        videoExtensions.add(".mp4");

        imageExtensions = new ArrayList();
        imageExtensions.add(".jpg");
        imageExtensions.add(".png");
        imageExtensions.add(".webp");

    }

    /**
     * 加载多媒体文件
     *
     * @param context   上下文
     * @param path      文件夹路径
     * @param tableName 表名
     * @param mzGuid    GUID
     * @param callback  加载完成回调
     */
    public static void loadMediaAsync(Context context
            , final String path,
                                      final String tableName,
                                      final String mzGuid,
                                      final MediaLoadCallback callback) {
        // An empty path returns at once, and the callback is never called.
        if (TextUtils.isEmpty(path))
            return;

        ProgressAsyncTask task
                = new ProgressAsyncTask(context, R.string.loaddata,
                false, new OperateCallback() {

            @Override
            public boolean resultOperate(Context context, Object result) {
                // A null result skips both the DataManager reset and the callback. Both branches
                // return false.
                if (result == null)
                    return false;

                ArrayList arrayList
                        = (ArrayList) result;
                // The reset happens before the callback receives the list.
                DataManager
                        .getInstance()
                        .reset();
                callback
                        .onItemsLoaded(arrayList);
                return false;
            }

            @Override
            public void resultCancel(Context context) {

            }

            @Override
            public Object doingOperate() {
                ArrayList arrayList = loadMediaFiles(path, tableName, mzGuid);

                return arrayList;
            }
        });

        task.execute();
    }

    /**
     * 分组媒体数据
     *
     * @param mediaItemArrayList   媒体文件信息
     * @param byProvider 按数据提供者分组
     * @return java.util.List
     */
    public static List groupMedia(
            ArrayList mediaItemArrayList,
            boolean byProvider) {
        // Provider grouping needs MPhotoGridActivity.titleFormatter to be set. When it is null,
        // date grouping is used even though byProvider is true.
        if (byProvider) {
            MPhotoGridActivity.PhotoTitleFormatter group
                    = MPhotoGridActivity.titleFormatter;
            if (group != null) {
                return groupByProvider(mediaItemArrayList, group);
            }
            return groupByDate(mediaItemArrayList);
        } else {
            return groupByDate(mediaItemArrayList);
        }
    }

    /**
     * Receives the scanned list from loadMediaAsync. It is not called for an empty path or a null
     * result.
     */
    public interface MediaLoadCallback {
        void onItemsLoaded(
                ArrayList items);
    }
}
