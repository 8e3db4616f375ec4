/*
 * Chooses camera picture and preview sizes, sizes the preview SurfaceView to match, and records
 * captured media in files and an attachment table. Size selection sorts the camera's list with
 * CameraSizeComparator and scans it against the static pixel targets. selectCameraSize first
 * reuses the size stored by saveLastSize in AppSettings. For the preview, pickSizeForView and
 * setViewSize start from the same resolved layout size (screen pixels or the first size
 * remembered), and setViewSize scales the view through fitLayoutParams. saveVideoRecord appends
 * ExifData bytes, writes GPS EXIF tags and then inserts an AdjunctRecord, in that order.
 */
package app.camera2;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.Camera.Size;
import android.location.Location;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.calvira.dradavo.error.ContextTask;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import adjunct.AdjunctManager;
import adjunct.AdjunctRecord;

import app.photo.CameraUtils;
import app.photo.ExifData;
import app.util3.AppLogger;
import app.util3.AppSettings;

import data.ActionRegistry;

import comparator.CameraSizeComparator;

public abstract class CameraHelper {

    public static int maxPixels = 24000000;
    /**
     * chooseSize first looks for the size closest to, and strictly above, this count; a value of 0
     * or less skips that step.
     */
    public static int preferredPixels = 12000000; //优先像素
    /**
     * Target used when no size exceeds preferredPixels: findNearestPixelSize aims at it, and
     * isTooLarge and findSmallerSize compare against it.
     */
    public static int pixelLimit = 12000000; //默认像素
    /**
     * Opens the file in append mode, so the bytes go after any existing content; errors are
     * printed and not rethrown, so callers cannot see a failed write.
     */
    public static void appendBytes(String outputPath, byte[] bytes) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(outputPath, true);
            fos.write(bytes);
            fos.flush();
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // fos stays null when the constructor threw, so close is attempted only on a stream
            // that was opened.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // prefer the closest size above the preferred pixel count, else the one nearest the pixel limit
    private static Camera.Size chooseSize(List<Camera.Size> sizes, int width,
                                          int height) {

        // Sorts the caller's list in place. findSmallerSize scans from the end of this order and
        // the last fallback takes its first element, so the result depends on the comparator's
        // order.
        Collections.sort(sizes, new CameraSizeComparator());

        Camera.Size ret = null;

        // Example with the default 12,000,000: 4000x3000 is exactly 12,000,000 and is not strictly
        // above it, so from {4000x3000, 4608x3456} the result is 4608x3456 (15,925,248).
        if (preferredPixels > 0)
            ret = findSizeAbovePreferred(sizes);
        if (ret == null) {
            // Reached when no size exceeds preferredPixels. For example, from {3264x2448
            // (7,990,272), 4000x2250 (9,000,000)} it takes 4000x2250, which is nearer 12,000,000.
            ret = findNearestPixelSize(sizes);
            // Only a size more than 1,000,000 pixels over pixelLimit is replaced. The replacement
            // is the last size in sorted order at or under the limit, or the first element if
            // there is none.
            if (isTooLarge(ret)) {
                ret = findSmallerSize(sizes);
                if (ret == null)
                    ret = sizes.get(0);
            }

        }
        return ret;
    }

    // if we already have a choice, return it if still present in new list
    public static Camera.Size selectCameraSize(List<Camera.Size> allSizes,
                                               int screenWidth, int screenHeight) {

        // A null list gives null before the stored size is read.
        if (allSizes == null) {
            return null;
        }
        Camera.Size ret = null;
        int lastWidth = AppSettings.getInstance().getIntOrDefault(
                "last_camera_size_width", 0);
        int lastHeight = AppSettings.getInstance().getIntOrDefault(
                "last_camera_size_height", 0);
        // A stored 0/0 means no size was saved. Width and height must match exactly, so a saved
        // size this camera lacks falls through to chooseSize.
        if (lastWidth != 0 || lastHeight != 0) {
            for (Camera.Size size : allSizes) {
                if (size.width == lastWidth && size.height == lastHeight) {
                    ret = size;
                    return ret;
                }
            }
        }
        ret = chooseSize(allSizes, screenWidth, screenHeight);
        return ret;
    }

