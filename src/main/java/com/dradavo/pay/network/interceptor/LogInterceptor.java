package com.dradavo.pay.network.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Description:打印请求和响应 at the chosen level (NONE, BASIC: lines, HEADERS: + headers, BODY: + bodies).
 */
public class LogInterceptor implements Interceptor {

    public enum Level { NONE, BASIC, HEADERS, BODY }

    public interface Logger {
        void log(String message);
    }

    private final Level level;
    private final Logger logger;

    public LogInterceptor(Level level, Logger logger) {
        this.level = level;
        this.logger = logger;
    }

    public Logger getLogger() {
        return logger;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        logger.log("--> " + request.method() + " " + request.url());
        if (level.ordinal() >= Level.HEADERS.ordinal()) {
            logger.log(request.headers().toString());
        }
        if (level == Level.BODY && request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            logger.log(buffer.readUtf8());
        }
        long start = System.nanoTime();
        Response response = chain.proceed(request);
        logger.log("<-- " + response.code() + " " + request.url() + " (" + (System.nanoTime() - start) / 1000000 + "ms)");
        if (level.ordinal() >= Level.HEADERS.ordinal()) {
            logger.log(response.headers().toString());
        }
        if (level == Level.BODY && response.body() != null) {
            ResponseBody body = response.peekBody(Long.MAX_VALUE);
            logger.log(body.string());
        }
        return response;
    }
}
