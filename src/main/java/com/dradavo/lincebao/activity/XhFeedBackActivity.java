/*
 * Runs a feedback screen that limits the typed text to 200 characters without '/', and on a click
 * sends it through a background task. The click handler needs either log files or text, then a
 * network connection, before it starts the task and closes the screen. The task gathers app,
 * system, device, account and Wi-Fi details together with the text, writes them to a timestamped
 * text file under the root path's "/日志/" folder, and then shows a toast for its Boolean result on
 * the main thread.
 */
package com.dradavo.lincebao.activity;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.dradavo.mapzone.login.bean.LoginSet;

import com.dradavo.lincebao.R;
import com.dradavo.mzsurvey.base.activity.BaseActivity;
import com.dradavo.mzsurvey.base.utils.NetworkUtils;

import java.io.File;
import java.io.FileOutputStream;

import common.LogWriter;
import common.PathManager;

import dialog.DialogHelper;

import device.DeviceInfoProvider;
import feedback.FeedbackUploader;

import app.callback2.DebouncedViewClickListener;

public class XhFeedBackActivity extends BaseActivity {

    private EditText contentEdit;
    private CheckBox uploadLogCheck;
    private Button uploadButton;
    private TextView maxCountView;
    /**
     * Keeps the counter in step with the text; both setText calls below start this watcher again,
     * so each cleanup ends in one more pass that sees the cleaned text.
     */
    private TextWatcher contentWatcher = new TextWatcher() {
        // Length seen after the last change, so it still holds the old count until onTextChanged
        // updates it.
        int textLength = 0;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            maxCountView.setText(textLength + "/200");
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Typing "a/b" becomes "ab"; the nested pass then sets the counter to "2/200".
            if (s.toString().contains("/")) {
                String withoutSlash = s.toString().replace("/", "");
                contentEdit.setText(withoutSlash);
                Toast.makeText(XhFeedBackActivity.this, "暂时不支持特殊字符！", Toast.LENGTH_SHORT).show();
            }
            textLength = contentEdit.getText().length();
            // Above 200 the counter keeps its old value until afterTextChanged cuts the text.
            if (textLength <= 200) {
                maxCountView.setText(textLength + "/200");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Pasting 205 characters keeps the first 200; the pass started by setText then shows
            // "200/200".
            if (s.length() > 200) {
                contentEdit.setText(s.toString().substring(0, 200));
                Toast.makeText(XhFeedBackActivity.this, "最多可输入200个文字", Toast.LENGTH_SHORT).show();
            } else {
                maxCountView.setText(textLength + "/200");
            }
        }
    };



    private void initView(){
        contentEdit = (EditText) findViewById(R.id.xh_feed_back_content);
        uploadLogCheck = (CheckBox) findViewById(R.id.xh_feed_back_upload_log_check);
        uploadButton = (Button) findViewById(R.id.xh_feed_back_upload_btn);
        maxCountView = (TextView) findViewById(R.id.tv_maxView);
        maxCountView.setText("0/200");
        uploadButton.setOnClickListener(new DebouncedViewClickListener() {
            @Override
            public void onClick_try(View v) {
                // 检查所要反馈的文字内容以及日志是否为空
                String logPath = PathManager.getInstance().getCurrentLogPath();
                // listFiles gives null when the log folder is missing, which counts the same as an
                // empty folder.
                File[] logFiles = new File(logPath).listFiles();
                // Blocks only when there are no logs and no text; either one alone lets the click
                // go on.
                if ((logFiles == null || logFiles.length == 0) && TextUtils.isEmpty(contentEdit.getText().toString())) {
                    Toast.makeText(context, "没有可反馈的文字以及日志", Toast.LENGTH_LONG).show();
                } else if (isNetworkUnavailable()) {
                    Toast.makeText(XhFeedBackActivity.this, "请检查网络", Toast.LENGTH_LONG).show();
                } else if (XhFeedBackActivity.this.submitFeedback()) {
                    XhFeedBackActivity.this.finish();
                    LogWriter.write("a:【" + tag.TagUtil.getTag(this) + "】,提交意见反馈");
                }
            }
        });

    }

