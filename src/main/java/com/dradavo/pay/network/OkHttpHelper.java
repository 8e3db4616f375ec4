/*
 * Turns annotated interface methods into OkHttp calls through a dynamic proxy: getCaller returns
 * the proxy, and each invocation reads the method and parameter annotations to build the URL,
 * headers, parameters and client settings. GET methods produce a CallImpl, or a DownloadCallImpl
 * that writes to a file target when the method is marked Download; POST methods choose a JSON,
 * multipart or plain body. Per-method timeouts or log levels are applied to a builder derived from
 * the shared client, which otherwise serves every request. The single enum instance also keeps a
 * list of calls that callers register so that cancelAll can cancel them together.
 */
package com.dradavo.pay.network;

import com.dradavo.pay.network.annotation.Api;
import com.dradavo.pay.network.annotation.Binary;
import com.dradavo.pay.network.annotation.ConnectTimeout;
import com.dradavo.pay.network.annotation.Download;
import com.dradavo.pay.network.annotation.FileTarget;
import com.dradavo.pay.network.annotation.FixedParam;
import com.dradavo.pay.network.annotation.FixedParams;
import com.dradavo.pay.network.annotation.Get;
import com.dradavo.pay.network.annotation.Header;
import com.dradavo.pay.network.annotation.Json;
import com.dradavo.pay.network.annotation.LogLevel;
import com.dradavo.pay.network.annotation.Multipart;
import com.dradavo.pay.network.annotation.Param;
import com.dradavo.pay.network.annotation.Post;
import com.dradavo.pay.network.annotation.Range;
import com.dradavo.pay.network.annotation.ReadTimeout;
import com.dradavo.pay.network.annotation.Url;
import com.dradavo.pay.network.annotation.WriteTimeout;
import com.dradavo.pay.network.call.AbsCall;
import com.dradavo.pay.network.call.CallImpl;
import com.dradavo.pay.network.call.DownloadCallImpl;
import com.dradavo.pay.network.callback.OnProgressListener;
import com.dradavo.pay.network.interceptor.DownloadInterceptor;
import com.dradavo.pay.network.interceptor.LogInterceptor;
import com.dradavo.pay.network.util.RequestFactory;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

@SuppressWarnings({"rawtypes", "unchecked"})
public enum OkHttpHelper {
    SINGLETON;

    // Filled only by addCall and emptied only by removeCall; building a call through the proxy
    // does not add it here.
    private final ArrayList<AbsCall<?>> callList = new ArrayList<>();
    // Starts with default settings; setOkHttpClient replaces it, and each call built afterwards
    // uses the new client or a builder derived from it.
    private OkHttpClient okHttpClient = new OkHttpClient.Builder().build();

