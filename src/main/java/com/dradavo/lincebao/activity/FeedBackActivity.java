/*
 * Lets the user send a feedback text, log files, or both, and dumps several SharedPreferences
 * files into a log file when the screen opens. onCreate builds the views, wires the button-enable
 * rules in initView, caps the text at 200 characters and then runs collectPrefsLog. A tap on the
 * upload button checks the input and the network, then uploadLog runs UploadLogUtils inside a
 * ProgressAsyncTask. Every outcome of that task, whether success, error or cancel, closes the
 * activity.
 */
package com.dradavo.lincebao.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import cn.dradavo.mapzone.login.bean.LoginSet;

import com.dradavo.lincebao.R;
import com.dradavo.mzsurvey.base.network.HttpConstant;
import com.calvira.dradavo.base.MzTitleBarActivity;

import android.content.SharedPreferences;

import app.callback2.DebouncedViewClickListener;
import app.logupload.UploadLogUtils;
import app.util3.AppLogger;
import app.util3.AppSettings;
import util.FormTab;
import async.dialog.OperateCallback;
import async.dialog.ProgressAsyncTask;
import bitmap.BitmapUtils;

import java.io.File;
import java.util.Map;

import org.json.JSONException;

public class FeedBackActivity extends MzTitleBarActivity {
    private EditText contentEditText;
    private CheckBox uploadLogCheckBox;
    private Button uploadButton;
    /**
     * Collects the dump text built by collectPrefsLog before it is written to the log file.
     */
    StringBuilder logBuilder = new StringBuilder();

    @Override
    public int getStatusBarColor() {
        return 0xFF4B61CB;
    }

