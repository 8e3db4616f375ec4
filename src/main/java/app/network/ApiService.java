package app.network;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiService {

  //请求验证码
  @POST("sso-service/verify/getCaptcha")
  Observable requestCaptcha(@Body RequestBody requestBody);

  /**
   * Posts to the same endpoint as requestCaptcha with the same body type.
   */
  @POST("sso-service/verify/getCaptcha")
  Observable requestCaptchaRetry(@Body RequestBody bodyMap);
}
