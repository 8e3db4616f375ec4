/*
 * Crash screen shown as a dialog-sized activity. ErrorReporter starts it with the saved log file
 * name, an end mode and a hint text. The user can open the log, describe what they did and submit
 * both. The log is read the first time the error section is expanded. Submitting uploads on a
 * background thread, shows the result as a toast, then either closes this screen or relaunches the
 * app and ends the process, depending on the end mode.
 */
package com.calvira.dradavo.error;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import dialog.DialogUtils;
import app.logupload.UploadBase;
import app.util3.AppLogger;
import app.util3.AppSettings;
import app.util3.AppUpdater;
import app.util3.FileUtils2;
import gps.FragmentPageListener;

import com.calvira.R;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public class CrashDialog extends Activity {
    /**
     * One listener serves every control: it compares the view id against each button in turn, and
     * any exception is only printed.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                int id = v.getId();
                if (id == R.id.cash_exit) {
                    exitApp();
                } else if (id == R.id.iv_close) {
                    finish();
                } else if (id == R.id.cash_restart) {
                    // The progress dialog is kept in a field so that uploadTask can dismiss it on
                    // the UI thread. The dialog's button only dismisses it, and the upload keeps
                    // running.
                    progressDialog = DialogUtils.showProgressDialog(CrashDialog.this, AppUpdater.getAppLabel(CrashDialog.this),
                            "正在发送日志", true, new DialogUtils.DialogClickListener() {
                                @Override
                                public void onClickListener_try(View v, Dialog dialog) {
                                    dialog.dismiss();
                                }
                            });
                    // Runs uploadTask on AsyncTask's shared background executor, so the upload
                    // stays off the UI thread.
                    AsyncTask.execute(uploadTask);
                } else if (id == R.id.linear_OpenLog) {
                    toggleErrorDetail();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    private EditText inputEdit;
    /**
     * End mode taken from the launch intent. "ENDTYPEEXIT" ends the process and "ENDTYPEFINISH"
     * only closes this screen. exitApp and uploadTask treat any other value like the exit mode.
     */
    private String endType = "ENDTYPEEXIT";
    private NestedScrollView errorScroll;
    private TextView errorText;
    private TextView contentText;
    private TextView openLogText;
    private LinearLayout openLogLayout;
    private boolean errorShown;
    private TextView exitText;
    private ImageView closeIcon;

    private String hintMessage;
    private String logFileName;
    private String logPath;
    /**
     * Cached log text. It stays empty until a read returns content, so an empty or failed read is
     * tried again the next time the section is opened.
     */
    private String errorContent = "";

    private AlertDialog progressDialog;

    /**
     * 退出应用
     */
    private void exitApp() {
        if ("ENDTYPEEXIT".equals(endType)) {
            exitProcess();
        } else if ("ENDTYPEFINISH".equals(endType)) {
            finish();
        } else {
            exitProcess();
        }
    }

    /**
     * If the application implements FragmentPageListener, it first gets to run its own exit logic.
     * Then every activity with this task's affinity is finished and the process is terminated.
     */
    private void exitProcess() {
        Context app = getApplicationContext();
        if (app instanceof Application) {
            Application application = (Application) app;
            if (application instanceof FragmentPageListener) {
                ((FragmentPageListener) application).exit(this);
            }
        }
        finishAffinity();
        System.exit(1);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * 显示崩溃界面
     *
     * @param context     上下文
     * @param logFileName 日志文件名
     * @param endType     结束方式
     * @param hintMessage 提示信息
     */
    public static final void startCrashDialog(Context context, String logFileName, String endType, String hintMessage) {
        Intent intent = new Intent(context, CrashDialog.class);
        // A new task is needed because the caller may pass a context that is not an activity, such
        // as the application, and such a context can only start an activity in a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // These extra keys must match the keys that onCreate reads.
        intent.putExtra("ENDTYPENAME", endType);
        intent.putExtra("LOG_FILE_NAME", logFileName);
        intent.putExtra("HINT_MSG", hintMessage);
        // The log directory is passed along so that loadLog can build the full path when it is
        // given only a file name, which is what ErrorReporter passes.
        intent.putExtra("LOG_PATH", AppSettings.getInstance().getLogDir());
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // The activity finishes first and the end mode is applied afterwards, so back behaves like
        // the exit button.
        super.onBackPressed();
        exitApp();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // The window width is 70% of the screen width, e.g. (int)(1080 × 0.7) = 756 px on a
            // display 1080 px wide.
            lp.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.7F);
            getWindow().setAttributes(lp);
            setContentView(R.layout.activity_crash_upload_dialog);

            // Touches outside the window do not close it, so the screen is left only through its
            // own controls.
            setFinishOnTouchOutside(false);
            Intent intent = getIntent();
            endType = intent.getStringExtra("ENDTYPENAME");
            logPath = intent.getStringExtra("LOG_PATH");
            hintMessage = intent.getStringExtra("HINT_MSG");
            logFileName = intent.getStringExtra("LOG_FILE_NAME");

            // initViews uses endType and hintMessage, so the extras have to be read before it
            // runs.
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        closeIcon = findViewById(R.id.iv_close);
        exitText = findViewById(R.id.cash_exit);
        exitText.setOnClickListener(clickListener);
        closeIcon.setOnClickListener(clickListener);
        switch (endType) {
            case "ENDTYPEEXIT":
                exitText.setText("退出应用");
                break;
            case "ENDTYPEFINISH":
                exitText.setText("关闭");
                break;
        }

        findViewById(R.id.cash_restart).setOnClickListener(clickListener);
        findViewById(R.id.linear_OpenLog).setOnClickListener(clickListener);

        inputEdit = findViewById(R.id.edt_input_record);

        contentText = findViewById(R.id.txtContent);
        openLogText = findViewById(R.id.txtOpenLog);
        openLogLayout = findViewById(R.id.linear_OpenLog);
        errorScroll = findViewById(R.id.scrollErrorContent);
        errorText = findViewById(R.id.txtErrorContent);
        // Set to true only so that the toggle below flips it to false: the error section starts
        // hidden and no log is read yet.
        errorShown = true;
        toggleErrorDetail();
        ((TextView) findViewById(R.id.txtTitle)).setText(AppUpdater.getAppLabel(this));

        // Without a hint, the text from the layout stays in place.
        if (!TextUtils.isEmpty(hintMessage)) {
            contentText.setText(hintMessage);
        }
    }

    private void toggleErrorDetail() {
        errorShown = !errorShown;
        if (errorShown) {
            errorScroll.setVisibility(View.VISIBLE);
            openLogText.setText("隐藏错误信息");
            // The log is read only when the section is first expanded or after a read that came
            // back empty; later toggles reuse errorContent.
            if (TextUtils.isEmpty(errorContent)) {
                progressDialog = DialogUtils.showProgressDialog(CrashDialog.this, AppUpdater.getAppLabel(CrashDialog.this),
                        "正在读取日志", true, new DialogUtils.DialogClickListener() {
                            @Override
                            public void onClickListener_try(View v, Dialog dialog) {
                                dialog.dismiss();
                            }
                        });
                loadLog();
            }
        } else {
            errorScroll.setVisibility(View.GONE);
            openLogText.setText("显示错误信息");
        }
    }

    private void restartApp() {
        Intent launchIntent = getBaseContext().getPackageManager()
                .getLaunchIntentForPackage(getBaseContext().getPackageName());
        // CLEAR_TOP together with NEW_TASK starts the app's launcher activity in a task before
        // exitApp applies the end mode.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(launchIntent);
        exitApp();
    }

    private void loadLog() {
        Callable<String> readLog = new Callable<String>() {
            @Override
            public String call() {
                try {
                    String filePath = logFileName;
                    // The two parts are joined by plain concatenation, e.g. logPath "/logs/" and
                    // name "crash-a.mzlog" give "/logs/crash-a.mzlog", so logPath has to end with
                    // a separator. A name that already contains logPath is used unchanged.
                    if (!logFileName.contains(logPath)) {
                        filePath = logPath + logFileName;
                    }
                    return FileUtils2.readFile(new File(filePath));
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }
        };
        FutureTask<String> task = new FutureTask<String>(readLog);
        // FutureTask.run executes the read on the calling thread, which is the UI thread here, so
        // get() returns straight away with the finished result.
        task.run();
        try {
            String logContent = task.get();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
            });
            // A failed read gives "" from the callable, which clears the text view and leaves
            // errorContent empty so the read is tried again later.
            errorContent = logContent;
            errorText.setText(logContent);
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    Runnable uploadTask = new Runnable() {
        @Override
        public void run() {
            try {
                // The report text is the user's trimmed description, then a newline, then whatever
                // errorText shows. loadLog fills errorText only once the error section has been
                // opened.
                String feeBackContent = inputEdit.getText().toString().trim() + "\n" +
                        errorText.getText().toString();
                AppLogger.logTrace("feeBackContent:" + feeBackContent);
                UploadBase uploadBase = new UploadBase();
                final boolean uploaded = uploadBase.uploadCrashLog(true, feeBackContent, CrashDialog.this);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The result toast is shown only when a progress dialog is recorded; the
                        // click that starts this task always sets one first.
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                            if (uploaded) {
                                Toast.makeText(CrashDialog.this, "提交成功", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(CrashDialog.this, "提交失败，请联系技术支持人员。", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
                // 再按结束方式 重启或关闭
                if ("ENDTYPEEXIT".equals(endType)) {
                    restartApp();
                } else if ("ENDTYPEFINISH".equals(endType)) {
                    finish();
                } else {
                    restartApp();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back key-down events are consumed here and never reach the default key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
            // 拦截返回按键
        }
        return super.onKeyDown(keyCode, event);
    }
}