    /**
     * method to pick the size with aspect ratio closest to the requested one;
     * among equally close sizes the one with the largest area wins.
     */
    public static Size pickClosestAspect(List<Size> choices, final int optWidth,
                                         final int optHeight) {
        Size bestSize = null;
        final double aspect = (double) optWidth / (double) optHeight;
        // Sorts the caller's list by ascending area.
        Collections.sort(choices, new Comparator<Size>() {
            public int compareArea(Size lhs, Size rhs) {
                return lhs.width * lhs.height - rhs.width * rhs.height;
            }

            @Override
            public int compare(Size lhs, Size rhs) {
                return compareArea(lhs, rhs);
            }
        });

        double minDiff = Double.MAX_VALUE;
        for (Size size : choices) {
            double diff = (double) size.width / size.height - aspect;
            // Using <= lets a later, equally close size replace an earlier one, and the list
            // ascends by area, so ties go to the largest. For a 1920x1080 request, 1280x720 and
            // 1920x1080 both differ by 0, and 1920x1080 is kept. An empty list gives null.
            if (Math.abs(diff) <= minDiff) {
                bestSize = size;
                minDiff = Math.abs(diff);
            }
        }

        return bestSize;
    }

    public static ViewGroup.LayoutParams fitLayoutParams(SurfaceView cameraSurface,
                                               int targetw, int targeth, int contentw, int contenth) {
        // The cast requires the view's parent to give it FrameLayout.LayoutParams; otherwise it
        // throws ClassCastException. The object is the view's own params and is changed in place.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) cameraSurface.getLayoutParams();
        // Equal sizes return the params unchanged.
        if (contentw == targetw && contenth == targeth)
            return lp;
        // Scales the content by the larger of the two ratios, so the result fits inside the target
        // with the content's aspect kept. For example, a 1920x1080 target with 640x480 content
        // gives a scale of 0.444 and a size of 1440x1080.
        float widthRatio = 1.0f * contentw / targetw;
        float heightRatio = 1.0f * contenth / targeth;
        float scale = Math.max(heightRatio, widthRatio);

        // Rounding up keeps a fractional result from falling a pixel short, as in 480 / 0.444 =
        // 1080.
        int scaledWidth = (int) Math.ceil(contentw / scale);
        int scaledHeight = (int) Math.ceil(contenth / scale);
        lp.width = scaledWidth;
        lp.height = scaledHeight;
        return lp;
    }

    /**
     * Builds the EXIF rational form degrees/1,minutes/1,milliseconds-of-seconds/1000 from the
     * absolute value; the hemisphere goes in the REF tags. For example, 12.5 gives degrees 12,
     * minutes 30 and seconds 0, so the result is "12/1,30/1,0/1000,".
     */
    private static final String formatGpsCoordinate(double coord) {
        final StringBuilder sb = new StringBuilder(20);
        double absCoord = Math.abs(coord);
        int degrees = (int) absCoord;
        double minutesD = absCoord * 60 - degrees * 60;
        int minutes = (int) minutesD;
        double secondsD = minutesD * 60 - minutes * 60;
        // Seconds are truncated to thousandths, not rounded.
        int secondsInt = (int) (secondsD * 1000);

        sb.setLength(0);
        sb.append(degrees).append("/1,")
                .append(minutes).append("/1,")
                .append(secondsInt).append("/1000,");
        return sb.toString();
    }

    /**
     * Registers a non-empty guid with ActionRegistry. The string returned is the same for every
     * input, and insertMediaRecord stores it as the record's second id next to workID.
     */
    private static String trackGuid(String guid) {
        if (!TextUtils.isEmpty(guid)) {
            ActionRegistry.getInstance().register(guid);
        }
        return "[mzguid]_[timestamp]";
    }

    /* 附件记录的日期格式 */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");

    /**
     * 获取附件保存路径的顶层文件夹名称
     */
    private static String getTopFolderName(String path) {
        // The project root is the parent directory of the settings XML path. For example, with
        // root /sdcard/proj, /sdcard/proj/photos/a/b.jpg loses "/sdcard/proj/" and becomes
        // photos/a/b.jpg, giving "photos".
        String mProjectPath = new File(AppSettings.getInstance().getXmlPath())
                .getParent();
        // Collapsing doubled separators first lets the root prefix match paths built with an extra
        // slash.
        path = path.replace("//", "/");
        String tagstring = mProjectPath + "/";
        path = path.replace(tagstring, "");
        int slashIndex = path.indexOf("/");
        // A file directly in the project root leaves no slash, so the result is empty and the
        // default folder name is used.
        path = slashIndex < 0 ? "" : path.substring(0, slashIndex);
        if (TextUtils.isEmpty(path)) {
            return "附件";
        }
        return path;
    }

