/*
 * Wraps a response body so that each read from its source adds to a running byte count. That count
 * is posted, with the body's total length, to a listener on the main thread. The count starts from
 * a value the caller supplies rather than from zero.
 */
package com.dradavo.pay.network.response;

import android.os.Handler;
import android.os.Looper;

import com.dradavo.pay.network.callback.OnProgressListener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * 下载文件
*/
public class DownloadResponseBody extends ResponseBody {

    /**
     * Bound to the main looper, so listener calls run there and not on the thread reading the
     * body.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final ResponseBody mResponseBody;
    private final OnProgressListener mListener;
    /**
     * Volatile because the reading thread writes it and the posted main-thread runnables read it.
     */
    private volatile long mCurrentLen;
    public DownloadResponseBody(ResponseBody responseBody, OnProgressListener listener, long currentLen) {
        mResponseBody = responseBody;
        mListener = listener;
        mCurrentLen = currentLen;
    }

    @Override
    public long contentLength() {
        return mResponseBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return mResponseBody.contentType();
    }

    @Override
    public BufferedSource source() {
        return Okio.buffer(new ForwardingSource(mResponseBody.source()) {
            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long read = super.read(sink, byteCount);
                if (read == -1) {
                    return read;
                }

                //增加当前读取的字节数，如果读取完成了read会为-1
                mCurrentLen += read;
                if (mListener != null) {
                    // Each posted runnable reads mCurrentLen when it runs, not when it is posted,
                    // so queued updates may report the same latest value.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mListener.onProgress(mCurrentLen, mResponseBody.contentLength());
                        }
                    });
                }
                return read;
            }
        });
    }
}
