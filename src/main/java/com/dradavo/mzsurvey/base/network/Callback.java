/*
 * Generic result listener: onFailure receives an exception, onSuccess the typed result.
 */
package com.dradavo.mzsurvey.base.network;

public interface Callback<T> {
    void onFailure(Exception e);

    void onSuccess(T t);
}