    // Returns the argument of the first parameter annotated FileTarget, cast to File; a download
    // method without one fails with the exception below.
    private File getFileTarget(Method method, Object[] args) throws Exception {
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < annotations.length; i++) {
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof FileTarget) {
                    return (File) args[i];
                }
            }
        }
        throw new Exception("Download request must have file target param.");
    }

    // Requires a generic return type and uses its first type argument as the response model type,
    // so a return type like X<User> makes CallImpl parse into User.
    private AbsCall<?> getGetCall(Method method, Object[] args, Class clazz) throws Exception {
        Type type = method.getGenericReturnType();
        if (!(type instanceof ParameterizedType)) {
            throw new IllegalStateException("get return model type failure");
        }
        ParameterizedType pType = (ParameterizedType) type;
        if (pType.getActualTypeArguments().length == 0) {
            throw new IllegalStateException("get return model type failure");
        }
        String url = getUrl(method, args, clazz);
        Map<String, String> headers = getHeaderMap(method, args);
        Map<String, Object> params = getParamMap(method, args);
        OkHttpClient.Builder localBuilder = getOkHttpClientBuilder(method);
        Download download = method.getAnnotation(Download.class);
        // Non-download path: a plain GET decoded into the model type.
        if (download == null) {
            if (localBuilder == null) {
                // localBuilder is null when the method carries no LogLevel or timeout annotation,
                // so the shared client is used directly.
                return new CallImpl(okHttpClient.newCall(RequestFactory.newGetRequest(url, headers, params)),
                        pType.getActualTypeArguments()[0]);
            }
            return new CallImpl(localBuilder.build().newCall(RequestFactory.newGetRequest(url, headers, params)),
                    pType.getActualTypeArguments()[0]);
        } else {
            File target = getFileTarget(method, args);
            long range = getRange(method, args);
            // Resumes from the given offset: a range of 1024 sends bytes=1024- and asks for
            // everything from byte 1024 on; without a Range parameter the offset is 0, so bytes=0-
            // is still sent.
            headers.put("RANGE", "bytes=" + range + "-");
            // The listener is found by argument type, not by annotation, so any argument
            // implementing OnProgressListener is used.
            OnProgressListener listener = getOnProgressListener(args);
            if (listener == null) {
                if (localBuilder == null) {
                    return new DownloadCallImpl(okHttpClient.newCall(RequestFactory.newGetDownloadRequest(url, headers,
                            params)), target);
                }
                return new DownloadCallImpl(localBuilder.build().newCall(RequestFactory.newGetDownloadRequest(url, headers,
                        params)), target);
            } else {
                if (localBuilder == null) {
                    // A builder is needed to add the interceptor; newBuilder gives a separate
                    // interceptor list, so the shared client is left unchanged.
                    localBuilder = okHttpClient.newBuilder();
                }
                // Inserted at index 0 so the progress interceptor comes first among the
                // application interceptors, and it receives the start offset to report progress
                // from.
                localBuilder.interceptors().add(0, new DownloadInterceptor(range, listener));
                return new DownloadCallImpl(localBuilder.build().newCall(RequestFactory.newGetDownloadRequest(url,
                        headers, params)), target);
            }
        }
    }

    // Maps each Header annotation value to the matching argument's toString; if two parameters use
    // the same header name, the later parameter's value remains.
    private Map<String, String> getHeaderMap(Method method, Object[] args) {
        Annotation[][] methodAs = method.getParameterAnnotations();
        Map<String, String> headers = new HashMap<>();
        for (int i = 0; i < methodAs.length; i++) {
            for (Annotation annotation : methodAs[i]) {
                if (annotation instanceof Header) {
                    headers.put(((Header) annotation).value(), args[i].toString());
                }
            }
        }
        return headers;
    }

    // Returns null unless the method has LogLevel or a timeout annotation; any of them creates one
    // builder from the shared client, and every annotation present is applied to it.
    private OkHttpClient.Builder getOkHttpClientBuilder(Method method) {
        OkHttpClient.Builder localBuilder = null;
        LogLevel logLevel = method.getAnnotation(LogLevel.class);
        if (logLevel != null) {
            localBuilder = okHttpClient.newBuilder();
            // tempIndex advances in the loop update, so it equals the position of the interceptor
            // just read.
            int logInterceptorIndex = -1, tempIndex = 0;
            LogInterceptor.Logger logger = null;
            for (Iterator<Interceptor> iterators = localBuilder.interceptors().iterator();
                 iterators.hasNext(); tempIndex++) {
                Interceptor interceptor = iterators.next();
                if (interceptor instanceof LogInterceptor) {
                    logger = ((LogInterceptor) interceptor).getLogger();
                    // Removing through the iterator keeps the loop valid while the list changes.
                    iterators.remove();
                    logInterceptorIndex = tempIndex;
                }
            }
            // Puts a new LogInterceptor at the old position with the method's level and the old
            // logger; if the client has no LogInterceptor, LogLevel only causes a separate client
            // to be built.
            if (logInterceptorIndex != -1 && logger != null) {
                localBuilder.interceptors().add(logInterceptorIndex, new LogInterceptor(logLevel.value(), logger));
            }
        }
        ConnectTimeout connectTimeout = method.getAnnotation(ConnectTimeout.class);
        if (connectTimeout != null) {
            if (localBuilder == null) {
                localBuilder = okHttpClient.newBuilder();
            }
            // Each timeout annotation creates the builder lazily, so a method with only
            // ReadTimeout still gets its own client.
            localBuilder.connectTimeout(connectTimeout.timeout(), connectTimeout.timeUnit());
        }
        ReadTimeout readTimeout = method.getAnnotation(ReadTimeout.class);
        if (readTimeout != null) {
            if (localBuilder == null) {
                localBuilder = okHttpClient.newBuilder();
            }
            localBuilder.readTimeout(readTimeout.timeout(), readTimeout.timeUnit());
        }
        WriteTimeout writeTimeout = method.getAnnotation(WriteTimeout.class);
        if (writeTimeout != null) {
            if (localBuilder == null) {
                localBuilder = okHttpClient.newBuilder();
            }
            localBuilder.writeTimeout(writeTimeout.timeout(), writeTimeout.timeUnit());
        }
        return localBuilder;
    }

    // Returns the first argument that is an OnProgressListener, or null when none is passed.
    private OnProgressListener getOnProgressListener(Object[] args) {
        for (Object arg : args) {
            if ((arg instanceof OnProgressListener)) {
                return (OnProgressListener) arg;
            }
        }
        return null;
    }

    // Fills the map in three passes, FixedParam, then FixedParams entries, then Param arguments,
    // so later puts win: FixedParam lang=en plus a Param lang argument of fr sends lang=fr.
    private Map<String, Object> getParamMap(Method method, Object[] args) {
        Map<String, Object> params = new HashMap<>();
        FixedParam fixedParam = method.getAnnotation(FixedParam.class);
        if (fixedParam != null) {
            params.put(fixedParam.paramName(), fixedParam.paramValue());
        }
        FixedParams fixedParams = method.getAnnotation(FixedParams.class);
        for (int i = 0; fixedParams != null && i < fixedParams.value().length; i++) {
            params.put(fixedParams.value()[i].paramName(), fixedParams.value()[i].paramValue());
        }
        Annotation[][] methodAs = method.getParameterAnnotations();
        for (int i = 0; i < methodAs.length; i++) {
            for (Annotation annotation : methodAs[i]) {
                if (annotation instanceof Param) {
                    params.put(((Param) annotation).value(), args[i]);
                }
            }
        }
        return params;
    }

    // Checks the return type as for GET, then picks the body by annotation: Json takes precedence,
    // then Multipart, with Binary selecting the binary file variant, else a plain POST.
    private AbsCall<?> getPostCall(Method method, Object[] args, Class<?> clazz) {
        Type type = method.getGenericReturnType();
        if (!(type instanceof ParameterizedType)) {
            throw new IllegalStateException("get return model type failure");
        }
        ParameterizedType pType = (ParameterizedType) type;
        if (pType.getActualTypeArguments().length == 0) {
            throw new IllegalStateException("get return model type failure");
        }
        String url = getUrl(method, args, clazz);
        Map<String, String> headers = getHeaderMap(method, args);
        Map<String, Object> params = getParamMap(method, args);
        OkHttpClient.Builder localBuilder = getOkHttpClientBuilder(method);
        Request request;
        if (method.getAnnotation(Json.class) != null) {
            request = RequestFactory.newPostJsonRequest(url, headers, params);
        } else if (method.getAnnotation(Multipart.class) != null) {
            // The progress listener is looked up only for multipart requests and may be null.
            OnProgressListener listener = getOnProgressListener(args);
            if (method.getAnnotation(Binary.class) == null) {
                request = RequestFactory.newPostFileRequest(url, headers, params, listener);
            } else {
                request = RequestFactory.newPostFileRequestBinary(url, headers
                        , params, listener);
            }
        } else {
            request = RequestFactory.newPostRequest(url, headers, params);
        }
        // As with GET, the shared client serves the request unless annotations produced a local
        // builder.
        if (localBuilder == null) {
            return new CallImpl(okHttpClient.newCall(request), pType.getActualTypeArguments()[0]);
        }
        return new CallImpl(localBuilder.build().newCall(request), pType.getActualTypeArguments()[0]);
    }

    // Returns the first Range-annotated argument, unboxed from a Long, or 0 so downloads start at
    // the beginning.
    private long getRange(Method method, Object[] args) {
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < annotations.length; i++) {
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof Range) {
                    return (long) args[i];
                }
            }
        }
        return 0L;
    }

    // A Url-annotated argument is returned as is and overrides everything else; otherwise the
    // class Api value and then the Get or Post value are joined with no separator, so Api /v1 and
    // Get /user give /v1/user.
    private String getUrl(Method method, Object[] args, Class<?> clazz) {
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < annotations.length; i++) {
            for (Annotation annotation : annotations[i]) {
                if (annotation instanceof Url) {
                    return (String) args[i];
                }
            }
        }
        String apiUrl = "";
        Api api = clazz.getAnnotation(Api.class);
        if (api != null) {
            apiUrl += api.value();
        }
        Get get = method.getAnnotation(Get.class);
        Post post = method.getAnnotation(Post.class);
        if (get != null) {
            apiUrl += get.value();
        } else if (post != null) {
            apiUrl += post.value();
        }
        return apiUrl;
    }

    // Callers register a call here so cancelAll reaches it and remove it with removeCall.
    public void addCall(AbsCall<?> call) {
        this.callList.add(call);
    }

    // Cancels every registered call but leaves them in the list, so removal stays with removeCall.
    public void cancelAll() {
        Iterator<AbsCall<?>> iterator = this.callList.iterator();
        while (iterator.hasNext())
            ((AbsCall) iterator.next()).cancel();
    }

    // Builds a dynamic proxy for interface clazz. Each call is routed by annotation, @Get before
    // @Post; methods inherited from Object use proxy identity, other methods with neither return
    // null. Calls built here are not registered in callList.
    public <T> T getCaller(final Class<T> clazz) {
        final Object proxy = Proxy.newProxyInstance(clazz.getClassLoader(), new Class[]{clazz},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxyInstance, Method method, Object[] args) throws Throwable {
                        // equals compares proxy identity, while hashCode and toString run on the
                        // handler object, so they reflect the handler rather than the interface.
                        if (method.getDeclaringClass() == Object.class)
                            return "equals".equals(method.getName()) ? proxyInstance == args[0]
                                    : method.invoke(this, args);
                        if (method.getAnnotation(Get.class) != null)
                            return getGetCall(method, args, clazz);
                        if (method.getAnnotation(Post.class) != null)
                            return getPostCall(method, args, clazz);
                        return null;
                    }
                });
        return (T) proxy;
    }

    public void removeCall(AbsCall<?> call) {
        this.callList.remove(call);
    }

    // Affects only calls built afterwards; calls already created keep the client they were made
    // from.
    public void setOkHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }
}
