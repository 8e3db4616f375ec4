/*
 * Full-screen browser for a list of attachments passed in by intent: the up and down buttons step
 * between image entries, a header button opens a details dialog, and another deletes the current
 * photo after confirmation. Deleting does not shrink photoList. The deleted index is recorded in
 * deletedPositions, and both navigation scans skip it, so the stored indices stay valid. On
 * leaving, the deleted indices and adjunct table ids are broadcast. Nothing is drawn until the
 * first layout pass supplies the ImageView's measured size, which loadPhoto needs to pick the
 * subsampling and the on-screen size. The static builders produce the details view either from the
 * file's EXIF custom info or from an in-memory AttachmentInfo.
 */
package main.com.mapzone_utils_camera.photo.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvetec_utils_camera.R;

import com.calvira.dradavo.error.ContextTask;

import adjunct.AdjunctManager;
import adjunct.AdjunctQuery;
import adjunct.AdjunctRecord;
import app.callback2.DebouncedViewClickListener;
import app.photo.CameraUtils;
import app.photo.ExifData;
import app.photo.ViewUtils;
import camera.util.CameraUtil;
import media.AttachmentInfo;
import media.ImageItem;
import photo.PhotoAdapter.PhotoItem;
import wb.ImageLoader;
import wb.ImageCache;
import dialog.DialogUtils;

import java.io.File;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

/**
 * @brief 照片展示界面
 */
public class MPhotoShowActivity extends CameraBaseActivity {
    /** 上下按钮被点击后设置的不可点击时间(ms) */
    public static long clickDelay = 600;

    /** 解析图片的工具 */
    private ImageLoader picGrid;
    /** 照片列表 */
    private ArrayList photoList = new ArrayList();
    /** 绘制照片的控件 */
    private ImageView imageView;
    /** 删除的图片的index */
    private ArrayList deletedPositions;
    /** 删除的图片的附加信息 */
    private ArrayList deletedAdjunctIds;
    /** 标题文字 */
    private TextView titleView;
    /** 控件的宽高 */
    public int viewWidth;
    /**
     * Measured size of the ImageView, captured once in the first global-layout callback. loadPhoto
     * divides the image size by these values, so they must be set before any photo is loaded.
     */
    public int viewHeight;
    /** 标注是否尚未获取到控件宽高 */
    private boolean firstLayout = true;
    /** 当前照片信息 */
    private AttachmentInfo currentItem;
    // 上一个下一个按钮
    private View upButton;
    /**
     * Both buttons are disabled together in toggleButton and re-enabled after clickDelay, so rapid
     * taps cannot start overlapping moves.
     */
    private View downButton;
    // 管理附加信息的实例
    private AdjunctManager fileManager;
    /** 上下文对象 */
    private Context context;
    /** 当前显示照片的位置信息 */
    private PhotoItem pageState;

    /** 上下按钮以及标题栏按钮的实现 */
    DebouncedViewClickListener clickListener = new DebouncedViewClickListener() {
        // Handles every button registered in initView. The up and down branches first lock both
        // buttons, then attempt the move, and show a toast when no further image exists in that
        // direction.
        @Override
        public void onClick_try(View view) {
            int id = view.getId();
            if (id == R.id.up) {
                // 上一个按钮
                toggleButton();
                // moveToPrevious returns false both at index 0 and when every earlier entry is
                // deleted or not an image.
                if (!moveToPrevious()) {
                    Toast.makeText(context, "当前为第一张图片", Toast.LENGTH_SHORT).show();
                }
            } else if (id == R.id.down) {
                // 下一个按钮
                toggleButton();
                if (!moveToNext()) {
                    Toast.makeText(context, "当前为最后一张图片", Toast.LENGTH_SHORT).show();
                }
            } else if (id == R.id.yhswphoto_activity_backs) {
                // 返回按钮
                goBack();
            } else if (id == R.id.yhswheaddetails) {
                // 详情按钮
                showDetails();
            } else if (id == R.id.yhswheaddelete) {
                // 删除按钮
                confirmDelete();
            }
        }

    };

