/*
 * Wraps a failure callback and its exception as a Runnable, so the delivery can be posted to
 * another thread.
 */
package com.dradavo.pay.network.callback;

/**
 * 访问网络失败
 * @param <T>
 */
public class FailureRunnable<T> implements Runnable {
    private final Callback<T> mRequestCallback;
    private final Exception mException;

    public FailureRunnable(Callback<T> requestCallback, Exception e) {
        mRequestCallback = requestCallback;
        mException = e;
    }

    @Override
    public void run() {
        // A null callback makes run a no-op.
        if (mRequestCallback == null) {
            return;
        }
        mRequestCallback.onFailure(mException);
    }
}