    /**
     * 获取自定义保存的相对路径
     *
     * @param path    顶层文件夹名称
     * @param dataSrc 文件
     */
    private static String getRelativeParentPath(String path, File dataSrc) {
        String mProjectPath = new File(AppSettings.getInstance().getXmlPath())
                .getParent();
        // Continuing the example, /sdcard/proj/photos/a/b.jpg minus /sdcard/proj/photos is
        // /a/b.jpg, whose parent is /a. A file directly in the top folder gives "/".
        String tagstring = mProjectPath + File.separator + path;
        String parentPath = dataSrc.getAbsolutePath().replace(tagstring, "");
        File f = new File(parentPath);
        return f.getParent();

    }

    // first layout size seen, reused for later layouts
    private static int layoutWidth, layoutHeight;

    private static ViewGroup.LayoutParams resolveLayoutParams(SurfaceView cameraSurface) {
        final ViewGroup.LayoutParams lp = cameraSurface.getLayoutParams();
        // Negative values are MATCH_PARENT or WRAP_CONTENT, so the screen's pixel size is used
        // instead.
        if (lp.width < 0 || lp.height < 0) {
            // layoutparams doesn't have any initial info
            final DisplayMetrics metrics = cameraSurface.getContext().getResources().getDisplayMetrics();
            lp.width = metrics.widthPixels;
            lp.height = metrics.heightPixels;
        }
        // After rememberLayoutSize has run, the first size overrides both values. setViewSize
        // writes a scaled-down size back to the view, so without this a later call would start
        // from the already shrunk view.
        if (layoutWidth > 0 && layoutHeight > 0) {
            lp.width = layoutWidth;
            lp.height = layoutHeight;
        }
        return lp;
    }

    private static void rememberLayoutSize(ViewGroup.LayoutParams lp) {
        // Keeps only the first size; while both stored values are positive, later calls change
        // nothing.
        if (layoutWidth <= 0 || layoutHeight <= 0) {
            layoutWidth = lp.width;
            layoutHeight = lp.height;
        }
    }

    private static Size findSmallerSize(List<Size> sizes) {
        // Scanning from the end returns the last size in sorted order with area at or under
        // pixelLimit; if none qualifies, it returns null.
        for (int idx = (sizes.size() - 1); idx >= 0; idx--) {
            Size s = sizes.get(idx);
            if ((s.height * s.width) <= pixelLimit)
                return s;
        }
        return null;
    }

    private static Size findNearestPixelSize(List<Size> sizes) {
        Size ret = null;
        int smallest = Integer.MAX_VALUE;
        for (Size s : sizes) {
            int currDist = s.width * s.height;
            currDist = Math.abs(currDist - pixelLimit);
            // Strict < keeps the first of equally distant sizes; null comes back only for an empty
            // list.
            if (currDist < smallest) {
                smallest = currDist;
                ret = s;
            }
        }
        return ret;
    }

    private static Size findSizeAbovePreferred(List<Size> sizes) {
        int smallest = Integer.MAX_VALUE;
        Size ret = null;
        for (Size size : sizes) {
            // Only sizes strictly above preferredPixels count. Among them the smallest excess
            // wins, and null means none exceeded it.
            if (size.width * size.height > preferredPixels) {
                int distance = Math.abs(size.width * size.height
                        - preferredPixels);
                if (distance < smallest) {
                    smallest = distance;
                    ret = size;
                }
            }
        }
        return ret;
    }

    private static boolean isTooLarge(Camera.Size size) {
        int pixelCount = size.height * size.width;
        // The second test implies the first, so the threshold is pixelLimit + 1,000,000. For
        // example, 4160x3120 = 12,979,200 is over by 979,200 and is not too large.
        return (pixelCount > pixelLimit) && (pixelCount - pixelLimit > 1000000);
    }