    /**
     * @brief 构建照片属性的详情视图
     * @param context
     *            : 上下文
     * @param info
     *            : 照片附加信息
     * @param filePath
     *            : 照片存放路径
     */
    public static View buildDetailView(Context context, AdjunctRecord info,
                                       String filePath) {
        // 布局中原有几个属性的id
        View v = LayoutInflater.from(context).inflate(R.layout.takephoto_detail_layout,
                null);
        // 名称
        String value = info.getAdjunctName();
        setDetailRow(v, R.id.takephoto_detail_name, "文件名", value);
        // 路径
        value = info.getAdjunctPath();
        setDetailRow(v, R.id.takephoto_detail_path, "路径", value);
        try {
            // The EXIF bytes are read from directory plus record name, not from the record's
            // stored path. Any length under 54 bytes is treated as malformed, and the catch below
            // then leaves only the name and path rows filled.
            byte[] exifData = CameraUtils.readBytes(filePath+"/"+info.getAdjunctName());
            if (exifData == null || exifData.length < 54) {
                throw new Exception("照片附加信息结构不正确");
            }

            // The custom EXIF info is parsed into a key/value map. The presence of a "Version" key
            // selects the layout: without it, coordinates, time and resolution come from the
            // database record, and all map entries are listed raw.
            HashMap extras = CameraUtil.parseCustomInfo(
                    ExifData.parse(exifData).getCustomInfo());
            if (!extras.containsKey("Version")) {
                // x,y
                NumberFormat df = new DecimalFormat("0.0000000");
                // Longitude is stored as text. A value of exactly 0 is shown as unknown, otherwise
                // it is printed with seven decimals; for example, 120.5 becomes "120.5000000".
                double temp = Double.parseDouble(info.getAdjunctLon());
                value = temp == 0 ? "未知" : df.format(temp);
                setDetailRow(v, R.id.takephoto_detail_coorx, "X坐标", value);
                temp = Double.parseDouble(info.getAdjunctLat());
                value = temp == 0 ? "未知" : df.format(temp);
                setDetailRow(v, R.id.takephoto_detail_coory, "Y坐标", value);

                // 时间，转换为String
                String timeStr = formatDate(parseDate(info.getAdjunctTime(),
                        "yyyyMMddHHmmss"));
                // The record time must be a 14-digit yyyyMMddHHmmss string. If it fails to parse,
                // parseDate substitutes the current time, so the row still shows a date.
                setDetailRow(v, R.id.takephoto_detail_datetime, "文件修改时间", timeStr);
                // 分辨率
                value = getResolution(filePath + "/" + info.getAdjunctName());
                setDetailRow(v, R.id.takephoto_detail_resolution, "分辨率", value);

                // 附加信息
                LinearLayout layout = (LinearLayout) v
                        .findViewById(R.id.extra_direction);
                layout.setVisibility(View.VISIBLE);
                ViewGroup extraLayout;
                TextView view;
                // Each extra key gets its own inflated two-text row: the raw key plus ":" and its
                // value, padded 30 px top and bottom.
                for (Iterator keyIterator = extras.keySet().iterator(); keyIterator
                        .hasNext();) {
                    String key = (String) keyIterator.next();
                    extraLayout = (ViewGroup) View.inflate(context,
                            R.layout.takephoto_detail_item, null);
                    view = (TextView) extraLayout.getChildAt(0);
                    view.setText(key + ":");
                    view = (TextView) extraLayout.getChildAt(1);
                    view.setText((CharSequence) extras.get(key));
                    extraLayout.setPadding(0, 30, 0, 30);
                    layout.addView(extraLayout);
                }
            } else {
                String version = (String) extras.get("Version");
                // Only version "1" is handled. For any other version, the fixed rows keep their
                // layout defaults and no extra rows are added.
                if (version.equalsIgnoreCase("1")) {

                    // 去掉一些属性
                    v.findViewById(R.id.takephoto_detail_coorx).setVisibility(
                            View.GONE);
                    v.findViewById(R.id.takephoto_detail_coory).setVisibility(
                            View.GONE);
                    v.findViewById(R.id.takephoto_detail_datetime).setVisibility(
                            View.GONE);
                    v.findViewById(R.id.takephoto_detail_resolution).setVisibility(
                            View.GONE);

                    LinearLayout layout = (LinearLayout) v
                            .findViewById(R.id.extra_direction);
                    layout.setVisibility(View.VISIBLE);
                    ViewGroup extraLayout;
                    TextView view;
                    Set keySet = extras.keySet();
                    // keySet is a live view of the freshly parsed map, so removing "Version" here
                    // also drops it from the loop below.
                    extras.remove("Version");
                    for (Iterator keyIterator = keySet.iterator();
                         keyIterator.hasNext();) {
                        String key = (String) keyIterator.next();

                        extraLayout = (ViewGroup) View.inflate(context,
                                R.layout.takephoto_detail_item, null);
                        view = (TextView) extraLayout.getChildAt(0);
                        // In this branch, labels are translated per version instead of showing the
                        // raw key.
                        view.setText(CameraUtil.getInstance().translateExifKey(key,
                                version) + ":");
                        // 时间需要转换
                        if (key.equalsIgnoreCase("Time")) {
                            String timeStr = formatDate(parseDate(
                                    (String) extras.get(key), "yyyyMMddHHmmss"));
                            view = (TextView) extraLayout.getChildAt(1);
                            view.setText(timeStr);
                        } else if (key.equalsIgnoreCase("Longitude")
                                || key.equalsIgnoreCase("Latitude")) {
                            String data = (String) extras.get(key);
                            // An empty longitude or latitude leaves the value text blank.
                            // Otherwise it is formatted to seven decimals, like the fixed
                            // coordinate rows.
                            if (!TextUtils.isEmpty(data)) {
                                DecimalFormat df = new DecimalFormat("0.0000000");
                                view = (TextView) extraLayout.getChildAt(1);
                                view.setText(df.format(Double.parseDouble(data)));
                            }
                        } else {
                            view = (TextView) extraLayout.getChildAt(1);
                            view.setText((CharSequence) extras.get(key));
                        }
                        extraLayout.setPadding(0, 30, 0, 30);
                        layout.addView(extraLayout);
                    }
                }
            }

        } catch (Exception e) {
            // Any failure (unreadable file, non-numeric coordinate, bad EXIF) is only logged. The
            // method still returns the view with whatever rows were filled before the exception.
            e.printStackTrace();
        }

        return v;

    }

