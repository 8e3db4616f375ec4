package com.dradavo.update.grauscaleupdate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dradavo.update.R;

import java.util.ArrayList;

import app.callback2.SafeCallback;
import app.update2.UpdateManager;
import grayscale.UpdateConstants;
import grayscale.UpdateNotifier;
import app.util3.AppLogger;
import app.util3.AppSettings;
import app.util3.AppUpdater;
import app.util3.ScreenAdapter;

/**
 * Shows either an update prompt (ACTION_UPDATE) or a short message (ACTION_MESSAGE), chosen by the
 * launching intent.
 */
public class DialogActivity extends Activity implements View.OnClickListener {
    private String appVersion;
    private String updateContent;
    private String actionType;
    private String message;

    private boolean forceUpdate = false;
    private LinearLayout dialogLayout;
    private LinearLayout progressLayout;
    private TextView downloadNumText;
    private TextView downloadInfoText;
    private ProgressBar progressBar;
    private LinearLayout progressContentLayout;
    private LinearLayout updateDialogLayout;
    private Button sureButton;
    private Location location;
    private FrameLayout rootLayout;

    private String apkPath;
    private boolean returnedFromSettings = false;

    /**
     * EXTRA_ACTION_TYPE must be present. For ACTION_UPDATE the "Location" list must hold at least
     * one entry; only the first is kept. Returns the message, which stays null for an update.
     */
    private String readIntentExtras() {
        Intent intent = getIntent();
        actionType = intent.getStringExtra(UpdateConstants.EXTRA_ACTION_TYPE);

        if (actionType.equals(UpdateConstants.ACTION_UPDATE)) {
            ArrayList<Location> locationlist = intent.getParcelableArrayListExtra("Location");
            location = locationlist.get(0);
            appVersion = intent.getStringExtra(UpdateConstants.EXTRA_VERSION);
            updateContent = intent.getStringExtra(UpdateConstants.EXTRA_CONTENT);
            forceUpdate = intent.getBooleanExtra(UpdateConstants.EXTRA_FORCE_UPDATE, false);

        } else if (actionType.equals(UpdateConstants.ACTION_MESSAGE)) {
            message = intent.getStringExtra(UpdateConstants.EXTRA_MESSAGE);
        }
        return message;
    }

    private void showProgressDialog() {
        WindowManager windowManager = this.getWindowManager();
        Display display = windowManager.getDefaultDisplay();

        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dm.widthPixels, dm.heightPixels);
        params.gravity = Gravity.CENTER;
        this.progressLayout.setVisibility(View.VISIBLE);
        this.progressLayout.setLayoutParams(params);

