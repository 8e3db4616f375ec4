/*
 * Downloads an attachment image from the image server into a local file, through two parallel
 * paths: one for AdjunctRecord and one for AttachmentInfo. loadImage runs its checks in order and
 * then calls downloadImage, which wraps downloadFile in a ProgressAsyncTask and either notifies
 * the listener or shows a failure dialog. Static fields carry shared state: startTime for the
 * timing log, errorMessage from downloadFile for the dialog, and downloadConfirmed, which nothing
 * here clears once it is set.
 */
package app.photo;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;

import com.lorvetec_utils_camera.R;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import adjunct.AdjunctManager;
import adjunct.AdjunctRecord;
import adjunct.ImageSource;
import app.util3.AppLogger;
import app.util3.AppSettings;
import app.util3.HttpClientHolder;
import async.dialog.OperateCallback;
import async.dialog.ProgressAsyncTask;
import dialog.DialogUtils;
import media.AttachmentInfo;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 从服务器下载图片
 *
 */
public abstract class ImageDownloader {

    //下载时间
    private static long startTime = 0;

    /**
     * Set only when the user presses the confirm button in a mobile-data dialog; no code in this
     * class resets it, so later mobile downloads skip the prompt.
     */
    private static boolean downloadConfirmed;       //已经确认移动网络下载图片状态

    /**
     * Reset to empty at the start of each downloadFile call and filled on failure, so the failure
     * dialog shows the reason from the latest download.
     */
    private static String errorMessage;             //下载错误信息

    /**
     * 加载图片。如果在Wifi环境，直接下载图片；如果在移动环境中，提示用户。
     * 如果没有网络，提示无网络。
     *
     * @param context  上下文
     * @param adjunct  下载图片的附件记录
     * @param listener 下载成功回调
     */
    public static void loadImage(final Context context, final AdjunctRecord adjunct,
                                 final OnImageDownloadListener listener) {
        // Recorded before the checks, so the time logged after the download also includes any time
        // spent in the mobile-data confirmation dialog.
        startTime = System.currentTimeMillis();

        // The checks run in this order: a missing image service is reported even when offline, and
        // the mobile prompt appears only when a network is up. Any network type other than
        // TYPE_MOBILE, such as Wi-Fi, downloads at once.
        if (!isPhotoExists()) {
            //判断照片文件是否存在。
            showMessage(context, "照片文件不存在。");
        } else if (!isNetworkAvailable(context)) {
            //判断是否能够连接网络。
            showMessage(context, "该文件需要从服务器下载，请连接网络后再重试。");
        } else if (getNetworkType(context) == ConnectivityManager.TYPE_MOBILE && !downloadConfirmed) {
            //如果网络连接是移动网络，对用户确认是否要下载。
            confirmMobileDownload(context, adjunct, listener);
        } else {
            downloadImage(context, adjunct, listener);
        }
    }

    /**
     * 加载图片。如果在Wifi环境，直接下载图片；如果在移动环境中，提示用户。
     * 如果没有网络，提示无网络。
     *
     * @param context    上下文
     * @param attachment 下载图片的附件记录
     * @param listener   下载成功回调
     */
    public static void loadImage(final Context context, final AttachmentInfo attachment,
                                 final OnAttachmentDownloadListener listener) {
        // Same sequence as the AdjunctRecord overload, but the confirmation and the download go to
        // the AttachmentInfo versions.
        startTime = System.currentTimeMillis();

        if (!isPhotoExists()) {
            //判断照片文件是否存在。
            showMessage(context, "照片文件不存在。");
        } else if (!isNetworkAvailable(context)) {
            //判断是否能够连接网络。
            showMessage(context, "该文件需要从服务器下载，请连接网络后再重试。");
        } else if (getNetworkType(context) == ConnectivityManager.TYPE_MOBILE && !downloadConfirmed) {
            //如果网络连接是移动网络，对用户确认是否要下载。
            confirmMobileDownload(context, attachment, listener);
        } else {
            downloadImage(context, attachment, listener);
        }
    }

    /**
     * 下载图片，显示进度
     *
     * @param context  上下文
     * @param adjunct  下载图片的附件记录
     * @param listener 下载成功回调
     */
    static public void downloadImage(final Context context, final AdjunctRecord adjunct,
                                     final OnImageDownloadListener listener) {

        // Public, so callers can start a download directly, without the service, network and
        // mobile-data checks that loadImage performs.
        ProgressAsyncTask progressAsyncTask = new ProgressAsyncTask(context,
                "下载图片中……", new OperateCallback() {
            @Override
            public Object doingOperate() {
                // The server URL and the local path follow the same table and record layout. The
                // adjunct name is appended to the photo directory string with no separator added
                // here.
                return downloadFile(buildUrl(AdjunctManager.getInstance().getCallback(), adjunct),
                        //获取附件的本地文件名
                        AppSettings.getInstance().getPhotoDir(adjunct.getMainBodyGuid(), adjunct.getMainBodyTableId())
                                + adjunct.getAdjunctName());
            }

            @Override
            public void resultCancel(Context context) {

            }

            @Override
            public boolean resultOperate(Context context, Object result) {
                // The cast expects the Boolean that downloadFile returned from doingOperate.
                Boolean isSuccess = (Boolean) result;
                if (isSuccess) {
                    // The listener is optional and is called only on success; a failure shows a
                    // dialog with the stored errorMessage instead.
                    if (listener != null) {
                        listener.onDownloaded(adjunct);
                    }
                } else {
                    showMessage(context, "文件下载失败。" + errorMessage);
                }

                // Logs the milliseconds since the latest loadImage call set startTime, on both
                // success and failure.
                Log.i("TAG", "下载图片耗时：" +
                        (System.currentTimeMillis() - startTime));
                return false;
            }
        });
        progressAsyncTask.execute(new Void[0]);

    }

