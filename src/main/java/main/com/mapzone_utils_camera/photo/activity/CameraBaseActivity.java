/*
 * Base camera screen that turns intent extras into a target photo file path and hosts subclass
 * layouts inside its own frame. readIntentExtras fills the directory, name and mode fields,
 * creating folders as needed, and then builds photoFile from them. onCreate_try installs the base
 * layout and keeps its content container. The overridden setContentView then adds subclass layouts
 * into that container. It also chooses a camera preview size matching the screen's aspect ratio
 * and lazily loads a record identified by tableId and pictureGuid.
 */
package main.com.mapzone_utils_camera.photo.activity;

import android.content.ServiceConnection;
import android.graphics.Color;
import android.hardware.Camera;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.lorvetec_utils_camera.R;
import com.calvira.dradavo.base.MzTryActivity;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import data.ActionQuery;
import data.ActionRegistry;
import app.photo.ViewUtils;
import data.DataManager;
import media.PhotoFile;
import adjunct.PhotoWatermarkKeys;

public class CameraBaseActivity extends MzTryActivity {
    // 拍照路径
    protected String pictureDir;

    // 图片命名
    protected String pictureName;
    // 拍摄方式
    protected int takeMode;
    protected String sourceTag;
    // 视频路径
    protected String videoDir;

    // 视频名字
    protected String videoName;

    protected String extraName = "";
    public String extraTag = "";
    // 命名是否唯一，如果指定唯一则立即返回，否则在文件尾部添加时间戳
    protected int uniqueNameFlag = 0;

    protected String tableId;

    /**
     * Together with tableId this must be non-empty for getPictureRecord to load anything.
     */
    protected String pictureGuid = null;

    /**
     * Keeps the name exactly as passed in the extras, before readIntentExtras may replace an empty
     * one with a random UUID.
     */
    public String pictureNameCopy = "";

    protected PhotoFile photoFile;

    protected boolean serviceBound;

    protected ServiceConnection serviceConnection;

    private ActionQuery pictureRecord;

    /**
     * Loads once and caches: selects the guid, loads the table, then looks the record up by table
     * id. When either id is empty nothing is cached, so later calls check again and keep returning
     * null.
     */
    public ActionQuery getPictureRecord() {
        if (pictureRecord == null) {
            if (!TextUtils.isEmpty(tableId) && !TextUtils.isEmpty(pictureGuid)) {
                ActionRegistry.getInstance().select(pictureGuid);
                ActionRegistry.getInstance().load(tableId);
                pictureRecord = ActionRegistry.getInstance().find(tableId);
            } else {
                pictureRecord = null;
            }

        }

        return pictureRecord;
    }

    private LinearLayout contentView;

    /**
     * Lets content draw under the status bar and makes the bar transparent; setStatusBarColor
     * needs API level 21 or later.
     */
    protected void setupTransparentStatusBar() {
        Window win = getWindow();
        win.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        View decorView = win.getDecorView();
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(option);
        win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        win.setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public void screenAdaptation() {

    }

    @Override
    public int getStatusBarHeight() {
        int result = 0;
        // Reads the platform's own status bar dimension; if the resource is not found the height
        // stays 0.
        int resourceId = this.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = this.getResources().getDimensionPixelSize(resourceId);
        }
        if ("4.4.4".equals(Build.VERSION.RELEASE)) {
            // On release 4.4.4 only, the looked-up height is tripled.
            result = result * 3;
        }
        return result;
    }

    @Override
    public void initHeadTitle() {
        // The spacer view lives in the base layout, so onCreate_try must have run; sizing it to
        // the status bar height pushes content below the now transparent bar.
        setupTransparentStatusBar();
        /**
         * modify status bar height for differ android
         */
        View translucentHeadTitle = this.findViewById(R.id.tv_translucent_head_title);
        translucentHeadTitle.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams param = translucentHeadTitle.getLayoutParams();
        param.height = getStatusBarHeight();
        translucentHeadTitle.setLayoutParams(param);
    }

    @Override
    protected void onCreate_try(Bundle savedInstanceState) {
        // Calls the superclass method directly because this class's own setContentView would
        // inflate into contentView, which is still null here.
        super.setContentView(R.layout.camerabase_activity);
        // init the content view
        this.contentView = (LinearLayout) findViewById(R.id.content_view_activity_base);
    }

    /**
     * 创建拍摄文件名
     */
    public String buildPictureName() {
        // With flag 0 a timestamp is appended, so name "P" becomes "P_" plus 14 digits from year
        // to second; any other flag returns the name unchanged.
        if (uniqueNameFlag == 0) {
            DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            return pictureName + "_" + dateFormat.format(new Date());
        } else {
            return pictureName;
        }
    }

    /**
     * 在摄像头支持的size中找出合适的size
     *
     * @param sizes         摄像头支持的预览尺寸
     * @param screenPixelXL 手机屏幕的长边分辨率(横屏状态)
     * @return Camera.Size
     */

