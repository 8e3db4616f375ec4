/*
 * Rescales the display density of the application and the current activity so that dp layouts fill
 * the screen as they would on a reference device with a fixed pixel size and diagonal. The
 * reference is a phone or a tablet, chosen by the measured physical diagonal. adapt drives the
 * process: it gets a shorter-side dp figure from getScreenWidthDp and asks computeTargetDensity
 * for the reference width in dp for the current orientation. It divides the real pixel width by
 * that width and writes the result into both DisplayMetrics objects. Base and original densities
 * are captured in static fields once, on the first adaptation. A before/after report can be shown
 * in a dialog and is written once to a file under the app root directory.
 */
package app.util3;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;

/**
 * 屏幕适配：按目标屏幕尺寸修改应用与Activity的显示密度
 */
public abstract class ScreenAdapter {

    /**
     * Saved once, before adapt first overwrites the application metrics.
     */
    private static float originalDensity;

    private static float originalScaledDensity;

    private static float originalDensityDpi;

    /** 默认手机屏幕宽 */
    public static int phoneWidth = 5 * 240;

    /** 默认手机屏幕高 */
    public static int phoneHeight = 8 * 240;

    /**
     * Reference phone diagonal in inches. With the default 1200x1920 pixels it gives a reference
     * density of about 2.83; see computeTargetDensity.
     */
    public static float phoneInches = 5.0f;

    /** 默认平板屏幕宽 */
    public static int padWidth = 5 * 240;

    /** 默认平板屏幕高 */
    public static int padHeight = 8 * 240;

    public static float padInches = 8.5f;

    /**
     * Real display metrics, cached by the first getScreenWidthDp call and reused afterwards even
     * if the display changes.
     */
    private static DisplayMetrics baseMetrics;

    /**
     * Application density and scaled density taken before the first adaptation. Their ratio
     * carries the user's font scale into the adapted scaledDensity.
     */
    private static float baseDensity;

    private static float baseScaledDensity;

    /** 屏幕尺寸判断界限（大于等于该值会默认为平板否则为手机） */
    public static float phoneThresholdInches = 7.5f;

    /** 目标密度对应数据*/
    private static float targetInches;

    /**
     * When false, adapt skips portrait configurations and adapts only the others.
     */
    public static boolean portraitOnly = true;

    /** 是否已经进行过适配*/
    private static boolean adapted;

    /**
     * Pixels per inch computed from baseMetrics and targetInches. It is zero when targetInches is
     * not positive, and then getScreenWidthDp keeps the system density.
     */
    private static float currentScale;

    /** 是否进行画面适配 */
    public static boolean adaptEnabled;

    /** 是否显示调试对话框 */
    public static boolean showDebugDialog;

    /**
     * 适配信息文件路径
     */
    public static String getInfoFilePath() {
        return AppSettings.getInstance().getRootDir() + File.separator + "适配信息.txt";
    }

    /**
     * 按屏幕对角线像素数与尺寸计算每英寸像素数
     */
    public static float computeDensity(DisplayMetrics metrics, float inches) {
        // Diagonal in pixels divided by diagonal in inches. For example, 1080x1920 at 5 inches
        // gives sqrt(4852800)/5 ≈ 440.6. Returns 0 for null metrics or non-positive inches.
        float density = 0;
        if (inches > 0 && metrics != null) {
            density = (float)(Math.sqrt(
                    metrics.widthPixels * metrics.widthPixels +
                            metrics.heightPixels * metrics.heightPixels) / inches);
        }
        return density;
    }

    /**
     * 获取无虚拟键的显示尺寸
     */
    private static DisplayMetrics getRealMetrics(Context context) {
        Point point = new Point();
        WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        Display mDisplay = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        // getMetrics supplies density and dpi, but its size can exclude system decorations, so the
        // size from getRealSize replaces width and height.
        mDisplay.getMetrics(metrics);
        mDisplay.getRealSize(point);
        metrics.widthPixels = point.x;
        metrics.heightPixels = point.y;
        return metrics;
    }

    private static float getPadInches() {
        return padInches;
    }

