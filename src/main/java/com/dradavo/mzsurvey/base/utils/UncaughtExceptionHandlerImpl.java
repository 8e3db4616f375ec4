/*
 * Installs itself as the process-wide default handler for uncaught exceptions. When a thread dies,
 * it writes the stack trace and the text from AppUpdater.buildDeviceInfo to a uniquely named
 * CrashLog_ file under the survey root path. It then passes the exception on to the handler that
 * was registered before it. A single instance is created eagerly and reached through getInstance,
 * and init supplies the Context that the device-info call receives. Other helpers prune old
 * CrashLog_ files, write a throwable and its cause chain to a crash-<time>-<millis>.log file, and
 * gather version and Build fields into key=value lines.
 */
package com.dradavo.mzsurvey.base.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.dradavo.mzsurvey.base.manager.MzSurveyInitManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import app.util3.AppLogger;
import app.util3.AppUpdater;
import app.util3.TimeUtils;

public class UncaughtExceptionHandlerImpl implements Thread.UncaughtExceptionHandler {
    /**
     * Created eagerly, and the private constructor stops other instances, so every init call
     * rewires this same object.
     */
    private static UncaughtExceptionHandlerImpl INSTANCE = new UncaughtExceptionHandlerImpl();

    /**
     * Set by init and read only by writeLog, which hands it to AppUpdater.buildDeviceInfo.
     */
    private Context mContext;

    //这个是程序默认的处理未捕捉的异常的句柄，也即是某个线程出现问题的时候，程序是如何处理的。
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    //用来存储设备信息和版本信息
    private Map<String, String> infos = new HashMap<>();

    //用来格式化日期
    private DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

    /**
     * Directory used by saveCrashInfo2File; when it is null or empty, getCrashPath fills it with a
     * crash folder on external storage and keeps that value for later calls.
     */
    private String path;

    /**
     * Saves the previously installed handler before registering this one, so a crash is logged
     * here first and then forwarded. A second call would save this object as the previous handler,
     * which uncaughtException checks for.
     */
    public void init(Context ctx, String path) {
        this.mContext = ctx;

        this.path = path;
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        //设置CrashHandler为程序默认的UncatchException处理捕捉异常的方法
        Thread.setDefaultUncaughtExceptionHandler(this);
    }


    /**
     * Passes the currently stored path back in, so an earlier path is kept and otherwise it stays
     * empty for getCrashPath to fill.
     */
    public void init(Context ctx) {
        this.init(ctx, path);
    }
    private UncaughtExceptionHandlerImpl() {

    }

    /**
     * 日志数量达到200条时删除多余的崩溃日志
     */
    private void clearOldLog() {
        // If the folder does not exist it is created and nothing is pruned, since there can be no
        // old logs.
        String path = MzSurveyInitManager.INSTANCE.getRootPath() + File.separator;
        File parentFile = new File(path);
        if (!parentFile.exists()) {
            parentFile.mkdirs();
            return;
        }

        File[] files = parentFile.listFiles();

        List<File> list = new ArrayList<>();
        for (File item : files) {
            if (item.isFile()) {
                //只处理文件 日志规则
                if (item.getName().startsWith("CrashLog_") && item.getName().endsWith(".log")) {
                    list.add(item);
                }
            }
        }
        //从列表开头删除，直到少于200条
        if (list.size() >= 200) {
            // Files are removed from the front of the listFiles order, which has no guaranteed
            // sort, until 199 remain; for example, 205 matching files lose 7.
            while (list.size() >= 200) {
                File file = list.remove(0);
                file.delete();
            }
        }
    }

    private String getCrashPath() {
        if (TextUtils.isEmpty(path)) {
            File sdcard = Environment.getExternalStorageDirectory();
            path = sdcard.getAbsolutePath() + "/crash";
        }
        return path;
    }

    /**
     * 获取CrashHandler实例 ,单例模式
     */
    public static UncaughtExceptionHandlerImpl getInstance() {
        return INSTANCE;
    }