    /**
     * @brief 构建照片属性的详情视图
     * @param context
     *            : 上下文
     * @param info
     *            : 照片信息
     */
    public static View buildItemDetailView(Context context, AttachmentInfo info) {
        // 布局中原有几个属性的id
        View v = LayoutInflater.from(context).inflate(R.layout.takephoto_detail_layout,
                null);
        // 名称
        String value = info.getName();
        // Unlike buildDetailView, every value here comes from the in-memory item, and the file is
        // read only to get its resolution.
        setDetailRow(v, R.id.takephoto_detail_name, "文件名", value);
        // 路径
        value = info.getPath();
        setDetailRow(v, R.id.takephoto_detail_path, "路径", value);
        HashMap extras = info.getExtras();
        // A null extras map is treated like a map without "Version", so the fixed rows are shown
        // and the extra-row loop is guarded below.
        if (extras == null || !extras.containsKey("Version")) {
            // x,y
            NumberFormat df = new DecimalFormat("0.0000000");
            double temp = info.getLongitude();
            value = temp == 0 ? "未知" : df.format(temp);
            setDetailRow(v, R.id.takephoto_detail_coorx, "X坐标", value);
            temp = info.getLatitude();
            value = temp == 0 ? "未知" : df.format(temp);
            setDetailRow(v, R.id.takephoto_detail_coory, "Y坐标", value);

            // 时间，转换为String
            String timeStr = formatDate(info.getCreateTime());
            // getCreateTime is already in epoch milliseconds, so no string parsing is needed here.
            setDetailRow(v, R.id.takephoto_detail_datetime, "文件修改时间", timeStr);
            // 分辨率
            value = getResolution(info.getPath());
            setDetailRow(v, R.id.takephoto_detail_resolution, "分辨率", value);

            // 附加信息
            LinearLayout layout = (LinearLayout) v
                    .findViewById(R.id.extra_direction);
            layout.setVisibility(View.VISIBLE);
            ViewGroup extraLayout;
            TextView view;
            if (extras != null) {
                for (Iterator keyIterator = extras.keySet().iterator(); keyIterator.hasNext();) {
                    String key = (String) keyIterator.next();
                    extraLayout = (ViewGroup) View.inflate(context,
                            R.layout.takephoto_detail_item, null);
                    view = (TextView) extraLayout.getChildAt(0);
                    view.setText(key + ":");
                    view = (TextView) extraLayout.getChildAt(1);
                    view.setText((CharSequence) extras.get(key));
                    extraLayout.setPadding(0, 30, 0, 30);
                    layout.addView(extraLayout);
                }
            }
        } else {
            String version = (String) extras.get("Version");
            if (version.equalsIgnoreCase("1")) {

                // 去掉一些属性
                v.findViewById(R.id.takephoto_detail_coorx).setVisibility(
                        View.GONE);
                v.findViewById(R.id.takephoto_detail_coory).setVisibility(
                        View.GONE);
                v.findViewById(R.id.takephoto_detail_datetime).setVisibility(
                        View.GONE);
                v.findViewById(R.id.takephoto_detail_resolution).setVisibility(
                        View.GONE);

                LinearLayout layout = (LinearLayout) v
                        .findViewById(R.id.extra_direction);
                layout.setVisibility(View.VISIBLE);
                ViewGroup extraLayout;
                TextView view;
                // As in buildDetailView, "Version" is removed from the live key set of a copy
                // before iterating, so it is not listed and the item's own extras stay intact.
                HashMap shown = new HashMap(extras);
                Set keySet = shown.keySet();
                shown.remove("Version");
                for (Iterator keyIterator = keySet.iterator(); keyIterator
                        .hasNext();) {
                    String key = (String) keyIterator.next();

                    extraLayout = (ViewGroup) View.inflate(context,
                            R.layout.takephoto_detail_item, null);
                    view = (TextView) extraLayout.getChildAt(0);
                    view.setText(CameraUtil.getInstance().translateExifKey(key,
                            version) + ":");
                    // 时间需要转换
                    if (key.equalsIgnoreCase("Time")) {
                        // Here Time must be epoch milliseconds written as a decimal string, not
                        // the yyyyMMddHHmmss form that buildDetailView expects. The value is read
                        // from extras, which still holds every key.
                        String timeStr = formatDate(Long
                                .parseLong((String) extras.get(key)));
                        view = (TextView) extraLayout.getChildAt(1);
                        view.setText(timeStr);
                    } else {
                        view = (TextView) extraLayout.getChildAt(1);
                        view.setText((CharSequence) extras.get(key));
                    }
                    extraLayout.setPadding(0, 30, 0, 30);
                    layout.addView(extraLayout);
                }
            }
        }

        return v;

    }