    /**
     * 获取真实屏幕参数信息
     */
    public static String getScreenInfo(Context context) {
        context.getResources().getDisplayMetrics();
        String info = "";

        Point point = new Point();
        WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        Display mDisplay = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        mDisplay.getRealSize(point);
        mDisplay.getRealMetrics(metrics);

        // Physical diagonal in inches: each side in pixels is divided by its dpi, then the two are
        // combined by Pythagoras.
        double x = point.x / metrics.xdpi;
        double y = point.y / metrics.ydpi;
        double size = Math.sqrt(x * x + y * y);
        info += "x = " + point.x + "\n" +
                " y = " + point.y + "\n" +
                " density = " + metrics.density + "\n" +
                " densityDpi = " + metrics.densityDpi + "\n" +
                " xdpi = " + metrics.xdpi + "\n" +
                " ydpi = " + metrics.ydpi + "\n" +
                " size = " + size;

        return info;
    }

    public static String getMetricsInfo(Context context) {
        String info;
        // Reads the resources' metrics, which adapt overwrites, so after adaptation this reports
        // the adjusted density values.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        double x = metrics.widthPixels / metrics.xdpi;
        double y = metrics.heightPixels / metrics.ydpi;
        double size = Math.sqrt(x * x + y * y);
        info = "x = " + metrics.widthPixels + "\n" +
                " y = " + metrics.heightPixels + "\n" +
                " density = " + metrics.density + "\n" +
                " densityDpi = " + metrics.densityDpi + "\n" +
                " xdpi = " + metrics.xdpi + "\n" +
                " ydpi = " + metrics.ydpi + "\n" +
                " size = " + size;
        return info;
    }

    public static double getScreenInches(Context context) {
        DisplayMetrics metrics = getRealMetrics(context);
        double x = metrics.widthPixels / metrics.xdpi;
        double y = metrics.heightPixels / metrics.ydpi;
        return Math.sqrt(x * x + y * y);
    }

    public static int getScreenWidthDp(Context context) {
        if (baseMetrics == null) {
            baseMetrics = getRealMetrics(context);
            currentScale = computeDensity(baseMetrics, targetInches);
        }
        // The shorter side makes the result the same in either orientation. For example, 1080x2340
        // at density 2.75 gives 1080/2.75 = 392 dp.
        int width = Math.min(baseMetrics.widthPixels , baseMetrics.heightPixels );
        float density = baseMetrics.density;
        if (currentScale > 0) {
            density = (float) (Math.sqrt(
                    baseMetrics.widthPixels * baseMetrics.widthPixels +
                            baseMetrics.heightPixels * baseMetrics.heightPixels) / currentScale);
        }
        return (int)(width / density);

    }

    private static float getPhoneInches() {
        return phoneInches;
    }

    public static float getOriginalDensity() {
        return originalDensity;
    }

    /**
     * 计算目标屏幕在当前方向上的宽度（dp）
     */
    private static float computeTargetDensity(Activity activity, int minWidth) {
        float targetDensity = 0;
        Configuration c = activity.getResources().getConfiguration();
        boolean isPortrait = (c.orientation == Configuration.ORIENTATION_PORTRAIT);
        AppLogger.logInfo("适配方向***isPortrait*" + isPortrait);
        if (isPhone(activity)) {
            float density;
            AppLogger.logInfo("适配手机尺寸****" + getPhoneInches());
            // Reference density is diagonal pixels / inches / 160. With the defaults,
            // sqrt(1200²+1920²) ≈ 2264.2, then /5.0/160 ≈ 2.830, so portrait returns 1200/2.830 ≈
            // 424 dp and landscape returns 1920/2.830 ≈ 678 dp.
            density = (float)(Math.sqrt(phoneWidth * phoneWidth + phoneHeight * phoneHeight) / getPhoneInches() / 160);
            AppLogger.logInfo("适配手机尺寸***density*" + density);
            targetDensity = (isPortrait ? phoneWidth : phoneHeight) / density;
        } else {
            AppLogger.logInfo("适配平板尺寸****");
            // Same formula for tablets: 1200x1920 over 8.5 inches gives about 1.665, so portrait
            // yields about 721 dp.
            float density = (float)(Math.sqrt(padWidth * padWidth + padHeight * padHeight) / getPadInches() / 160);
            targetDensity = (isPortrait ? padWidth : padHeight) / density;
        }
        return targetDensity;
    }