        // If 260 dp is wider than the screen, e.g. density 3 gives 780 px on a 720 px screen, the
        // content is narrowed to 720 - 100 = 620 px.
        double widthDp = 260 * dm.density;
        if (widthDp > dm.widthPixels) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dm.widthPixels - 100, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            this.progressContentLayout.setLayoutParams(layoutParams);
        }

        this.progressBar = findViewById(R.id.progessbar);
        this.downloadNumText = findViewById(R.id.download_num);
        this.downloadInfoText = findViewById(R.id.downloadinfo);
        String val = "正在下载 " + AppSettings.getInstance().getProjectName() + "_" + this.appVersion + ".apk";
        downloadInfoText.setText(val);
    }

    private void bindViews() {
        dialogLayout = findViewById(R.id.dialog_ll);
        progressLayout = findViewById(R.id.progess_ll);
        progressContentLayout = findViewById(R.id.progess_content);
        updateDialogLayout = findViewById(R.id.update_dialog_ll);
        sureButton = findViewById(R.id.dialog_sure);
        rootLayout = findViewById(R.id.fl_dialogactivity);
        // Must run after readIntentExtras, which sets actionType. A message action logs the text
        // and closes at once.
        if (actionType.equals(UpdateConstants.ACTION_MESSAGE)) {
            showProgressDialogFinish();
        } else {
            showUpdateDialog();
        }
    }

    /**
     * Clickable and focusable are toggled with the colour, so a grey button ignores taps.
     */
    private void setSureEnabled(boolean enable) {
        if (enable) {
            sureButton.setTextColor(Color.rgb(3, 169, 244));
            sureButton.setClickable(true);
            sureButton.setFocusable(true);
        } else {
            sureButton.setTextColor(Color.GRAY);
            sureButton.setClickable(false);
            sureButton.setFocusable(false);
        }
    }

    private void showUpdateDialog() {

        dialogLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.INVISIBLE);
        updateDialogLayout.setVisibility(View.VISIBLE);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        Display display = getWindowManager().getDefaultDisplay();
        display.getMetrics(dm);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dm.widthPixels, dm.heightPixels);
        updateDialogLayout.setLayoutParams(params);

        TextView appNameText = findViewById(R.id.dialog_app_name);
        TextView appVersionText = findViewById(R.id.dialog_app_version);
        TextView appContentText = findViewById(R.id.dialog_update_content);
        String appName = "应用：" + AppSettings.getInstance().getProjectName();
        String versionName = "版本：" + appVersion;

        appNameText.setText(appName);
        appVersionText.setText(versionName);
        appContentText.setText(Html.fromHtml(updateContent));
        // A forced update hides Cancel; with onKeyDown consuming every key, Update is the only way
        // on.
        if (forceUpdate) {
            findViewById(R.id.dialog_cancel).setVisibility(View.GONE);
            sureButton.setOnClickListener(this);
        } else {
            findViewById(R.id.dialog_cancel).setOnClickListener(this);
            sureButton.setOnClickListener(this);
        }

    }

    private void showFinishDialog() {
        runOnUiThread(new Runnable() {
            public void run() {
                updateDialogLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.INVISIBLE);
                dialogLayout.setVisibility(View.VISIBLE);
                TextView titleText = findViewById(R.id.dialog_title_tv);
                TextView messageText = findViewById(R.id.dialog_message_tv);
                Button cancelButton = findViewById(R.id.dialog_cancel2);
                messageText.setText(message);
                titleText.setText(AppSettings.getInstance().getProjectName());
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        DialogActivity.this.finish();
                    }
                });
            }
        });
    }

    /**
     * Logs the message and finishes without showing it.
     */
    private void showProgressDialogFinish() {
        runOnUiThread(new Runnable() {
            public void run() {
                updateDialogLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.INVISIBLE);
                AppLogger.logTrace(message);
                DialogActivity.this.finish();
            }
        });
    }

    public void registerCallback(SafeCallback callback) {
        UpdateNotifier.getInstance().callbacks.registerCallback(callback);
    }

    public SafeCallback messageCallback = new SafeCallback() {
        protected void dispatchTry(int checkPointCode, String messageTag, Object messageData) {
            handleMessage(checkPointCode, messageTag, (Message) messageData);
        }

        // what 1 ends the download with the text in obj; what 2 carries percent in arg1 and the
        // APK path in obj.
        protected void handleMessage(int checkPointCode, String messageTag, Message message) {
            if (message.what == 1) {
                findViewById(R.id.progess_ll).setVisibility(View.INVISIBLE);
                DialogActivity.this.message = (String) message.obj;
                DialogActivity.this.showFinishDialog();
            } else if (message.what == 2) {
                int progress = message.arg1;
                // Only the first non-empty path is kept; later messages cannot change it.
                if (TextUtils.isEmpty(DialogActivity.this.apkPath)) {
                    DialogActivity.this.apkPath = (String) message.obj;
                }
                DialogActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                       updateProgress(progress);
                    }
                });

            }
        }
    };


    /**
     * Shows the progress panel on the first call, clamps values over 100 to 100, and at 100 hides
     * the panel, re-enables Update and starts installing apkPath. Exceptions are logged and
     * swallowed.
     */
    public void updateProgress(int progress) {
        try {
            if (this.progressLayout.getVisibility() == View.GONE || this.progressLayout.getVisibility() == View.INVISIBLE) {
                this.showProgressDialog();
            }

            if (progress > 100) {
                progress = 100;
            }

            if (this.progressBar != null) {
                this.progressBar.setProgress(progress);
                downloadNumText.setText("完成后自动安装:" + progress + "%");
            }

            if (progress == 100) {
                downloadNumText.setText("完成后自动安装:" + "100%");
                Log.e("uploadSoftwareInfo", "progress == 100 ");
                this.progressLayout.setVisibility(View.INVISIBLE);
                this.setSureEnabled(true);
                AppUpdater.installApkWithPermission(this, this.apkPath, UpdateManager.REQUEST_INSTALL);
            }
        } catch (Exception ex) {
            Log.e("setProcess", "setProcess: " + ex.getMessage());
            ex.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Marks the return so onRestart does not close the dialog; a non-forced dialog is then
        // closed here instead.
        returnedFromSettings = true;
        UpdateManager.getInstance().handleActivityResult(DialogActivity.this, requestCode);
        if (!forceUpdate) {
            DialogActivity.this.finish();
        }
        Log.e("onActivityResult", "onActivityResult: ");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_cancel:
                finish();
                break;
            case R.id.dialog_sure:
                if (!forceUpdate) {
                    updateDialogLayout.setVisibility(View.INVISIBLE);
                }
                // Download messages are only received after Update is tapped; the button stays
                // disabled until progress reaches 100.
                this.registerCallback(this.messageCallback);
                this.setSureEnabled(false);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so the layout is inflated after it.
        ScreenAdapter.adapt(DialogActivity.this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_my_dialog);
        readIntentExtras();
        bindViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        int action = event.getAction();
        // Consumes every key, so Back cannot dismiss the dialog.
        return true;
    }

    @Override
    protected void onRestart() {
        Log.e("onRestart", "onRestart: ");
        super.onRestart();
        // Leaving the app and coming back closes a non-forced dialog, unless the return came
        // through onActivityResult.
        if (!returnedFromSettings && !forceUpdate) {
            DialogActivity.this.finish();
        }
    }
}
