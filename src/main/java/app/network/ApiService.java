/*
 * Retrofit endpoints that POST a raw request body to the same captcha path and emit the unparsed
 * response as an Observable.
 */
package app.network;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiService {

  //请求验证码
  @POST("sso-service/verify/getCaptcha")
  Observable<ResponseBody> requestCaptcha(@Body RequestBody requestBody);

  @POST("sso-service/verify/getCaptcha")
  Observable<ResponseBody> requestCaptchaRetry(@Body RequestBody bodyMap);
}
