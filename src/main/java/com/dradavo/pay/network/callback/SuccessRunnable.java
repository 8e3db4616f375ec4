/*
 * Wraps a success callback and its result as a Runnable, so the delivery can be posted to another
 * thread.
 */
package com.dradavo.pay.network.callback;

/**
 * 访问网络成功
 * @param <T>
 */
public class SuccessRunnable<T> implements Runnable {
    private final Callback<T> mRequestCallback;
    private final T mData;

    public SuccessRunnable(Callback<T> requestCallback, T data) {
        mRequestCallback = requestCallback;
        mData = data;
    }

    @Override
    public void run() {
        // With no callback, the result is dropped.
        if (mRequestCallback == null) {
            return;
        }

        mRequestCallback.onSuccess(mData);
    }
}