    /**
     * @brief 获取照片的分辨率
     * @param filePath
     *            :照片存放路径
     */
    public static String getResolution(String filePath) {
        // A null path yields null rather than a "WxH" string.
        if (filePath == null) {
            return null;
        }

        String resolution;
        // The ".mp4" suffix is matched case-insensitively. Video size comes from the container
        // metadata, and the retriever is released in finally even if setDataSource throws.
        if (filePath.toLowerCase().endsWith(".mp4")) {
            MediaMetadataRetriever retr = new MediaMetadataRetriever();
            try {
                retr.setDataSource(filePath);
                String height = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                String width = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                resolution = width + "x" + height;
            } finally {
                try {
                    retr.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            BitmapFactory.Options optsDown = new BitmapFactory.Options();
            // A bounds-only decode reads the width and height without allocating pixels. If the
            // file cannot be decoded, BitmapFactory leaves the sizes at -1.
            optsDown.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, optsDown);

            resolution = optsDown.outWidth + "x" + optsDown.outHeight;
        }
        return resolution;
    }

    /** 删除当前照片 */
    private void deleteCurrent() {
        // An empty list means nothing is shown, so there is no current item to delete.
        if (photoList.isEmpty()) {
            return;
        }
        // 把删除的文件加入到待删除的列表中
        deletedPositions.add(Integer.valueOf(pageState.time));

        // The adjunct table id is kept so goBack can report which records were removed.
        deletedAdjunctIds.add(Integer.valueOf(currentItem.getTableId()));
        // 删除文件
        File file = new File(currentItem.getPath());
        if (file.exists()) {
            file.delete();
        }
        // 删除属性
        fileManager.deleteByQuery(new AdjunctQuery.AdjunctQueryBuilder()
                .whereAdjunctType(1)
                .whereAdjunctName(file.getName()).build());
        // 切换图片
        // 若删除后无照片则返回上一页
        if ((photoList.size() == 0) || ((!moveToPrevious()) && (!moveToNext()))) {
            Toast.makeText(context, "无图片预览",
                    Toast.LENGTH_SHORT).show();
            goBack();
        } else {
            showPhoto();
        }
    }

    /** 显示下一个照片 */
    private boolean moveToNext() {
        // 若当前展示的为列表中最后一张，不能再下一张
        int size = photoList.size();
        // At the last index there is nothing to scan.
        if ((size - 1) == pageState.time) {
            return false;
        }
        AttachmentInfo item = null;
        int i = pageState.time;
        // The scan moves forward and skips deleted indices and non-ImageItem entries. Example: for
        // [image0, video1, image2] at index 0, i=1 is rejected and i=2 is taken, so time becomes
        // 2.
        while (i != size - 1) {
            i++;
            // 若已经被删除，则处理下一张
            if (deletedPositions.contains(i)) {
                continue;
            }
            // 若不是图片，则处理下一张
            item = (AttachmentInfo) photoList.get(i);
            if (item instanceof ImageItem) {
                break;
            } else {
                item = null;
            }
        }
        // 无下一张
        if (item == null) {
            return false;
        }
        currentItem = item;
        pageState.time = i;

        showPhoto();

        // moveToPrevious and moveToNext both refresh the title with the file name after drawing.
        if (currentItem != null) {
            titleView.setText("照片浏览" + "(" + currentItem.getName() + ")");
        }

        return true;
    }

    /** 显示前一个照片 */
    private boolean moveToPrevious() {
        // 当前就是第一张
        if (pageState.time == 0) {
            return false;
        }
        // 搜索下标
        AttachmentInfo item = null;
        int t = pageState.time;
        // This mirrors moveToNext, scanning downward to index 0 and skipping deleted slots and
        // entries that are not images.
        while (t != 0) {
            t--;
            // 己经被删除，则处理前一张
            if (deletedPositions.contains(t)) {
                continue;
            }

            // 不是图片，则处理前一张
            item = (AttachmentInfo) photoList.get(t);
            if (item instanceof ImageItem) {
                break;
            } else {
                item = null;
            }
        }
        // 没有前一张
        if (item == null) {
            return false;
        }
        currentItem = item;
        pageState.time = t;

        showPhoto();

        if (currentItem != null) {
            titleView.setText("照片浏览" + "(" + currentItem.getName() + ")");
        }
        return true;
    }

    /**
     * @brief 字符转日期
     */
    public static long parseDate(String str, String style) {
        // This uses the default-locale SimpleDateFormat. On a ParseException, the pre-set new
        // Date() is kept, so the current time is returned instead of an error.
        DateFormat formatter = new SimpleDateFormat(style);
        Date date = new Date();

        try {
            date = formatter.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date.getTime();
    }

    /**
     * @brief 日期转字符
     */
    private static String formatDate(long millis) {
        try {
            // Milliseconds are rendered as "yyyy-MM-dd HH:mm:ss". The fallback text is returned
            // only if formatting throws.
            Date date = new Date(millis);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
                    Locale.getDefault());
            return sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "未知日期";
    }

    /** 返回上一页面 */
    private void goBack() {
        // 发送广播
        Intent intent = new Intent("groupListen");
        Bundle bundle = new Bundle();
        bundle.putSerializable("feature_photo_list", deletedPositions);
        bundle.putSerializable("delete_adjunct_list", deletedAdjunctIds);
        bundle.putInt(ViewUtils.KEY_ACTION, ViewUtils.ACTION_DELETE_PHOTOS);
        intent.putExtras(bundle);
        sendBroadcast(intent);
        finish();
    }

    // 加载照相到屏幕
    private void loadPhoto() {
        String filePath = currentItem.getPath();

        BitmapFactory.Options optsDown = new BitmapFactory.Options();
        optsDown.inJustDecodeBounds = true;
        // The first pass reads only the bounds, to size the image against the view.
        BitmapFactory.decodeFile(filePath, optsDown);

        float scaleWidth = (1.0F * optsDown.outWidth / viewWidth);
        float scaleHeight = (1.0F * optsDown.outHeight / viewHeight);

        // The larger ratio decides the sampling. Example: a 4000x3000 image in a 1080x1920 view
        // gives 3.70 and 1.56, so inSampleSize is 3. A ratio under 1 casts to 0, which the decoder
        // treats as no subsampling.
        float scale = Math.max(scaleWidth, scaleHeight);

        optsDown.inSampleSize = (int) scale;
        optsDown.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, optsDown);

        int newWidth;
        int newHeight;
        // The image is fitted to the tighter dimension, keeping its aspect ratio. After the full
        // decode, outWidth and outHeight hold the bitmap's size, but only their ratio is used. For
        // the example above, the width is 1080 and the height is 3000/(4000/1080)=810.
        if (scaleWidth > scaleHeight) {
            newWidth = viewWidth;
            newHeight = (int) (optsDown.outHeight / (1.0F * optsDown.outWidth / newWidth));
        } else {
            newHeight = viewHeight;
            newWidth = (int) (optsDown.outWidth / (1.0F * optsDown.outHeight / newHeight));
        }

        // The ImageView must sit in a RelativeLayout, because its params are cast to that type.
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) imageView
                .getLayoutParams();
        param.width = newWidth;
        param.height = newHeight;
        imageView.setLayoutParams(param);
        imageView.setImageBitmap(bitmap);

    }