    /**
     * 获取画面像素宽度
     */
    private static int getWidthPixels(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 是否已经进行过适配
     */
    public static boolean isAdapted() {
        return adaptEnabled && adapted;
    }

    /**
     * 是否为手机
     */
    private static boolean isPhone(Activity activity) {
        // Classifies by the physical diagonal of the real display. With the default threshold, a
        // 6.5-inch screen counts as a phone and anything from 7.5 inches up counts as a tablet.
        return getScreenInches(activity) < phoneThresholdInches;
    }

    private static void writeText(String value, File file) {
        PrintWriter out = null;
        try {
            // PrintWriter creates or truncates the file. If the file cannot be opened, the error
            // is only printed.
            out = new PrintWriter(file);
            out.print(value);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }

    public static void adapt(final Activity activity)
    {
        // 不进行适配
        if (!adaptEnabled) {
            return;
        }
        // 非竖屏模式
        if (!portraitOnly) {
            Configuration c = activity.getResources().getConfiguration();
            if (c.orientation == Configuration.ORIENTATION_PORTRAIT) {
                return;
            }
        }
        // 最小宽度
        int screenWidthDp = getScreenWidthDp(activity);
        // 访问像素
        float targetDensity = computeTargetDensity(activity, screenWidthDp);
        // Guards the division below. The metrics are left unchanged and isAdapted reports false.
        if (targetDensity <= 0) {
            adapted = false;
            return;
        }
        // 输出屏幕信息
        String infoBefore = getScreenInfo(activity);
        // 标记已经适配
        adapted = true;
        // 实现适配
        final Application application = activity.getApplication();
        DisplayMetrics appDisplayMetrics = application.getResources().getDisplayMetrics();
        // Runs only on the first pass. It captures the unmodified application densities and
        // registers a single callback, so repeated adapt calls do not stack listeners.
        if (0 >= baseDensity) {
            baseDensity = appDisplayMetrics.density;
            baseScaledDensity = appDisplayMetrics.scaledDensity;
            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration configuration) {
                    // Picks up the current scaled density after a configuration change, so a new
                    // font scale feeds the next adapt call.
                    if (configuration != null && configuration.fontScale > 0) {
                        baseScaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                    }
                }
                @Override
                public void onLowMemory() {
                }
            });
        }
        float targetScaledDensity;
        int targetDensityDpi;
        float targetWidth = getWidthPixels(activity);
        // The new density makes the reference dp width span the current pixel width. For example,
        // 1080 px / 424 dp ≈ 2.547, so densityDpi becomes (int)(160 × 2.547) = 407, and
        // scaledDensity keeps the base ratio of scaled to plain density.
        float scale = targetWidth / targetDensity;
        targetScaledDensity = baseScaledDensity / baseDensity * scale;
        targetDensityDpi = (int) (160 * scale);
        // Saved before the overwrite below and only on the first pass, so getOriginalDensity keeps
        // returning the pre-adaptation value.
        if (originalDensity <= 0) {
            originalDensity = appDisplayMetrics.density;
            originalScaledDensity = appDisplayMetrics.scaledDensity;
            originalDensityDpi = appDisplayMetrics.densityDpi;
        }
        appDisplayMetrics.density = scale;
        appDisplayMetrics.scaledDensity = targetScaledDensity;
        appDisplayMetrics.densityDpi = targetDensityDpi;
        // The application and the activity each have their own DisplayMetrics, so both get the
        // same values.
        final DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();
        activityDisplayMetrics.density = scale;
        activityDisplayMetrics.scaledDensity = targetScaledDensity;
        activityDisplayMetrics.densityDpi = targetDensityDpi;
        String infoAfter = getMetricsInfo(activity);
        // 调试统计信息
        String text = "适配前：\n" + infoBefore + "\nsw = " + screenWidthDp
                + "\n\n适配后:\n" + infoAfter + "\n"
                + " getScreenSize:" + getPhoneInches();
        if (showDebugDialog) {
            new AlertDialog.Builder(activity)
                    .setTitle("适配信息：")
                    .setMessage(text)
                    .setPositiveButton("确定", null)
                    .show();
        }
        // 写入信息
        String infoPath = getInfoFilePath();
        File file = new File(infoPath);
        // The report is written only when the file does not exist yet, so it keeps the data from
        // the first adaptation.
        if (!file.exists()) {
            writeText(text, file);
        }
    }
}
