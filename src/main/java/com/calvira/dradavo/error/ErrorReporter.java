/*
 * Turns a caught exception into a crash log file and, for dialog-type errors, a crash screen.
 * report builds a text from the ErrorInfo's action, the exception's stack trace and the device
 * information. It writes that text as a new file in the configured log directory, then passes the
 * file name to showReport. showReport starts CrashDialog only when there is a context and the
 * error type is 2. ErrorInfo is the mutable holder that BaseFragment2 and ErrorHandler fill before
 * they call report.
 */
package com.calvira.dradavo.error;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.util3.AppSettings;
import app.util3.AppUpdater;
import app.util3.FileUtils2;
import app.util3.TimeUtils;

import java.io.File;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public abstract class ErrorReporter {

    /**
     * 报告错误
     *
     * @param info    错误信息
     * @param context 上下文
     */
    public static void report(final ErrorInfo info, final Context context) {
        Callable<String> callable = new Callable<String>() {
            @Override
            public String call() {
                String content = buildReport(context, info);
                return saveLog(AppSettings.getInstance().getLogDir(), content);
            }
        };
        FutureTask<String> task = new FutureTask<String>(callable);
        // FutureTask.run executes the callable on the calling thread, so the file is written
        // before get() returns. An exception while building or saving the report comes out of
        // get() as an ExecutionException, and then no dialog is shown.
        task.run();
        try {
            String fileName = task.get();
            showReport(context, info, fileName);
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 拼接错误报告
     *
     * @param context 上下文
     * @param info    错误信息
     * @return 报告内容
     */
    private static String buildReport(Context context, ErrorInfo info) {
        StringBuilder sb = new StringBuilder();
        String action = info.getAction();
        // An empty action and a null exception each drop their section. With both present, the
        // text is an action line, an error header, the stack trace, a blank line, and then the
        // device information.
        if (!TextUtils.isEmpty(action)) {
            sb.append("执行动作：");
            sb.append(action);
            sb.append("\n");
        }
        if (info.exception != null) {
            sb.append("错误信息：\n");
            sb.append(Log.getStackTraceString(info.exception));
            sb.append("\n");
        }
        sb.append("\n");
        sb.append(AppUpdater.buildDeviceInfo(context));
        sb.append("\n");
        return sb.toString();
    }

    /**
     * 保存日志文件
     *
     * @param dir     日志目录
     * @param content 日志内容
     * @return 文件名
     */
    private static String saveLog(String dir, String content) {
        String time = TimeUtils.formatTime("yyyy-MM-dd-HH-mm-ss");
        // A random UUID keeps file names unique even for two crashes in the same second. Only the
        // file name is returned, not the full path.
        String fileName = "crash-" + UUID.randomUUID().toString() + "-" + time + ".mzlog";
        File file = new File(dir, fileName);
        // Creates the log directory the first time it is used.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        FileUtils2.writeFile(content, file.getAbsolutePath());
        return fileName;
    }

    private static void showReport(Context context, ErrorInfo info, String fileName) {
        // Without a context no activity can be started, so the log file is kept but nothing is
        // shown.
        if (context == null) {
            return;
        }
        if (info==null){
            CrashDialog.startCrashDialog(context, fileName, "ENDTYPEFINISH", "很抱歉给您的使用带来不便！请输入出现此错误前的操作过程，点击提交错误信息，以帮助我们解决问题。\n如需要其它帮助，请联系技术支持人员。");
        } else  if (info.errorType == 2) {
            String actionPrefix = "";
            if (!TextUtils.isEmpty(info.action)) {
                actionPrefix = "【" + info.action + "】，出现未知错误，";
            }
            CrashDialog.startCrashDialog(context, fileName, "ENDTYPEFINISH", actionPrefix + "很抱歉给您的使用带来不便！请输入出现此错误前的操作过程，点击提交错误信息，以帮助我们解决问题。\n如需要其它帮助，请联系技术支持人员。");
        }
    }

    public static class ErrorInfo {
        private int errorType;
        private String action;
        private Exception exception;

        /**
         * The default is type 2 with an empty action, so an error that was never tagged still
         * produces a dialog, just without an action prefix.
         */
        public ErrorInfo() {
            this(2, "");
        }

        public ErrorInfo(int errorType, String action) {
            this.errorType = errorType;
            this.action = action;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setException(Exception e) {
            this.exception = e;
        }

        public void setErrorType(int errorType) {
            this.errorType = errorType;
        }
    }
}