    // 加载照片，失败时提示
    private void showPhoto() {

        // Any RuntimeException while loading shows a toast instead of crashing. The current index
        // and item are left as they were.
        try {
            loadPhoto();
        } catch (RuntimeException e) {
            Toast.makeText(this, "抱歉，加载照片失败，请重试！", Toast.LENGTH_LONG)
                    .show();
        }

    }

    // 显示属性
    private static void setDetailRow(View parent, int resId, String key,
                                     String value) {
        // The resId must name a row whose first two children are TextViews: the label, which gets
        // a trailing ":", and the value.
        ViewGroup layout = (ViewGroup) parent.findViewById(resId);
        TextView valueView = (TextView) layout.getChildAt(0);
        valueView.setText(key + ":");
        valueView = (TextView) layout.getChildAt(1);
        valueView.setText(value);
    }

    /** 显示属性详情 */
    private void showDetails() {
        // The dialog is built from the current item's in-memory data, not from a fresh read of the
        // file.
        if (photoList.isEmpty()) {
            return;
        }
        View v = buildItemDetailView(context, currentItem);
        DialogUtils.showCustomDialog(this, "详情", v);
    }

    /** 确认后删除当前照片 */
    private void confirmDelete() {
        DialogUtils.showConfirmDialog(this, "删除", "是否删除照片？", false, new DialogUtils.DialogClickListener() {
            @Override
            public void onClickListener_try(View view, Dialog dialog) {
                // Only the confirm button deletes, and the dialog is dismissed on any click it
                // reports.
                if (view.getId() == R.id.dialog_sure) {
                    deleteCurrent();
                }
                dialog.dismiss();
            }
        });
    }

