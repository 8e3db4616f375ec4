/*
 * Receives an asynchronous result as either an exception or a value.
 */
package com.dradavo.pay.network.callback;

/**
 * 回调接口定义
 * @param <T>
 */
public interface Callback<T> {
    void onFailure(Exception e);
    void onSuccess(T data);
}