    private void initView() {
        contentEditText = (EditText) findViewById(R.id.xh_feed_back_content);
        uploadLogCheckBox = (CheckBox) findViewById(R.id.xh_feed_back_upload_log_check);
        uploadButton = (Button) findViewById(R.id.xh_feed_back_upload_btn);
        //为文本框添加监听器，判断文本框内输入情况
        contentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button is disabled only when the text is empty and the checkbox is
                // unchecked. For example, empty text with the box checked leaves it enabled.
                if (TextUtils.isEmpty(s.toString()) && !uploadLogCheckBox.isChecked()) {
                    uploadButton.setEnabled(false);
                } else {
                    uploadButton.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        //对文本框的勾选框添加监听器，判断是否上传日志文件
        uploadLogCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Applies the same rule from the checkbox side, reading the current text, because
                // either control can change the outcome.
                if (!isChecked && TextUtils.isEmpty(contentEditText.getText().toString())) {
                    uploadButton.setEnabled(false);
                } else {
                    uploadButton.setEnabled(true);
                }
            }
        });
        //添加上传按钮点击事件
        uploadButton.setOnClickListener(new DebouncedViewClickListener() {
            @Override
            public void onClick_try(View view) {
                // Repeats the enable rule at click time as a guard, so nothing is sent with no
                // text and no log.
                if (TextUtils.isEmpty(contentEditText.getText().toString()) && !uploadLogCheckBox.isChecked()) {
                    Toast.makeText(FeedBackActivity.this.context, "请填写需要反馈的问题或者则选择上传日志文件。", Toast.LENGTH_LONG).show();
                    return;
                }
                //如果没连接网络，则直接退出
                if (!FormTab.isNetworkAvailable()) {
                    Toast.makeText(FeedBackActivity.this, "请检查网络", Toast.LENGTH_LONG).show();
                    return;
                }
                // Runs only after both guards pass: there is some content and the network is
                // available.
                uploadLog();

            }
        });
    }
    /**
     * For each of the five preference files, appends a separator header and then one "key=...
     * value=..." line per entry, and writes the whole builder to getLogFile.
     */
    private void collectPrefsLog() throws JSONException {
        String[] prefsNames = {"MAPZONE_3_SETTING", "removeDialog", "CHECKDATA", "sync_sign", "GET_COMMIT_USERID"};
        for (int i = 0; i < prefsNames.length; i++) {
            logBuilder.append("===================================" + prefsNames[i] + "===========================\n");
            SharedPreferences preferences = getSharedPreferences(prefsNames[i], Context.MODE_PRIVATE);
            // 遍历所有键值对，跳过登录用户信息
            Map<String, ?> allData = preferences.getAll();
            for (Map.Entry<String, ?> entry : allData.entrySet()) {
                String key = entry.getKey();
                // This key is left out of the dump, so the login user info never reaches the file.
                if (key.equals("LOGIN_USER_INFO_JSON_2")) {
                    continue;
                }
                Object value = entry.getValue();
                logBuilder.append("key=" + key + "   value=" + value + "\n");
            }
        }
        BitmapUtils.writeToFile(logBuilder.toString(), getLogFile(), false);
    }

    private File getLogFile() {
        // Resolves to the app root directory plus "/日志/MZSharedPreference.log".
        return new File(AppSettings.getInstance().getRootDir() + "/" + "日志/" + "MZSharedPreference.log");
    }

    /**
     * Enforces the 200-character cap after each edit. Pasting 205 characters keeps the first 200,
     * shows a toast, and the setText call fires the watchers again with length 200, so the
     * truncation does not repeat.
     */
    private final TextWatcher lengthLimitWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() > 200) {
                // 截断超出部分
                contentEditText.setText(s.toString().substring(0, 200));
                // setText moves the cursor, so this puts it back at the end of the 200-character
                // text.
                contentEditText.setSelection(200);
                Toast.makeText(FeedBackActivity.this, "最多可输入200个文字", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    protected boolean keycodeBack() {
        return false;
    }

    @Override
    protected void onCreate_try(Bundle savedInstanceState) {
        super.onCreate_try(savedInstanceState);
        setContentView(R.layout.xh_feed_back);
        setTransparentStatusBar();
        setTitle("日志提交");
        setActionInfo("日志提交界面");
        initView();
        // Added after initView because contentEditText is only assigned there.
        contentEditText.addTextChangedListener(lengthLimitWatcher);
        try {
            // Runs during onCreate, before the user can tap upload. A JSONException is rethrown
            // unchecked and stops the activity from being created.
            collectPrefsLog();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

    }


    /**
     * 设置透明状态栏
     */
    public void setTransparentStatusBar() {
        // 更新系统ui
        Window window = this.getWindow();
        // Clears the translucent flag and draws the layout under the status bar.
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        //设置状态栏为透明
        window.setStatusBarColor(Color.TRANSPARENT);

    }

    public void uploadLog() {
        //上传日志
        UploadLogUtils.uploadUrl = HttpConstant.getSendLogPath();
        UploadLogUtils.extraUrl = HttpConstant.getSendSoftInfoPath();
        // Saves the current login token only when a user is logged in; otherwise the stored token
        // is left unchanged.
        if (LoginSet.userInfo != null) {
            AppSettings.getInstance().saveLoginToken(LoginSet.userInfo.getToken());
        }
        AppLogger.logTrace("上传日志文件：uploadLog()");
        UploadLogUtils uploadLogUtils = new UploadLogUtils();


        // Shows a progress dialog while doingOperate performs the upload and returns an error
        // message. resultOperate then reports that message.
        ProgressAsyncTask fileLogAsyncTask = new ProgressAsyncTask(FeedBackActivity.this, "日志提交中……", new OperateCallback() {
            @Override
            public Object doingOperate() {
                // Passes the checkbox state and text as they are when the operation runs.
                String errMsg = uploadLogUtils.uploadLog(uploadLogCheckBox.isChecked(), contentEditText.getText().toString(), FeedBackActivity.this);
                AppLogger.logTrace("上传日志文件：uploadLog() doingOperate " + errMsg);
                return errMsg;
            }

            @Override
            public void resultCancel(Context context) {
                finish();
            }

            @Override
            public boolean resultOperate(Context context, Object result) {
                String errMsg = (String) result;
                AppLogger.logTrace("上传日志文件：uploadLog() resultOperate " + errMsg);
                // A null or empty message counts as success; anything else is shown to the user as
                // the error.
                if (TextUtils.isEmpty(errMsg)) {
                    Toast.makeText(FeedBackActivity.this, "日志提交成功", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(FeedBackActivity.this, errMsg, Toast.LENGTH_LONG).show();
                }
                finish();
                return false;
            }
        });
        fileLogAsyncTask.execute();
    }


}
