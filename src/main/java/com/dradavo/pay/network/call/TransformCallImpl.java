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
 * Description:Call的实现类<br>
 */
public class TransformCallImpl<I, O> extends AbsCall<O> {

    /**
     * Type Gson parses into. It must describe I, because fromJson's result is handed to the
     * transformer as an I.
     */
    private final Type mType;
    /**
     * Either a single stage or a chain composed by transform.
     */
    private final ResponseTransformer<I, O> mResponseTransformer;

    public TransformCallImpl(Call call, Type type, ResponseTransformer<I, O> responseTransformer) {
        super(call);
        mType = type;
        mResponseTransformer = responseTransformer;
    }

    @Override
    public void enqueue(final Callback<O> callback) {
        //如果网络不可用，直接返回NetworkUnavailableException
        try {
            // Offline: failure is reported synchronously, and nothing is enqueued.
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
                mHandler.post(new FailureRunnable<O>(callback, e));
                OkHttpHelper.SINGLETON.removeCall(TransformCallImpl.this);
            }

            @Override
            public void onResponse(Call call, Response response) {
                OkHttpHelper.SINGLETON.removeCall(TransformCallImpl.this);
                try {
                    String result = response.body().string();
                    I t = mGson.fromJson(result, mType);
                    // The transform runs on OkHttp's callback thread, before posting, so a slow
                    // transformer delays that thread, not mHandler's.
                    O o = mResponseTransformer.transform(t);
                    mHandler.post(new SuccessRunnable<>(callback, o));
                } catch (Exception e) {
                    mHandler.post(new FailureRunnable<O>(callback, e));
                }
            }
        });
    }

    @Override
    public O execute() throws Exception {
        //如果网络不可用，直接返回NetworkUnavailableException
        try {
            if (!NetworkStateHelper.SINGLETON.isAvailable()) {
                throw new NetworkUnavailableException();
            }
        } catch (NullPointerException ex) {
        }
        //正式发起请求处理
        Response response = executeTracked();
        ResponseBody body = response.body();
        I result = mGson.fromJson(body.string(), mType);
        // Called on the caller's thread. Its exceptions propagate out of execute unchanged.
        return mResponseTransformer.transform(result);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <R> TransformCallImpl<O, R> transform(final ResponseTransformer<O, R> responseTransformer) {
        // Captured in a local so the lambda keeps this stage's transformer.
        final ResponseTransformer<I, O> first = mResponseTransformer;
        // Applies the stages in order. If first maps a parsed User to its name and the new stage
        // maps a name to its length, a User named Ann yields 3.
        ResponseTransformer<I, R> chained = input -> responseTransformer.transform(first.transform(input));
        // The raw cast bridges the generics: the constructor builds a TransformCallImpl<I,R>, but
        // the declared return is TransformCallImpl<O,R>. The result shares mCall, so only one of
        // the two objects can be enqueued.
        return (TransformCallImpl) new TransformCallImpl<>(mCall, mType, chained);
    }
}
