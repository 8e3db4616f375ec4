package com.dradavo.pay.network.call;

import android.os.Handler;
import android.os.Looper;

import com.dradavo.pay.network.OkHttpHelper;
import com.dradavo.pay.network.callback.Callback;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Description:Call的抽象类: holds the okhttp call, the main-thread handler that results are
 * posted to, and the Gson that converts response bodies.
 */
public abstract class AbsCall<T> {

    protected final Call mCall;
    protected final Handler mHandler = new Handler(Looper.getMainLooper());
    protected final Gson mGson = new Gson();

    public AbsCall(Call call) {
        mCall = call;
    }

    public abstract void enqueue(Callback<T> callback);

    public abstract T execute() throws Exception;

    public abstract <O> TransformCallImpl<T, O> transform(ResponseTransformer<T, O> responseTransformer);

    /** Runs the call while OkHttpHelper tracks it; the tracking ends however the call ends. */
    protected Response executeTracked() throws IOException {
        OkHttpHelper.SINGLETON.addCall(this);
        try {
            return mCall.execute();
        } finally {
            OkHttpHelper.SINGLETON.removeCall(this);
        }
    }

    public void cancel() {
        mCall.cancel();
    }
}