    public static Size pickBestPreviewSize(final List<Size> choices, int optWidth,
                                           int optHeight) {
        // Sorts the caller's list in place; the later passes take the first or last match in this
        // order.
        Collections.sort(choices, new CameraSizeComparator());

        if (optWidth < optHeight) {
            // Desired size is always landscape; since this is portrait,
            // let's swap.
            int tmp = optWidth;
            optWidth = optHeight;
            optHeight = tmp;
        }
        Size ret = null;
        float currMinWidthDiff = Float.MAX_VALUE;
        // For example, a 1080x1920 view becomes 1920x1080 here, giving a ratio of 1.778.
        float ratio = (float) optWidth / (float) optHeight;
        for (Size size : choices) {
            float currRatio = (float) size.width / (float) size.height;
            // First pass: aspect within 0.1, and the height closest to optHeight wins, the first
            // of ties in sorted order. For 1920x1080, 1280x720 fails the height check (-33%),
            // 1440x1080 fails the aspect check (1.333), and 1920x1080 is chosen.
            if (Math.abs(ratio - currRatio) <= 0.1) {
                // 高度达不到优先宽高的低10%就排除
                if (((double) size.height * 1.0 - (double) optHeight)
                        / (double) optHeight > -0.1) {
                    if (Math.abs(optHeight - size.height) < currMinWidthDiff) {
                        currMinWidthDiff = Math.abs(optHeight - size.height);
                        ret = size;
                    }
                }

            }
        }
        // Second pass ignores the aspect tolerance, keeps heights from 90% to 250% of the target
        // and takes the closest aspect. For 1920x1080 with only {640x480, 1440x1080}, 640x480 is
        // dropped (-56%) and 1440x1080 is chosen.
        if (ret == null) {
            currMinWidthDiff = Float.MAX_VALUE;
            for (Size size : choices) {
                if (((double) size.height * 1.0 - (double) optHeight)
                        / (double) optHeight < -0.1
                        || ((double) size.height * 1.0) / (double) optHeight > 2.5)
                    continue;
                float currRatio = (float) size.width / (float) size.height;
                float widthDiff = ratio - currRatio;
                if (Math.abs(widthDiff) < currMinWidthDiff) {
                    currMinWidthDiff = Math.abs(widthDiff);
                    ret = size;
                }
            }
        }
        // Here every height is under 90% or over 250% of the target, so only an over-large size
        // can be the first one larger in both dimensions.
        if (ret == null) {
            for (Size size : choices) {
                if (size.height > optHeight && size.width > optWidth) {
                    ret = size;
                    break;
                }
            }
        }

        // Last resort is the last element in sorted order; an empty list gives null.
        if (ret == null && choices.size() > 0) {
            ret = choices.get(choices.size() - 1);
        }
        return ret;
    }


    public static Size pickSizeForView(
            final List<Size> choices,
            SurfaceView view) {

        // Uses the resolved size, not the view's current size, which setViewSize may already have
        // shrunk.
        ViewGroup.LayoutParams lp = CameraHelper.resolveLayoutParams(view);

        return pickBestPreviewSize(choices, lp.width, lp.height);
    }

    public static void setViewSize(final SurfaceView cameraSurface, final Size previewSize) {
        ViewGroup.LayoutParams lp = CameraHelper
                .resolveLayoutParams(cameraSurface);
        // Orientation is taken before scaling, from the screen or remembered size.
        boolean isLand = lp.width > lp.height;
        // Stores the size from before scaling, so later resolveLayoutParams calls return it.
        CameraHelper.rememberLayoutSize(lp);
        if (isLand)
            lp = CameraHelper.fitLayoutParams(cameraSurface, lp.width,
                    lp.height, previewSize.width, previewSize.height);
        else {
            // Target dimensions are swapped so they compare in landscape order with the preview
            // size. For example, a 1080x1920 view with a 1440x1080 preview scales by 1.0 to
            // 1440x1080, then swaps to 1080x1440.
            lp = CameraHelper.fitLayoutParams(cameraSurface, lp.height,
                    lp.width, previewSize.width, previewSize.height);
            // portrait: keep the width as the shorter side
            if (lp.width > lp.height) {
                int tm = lp.height;
                lp.height = lp.width;
                lp.width = tm;
            }
        }
        final ViewGroup.LayoutParams lpf = lp;
        // View.post runs the layout change on the view's UI thread message queue.
        cameraSurface.post(new ContextTask(
                cameraSurface.getContext()) {

            @Override
            public void run_try(Context context) {
                cameraSurface.setLayoutParams(lpf);
            }
        });
    }

    /**
     * 上次拍摄照片大小，包括宽和高，用于下次打开将照片大小和预览大小一致
     */
    public static void saveLastSize(Camera.Size size) {

        // selectCameraSize reads these two keys back and needs both to match a supported size.
        AppSettings.getInstance().putInt("last_camera_size_width",
                size.width);
        AppSettings.getInstance().putInt("last_camera_size_height",
                size.height);
    }

