/*
 * Runs a wrapped OkHttp call and turns its response into T. When the target type is Response.class
 * it hands back the raw Response; otherwise it parses the body text with mGson into mType. enqueue
 * delivers results by posting success or failure runnables to mHandler, while execute returns or
 * throws on the caller's thread. Both consult NetworkStateHelper before sending anything.
 */
package com.dradavo.pay.network.call;

import com.dradavo.pay.network.OkHttpHelper;
import com.dradavo.pay.network.callback.Callback;
import com.dradavo.pay.network.callback.FailureRunnable;
import com.dradavo.pay.network.callback.SuccessRunnable;
import com.dradavo.pay.network.exception.NetworkUnavailableException;
import com.dradavo.pay.network.util.NetworkStateHelper;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Description:Call的实现类
 */
public class CallImpl<T> extends AbsCall<T> {

    /**
     * Target type for parsing. Response.class turns parsing off entirely.
     */
    private final Type mType;

    public CallImpl(Call call, Type type) {
        super(call);
        mType = type;
    }

    @Override
    public void enqueue(final Callback<T> callback) {
        //如果网络不可用，直接返回NetworkUnavailableException
        try {
            // When offline, the callback runs at once on the calling thread, not through mHandler,
            // and no request is made.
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
                mHandler.post(new FailureRunnable<T>(callback, e));
                OkHttpHelper.SINGLETON.removeCall(CallImpl.this);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Deregistered before the body is read, so the call stays listed only while the
                // request is in flight.
                OkHttpHelper.SINGLETON.removeCall(CallImpl.this);
                try {
                    // This is an identity check on the Class object, so any other type, even one
                    // related to Response, goes through Gson.
                    if (mType == Response.class) {
                        mHandler.post(new SuccessRunnable<>(callback, (T) response));
                    } else {
                        // string() reads the whole body into memory. Any read or parse error falls
                        // into the catch below and is reported as a failure.
                        String result = response.body().string();
                        T t = mGson.fromJson(result, mType);
                        mHandler.post(new SuccessRunnable<>(callback, t));
                    }
                } catch (Exception e) {
                    mHandler.post(new FailureRunnable<T>(callback, e));
                    OkHttpHelper.SINGLETON.removeCall(CallImpl.this);
                }
            }
        });
    }

    @Override
    public T execute() throws Exception {
        //如果网络不可用，直接返回NetworkUnavailableException
        try {
            if (!NetworkStateHelper.SINGLETON.isAvailable()) {
                throw new NetworkUnavailableException();
            }
        } catch (NullPointerException ex) {
        }
        //正式发起请求处理
        Response response = executeTracked();
        if (mType == Response.class) {
            return (T) response;
        } else {
            ResponseBody body = response.body();
            return mGson.fromJson(body.string(), mType);
        }

    }

    @Override
    public <O> TransformCallImpl<T, O> transform(ResponseTransformer<T, O> responseTransformer) {
        // Raw Response results cannot be transformed, because TransformCallImpl always parses the
        // body text with Gson first.
        if (mType == Response.class) {
            throw new UnsupportedOperationException();
        } else {
            // The new object wraps the same OkHttp Call, which runs only once. Enqueueing both
            // this object and the returned one would reuse that Call.
            return new TransformCallImpl<>(mCall, mType, responseTransformer);
        }
    }
}
