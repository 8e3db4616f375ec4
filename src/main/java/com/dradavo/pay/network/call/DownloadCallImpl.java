/*
 * Downloads a response body into mFile, appending to whatever the file already holds rather than
 * overwriting it. enqueue copies the bytes on OkHttp's callback thread and posts either the file
 * or the error to mHandler. execute does the same copy on the caller's thread and returns the
 * file. Both skip the request when NetworkStateHelper reports no network, and both register the
 * call with OkHttpHelper only while the request is outstanding.
 */
package com.dradavo.pay.network.call;

import com.dradavo.pay.network.OkHttpHelper;
import com.dradavo.pay.network.callback.Callback;
import com.dradavo.pay.network.callback.FailureRunnable;
import com.dradavo.pay.network.callback.SuccessRunnable;
import com.dradavo.pay.network.exception.NetworkUnavailableException;
import com.dradavo.pay.network.util.NetworkStateHelper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Description:下载文件的Call的实现类<br>
 */
public class DownloadCallImpl extends AbsCall<File> {

    /**
     * Destination file. RandomAccessFile creates it if absent; otherwise the new bytes are added
     * after its current end.
     */
    private final File mFile;

    public DownloadCallImpl(Call call, File file) {
        super(call);
        mFile = file;
    }

    @Override
    public void enqueue(final Callback<File> callback) {
        //如果网络不可用，直接返回NetworkUnavailableException
        try {
            // Offline: the failure goes straight to the callback on the calling thread, and
            // nothing is enqueued.
            if (!NetworkStateHelper.SINGLETON.isAvailable()) {
                callback.onFailure(new NetworkUnavailableException());
                return;
            }
        } catch (NullPointerException ex) {
        }
        //正式发起请求处理
        OkHttpHelper.SINGLETON.addCall(this);
        mCall.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.post(new FailureRunnable<File>(callback, e));
                OkHttpHelper.SINGLETON.removeCall(DownloadCallImpl.this);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Deregistered before the copy starts, so a long download is no longer tracked
                // while its bytes are being written.
                OkHttpHelper.SINGLETON.removeCall(DownloadCallImpl.this);
                InputStream inputStream = null;
                RandomAccessFile fos = null;
                try {
                    inputStream = response.body().byteStream();
                    // In "rwd" mode every write of file content reaches the storage device before
                    // write returns, so each chunk is durable but writing is slower.
                    fos = new RandomAccessFile(mFile, "rwd");
                    // Seeking to the current length appends. With 300 bytes already on disk, the
                    // first received byte lands at offset 300.
                    fos.seek(fos.length());
                    // 1 MiB buffer. read may return fewer bytes than that, so each pass writes
                    // only len bytes.
                    byte[] buf = new byte[1024 * 1024];
                    int len = 0;
                    while ((len = inputStream.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    //返回文件本身
                    mHandler.post(new SuccessRunnable<>(callback, mFile));
                } catch (Exception e) {
                    // A failure partway through leaves the bytes written so far in the file.
                    mHandler.post(new FailureRunnable<File>(callback, e));
                } finally {
                    // Both streams are closed whether or not the copy succeeded. Close errors are
                    // only printed, because the callback has already been posted by then.
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        
        
        
    }

    @Override
    public File execute() throws Exception {
        //如果网络不可用，直接返回NetworkUnavailableException
        try {
            if (!NetworkStateHelper.SINGLETON.isAvailable()) {
                throw new NetworkUnavailableException();
            }
        } catch (NullPointerException ex) {
        }
        //正式发起请求处理
        Response response = executeTracked();
        // try-with-resources closes both streams. An exception here propagates to the caller and
        // leaves any partial bytes in mFile.
        try (InputStream inputStream = response.body().byteStream();
             RandomAccessFile fos = new RandomAccessFile(mFile, "rwd")) {
            fos.seek(fos.length());
            byte[] buf = new byte[1024 * 1024];
            int len = 0;
            while ((len = inputStream.read(buf)) != -1) {
                fos.write(buf, 0, len);
            }
        }
        // Returns the same File object that was passed in, now holding the old content followed by
        // the new bytes.
        return mFile;
    }

    @Override
    public <O> TransformCallImpl<File, O> transform(ResponseTransformer<File, O> responseTransformer) {
        return new TransformCallImpl<>(mCall, File.class, responseTransformer);
    }
}
