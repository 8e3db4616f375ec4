/*
 * Turns captured camera bytes into saved photo files and attachment records. savePhoto decodes the
 * bytes, lets processBitmap add a settings-driven text watermark through addWatermark,
 * createTextPaint and drawTextOnBitmap, writes JPEG or WEBP followed by ExifData bytes, then
 * stamps GPS EXIF via writeGpsExif and registers the file through saveMediaRecord. A second branch
 * of savePhoto writes an unwatermarked JPEG plus a separate text file holding the ExifData bytes
 * into a temporary project folder. State is shared through the singleton: setContext must supply
 * an Activity before any watermark is drawn, and sourceWidth, set in savePhoto, scales every dp
 * size in the watermark to the image width. Static helpers cover MD5 hashing, EXIF coordinate
 * formatting, folder-path derivation and timing logs.
 */
package camera.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.location.Location;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import cn.dradavo.mapzone.login.bean.LoginSet;

import com.calvira.dradavo.base.data.IDataBean;

import adjunct.AdjunctManager;
import adjunct.AdjunctRecord;
import adjunct.PhotoWatermarkKeys;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.util3.AppSettings;
import app.util3.ParseUtils;

import app.photo.ExifData;
import photo.PhotoConfig;
import capture.PhotoParams;
import data.ActionRegistry;

/**
 * Used as a lazily created singleton, so the instance fields below (context, the date and number
 * formats, sourceWidth) are shared by every caller of getInstance.
 */
public class CameraUtil {
    private static CameraUtil instance;
    /**
     * 0 为jpg，1为 webp
     */
    public static int saveFormat = 0;
    //图片存储质量 0-100
    public static int jpegQuality = 100;

    /**
     * Private so that instances come only from getInstance.
     */
    private CameraUtil() {
        super();
    }

    //附件GUID模板
    private static String guidPattern = "[mzguid]_[timestamp]";

    /**
     * Set through setContext and used by the watermark code, where dpToPx casts it to Activity; it
     * must be set before addWatermark runs.
     */
    private Context context;
    /**
     * Filled by initExifKeys with 16 key names in a fixed order, so callers may index it by
     * position; it stays null until getInstance or initExifKeys runs.
     */
    public static ArrayList exifKeys;
    /**
     * Static and shared; savePhoto formats the save time with it, and that yyyyMMddHHmmss string
     * is stored as the record's discovery time.
     */
    public static SimpleDateFormat fileNameFormat = new SimpleDateFormat("yyyyMMddHHmmss");
    public DecimalFormat coordFormat = new DecimalFormat(".#######");
    public SimpleDateFormat dateTimeFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss");
    /**
     * Used for the watermark date line, which shows the date only, without a time of day.
     */
    public SimpleDateFormat chineseDateFormat = new SimpleDateFormat(
            "yyyy年MM月dd日");
    public SimpleDateFormat compactDateFormat = new SimpleDateFormat(
            "yyyyMMddHHmmss");

    /**
     * Creates the instance and fills exifKeys on the first call only; later calls return the same
     * object without touching exifKeys.
     */
    public static CameraUtil getInstance() {
        if (instance == null) {
            instance = new CameraUtil();
            initExifKeys();
        }
        return instance;
    }


    /**
     * Each call replaces exifKeys with a new list, so code holding the old list no longer sees the
     * static field's contents.
     */
    public static void initExifKeys() {
        exifKeys = new ArrayList();
        exifKeys.add("DeviceType"); // Index:0
        exifKeys.add("DeviceModel"); // Index:1
        exifKeys.add("CMOSW"); // Index:2
        exifKeys.add("CMOSH");// Index:3
        exifKeys.add("WIDTH"); // Index:4
        exifKeys.add("HEIGHT"); // Index:5
        exifKeys.add("LON"); // Index:6
        exifKeys.add("LAT"); // Index:7
        exifKeys.add("AAltitude");// Index:8
        exifKeys.add("RAltitude");// Index:9
        exifKeys.add("TIME");// Index:10
        exifKeys.add("PitchDegree");// Index:11
        exifKeys.add("RollDegree");// Index:12
        exifKeys.add("YawDegree");// Index:13
        exifKeys.add("FocalLength");//index:14
        // 用户名,最后一项
        exifKeys.add("USERNAME");// Index:15
    }