    /**
     * 下载图片。
     *
     * @param context    上下文
     * @param attachment 下载图片的附件记录
     * @param listener   下载成功回调
     */
    static private void downloadImage(final Context context, final AttachmentInfo attachment,
                                      final OnAttachmentDownloadListener listener) {
        ProgressAsyncTask progressAsyncTask = new ProgressAsyncTask(context,
                "下载图片中……", new OperateCallback() {
            @Override
            public Object doingOperate() {
                // Unlike the AdjunctRecord path, the local file is the attachment's own path, not
                // one built from the photo directory.
                return downloadFile(buildAttachmentUrl(AdjunctManager.getInstance().getCallback(), attachment),
                        //获取附件的本地文件名
                        attachment.getPath());
            }

            @Override
            public void resultCancel(Context context) {

            }

            @Override
            public boolean resultOperate(Context context, Object result) {
                Boolean isSuccess = (Boolean) result;
                if (isSuccess) {
                    if (listener != null) {
                        listener.onDownloaded(attachment);
                    }
                } else {
                    showMessage(context, "文件下载失败。" + errorMessage);
                }

                Log.i("TAG", "下载图片耗时：" +
                        (System.currentTimeMillis() - startTime));
                return false;
            }
        });
        progressAsyncTask.execute(new Void[0]);

    }
    /**
     * Fetches sourceUrl with the shared OkHttp client and streams the body into targetFile.
     * Returns true only when the response is successful and the copy loop finishes; any exception
     * is caught and turned into errorMessage instead of being thrown.
     */
    static private boolean downloadFile(String sourceUrl, String targetFile) {
        errorMessage = "";
        File f = new File(targetFile);
        boolean result = false;
        FileOutputStream os = null;
        Response response = null;
        try {
            // Creates missing parent directories so that the output stream can open a file inside
            // a new table or record folder.
            if (!f.getParentFile().exists()) {
                f.getParentFile().mkdirs();
            }

            // Opening with append set to false truncates any existing file before the request is
            // sent; if the download then fails, the delete below removes the emptied or partial
            // file.
            os = new FileOutputStream(f, false);

            OkHttpClient client = HttpClientHolder.getClient();

            Request request = new Request.Builder()
                    .url(sourceUrl)
                    .build();

            response = client.newCall(request).execute();
            if (response.isSuccessful()) {
                InputStream in = null;
                long contentLength = response.body().contentLength();
                in = response.body().byteStream();
                // Copies in chunks of 1024*100 = 102400 bytes until read returns -1 at the end of
                // the stream.
                byte[] buf = new byte[1024*100];
                int count = 0;
                while ((count = in.read(buf)) != -1) {
                    os.write(buf, 0, count);
                }
                os.flush();
                result = true;
            } else {
                // For a status outside 200 to 299, nothing is written; e.g. a 404 produces a
                // message with code 404, the status text and the URL.
                errorMessage = "下载附件失败：（" + response.code() + "） : " + response.message() + "\nurl=" + sourceUrl;
            }

        } catch (Exception exp) {
            exp.printStackTrace();
            errorMessage = "下载附件失败：" + exp.getMessage() + "\nurl=" + sourceUrl;
        } finally {
            // The file stream and the response body are both closed here whatever the outcome,
            // each through closeQuietly, so a close error cannot replace the result.
            closeQuietly(os);
            if (response != null) {
                closeQuietly(response.body());
            }
        }
        if (result) {
            AppLogger.logInfo("下载附件成功：url " + sourceUrl);
        } else {
            // On failure, deleting the file leaves no truncated or empty file at the target path.
            f.delete();
            AppLogger.logInfo("下载附件失败：url " + sourceUrl + "\n  错误信息：" + errorMessage);
        }

        return result;
    }

    /**
     * Ignores null and swallows any exception from close, because it runs during cleanup, after
     * the download result is already decided.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception ignored) {
            }
        }
    }


    /**
     * Returns -1 when there is no active network or it is not available; -1 never equals
     * TYPE_MOBILE.
     */
    static private int getNetworkType(Context context) {
        ConnectivityManager conn = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = conn.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isAvailable() ? networkInfo
                .getType() : -1;
    }