    // 暂时禁止上下按钮点击
    private void toggleButton() {
        // Both buttons stay unclickable for clickDelay milliseconds (600 by default). The task
        // that re-enables them is posted on upButton's message queue.
        upButton.setClickable(false);
        downButton.setClickable(false);
        upButton.postDelayed(new ContextTask(this) {
            @Override
            public void execute() {
                upButton.setClickable(true);
                downButton.setClickable(true);
            }
        }, clickDelay);
    }

    // 初始化
    private void initView() {
        // context is assigned first because the click handlers use it for their toasts.
        context = this;
        // 绘制照片的控件
        imageView = (ImageView) findViewById(R.id.img);
        // 上一个下一个按钮
        upButton = findViewById(R.id.up);
        upButton.setOnClickListener(clickListener);
        downButton = findViewById(R.id.down);
        downButton.setOnClickListener(clickListener);
        // 标题栏
        findViewById(R.id.yhswphoto_activity_backs).setOnClickListener(clickListener);
        titleView = (TextView) findViewById(R.id.yhswheadtitle);
        titleView.setText("照片浏览");

        findViewById(R.id.yhswheaddetails).setOnClickListener(clickListener);
        findViewById(R.id.yhswheaddelete).setOnClickListener(clickListener);

        // 添加监听器
        imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                if (firstLayout) {
                    // 能获取到view的宽高信息
                    viewWidth = imageView.getMeasuredWidth();
                    viewHeight = imageView.getMeasuredHeight();
                    showPhoto();
                    firstLayout = false;
                    imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    /**
     * @brief 初始化数据列表
     */
    protected ArrayList loadPhotoList() {
        // The list and the starting PhotoItem both come from the intent extras. pageState.time is
        // used as the index into this list for the rest of the activity.
        Intent intent = getIntent();
        ArrayList temp = null;
        if ((intent != null) && (intent.getExtras() != null)) {
            // 照片列表
            temp = (ArrayList) intent.getExtras().getSerializable("feature_photo_list");
            // 从哪张开始显示
            pageState = (PhotoItem) intent.getExtras().getSerializable(
                    ViewUtils.EXTRA_PAGE_ITEM);
        }
        if (temp == null) {
            temp = new ArrayList();
        } else {
            // titleView must already exist here, which is why onCreate calls initView before
            // loadPhotoList.
            currentItem = (AttachmentInfo) temp.get(pageState.time);
            if (currentItem != null) {
                titleView.setText("照片浏览(" + currentItem.getName() + ")");
            }
        }
        return temp;
    }

    /*
     * @brief 返回时
     */
    @Override
    public void onBackPressed() {
        // The broadcast is sent and the activity finished before the default back handling runs.
        goBack();
        super.onBackPressed();
    }

    @Override
    protected void onCreate_try(Bundle savedInstanceState) {
        super.onCreate_try(savedInstanceState);
        // Order matters: views first, then the deletion lists and manager, and then the list load,
        // which also sets the title and the current item.
        setContentView(R.layout.activity_picshow);
        initView();
        deletedPositions = new ArrayList();
        deletedAdjunctIds = new ArrayList();
        fileManager = AdjunctManager.getInstance();
        photoList = loadPhotoList();
        ImageCache.LoaderOptions loaderOptions = new ImageCache.LoaderOptions();
        // The image cache is given a quarter of memory. The loader created below is released in
        // onDestroy_try.
        loaderOptions.setMemoryCachePercent(0.25f);
        picGrid = new ImageLoader(this, 100);
        picGrid.setPlaceholderImage(R.drawable.image_grid_empty);
        picGrid.initImageCache(getSupportFragmentManager(), loaderOptions);

    }

    @Override
    protected void onDestroy_try() {
        picGrid.release();
    }
}