    /**
     * 当某个线程发生异常的时候会调用该方法
     * 参数一：发生异常的线程；
     * 参数二：异常封装对象
     */
    @Override
    public void uncaughtException(Thread thread, final Throwable e) {
        //导致应用崩溃的异常信息
        String exceptionLogInfo = Log.getStackTraceString(e);
        // The name joins the formatted time with a random UUID, so two crashes in the same second
        // write separate files.
        String filePath = MzSurveyInitManager.INSTANCE.getRootPath() + "/日志" + File.separator + "CrashLog_" + TimeUtils.formatTime("yyyy-MM-dd-HH-mm-ss") + "_" + UUID.randomUUID().toString() + ".log";
        writeLog(filePath, exceptionLogInfo);
        AppLogger.logTrace("进入全局异常捕捉：uncaughtException: " + e.getMessage());
        // Forwarding lets the earlier handler's normal crash behaviour still run; the identity
        // check prevents this method from calling itself when init ran twice.
        if (mDefaultHandler != null && mDefaultHandler != this) {
            mDefaultHandler.uncaughtException(thread, e);
        }
    }

    /**
     * 处理Exception对象
     */
    private boolean handleException(Throwable pE) {
        return false;
    }

    /**
     * 保存错误信息到文件中
     */
    private String saveCrashInfo2File(Throwable pE, StringBuffer sb) {

        Writer writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        // Prints the throwable, then prints each cause again on its own, so the appended text
        // holds the whole chain more than once for nested causes.
        pE.printStackTrace(printWriter);
        Throwable cause = pE.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }
        printWriter.close();
        String result = writer.toString();
        sb.append(result);

        try {
            long timestamp = System.currentTimeMillis();

            String time = formatter.format(new Date());

            String fileName = "crash-" + time + "-" + timestamp + ".log";

            // The formatted time and the millisecond timestamp both go into the file name under
            // the crash directory.
            String fileNameAll = getCrashPath() + "/" + fileName;

            File file = new File(fileNameAll);
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            FileOutputStream fos = new FileOutputStream(fileNameAll);
            fos.write(sb.toString().getBytes());
            fos.close();
            // Returns the full path on success, and null when any step of the write throws.
            return fileNameAll;
        } catch (Exception p) {
            p.printStackTrace();
            AppLogger.logTrace(("an error occured while writing file..." + p));
            return null;
        }
    }


    /**
     * 将异常信息和设备信息写入日志文件
     */
    private void writeLog(String filePath, String sb) {
        Writer fileWriter = null;
        try {
            File file = new File(filePath);
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            // FileWriter opened without the append flag replaces any existing file of that name.
            fileWriter = new FileWriter(file);
            fileWriter.append(sb);
            fileWriter.append("\n");
            fileWriter.append(AppUpdater.buildDeviceInfo(mContext));
            fileWriter.append("\n");
        } catch (FileNotFoundException pE) {
            pE.printStackTrace();
        } catch (IOException pE) {
            pE.printStackTrace();
        } finally {
            // Closed in finally so the file handle is released even when an append throws.
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (IOException pE) {
                    pE.printStackTrace();
                }
            }
        }
    }

    /**
     * 收集设备参数信息
     */
    public void collectDeviceInfo(Context ctx, StringBuffer sb) {
        try {
            PackageManager pm = ctx.getPackageManager();

            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);

            if (pi != null) {
                // A null versionName is stored as the text null, so the map never holds a null
                // value here.
                String versionName = pi.versionName == null ? "null" : pi.versionName;

                String versionCode = pi.versionCode + "";

                infos.put("versionName", versionName);
                infos.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            AppLogger.logTrace("an error occured when collect package info" + e);
        }

        // Reads every static field of Build by reflection; a field whose value is null throws on
        // toString and is only logged, so the remaining fields are still collected.
        Field[] fields = Build.class.getDeclaredFields();

        for (Field field : fields) {
            try {
                field.setAccessible(true);

                infos.put(field.getName(), field.get(null).toString());

                AppLogger.logTrace(field.getName() + " : " + field.get(null));
            } catch (Exception pE) {
                pE.printStackTrace();
                AppLogger.logTrace("an error occured when collect crash info" + pE);
            }
        }

        // Iterates a HashMap, so the lines come out in no fixed order; repeat calls overwrite the
        // same keys instead of adding duplicates.
        for (Map.Entry<String, String> entry : infos.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();

            sb.append(key + "=" + value + "\n");
        }
    }
}
