/*
 * Talks to a remote update service and shows the result. fetchAppInfo and fetchUpdateLogs both
 * check their ids and network availability, then send an asynchronous GET and report through a
 * SafeCallback with a numeric code, a message and a payload. Code 0 carries the data; negative
 * codes mark empty arguments, no network, a transport failure, an unsuccessful HTTP status, or a
 * server or JSON error. showUpdateDialog shows a prompt built from the app info, whose confirm
 * button downloads the package into the download directory, and fills its content from the first
 * entry of a log list loaded through BasePanel.
 */
package app.update;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dradavo.update.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;

import app.util2.JsonWrapper;

import app.callback2.SafeCallback;

import app.util3.AppSettings;
import app.util3.AppUpdater;
import app.util3.HttpClientHolder;

public class UpdateManager2 {

    /**
     * Every method shown is static, so the instance holds no fields of its own.
     */
    public static UpdateManager2 instance = new UpdateManager2();

    private UpdateManager2(){}

    // 获取应用更新信息
    public static void fetchAppInfo(Context context, String productId, String appCode, SafeCallback callback) {
        // Code -1 is dispatched on the caller's thread before any request is made.
        if (TextUtils.isEmpty(productId) || TextUtils.isEmpty(appCode)) {
            callback.dispatch(-1, "授权编码（产品ID）和应用编码 不能为空。", null);
            return;
        }

        // Code -2 is also dispatched on the caller's thread; only the later codes come from
        // OkHttp.
        if (!HttpClientHolder.isNetworkAvailable(context)) {
            callback.dispatch(-2, "当前网络环境不可用。", null);
            return;
        }

        OkHttpClient client = HttpClientHolder.getClient();
        // The ids are appended as path segments; e.g. product "p1" and app "a2" end the URL in
        // "/appinfo/v1/p1/a2".
        String url = "https://update.example:81/mobile-app/app/appinfo/v1/" + productId + "/" + appCode;
        Request request = new Request.Builder().url(url).build();
        // enqueue returns at once, and the methods below run later on an OkHttp worker thread, so
        // views must not be touched directly from the SafeCallback.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The exception is stored before dispatch, so a handler can read it while handling
                // code -3.
                callback.setException(e);
                callback.dispatch(-3, "网络错误：" + e.getMessage(), null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Non-2xx statuses give -4 with the HTTP reason phrase, and the response is closed
                // here because its body is never read.
                if (!response.isSuccessful()) {
                    response.close();
                    callback.dispatch(-4, "网络错误：" + response.message(), null);
                    return;
                }
                // string() reads the whole body and closes it.
                String body = response.body().string();
                JsonWrapper object = new JsonWrapper(body);
                boolean success = object.getBoolean("success");
                // When the envelope's success flag is false, the server's msg is passed on with
                // code -5 and no payload.
                if (!success) {
                    String msg = object.getString("msg");
                    callback.dispatch(-5, "服务器返回：" + msg, null);
                    return;
                }
                JsonWrapper datas = object.getObject("datas");
                String latestVersion = datas.getString("latest_version");
                String latestForceVersion = datas.getString("latest_force_version");
                String downloadUrl = datas.getString("download_url");
                String packageName = datas.getString("app_package");
                String authCode = datas.getString("authcode");
                String deputyId = datas.getString("deputy_id");
                String appName = datas.getString("app_name");

                // Packs the datas fields into the object that showUpdateDialog later reads for the
                // name, version, package name and download URL.
                Constants2 info = new Constants2(appName, latestVersion, latestForceVersion,
                        packageName, authCode, deputyId, downloadUrl);
                callback.dispatch(0, "", info);
            }
        });
    }

    // 获取更新日志
    public static void fetchUpdateLogs(Context context, String productId, String appCode, SafeCallback callback) {
        if (TextUtils.isEmpty(productId) || TextUtils.isEmpty(appCode)) {
            callback.dispatch(-1, "授权编码（产品ID）和应用编码 不能为空。", null);
            return;
        }

        if (!HttpClientHolder.isNetworkAvailable(context)) {
            callback.dispatch(-2, "当前网络环境不可用。", null);
            return;
        }

        OkHttpClient client = HttpClientHolder.getClient();

        String url = "https://update.example:81/mobile-app/app/updatelogs/v1/" + productId + "/" + appCode;
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.setException(e);
                callback.dispatch(-3, "网络错误：" + e.getMessage(), null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Declared before the try so that the dispatch after the catch can hand the list
                // over.
                List<FieldCreator> list = new ArrayList<>();
                try {
                    if (!response.isSuccessful()) {
                        response.close();
                        callback.dispatch(-4, "网络错误：" + response.message(), null);
                        return;
                    }
                    String body = response.body().string();
                    JsonWrapper object = new JsonWrapper(body);
                    boolean success = object.getBoolean("success");
                    if (!success) {
                        String msg = object.getString("msg");
                        callback.dispatch(-5, "服务器返回：" + msg, null);
                        return;
                    }
                    JSONArray array = object.getArray("datas");
                    for (int i = 0; i < array.length(); i++) {
                        // Each array element becomes one FieldCreator; a malformed element throws
                        // JSONException, which is caught below.
                        FieldCreator o = new FieldCreator(new JsonWrapper(array.getJSONObject(i)));
                        list.add(o);
                    }
                    // 按版本降序排列
                    Collections.sort(list, new Comparator<FieldCreator>() {
                        @Override
                        public int compare(FieldCreator o1, FieldCreator o2) {
                            // Comparing o2 with o1 reverses the natural order of getVersion, which
                            // puts the greatest version at index 0, the entry the dialog reads.
                            return o2.getVersion().compareTo(o1.getVersion());
                        }
                    });
                } catch (JSONException e) {
                    // JSON errors reuse code -5, the same code as a server-reported failure, with
                    // the parser's message in place of msg.
                    e.printStackTrace();
                    callback.setException(e);
                    callback.dispatch(-5, "服务器返回：" + e.getMessage(), null);
                    return;
                }
                // Reached only when no early return fired, so code 0 always carries a list, which
                // may be empty.
                callback.dispatch(0, "", list);
            }
        });
    }

    // 准备文件路径，必要时创建父目录
    private static String dir = null;

    /**
     * Used by the confirm button to turn a name relative to the download directory into an
     * absolute path.
     */
    static String getFilePath(String path) {
        return prepareFilePath(path);
    }

    private static String prepareFilePath(String path) {
        // The directory is read from AppSettings on every call, so a changed download directory
        // applies to the next file.
        String dir = AppSettings.getInstance().getDownloadDir();
        File file = new File(dir, path);
        // Missing parents are created first, so a name like "a/b.apk" gets an "a" folder under the
        // download directory.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        return file.getAbsolutePath();
    }

    // 显示更新对话框
    public static void showUpdateDialog(final Activity activity, Constants2 info, boolean hideCancel) {
        // Inflated with a null parent because the AlertDialog supplies its own container through
        // setView.
        @SuppressLint("InflateParams")
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_show_upprompt, null);
        TextView dialog_app_name = dialogView.findViewById(R.id.dialog_app_name);
        TextView dialog_app_version = dialogView.findViewById(R.id.dialog_app_version);
        TextView dialog_update_content = dialogView.findViewById(R.id.dialog_update_content);
        Button dialog_cancel = dialogView.findViewById(R.id.dialog_cancel);
        Button dialog_sure = dialogView.findViewById(R.id.dialog_sure);
        dialog_app_name.setText("应用    " + info.getAppName());
        dialog_app_version.setText("版本    v" + info.getLatestVersion());
        // With hideCancel set, only the confirm button is left, and touches outside are ignored
        // below, so tapping outside cannot close the prompt.
        dialog_cancel.setVisibility(hideCancel ? View.GONE : View.VISIBLE);

        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(dialogView);
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        // Listeners are attached after show because they need the created dialog in order to
        // dismiss it.
        dialog.show();

        dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then starts the download from the info's URL to a file named
                // after the package.
                dialog.dismiss();
                final String url = info.getDownloadUrl();
                String path = getFilePath(info.getPackageName());
                AppUpdater.downloadApk(activity, url, path);
            }
        });

        Window window = dialog.getWindow();
        // Without a window the method stops here, which skips both the styling and the update-log
        // request.
        if (window == null) {
            return;
        }
        window.setBackgroundDrawableResource(R.drawable.shape_solid_white_corners_15dp);

        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {  // 竖屏
            // In portrait this transparent background replaces the rounded one just set, and the
            // dialog is docked at the bottom.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);

            final WindowManager.LayoutParams attrs = dialog.getWindow().getAttributes();
            // Stretches the dialog to the full screen width in pixels, so it spans the bottom
            // edge; landscape keeps the default width.
            attrs.width = activity.getResources().getDisplayMetrics().widthPixels;
            dialog.getWindow().setAttributes(attrs);
        }

        // 获取更新日志填充
        BasePanel.getInstance().load(activity, new SafeCallback() {
            @Override
            protected void dispatchTry(int code, String message, Object data) {
                // Only the list is used: code and message are ignored, and a failure's null data
                // is handled inside run.
                onResult(code, message, (List<FieldCreator>) data);
            }

            protected void onResult(int code, String message, final List<FieldCreator> list) {
                // Results may arrive on a background thread, so the text view is updated on the UI
                // thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (list == null || list.size() == 0) {
                            return;
                        }
                        // Only the first entry is shown, rendered from HTML; a null or empty list
                        // leaves the layout's own text in place.
                        FieldCreator o = list.get(0);
                        dialog_update_content.setText(Html.fromHtml(o.getContent()));
                    }
                });
            }
        });
    }
}
