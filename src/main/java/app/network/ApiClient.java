/*
 * Lazily builds one shared Retrofit ApiService on an OkHttp client with 10-second timeouts,
 * connection retry, full-body logging, an RxJava2 call adapter and a Gson converter. baseUrl is
 * read only when a service is built, so it must hold a valid URL ending in a slash before the
 * first getInstance; Retrofit rejects the empty default, and later changes reach only services
 * made by createApiService.
 */
package app.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class ApiClient {

  /**
   * volatile lets the double-checked lock publish a fully built service to other threads.
   */
  private static volatile ApiService apiService;
  public static String baseUrl;

  static {
    baseUrl="";
  }

  public static ApiService getInstance() {
    if (apiService == null) {
      synchronized (ApiClient.class) {
        if (apiService == null) {
          apiService = new ApiClient().createApiService();
        }
      }
    }
    return apiService;
  }

  private OkHttpClient createHttpClient() {
    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
    loggingInterceptor.level(HttpLoggingInterceptor.Level.BODY);
    return new OkHttpClient()
        .newBuilder()
        .readTimeout(10, TimeUnit.SECONDS)
        .connectTimeout(10, TimeUnit.SECONDS)
        .writeTimeout(10, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .addInterceptor(loggingInterceptor)
        .build();
  }

  private Retrofit createRetrofit(OkHttpClient okhttpClient) {
    return new Retrofit.Builder()
        .client(okhttpClient)
        .baseUrl(baseUrl)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build();
  }

  public ApiService createApiService() {
    OkHttpClient httpClient = createHttpClient();
    Retrofit retrofit = createRetrofit(httpClient);
    return retrofit.create(ApiService.class);
  }
}