    /** 组织反馈的内容信息 */
    private String buildFeedbackInfo(String content) {
        // Any exception while gathering, such as a missing resource or a null login record, falls
        // back to the raw text followed by the exception message.
        try {
            String appVersion = getResources().getString(R.string.app_version);// 程序版本
            String systemVersion = Build.VERSION.RELEASE;// 手机系统版本
            String deviceModel = Build.MODEL; // 手机型号
            String deviceVendor = Build.BRAND;// 手机厂商
            String androidVersion = Build.VERSION.SDK_INT + "";
            String account = "";
            String userName = "";
            // Account fields stay empty when no one is logged in.
            if (LoginSet.userInfo.isLogin()) {
                account = LoginSet.userInfo.getPhone();
                userName = LoginSet.userInfo.toString();
            }

            StringBuilder sb = new StringBuilder();
            sb.append(
                    "app版本:" + appVersion + "; \n" + "APP 账号:" + account + "; \n" + "用户信息:" + userName + "; \n" + "手机系统版本号:" + systemVersion
                            + "; \n" + "手机型号:" + deviceModel + "; \n" + "手机厂商:" + deviceVendor + "; \n" + "Android sdk版本:"
                            + androidVersion + "; \n" + "反馈意见:" + content + "; \n");
            return sb.toString();
        } catch (Exception e) {
            return content + ";\n" + e.getMessage();
        }
    }
    /** 检查网络 */
    private boolean isNetworkUnavailable() {
        // Network type 0 counts as no network; any stale dialog is dismissed before the message is
        // shown.
        if (NetworkUtils.getNetType(this) == 0) {
            DialogHelper.dismiss();
            DialogHelper.showMessage(XhFeedBackActivity.this, "当前网络不可用,请您稍后再试！");
            return true;
        }
        return false;
    }

    private boolean submitFeedback() {

        new SubmitFeedbackTask(this, uploadLogCheck.isChecked(), contentEdit.getText().toString())
                .execute(100);
        return true;
    }

    /**
     * Built on the main thread, so buildFeedbackInfo runs there, while saveFeedbackFile runs on a
     * worker thread and the result toast runs back on the main thread.
     */
    class SubmitFeedbackTask extends AsyncTask<Integer, Integer, Boolean> {
        private Context context;
        private boolean logChecked;
        private String content;

        public SubmitFeedbackTask(Context context, boolean logChecked, String content) {
            this.context = context;
            this.logChecked = logChecked;
            // 组织反馈的信息
            this.content = buildFeedbackInfo(content);
            // Adds the phone number again after the details block, guarded by a null check.
            if (LoginSet.userInfo != null && LoginSet.userInfo.isLogin()) {
                this.content = this.content + " 用户" + LoginSet.userInfo.getPhone();
            }
        }

        @Override
        protected Boolean doInBackground(Integer... params) {
            return saveFeedbackFile(params);
        }

        protected Boolean saveFeedbackFile(Integer... params) {
            // Device and Wi-Fi details are added on the worker thread, after the text built in the
            // constructor.
            String info = "本机信息:" + DeviceInfoProvider.getInstance(context).getDeviceInfo().toString();
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            info = info + "\n" + "wifi状况:" + wifiManager.getConnectionInfo().toString();
            this.content = this.content + "\n" + info;
            try {
                // The millisecond timestamp makes the name unique for each submission, so the
                // delete below only acts if the same name already exists.
                String fileName = System.currentTimeMillis() + "反馈内容.txt";
                String savePath = PathManager.getInstance().getRootPath() + "/日志/" + fileName;
                File oldFile = new File(savePath);
                if (oldFile.exists()) {
                    oldFile.delete();
                }

                if (!TextUtils.isEmpty(savePath)) {
                    File feedbackFile = new File(savePath);
                    // createNewFile returns false if the file could not be created fresh, and then
                    // nothing is written.
                    if (feedbackFile.createNewFile()) {
                        FileOutputStream fos = new FileOutputStream(feedbackFile);
                        try {
                            // getBytes uses the platform default charset for the Chinese labels.
                            byte[] words = this.content.getBytes();
                            fos.write(words, 0, words.length);
                        } finally {
                            // The stream is closed even when write throws; that exception is then
                            // printed by the outer catch.
                            fos.close();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            new FeedbackUploader();
            return false;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Boolean flag) {
            showSubmitResult(flag);
        }

        /** 反馈结果 */
        protected void showSubmitResult(Boolean flag) {
            // Calls AsyncTask's own onPostExecute before the toast that matches the returned flag.
            super.onPostExecute(flag);
            if (flag) {
                Toast.makeText(context, "您的意见已提交，感谢您的支持！", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(context, "您的意见提交失败，请您稍后再试！", Toast.LENGTH_LONG).show();
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.xh_feed_back);
        setTitle("问题反馈");
        initView();
        // Added after initView because the watcher uses contentEdit and maxCountView, which are
        // only set there.
        contentEdit.addTextChangedListener(contentWatcher);
    }
}
