/*
 * OkHttp DNS resolver that limits each blocking system lookup by a timeout in seconds. The lookup
 * runs InetAddress.getAllByName on the shared AsyncTask thread pool while the calling thread waits
 * for the result. Any failure, including the timeout, is logged and rethrown as
 * UnknownHostException with the original exception attached as its cause.
 */
package com.dradavo.lincebao.vip;

import android.os.AsyncTask;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import okhttp3.Dns;

import app.util3.AppLogger;

/**
 * 实现自定义超时DNS解析
 */
public class OkhttpDns implements Dns {
    /**
     * Seconds, passed to Future.get with TimeUnit.SECONDS; a value of 10 means the caller stops
     * waiting after 10 seconds.
     */
    private long timeout;

    /**
     * @param timeout 自定义超时DNS解析超时时间（秒）
     */
    public OkhttpDns(long timeout) {
        this.timeout = timeout;
    }

    @Override
    public List<InetAddress> lookup(final String hostname)
            throws UnknownHostException {
        // Rejects null up front so the pool never receives a task for it.
        if (hostname == null) throw new UnknownHostException("hostname == null");
        try {
            //自定义超时DNS解析
            FutureTask<List<InetAddress>> futureTask = new FutureTask<List<InetAddress>>(
                    new Callable<List<InetAddress>>() {
                        @Override
                        public List<InetAddress> call() throws Exception {
                            //执行解析DNS
                            return Arrays.asList(InetAddress.getAllByName(hostname));
                        }
                    });
            // Running on a pool thread is what lets the caller stop waiting. The task is not
            // cancelled when the wait ends, so the lookup carries on in the pool.
            AsyncTask.THREAD_POOL_EXECUTOR.execute(futureTask);
            return futureTask.get(timeout, TimeUnit.SECONDS);
        } catch (Exception e) {
            AppLogger.logInfo("dns超时时间日志，OkhttpDns，timeout：" + timeout);
            AppLogger.logException(e);
            UnknownHostException exception = new UnknownHostException("网络异常，DNS连接超时" + hostname);
            // Keeps the real reason, such as a timeout or a resolver error, reachable through
            // getCause.
            exception.initCause(e);
            throw exception;
        }
    }
}