    /**
     * Copies each top-level member of a JSON object into an insertion-ordered map with getString,
     * so non-string values come back in their string form.
     */
    public static LinkedHashMap parseCustomInfo(String data) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        try {
            JSONObject jsonObject = new JSONObject(data);
            Iterator<String> keys = jsonObject.keys();
            if (keys != null) {
                while (keys.hasNext()) {
                    String key = keys.next();
                    String val = jsonObject.getString(key);
                    linkedHashMap.put(key, val);
                }
            }

        } catch (JSONException e) {
            // A JSONException at any point stops the copy and returns whatever was put so far, an
            // empty map when the text is not a JSON object; the caller gets no error signal beyond
            // the log.
            e.printStackTrace();
            Log.e("CameraUtil", "解析附件定制信息失败：定制信息不是正确JSON格式");
        }
        return linkedHashMap;
    }

    /**
     * Only typeId "1" has labels. Names match case-insensitively, and any other typeId or unknown
     * name returns the empty string.
     */
    public String translateExifKey(String name, String typeId) {
        if (typeId.equalsIgnoreCase("1")) {
            if (name.equalsIgnoreCase("DeviceType")) {
                return "设备类型";
            } else if (name.equalsIgnoreCase("DeviceModel")) {
                return "设备型号";
            } else if (name.equalsIgnoreCase("CMOSWidth")) {
                return "相机元器件宽度";
            } else if (name.equalsIgnoreCase("CMOSHeight")) {
                return "相机元器件高度";
            } else if (name.equalsIgnoreCase("FocalLength")) {
                return "物理焦距";
            } else if (name.equalsIgnoreCase("ImageWidth")) {
                return "图像宽度";
            } else if (name.equalsIgnoreCase("ImageHeight")) {
                return "图像高度";
            } else if (name.equalsIgnoreCase("Longitude")) {
                return "经度";
            } else if (name.equalsIgnoreCase("Latitude")) {
                return "纬度";
            } else if (name.equalsIgnoreCase("AbsoluteAltitude")) {
                return "海拔";
            } else if (name.equalsIgnoreCase("RelativeAltitude")) {
                return "距离地面高度";
            } else if (name.equalsIgnoreCase("Time")) {
                return "拍摄时间";
            } else if (name.equalsIgnoreCase("PitchDegree")) {
                return "俯仰角";
            } else if (name.equalsIgnoreCase("RollDegree")) {
                return "侧偏角|翻滚角";
            } else if (name.equalsIgnoreCase("YawDegree")) {
                return "方位角|航线角";
            }
        }
        return "";
    }

    /**
     * Must be called with an Activity before any watermark is drawn; the singleton keeps this
     * reference for later calls.
     */
    public void setContext(Context context) {
        this.context = context;

    }

    /**
     * Draws the watermark when the watermark setting is on; savePhoto saves whatever bitmap this returns.
     */
    public Bitmap processBitmap(Bitmap bitmap, PhotoConfig config, IDataBean data, PhotoParams params) {
        // The watermark flag defaults to off, in which case the decoded bitmap passes through
        // unchanged.
        if (AppSettings.getInstance().getBoolean(PhotoWatermarkKeys.showWatermarkKey, false)) {
            return addWatermark(bitmap, params.getLocation(), data);
        }
        return bitmap;
    }

    /**
     * 压缩并保存图片
     */
    public void savePhoto(final byte[] data, String fileName, String albumName, PhotoConfig config, IDataBean dataBean, PhotoParams params, String guidExtra) {
        // Missing bytes or params means nothing is written. guidExtra names the field read from
        // dataBean for the record's GUID and defaults to "MZGUID".
        if (null == data || null == params) {
            return;
        }
        if (TextUtils.isEmpty(guidExtra)) {
            guidExtra = "MZGUID";
        }
        // The location comes from params for both branches and may be null; writeGpsExif and
        // saveMediaRecord then store 0,0.
        Location location = params.getLocation();
        String title = "";
        String guid = "";
        // Without a dataBean the title and GUID stay empty. That gives the record an empty program
        // ID and task GUID, and the second branch's folder becomes just 临时.
        if (dataBean != null) {
            title = dataBean.getTitle();
            guid = dataBean.getValue(guidExtra);
        }
        // An empty album name selects the normal save path. A non-empty one is acted on only when
        // it equals takePhotoOnCreateKey; any other album name writes nothing.
        if (TextUtils.isEmpty(albumName)) {
            logElapsed("开始保存图片");
            // takePictureInfo is stored both inside the appended ExifData bytes and in the
            // attachment record.
            String photoInfo = AppSettings.getInstance().getString("takePictureInfo");
            String createTime = fileNameFormat.format(new Date());
            // The MD5 is taken of the raw captured bytes, before decoding or watermarking, so it
            // describes the camera output rather than the saved file.
            ExifData logicContent = new ExifData(location, md5Hex(data), photoInfo);
            byte[] writeData = logicContent.toBytes();

            logElapsed("处理加密信息");
            // sourceWidth must be set before processBitmap, because dpToPx scales every watermark
            // size by the ratio of this width to the screen width. An undecodable byte array makes
            // decodeByteArray return null, and getWidth then throws.
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            sourceWidth = bitmap.getWidth();
            // Only the returned bitmap may be used from here on, since drawing a watermark
            // recycles the decoded one.
            bitmap = processBitmap(bitmap, config, dataBean, params);
            logElapsed("byte数组转图片");
            FileOutputStream out = null;
            try {
                File file = new File(fileName);
                // For the JPEG format the target file is created empty beforehand. WEBP is skipped
                // because its path changes below, and FileOutputStream creates that file itself.
                if (!file.exists() && saveFormat != 1) {
                    if (file.isDirectory()) {
                        file.mkdirs();
                    } else {
                        file.createNewFile();
                    }
                }
                // Only 0 (JPEG) and 1 (WEBP) write image bytes; for any other value the switch
                // writes nothing, yet the EXIF and record steps after it still run.
                switch (saveFormat) {
                    case 0:
                        out = new FileOutputStream(fileName);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, jpegQuality, out);
                        logElapsed("bitmap 保存 jpeg");
                        // The ExifData bytes go into the same stream straight after the compressed
                        // image, so they trail the image data inside the file.
                        out.write(writeData);
                        logElapsed("webp 追加加密信息并关闭");
                        break;
                    case 1:
                        // Swaps the extension for .webp, and fileName must contain a dot or
                        // substring(0, -1) throws. Example: /sd/p/照片/1.jpg becomes
                        // /sd/p/照片/1.webp, and that new name is what writeGpsExif and the record
                        // receive.
                        fileName = fileName.substring(0, fileName.lastIndexOf(".")) + ".webp";
                        out = new FileOutputStream(fileName);
                        // jpegQuality is reused as the WEBP quality.
                        bitmap.compress(Bitmap.CompressFormat.WEBP, jpegQuality, out);
                        logElapsed("bitmap 保存 webp");
                        out.write(writeData);
                        logElapsed("webp 追加加密信息并关闭");
                        break;
                    default:
                        break;
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // I/O failures are rethrown unchecked after the finally block closes the stream,
                // so EXIF writing and the record are skipped.
                throw new RuntimeException(e);
            } catch (IOException e) {
                e.printStackTrace();
                throw new RuntimeException(e);
            } finally {
                try {
                    if (out != null) {
                        out.flush();
                        out.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Runs only after the stream has been flushed and closed in finally, because
            // ExifInterface reads the file back from disk.
            writeGpsExif(fileName, location);
            logElapsed("设置exif");

            // Type 1 marks a photo. The document title is stored as the program ID and the
            // dataBean GUID as the task GUID, and the null callback means no completion reaches
            // the caller.
            saveMediaRecord(1, fileName, location, title, guid, createTime, photoInfo, null);
            logElapsed("保存附件记录");
        } else {
            // Writes the raw image without a watermark into a temporary folder named after the
            // title, plus the ExifData bytes as a separate text file. No GPS EXIF is written and
            // no attachment record is saved here.
            if (albumName.equalsIgnoreCase(PhotoWatermarkKeys.takePhotoOnCreateKey)) {
                FileOutputStream out = null;
                FileOutputStream encryptedOut = null;
                try {
                    String photoInfo = AppSettings.getInstance().getString("takePictureInfo");
                    // One timestamp names both files and is also set as the ExifData time, so the
                    // image and its text file share a name prefix and carry the same time.
                    long currentTimeMillis = System.currentTimeMillis();
                    // The folder is the data root, then the title followed by 临时, then 照片.
                    String projectPath = AppSettings.getInstance().getDataRootDir() + "/" + title + "临时" + "/照片/";

                    //创建文件夹
                    File file = new File(projectPath);
                    if (!file.exists()) {
                        file.mkdirs();
                    }

                    //创建文件
                    file = new File(projectPath + currentTimeMillis + ".jpg");
                    // createNewFile returns false rather than failing when the file already
                    // exists, and the stream below overwrites it.
                    file.createNewFile();
                    Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    out = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, jpegQuality, out);

                    ExifData logicContent = new ExifData(location, md5Hex(data), photoInfo);
                    logicContent.setTime(currentTimeMillis);
                    byte[] writeData = logicContent.toBytes();
                    //写加密文件
                    file = new File(projectPath + currentTimeMillis + "加密信息" + ".txt");
                    encryptedOut = new FileOutputStream(file);

                    // The byte array is copied to the file in 1024-byte chunks; the loop ends when
                    // read returns -1.
                    InputStream an = new ByteArrayInputStream(writeData);
                    byte[] buffer = new byte[1024];
                    int len = 0;
                    while ((len = an.read(buffer)) != -1) {
                        //写入到文件中
                        encryptedOut.write(buffer, 0, len);
                    }


                } catch (Exception e) {
                    // Any exception here is only printed, so the caller cannot tell whether either
                    // file was written.
                    e.printStackTrace();
                } finally {
                    if (out != null) {
                        try {
                            out.flush();
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (encryptedOut != null) {
                        try {
                            encryptedOut.flush();
                            encryptedOut.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }
            }
        }
    }


    /**
     * 添加水印
     */
    public Bitmap addWatermark(Bitmap cameraBitmap, Location location, IDataBean data) {

        // 获取配置信息
        String location_content = AppSettings.getInstance().getStringOrDefault(PhotoWatermarkKeys.textLocationKey, "9");
        // Settings defaults: position 9 (bottom right), 12 dp text, red, fully opaque; the
        // coordinate and date lines stay off unless enabled.
        int text_size = AppSettings.getInstance().getIntOrDefault(PhotoWatermarkKeys.textSizeKey, 12);
        String text_color = AppSettings.getInstance().getStringOrDefault(PhotoWatermarkKeys.textColorKey, "#FF0000");
        int opacity = AppSettings.getInstance().getIntOrDefault(PhotoWatermarkKeys.textAlphaKey, 255);
        boolean contentXY = AppSettings.getInstance().getBoolean(PhotoWatermarkKeys.contentXyKey, false);
        boolean contentTime = AppSettings.getInstance().getBoolean(PhotoWatermarkKeys.contentTimeKey, false);


        // 拼装水印文字
        String xyStr = "";
        String timeStr = "";

        // Converted with dpToPx, so the size scales with the image. Example: density 3, 12 dp,
        // sourceWidth 4000 and a 1080 px wide screen give (36 + 0.5) * (4000 / 1080), about 135
        // px.
        text_size = dpToPx(context, text_size);

        // 设置字号和颜色
        Paint textPaint = createTextPaint(text_size, text_color, cameraBitmap);

        // Alpha 0 to 255 from settings replaces any alpha in the colour; the default 255 draws
        // opaque text.
        textPaint.setAlpha(opacity);


        // The coordinate line needs both the setting and a location. With neither line enabled the
        // list stays empty and the bitmap comes back untouched.
        if (contentXY && location != null) {
            // The pattern keeps up to seven decimals and drops a leading zero, so 0.5 prints as .5
            // and 116.3912345678 as 116.3912346.
            DecimalFormat df = new DecimalFormat(".#######");
            xyStr = "经度："
                    + df.format(location.getLongitude())
                    +" 纬度："+df.format(location.getLatitude());
        }
        if (contentTime) {
            // Shows the date at the moment of watermarking, not the capture time.
            timeStr = chineseDateFormat.format(System.currentTimeMillis());
        }

        // 加载水印文字
        List<String> textList = new ArrayList<String>();

        if (!TextUtils.isEmpty(xyStr)) {
            textList.add(xyStr);
        }
        if (!TextUtils.isEmpty(timeStr)) {
            textList.add(timeStr);
        }

        if (textList.size() > 0) {
            Rect textBounds = new Rect();
            // y carries the previous line's position between iterations, so each line after the
            // first sits lower by its own bounds height plus 10 px.
            double y = 0;
            double top = 0;
            for (int i = 0; i < textList.size(); i++) {
                String waterMarkText = textList.get(i);
                textPaint.getTextBounds(waterMarkText, 0, waterMarkText.length(), textBounds);
                if (i == 0) {
                    // top is the first line's bounds top, normally negative because it lies above
                    // the baseline. Subtracting it later turns y from a top edge into a baseline
                    // for every line.
                    top = textBounds.top;
                }

                int x = 0;
                // An empty position draws nothing; a code other than 1 to 9 keeps x and y at 0 for
                // all lines.
                if (!TextUtils.isEmpty(location_content)) {

//        1    2    3
//        4    5    6
//        7    8    9
                    //左上角
                    if (location_content.equals("1")) {
                        // Positions 1 and 4 use a 24 dp left margin, while 7 and the right-hand
                        // positions use 30 dp.
                        x = dpToPx(context, 24);
                        if (i == 0) {
                            y = dpToPx(context, 30);
                        } else {
                            y = y + textBounds.height() + 10;
                        }
                    }
                    //中上
                    else if (location_content.equals("2")) {
                        // Centring uses each line's own width, so lines of different lengths are
                        // centred independently.
                        x = (cameraBitmap.getWidth() - textBounds.width()) / 2;
                        if (i == 0) {
                            y = dpToPx(context, 30);
                        } else {
                            y = y + textBounds.height() + 10;
                        }
                    }

                    //右上
                    else if (location_content.equals("3")) {
                        // Right alignment puts the line's right edge 30 dp in from the bitmap's
                        // right edge.
                        x = cameraBitmap.getWidth() - textBounds.width() - dpToPx(context, 30);
                        if (i == 0) {
                            y = dpToPx(context, 30);
                        } else {
                            y = y + textBounds.height() + 10;
                        }
                    }

                    //左中
                    else if (location_content.equals("4")) {
                        x = dpToPx(context, 24);
                        if (i == 0) {
                            // Vertical centring uses integer halves. With 2 lines, a 1000 px
                            // bitmap and 40 px bounds, the first y is (1000 + 40) / 2 - 50 * 1 =
                            // 470, and the second 470 + 40 + 10 = 520.
                            y = (cameraBitmap.getHeight() + textBounds.height()) / 2
                                    - (textBounds.height() + 10) * (textList.size() / 2);
                        } else {
                            y = y + textBounds.height() + 10;
                        }
                    }

                    //中中
                    else if (location_content.equals("5")) {
                        x = (cameraBitmap.getWidth() - textBounds.width()) / 2;
                        if (i == 0) {
                            y = (cameraBitmap.getHeight() + textBounds.height()) / 2
                                    - (textBounds.height() + 10) * (textList.size() / 2);
                        } else {
                            y = y + textBounds.height() + 10;
                        }
                    }

                    //右中
                    else if (location_content.equals("6")) {
                        x = cameraBitmap.getWidth() - textBounds.width() - dpToPx(context, 30);
                        if (i == 0) {
                            y = (cameraBitmap.getHeight() + textBounds.height()) / 2
                                    - (textBounds.height() + 10) * (textList.size() / 2);
                        } else {
                            y = y + textBounds.height() + 10;
                        }
                    }

                    //左下
                    else if (location_content.equals("7")) {
                        x = dpToPx(context, 30);
                        if (i == 0) {
                            // Bottom placement lifts the first line one row per extra line so the
                            // last line ends 30 dp above the bottom. With 2 lines, height 1000, a
                            // 90 px margin and 40 px bounds, y is 1000 - 90 - 50 = 860, then 910.
                            y = cameraBitmap.getHeight() - dpToPx(context, 30)
                                    - (textBounds.height() + 10) * (textList.size() - 1);
                        } else {
                            y = y + textBounds.height() + 10;
                        }
                    }

                    //中下
                    else if (location_content.equals("8")) {
                        x = (cameraBitmap.getWidth() - textBounds.width()) / 2;
                        if (i == 0) {
                            y = cameraBitmap.getHeight() - dpToPx(context, 30)
                                    - (textBounds.height() + 10) * (textList.size() - 1);
                        } else {
                            y = y + textBounds.height() + 10;
                        }
                    }
                    //右下
                    else if (location_content.equals("9")) {
                        x = cameraBitmap.getWidth() - textBounds.width() - dpToPx(context, 30);
                        if (i == 0) {
                            y = cameraBitmap.getHeight() - dpToPx(context, 30)
                                    - (textBounds.height() + 10) * (textList.size() - 1);
                        } else {
                            y = y + textBounds.height() + 10;
                        }
                    }

                    // When top is 0, y is used as the baseline directly.
                    if (top != 0) {
                        // Each call returns a new bitmap and recycles the one passed in, so
                        // cameraBitmap must be reassigned every time.
                        cameraBitmap = drawTextOnBitmap(context, cameraBitmap, waterMarkText, textPaint, textBounds, x, (int) (y - top));
                    } else {
                        cameraBitmap = drawTextOnBitmap(context, cameraBitmap, waterMarkText, textPaint, textBounds, x, (int) (y));
                    }
                }

            }
        }
        return cameraBitmap;
    }

    /**
     * Width of the last decoded capture. savePhoto sets it and nothing resets it, so later
     * watermarks keep using that width; 0 means dpToPx applies density only.
     */
    private float sourceWidth;

    /**
     * dp转px，已知原图宽度时按原图与屏幕宽度之比缩放
     */
    public int dpToPx(Context context, float dpVal) {
        // context must be an Activity, since its window manager supplies the screen width; any
        // other Context type throws ClassCastException.
        float density = context.getResources().getDisplayMetrics().density;

        // 获取屏幕信息
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        if (sourceWidth != 0) {
            // The 0.5 rounding is added before scaling, and the scaled product is then truncated
            // to int.
            return (int) ((density * dpVal + 0.5f) * (sourceWidth / metrics.widthPixels));
        }
        return (int) (dpVal * density + 0.5f);
    }


    /**
     * 创建水印文字画笔
     */
    private Paint createTextPaint(int size, String colorStr, Bitmap cameraBitmap) {
        Paint textPaint;
        int color;
        if (!TextUtils.isEmpty(colorStr)) {
            // A value starting with # goes to Color.parseColor, which throws
            // IllegalArgumentException for a format it does not know.
            if (colorStr.trim().startsWith("#")) {
                color = Color.parseColor(colorStr);
            } else {
                // Other values go through ParseUtils.toIntSafe. A nonzero result gets full alpha
                // OR-ed in, so 65280 becomes opaque green 0xFF00FF00, and 0 falls back to red.
                // addWatermark later replaces the alpha with the opacity setting.
                int a = ParseUtils.toIntSafe(colorStr);
                if (a != 0) {
                    color = a | 0xFF000000;
                } else {
                    color = Color.RED;
                }
            }
        } else {
            color = Color.RED;
        }
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(color);
        textPaint.setStrokeWidth(2f);
        textPaint.setStyle(Paint.Style.FILL);
        //参数为Paint绘制的字体大小
        textPaint.setTextSize(size);
        Typeface norFont = Typeface.create(Typeface.DEFAULT, Typeface.BOLD); // 粗体
        textPaint.setTypeface(norFont);
        return textPaint;
    }

    /**
     * Builds at most one AdjunctRecord, only when the file exists, and passes the list to
     * AdjunctManager.saveAll even when it is empty. The record carries the project code, the
     * parent path below the top folder, the template GUID from prepareGuid and the current user
     * name.
     */
    public static void saveMediaRecord(final int attType, String absolutePath, Location loc, String programID, String taskGuid, String discoveryTime, String photoInfo, final SaveCallback callback) {

        ArrayList<AdjunctRecord> list = new ArrayList<AdjunctRecord>();
        File file = new File(absolutePath);
        if (file.exists()) {
            String topFolderName = getTopFolderName(absolutePath);
            String parentPath = getRelativeParentPath(topFolderName, file);
            String prepareGuid = prepareGuid(programID);
            // A null location stores 0,0.
            double longtitude = 0;
            double latitude = 0;
            if (loc != null) {
                longtitude = loc.getLongitude();
                latitude = loc.getLatitude();
            }

            String name = "";
            // Without a login the user name stays empty.
            if (!LoginSet.userLogin.isLogin()) {
            } else {
                name = LoginSet.userLogin.getLoginInfo().getUserName();
            }
            AdjunctRecord aold = new AdjunctRecord(attType, AppSettings.getInstance().getProjectCode(), programID, taskGuid, parentPath, prepareGuid, file.getName(), longtitude, latitude, discoveryTime, photoInfo, name);
            list.add(aold);
        }
        // The result count is not checked; the callback only logs, for type 2 (video) and type 1
        // (photo).
        AdjunctManager.getInstance().saveAll(list, new AdjunctManager.SimpleCountCallback() {
            @Override
            public void onResult(int i) {
                if (attType == 2) {
                    Log.e("TAG", "视频记录添加到数据库成功");
                } else if (attType == 1) {
                    Log.e("TAG", "照片记录添加到数据库成功");
                }
            }
        });
    }

    /**
     * Registers a non-empty programID with ActionRegistry and returns the static template
     * unchanged, so every record receives the same "[mzguid]_[timestamp]" text.
     */
    private static String prepareGuid(String programID) {
        if (!TextUtils.isEmpty(programID)) {
            ActionRegistry.getInstance().register(programID);
        }
        return guidPattern;
    }

    // 提取字符串中方括号内的名称
    private List<String> parseBracketKeys(String pattern) {
        // Collects the text inside each bracket pair from left to right, so "[mzguid]_[timestamp]"
        // gives mzguid and timestamp. An opening bracket without a closing one ends the scan and
        // keeps the names found before it; null or bracket-free input gives an empty list.
        List<String> list = new ArrayList<>();
        if (pattern != null && pattern.contains("[")) {
            int start = pattern.indexOf('[');
            while (start >= 0) {
                start++;
                int end = pattern.indexOf(']', start);
                if (end < 0) {
                    return list;
                }
                list.add(pattern.substring(start, end));
                start = pattern.indexOf('[', end + 1);
            }
            return list;
        }
        return list;
    }

    private static String getTopFolderName(String filePath) {
        // The project directory is the parent of the configured XML path.
        String projectDir = new File(AppSettings.getInstance().getXmlPath()).getParent();
        // 传入路径可能含有“//”，先统一为“/”
        String filePathTemp = filePath.replace("//", "/");
        // A file outside the project directory keeps its full path. For an absolute path the first
        // segment before / is then empty, so the name falls back to 附件.
        filePathTemp = filePathTemp.replace(projectDir + "/", "");
        int indexOf = filePathTemp.indexOf("/");

        // Keeps the first folder below the project directory (the parent of the XML path).
        // Example: project /sd/p with /sd/p/照片/a/1.jpg gives 照片. A path with no folder there, or
        // an empty first segment, gives 附件.
        String topFolderName = indexOf < 0 ? "" : filePathTemp.substring(0, indexOf);
        if (TextUtils.isEmpty(topFolderName)) {
            topFolderName = "附件";
        }
        return topFolderName;
    }

    private static String getRelativeParentPath(String topFolderName, File file) {
        String projectDir = new File(AppSettings.getInstance().getXmlPath()).getParent();
        // Example: project /sd/p, top folder 照片 and file /sd/p/照片/a/1.jpg leave /a/1.jpg, whose
        // parent is /a; a file directly inside the top folder gives /. When the prefix is absent,
        // as with the 附件 fallback, nothing is removed and the full parent directory is returned.
        String tempPath = file.getAbsolutePath().replace(projectDir + File.separator + topFolderName, "");
        File temp = new File(tempPath);
        return temp.getParent();
    }


    /**
     * Writes only longitude, latitude, their hemisphere refs and the Artist tag; a null location
     * writes 0,0 with refs E and N. saveAttributes rewrites the file at path in place, and any
     * read or save failure is only logged.
     */
    public static void writeGpsExif(String path, Location loc) {
        try {
            double longtitude = 0;
            double latitude = 0;
            if (loc != null) {
                longtitude = loc.getLongitude();
                latitude = loc.getLatitude();
            }
            ExifInterface e = new ExifInterface(path);
            String lng = formatExifCoordinate(longtitude);
            String lat = formatExifCoordinate(latitude);
            e.setAttribute("GPSLongitude", lng);
            e.setAttribute("GPSLatitude", lat);
            e.setAttribute("GPSLongitudeRef", longtitude < 0 ? "W" : "E");
            e.setAttribute("GPSLatitudeRef", latitude < 0 ? "S" : "N");
            e.setAttribute("Artist", "FIELDCAM");
            e.saveAttributes();
        } catch (IOException ex) {
            ex.printStackTrace();
            Log.e("Mine", "cannot read exif", ex);
        }
    }


    /**
     * Produces the degrees, minutes and seconds rational form that EXIF uses, with seconds in
     * thousandths and the sign dropped, since the ref tags carry it. Example: 116.391234 gives 116
     * degrees, 23.47404 minutes so 23, then 28.4424 seconds so 28442, which yields
     * "116/1,23/1,28442/1000,".
     */
    private static final String formatExifCoordinate(double coordinate) {
        StringBuilder sb = new StringBuilder(20);
        coordinate = Math.abs(coordinate);
        int degrees = (int) coordinate;
        coordinate *= 60;
        coordinate -= degrees * 60.0d;
        int minutes = (int) coordinate;
        coordinate *= 60;
        coordinate -= minutes * 60.0d;
        int seconds = (int) (coordinate * 1000.0d);
        sb.setLength(0);
        sb.append(degrees);
        sb.append("/1,");
        sb.append(minutes);
        sb.append("/1,");
        sb.append(seconds);
        sb.append("/1000,");
        return sb.toString();
    }

    /**
     * Returns null only when the MD5 algorithm is unavailable; otherwise it returns the
     * 16-character excerpt from bytesToHex, not the full 32-character digest.
     */
    public static String md5Hex(byte[] bytes) {
        String re = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");//计算MD5摘要
            byte[] data = bytes;
            byte[] digestByte = md.digest(data);
            re = bytesToHex(digestByte);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return re;

    }


    private static String bytesToHex(byte[] data) {
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (byte b : data) {
            // Masking with 0xFF makes the byte unsigned, and values under 16 get a leading 0, so
            // 0x0a gives 0a and every byte yields exactly two characters.
            int v = b & 0xFF;
            if (v < 16) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(v));
        }
        String result = sb.toString();
        // Keeps characters 8 through 23 of the 32-character hex string, which are digest bytes 4
        // through 11.
        result = result.substring(8, 24);
        sb.setLength(0);
        return result;
    }


    private Bitmap drawTextOnBitmap(Context context, Bitmap bitmap, String text, Paint textPaint, Rect textBounds, int x, int y) {
        // Copies the bitmap into a mutable one with the same config, using RGB_565 when the config
        // is null. It then recycles the source and draws the text with its baseline at (x, y), so
        // only the returned copy is valid afterwards.
        android.graphics.Bitmap.Config bitmapConfig = bitmap.getConfig();
        // 设置画笔抖动和位图过滤
        textPaint.setDither(true);
        textPaint.setFilterBitmap(true);
        //基于此bitmap新建一个可编辑的bitmap，在新bitmap上进行操作
        if (bitmapConfig == null) {
            bitmapConfig = android.graphics.Bitmap.Config.RGB_565;
        }
        Bitmap mutableBitmap = bitmap.copy(bitmapConfig, true);
        // 回收原图
        bitmap.recycle();
        Canvas canvas = new Canvas(mutableBitmap);
        canvas.drawText(text, x, y, textPaint);// 设置bitmap上面的文字位置
        return mutableBitmap;
    }


    /**
     * Starts at 0, so the first logElapsed call reports milliseconds since the epoch.
     */
    private static long lastTraceTime;

    private static void logElapsed(String traceName) {
        // Each call reports the time since the previous call, so the first trace of a save also
        // counts the idle time since the last one.
        long e = System.currentTimeMillis() - lastTraceTime;
        lastTraceTime = System.currentTimeMillis();

        Log.i("TAG", traceName + "，使用时间：" + e);

    }

}