    public Camera.Size chooseBestSize(List sizes, int screenPixelXL, int screenPixelS) {
        float prevCmp;
        int index = 0;
        // Sorts the caller's list in place by ascending width, so the loop below finds the
        // smallest qualifying size first; an empty list makes get(0) throw.
        Collections.sort(sizes, new SizeComparator());
        Camera.Size min = (Camera.Size) sizes.get(0);
        // If the smallest size and the screen are both wider than tall, or both taller than wide,
        // the product is positive and the target ratio is long side over short side; otherwise,
        // including a zero difference, it is the inverse.
        if ((min.width - min.height) * (screenPixelXL - screenPixelS) > 0) {
            prevCmp = screenPixelXL * 1f / screenPixelS;
        } else {
            prevCmp = screenPixelS * 1.0f / screenPixelXL;
        }
        for (Camera.Size each : (List<Camera.Size>) sizes) {
            // Example: on a 1920x1080 screen the target is 1.78; 1920x1080 matches, while
            // 2048x1536 (ratio 1.33) is skipped because it differs by more than 0.2.
            if (each.width >= screenPixelXL && matchesAspectRatio(each, prevCmp))
                break;
            index++;
        }
        // If the loop ran to the end, no size is both wide enough and close enough in ratio.
        return index == sizes.size() ? null : (Camera.Size) sizes.get(index);
    }

    /**
     * Orders by width only; sizes of equal width compare as 0 and, since Collections.sort is
     * stable, keep their original relative order.
     */
    public class SizeComparator implements Comparator {
        public int compareWidth(Camera.Size size1, Camera.Size size2) {
            int result;
            if (size1.width == size2.width) {
                result = 0;
            } else if (size1.width > size2.width) {
                result = 1;
            } else {
                result = -1;
            }
            return result;
        }

        @Override
        public int compare(Object obj, Object another) {
            return compareWidth((Camera.Size) obj, (Camera.Size) another);
        }
    }

    /**
     * 判断分辨率组合是否合适
     *
     * @param eachSize  尺寸对象
     * @param prevRatio 较大值与较小值之比
     * @return 符合true 不符false
     */
    private boolean matchesAspectRatio(Camera.Size eachSize, float prevRatio) {
        float value = eachSize.width * 1f / eachSize.height;
        // The 0.2 tolerance is inclusive and absolute, so it is looser in relative terms for small
        // ratios than for large ones.
        if (Math.abs(value - prevRatio) <= 0.2) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * the content view can also contain more lineLayout to add other views too
     */
    @Override
    public void setContentView(int viewId) {
        // Inflating against contentView without attaching applies its layout params; each call
        // adds another child, so repeated calls stack views rather than replace them.
        View rootView = LayoutInflater.from(this).inflate(viewId, contentView,
                false);
        contentView.addView(rootView);
    }

    protected void createPhotoFile() {
        // The name is built now, so a timestamped name records the moment of this call; pictureDir
        // must already end in a separator.
        this.photoFile = new PhotoFile(pictureDir + buildPictureName() + ".jpg");
    }

    protected void readIntentExtras() {
        // Without extras no field is set and photoFile stays null.
        if (this.getIntent() != null
                && this.getIntent().getExtras() != null) {
            Bundle bundle = this.getIntent().getExtras();
            pictureDir = bundle.getString("camera_picture_dir");
            pictureName = bundle.getString("camera_picture_name");

            videoDir = bundle.getString("camera_video_dir");
            videoName = bundle.getString("camera_video_name");
            uniqueNameFlag = bundle.getInt("camera_picture_name_unique");

            tableId = bundle.getString("camera_picture_tableid");
            pictureGuid = bundle.getString("camera_picture_guid");

            this.pictureNameCopy = bundle.getString("camera_picture_name");

            DataManager.getInstance().prepare();
            this.takeMode = bundle.getInt("takemode");
            this.sourceTag = bundle.getString(
                    PhotoWatermarkKeys.NAME, "");

            this.extraName = bundle.getString("", "");
            this.extraTag = bundle.getString(ViewUtils.KEY_EXTRA_TAG, "");
            // With no directory given, photos go to a folder under the public Pictures directory;
            // mkdir creates only the last level.
            if (pictureDir == null) {
                File dir = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/mapzone3/照片/");
                if (!dir.exists()) {
                    dir.mkdir();
                }
                pictureDir = dir.getAbsolutePath();
            }
            if (!TextUtils.isEmpty(pictureDir)) {
                // getAbsolutePath returns no trailing separator, so this also covers the default
                // directory before names are appended.
                if (!pictureDir.endsWith("/") && !pictureDir.endsWith("\\")) {
                    pictureDir += File.separator;
                }
                // 检查保存路径
                if (!new File(pictureDir).exists()) {
                    new File(pictureDir).mkdirs();
                }
            }
            // An empty name is replaced by a random UUID, so with flag 0 the final name is the
            // UUID plus the timestamp.
            if (TextUtils.isEmpty(pictureName)) {
                // 如果没有指定名字，那么就用GUID指定
                pictureName = UUID.randomUUID().toString();
            }
            createPhotoFile();
        }
    }

    public void setPictureName(String pictureName) {
        this.pictureName = pictureName;
    }

    public Location getLocation() {
        // Returns the location held in a static field shared across the app, not one obtained by
        // this activity.
        return ViewUtils.currentLocation;
    }
}
