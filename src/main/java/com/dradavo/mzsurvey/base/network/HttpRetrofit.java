/*
 * Lazily builds one shared ApiService on an OkHttp client that adds a Referer header, logs each
 * request URL and applies 20-second connect, read and write timeouts. Gson parses the JSON
 * responses into beans.
 */
package com.dradavo.mzsurvey.base.network;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.util3.AppLogger;

public class HttpRetrofit {
    private static volatile ApiService mServerApi;

    public static ApiService getApiService() {
        // Double-checked locking on the volatile field: the inner check stops two threads that
        // both saw null from building two clients. The base URL is read only at that first build,
        // so a later SWITCHMODEL change does not reach this instance.
        if (mServerApi == null) {
            synchronized (HttpRetrofit.class) {
                if (mServerApi == null) {
                    mServerApi = new HttpRetrofit().getRetrofit();
                }
            }
        }
        return mServerApi;
    }

    private ApiService getRetrofit() {
        return initRetrofit().create(ApiService.class);
    }

    private Retrofit initRetrofit() {
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request().newBuilder()
                        .addHeader("Referer", "www.survey-cloud-mobile.example").build();
                // Query is left out of the log since it carries the access token
                AppLogger.logTrace("url:" +request.url().newBuilder().query(null).build().toString());
                // The copy carrying the header is sent on, not the original request.
                return chain.proceed(request);
            }
        };
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .build();
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(HttpConstant.getServiceUrl()).client(client)
                .build();
    }
}
