package com.dradavo.pay.network.interceptor;

import com.dradavo.pay.network.callback.OnProgressListener;
import com.dradavo.pay.network.response.DownloadResponseBody;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Description:下载进度拦截器: wraps the body so that the listener hears the progress, counted from
 * the range start.
 */
public class DownloadInterceptor implements Interceptor {

    private final long mRange;
    private final OnProgressListener mListener;

    public DownloadInterceptor(long range, OnProgressListener listener) {
        mRange = range;
        mListener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        return response.newBuilder().body(new DownloadResponseBody(response.body(), mListener, mRange)).build();
    }
}