    /**
     * 生成服务图片文件路径：服务地址/表/记录/文件名，与本地照片目录的层次相同。
     *
     * @param imageSource 图片来源对象
     * @param adjunct     附件记录
     *
     * @return 服务文件URL
     */
    static private String buildUrl(ImageSource imageSource, AdjunctRecord adjunct) {
        return new StringBuilder().append("http://").append(imageSource.getServerAddress())
                .append("/").append(adjunct.getMainBodyTableId()).append("/").append(adjunct.getMainBodyGuid())
                .append("/").append(adjunct.getAdjunctName()).toString();
    }

    /**
     * 生成服务图片文件路径：服务地址/表/记录/文件名。
     *
     * @param imageSource 图片来源对象
     * @param attachment  附件记录
     *
     * @return 服务文件URL
     */
    static private String buildAttachmentUrl(ImageSource imageSource, AttachmentInfo attachment) {
        return new StringBuilder().append("http://").append(imageSource.getServerAddress())
                .append("/").append(attachment.getTableId()).append("/").append(attachment.getGroupId())
                .append("/").append(attachment.getName()).toString();
    }

    /**
     * 判断图片是否存在：附件服务已登记时，服务器上有该文件。
     *
     * @return true,如果附件文件存在，false附件文件不存在。
     */
    private static boolean isPhotoExists() {
        // Only checks that an image source callback is registered; it does not look for the file
        // itself.
        return AdjunctManager.getInstance().getCallback() != null;

    }

    /**
     * 判断是否连接了网络
     *
     * @param context 上下文
     *
     * @return true,可以连接网络，false不能连接网络。
     */
    private static boolean isNetworkAvailable(Context context) {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();

        return (activeNetworkInfo != null && activeNetworkInfo.isAvailable());
    }

    /**
     * 显示提示信息对话框
     *
     * @param context 上下文
     * @param message 提示信息
     */
    private static void showMessage(Context context, String message) {

        DialogUtils.DialogClickListener dialogClickListener = new DialogUtils.DialogClickListener() {
            @Override
            public void onClickListener_try(View clickView, Dialog dialog) {
                dialog.dismiss();
            }
        };
        DialogUtils.showConfirmDialog(context, AppSettings.getInstance().getProjectName(),
                message, true, dialogClickListener);
    }

    /**
     * 显示是否移动网络下载确认框
     *
     * @param context  上下文
     * @param adjunct  下载图片的附件记录
     * @param listener 下载成功回调函数的封装对象
     */
    private static void confirmMobileDownload(final Context context,
                                              final AdjunctRecord adjunct,
                                              final OnImageDownloadListener listener) {

        DialogUtils.DialogClickListener dialogClickListener = new DialogUtils.DialogClickListener() {
            @Override
            public void onClickListener_try(View clickView, Dialog dialog) {
                // Only the sure button sets the flag and starts the download. Any other button
                // just dismisses the dialog, so the next loadImage call on mobile data asks again.
                if (clickView.getId() == R.id.dialog_sure) {
                    //设置移动网络下载确认状态为真
                    downloadConfirmed = true;
                    // The flag is set before downloading, so it stays set even if this download
                    // then fails.
                    downloadImage(context, adjunct, listener);
                }
                dialog.dismiss();
            }
        };
        DialogUtils.showConfirmDialog(context, AppSettings.getInstance().getProjectName(),
                "当前正在使用移动网络下载图片，确定继续下载吗？",
                false, dialogClickListener
        );
    }

    /**
     * 显示是否移动网络下载确认框
     *
     * @param context    上下文
     * @param attachment 下载图片的附件记录
     * @param listener   下载成功回调函数的封装对象
     */
    private static void confirmMobileDownload(final Context context,
                                              final AttachmentInfo attachment,
                                              final OnAttachmentDownloadListener listener) {

        DialogUtils.DialogClickListener dialogClickListener = new DialogUtils.DialogClickListener() {
            @Override
            public void onClickListener_try(View clickView, Dialog dialog) {
                // Mirrors the AdjunctRecord version; because the flag is shared, a confirmation on
                // either path also skips the prompt on the other.
                if (clickView.getId() == R.id.dialog_sure) {
                    //设置移动网络下载确认状态为真
                    downloadConfirmed = true;
                    downloadImage(context, attachment, listener);
                }
                dialog.dismiss();
            }
        };

        DialogUtils.showConfirmDialog(context, AppSettings.getInstance().getProjectName(),
                "当前正在使用移动网络下载图片，确定继续下载吗？",
                false, dialogClickListener
        );
    }

    /**
     * 定义照片下载成功后的回调接口
     */
    public interface OnImageDownloadListener {
        /**
         * 图片下载完成的回调函数
         *
         * @param adjunct 下载图片的附件记录
         */
        void onDownloaded(AdjunctRecord adjunct);
    }

    /**
     * 定义照片下载成功后的回调接口
     */
    public interface OnAttachmentDownloadListener {
        /**
         * 图片下载完成的回调函数
         *
         * @param attachment 下载图片的附件记录
         */
        void onDownloaded(AttachmentInfo attachment);
    }

}
