/*
 * Reports bytes transferred so far against the total length.
 */
package com.dradavo.pay.network.callback;

/**
 * 下载或上传进度进度条
 */
public interface OnProgressListener {
    void onProgress(long currentLen, long totalLen);
}
