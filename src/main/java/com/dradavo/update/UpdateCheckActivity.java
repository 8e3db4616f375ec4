package com.dradavo.update;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calvira.dradavo.base.MzTitleBarActivity;

import java.util.List;

import app.callback2.SafeCallback;
import update.UpdateItem;
import app.update2.UpdateManager;
import update.UpdateResult;
import grayscale.UpdateNotifier;
import app.model.UpdateInfo;
import app.util3.AppUpdater;

/**
 * Screen that shows the installed version and, after a check, the version and notes reported
 * through the update callbacks.
 */
public class UpdateCheckActivity extends MzTitleBarActivity {

    private TextView appInfoText;
    protected ProgressBar progressBar;
    protected ImageView progressBackground;
    protected TextView checkText;
    protected TextView nowVersionText;
    protected TextView newVersionText;
    protected TextView updateContentText;
    protected TextView updateButton;

    private String[] loadingDots = {" . ", " . . ", " . . ."};

    private View.OnClickListener updateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            startCheck();
        }
    };

    private Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            startCheck();
        }
    };

    /**
     * Receives the check outcome from UpdateNotifier; a null UpdateInfo still ends the check, only
     * without version or notes.
     */
    private SafeCallback updateCallback = new SafeCallback() {
        @Override
        protected void dispatchTry(int checkPointCode, String messageTag, Object messageData) {
            handleUpdateInfo(checkPointCode, messageTag, (UpdateInfo) messageData);
        }

        protected void handleUpdateInfo(
                int checkPointCode, String messageTag, final UpdateInfo updateInfo) {
            // Posted to the UI thread so the views below are only touched there, whatever thread
            // delivers the callback.
            UpdateCheckActivity.this.runOnUiThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            if (updateInfo != null) {
                                // Both branches re-enable the button and hide the spinner that
                                // startCheck turned on, so a new check is always possible
                                // afterwards.
                                updateButton.setEnabled(true);
                                progressBar.setVisibility(View.INVISIBLE);
                                // Prefixes "v", e.g. version "2.1.0" shows as "v2.1.0".
                                newVersionText.setText("v" + updateInfo.getVersion());
                                checkText.setText("检查完毕");
                                updateContentText.setText(Html.fromHtml(updateInfo.getContent()));
                            } else {
                                updateButton.setEnabled(true);
                                progressBar.setVisibility(View.INVISIBLE);
                                checkText.setText("检查完毕");
                            }
                        }
                    });
        }
    };

    private SafeCallback checkResultCallback = new SafeCallback() {
        @Override
        protected void dispatchTry(int checkPointCode, String messageTag, Object messageData) {
            handleUpdateResult(checkPointCode, messageTag, (UpdateResult) messageData);
        }

        protected void handleUpdateResult(
                int checkPointCode, String messageTag, UpdateResult updateResult) {
            // A null result leaves the screen in its checking state.
            if (updateResult != null) {
                showCheckResult(updateResult);
            }
        }
    };

    private SafeCallback contentCallback = new SafeCallback() {
        @Override
        protected void dispatchTry(int checkPointCode, String messageTag, Object messageData) {
            handleContent(checkPointCode, messageTag, (List<UpdateItem>) messageData);
        }

        protected void handleContent(
                int checkPointCode, String messageTag, List<UpdateItem> updateList) {
            // Only the first item's content is shown; a null or empty list leaves the current text
            // untouched.
            if (updateList != null && updateList.size() != 0) {
                UpdateItem info = updateList.get(0);
                updateContentText.setText(Html.fromHtml(info.getContent()));
            }
        }
    };

    protected void init() {
        setTitle("软件更新");
        bindViews();
        String appName = getResources().getString(R.string.app_name);
        // Until a check reports back, the current and new version fields both show the installed
        // version.
        String appVersion = "v" + AppUpdater.getAppVersionName(context);

        appInfoText.setText(appName);
        nowVersionText.setText(appVersion);
        newVersionText.setText(appVersion);

        // 注册升级回调
        UpdateNotifier.getInstance().registerCallback(updateCallback);

        updateContentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        updateButton.setOnClickListener(updateClickListener);
    }

    @Override
    protected void onActivityResult_try(int requestCode, int resultCode, Intent data)
            throws Exception {
        super.onActivityResult_try(requestCode, resultCode, data);
        UpdateManager.getInstance().handleActivityResult(this, requestCode);
    }

    @Override
    protected void onCreate_try(Bundle savedInstanceState) {
        super.onCreate_try(savedInstanceState);
        setContentView(R.layout.activity_update_check);
        init();
    }

    @Override
    protected void onDestroy_try() throws Exception {
        super.onDestroy_try();
        // Drops any pending post of checkRunnable so startCheck cannot run after the activity is
        // gone.
        appInfoText.removeCallbacks(checkRunnable);
        // Releases the shared UpdateManager when this screen closes.
        UpdateManager.getInstance().release();
    }

    @Override
    protected void onPause_try() throws Exception {
        super.onPause_try();
        UpdateManager.getInstance().onPause(this);
    }

    @Override
    protected void onResume_try() throws Exception {
        super.onResume_try();
        UpdateManager.getInstance().onResume(this);
    }

    /**
     * Touches views directly, so it must be called on the UI thread.
     */
    protected void showCheckResult(UpdateResult result) {
        updateButton.setEnabled(true);
        progressBar.setVisibility(View.INVISIBLE);
        newVersionText.setText("v" + result.getVersion());
        checkText.setText("检查完毕");
    }

    /**
     * Disables the button and clears old notes; only updateCallback or showCheckResult turns the
     * button back on.
     */
    protected void startCheck() {
        updateButton.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        updateContentText.setText("");
        checkText.setText("正在检查更新...");
        UpdateNotifier.getInstance().registerCallback(updateCallback);
    }

    protected void bindViews() {
        appInfoText = findViewById(R.id.tv_app_infor_update_activity);
        progressBar = findViewById(R.id.ac_title_progress);
        progressBackground = findViewById(R.id.ac_title_progress_bg);
        checkText = findViewById(R.id.ac_app_check_text);
        nowVersionText = findViewById(R.id.ac_app_now_version);
        newVersionText = findViewById(R.id.ac_app_new_version);
        updateContentText = findViewById(R.id.ac_app_update_content);
        updateButton = findViewById(R.id.ac_app_update_button);
    }
}