    private static void insertMediaRecord(int mediaType, String mediaPath, Location location, String workID, String propertyID) {
        try {
            AppLogger.logTrace("拍照 开始写入附件数据库：" + mediaPath);
            // A missing file leaves the list empty, and saveAll is still called with it.
            ArrayList<AdjunctRecord> list = new ArrayList<AdjunctRecord>();
            File dataSrc = new File(mediaPath);
            if (dataSrc.exists()) {
                String file_path2 = "";
                // 获取自定义保存路径
                String pathString = getTopFolderName(mediaPath);
                file_path2 = getRelativeParentPath(pathString, dataSrc);
                // 关联uuid
                String workId = trackGuid(workID);
                // 附件表数据
                String date = dateFormat.format(new Date());
                // Without a location, the record stores 0, 0.
                double lng = 0;
                double lat = 0;
                if (location != null) {
                    lng = location.getLongitude();
                    lat = location.getLatitude();
                }
                String projId = AppSettings.getInstance().getProjectCode();
                final AdjunctRecord adjunct = new AdjunctRecord(mediaType, projId, workID, propertyID, file_path2,
                        workId, dataSrc.getName(), lng, lat, date);
                list.add(adjunct);
            }
            // The count is not checked; the callback only logs for type 2 (video) or 1 (photo).
            AdjunctManager.getInstance().saveAll(list, new AdjunctManager.SimpleCountCallback() {
                @Override
                public void onResult(int count) {
                    if (mediaType == 2) {
                        android.util.Log.e("TAG", "视频记录添加到数据库成功");
                        AppLogger.logTrace("拍照 视频记录添加到数据库成功");
                    } else if (mediaType == 1) {
                        android.util.Log.e("TAG", "照片记录添加到数据库成功");
                        AppLogger.logTrace("拍照 照片记录添加到数据库成功");
                    }
                }
            });
        } catch (Exception e) {
            // Any failure is logged and swallowed, so the caller gets no signal.
            e.printStackTrace();
            AppLogger.logTrace("拍照 写入附件数据库出错：" + android.util.Log.getStackTraceString(e));
        }
    }

    public static void saveVideoRecord(String videoPath, Location location, String workId, String propertyId) {
        String videoFilePath = new File(videoPath).getAbsolutePath();
        // The stored "takeVideoInfo" text goes into the appended ExifData bytes with the location
        // and file info.
        String cestnote = AppSettings.getInstance().getString("takeVideoInfo");
        appendBytes(videoFilePath, new ExifData(location, CameraUtils.getFileInfo(new File(videoFilePath)), cestnote).toBytes());
        writePhotoExif(videoFilePath, location);
        // Type 2 marks the record as a video in insertMediaRecord's logging.
        insertMediaRecord(2, videoFilePath, location, workId, propertyId);
    }


    /**
     * 照片写入明文信息
     */
    public static void writePhotoExif(String videoFilePath, Location location) {
        AppLogger.logTrace("拍照 照片写入明文信息");
        // A null location writes coordinates 0, 0 with references E and N.
        double longitude = 0;
        double latitude = 0;
        try {
            if (location != null) {
                longitude = location.getLongitude();
                latitude = location.getLatitude();
            }
            // 照片写入地理位置信息
            ExifInterface exifInterface = new ExifInterface(videoFilePath);
            // formatGpsCoordinate drops the sign, so the REF tags below carry the hemisphere.
            exifInterface.setAttribute(ExifInterface.TAG_GPS_LONGITUDE,
                    formatGpsCoordinate(longitude));
            exifInterface.setAttribute(ExifInterface.TAG_GPS_LATITUDE,
                    formatGpsCoordinate(latitude));
            exifInterface.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF,
                    longitude < 0 ? "W" : "E");
            exifInterface.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF,
                    latitude < 0 ? "S" : "N");
            exifInterface.setAttribute(ExifInterface.TAG_ARTIST, "FIELDCAM");
            // Writes the tags back into the file. IO and other errors are only logged, so the file
            // may keep its old tags.
            exifInterface.saveAttributes();
        } catch (IOException e1) {
            e1.printStackTrace();
            AppLogger.logTrace("拍照 照片写入明文信息出错：" + android.util.Log.getStackTraceString(e1));
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.logTrace("拍照 照片写入明文信息出错：" + android.util.Log.getStackTraceString(e));
        }

    }
}
