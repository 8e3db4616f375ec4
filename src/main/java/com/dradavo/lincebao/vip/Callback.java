/*
 * Generic result listener with one method for a typed response and one for an exception.
 */
package com.dradavo.lincebao.vip;

public interface Callback<T> {
    /**
     * 收到响应
     */
    void onSuccess(T response);

    /**
     * 请求失败
     */
    void onFailure(Exception e);
}
