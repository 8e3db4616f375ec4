/*
 * Sends requests through one OkHttp client with millisecond timeouts. verifyTokenAndexecute adds
 * the token from LoginSet.userInfo and a device header, runs a GET or POST, and returns a
 * ResponseInfo with the status code and, for status 200, the body text and response. If the body's
 * code calls for a new token, LoginModule replaces it and the request is sent once more.
 */
package cn.dradavo.mapzone.login.client;

import cn.dradavo.mapzone.login.bean.LoginSet;
import cn.dradavo.mapzone.login.listener.ReplactTokenCheckListener;
import cn.dradavo.mapzone.login.module.LoginModule;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class MzHttpClicent {

  private OkHttpClient okHttpClient;
  private ReplactTokenCheckListener tokenCheckListener;

  public MzHttpClicent(int connectTimeOut, int readTimeOut, int writeTimeOut) {
    okHttpClient = new OkHttpClient.Builder()
        .connectTimeout(connectTimeOut,TimeUnit.MILLISECONDS)
        .readTimeout(readTimeOut,
            TimeUnit.MILLISECONDS)
        .writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS)
        .build();
  }

  public MzHttpClicent(int connectTimeOut, int readTimeOut,int writeTimeOut,SSLSocketFactory sslSocketFactory,X509TrustManager x509TrustManager) {
    okHttpClient = new OkHttpClient.Builder()
        .connectTimeout(connectTimeOut, TimeUnit.MILLISECONDS)
        .readTimeout(readTimeOut,       TimeUnit.MILLISECONDS)
        .writeTimeout(writeTimeOut,     TimeUnit.MILLISECONDS)
        .sslSocketFactory(sslSocketFactory, x509TrustManager)
        .build();
  }

  /**
   * True only when the body's code field is "106" or "1055"; a body that is not JSON or has no
   * code field returns false and, if a tokenCheckListener is set, is reported to it.
   */
  private boolean isReplaceToken(String url,String body){
    try{
      JSONObject jsonObject=new JSONObject(body);
      String code=jsonObject.getString("code");
      return code.equals("106") || code.equals("1055");
    }catch (Exception e){
      if (tokenCheckListener!=null){
        tokenCheckListener.check(url,body);
      }
     return false;
    }
  }

  /**
   * Sends the request as given, with no token headers or code checks; the caller must close the
   * returned Response.
   */
  public Response execute(Request request) throws IOException {
    return okHttpClient.newCall(request).execute();
  }

  public OkHttpClient getOkHttpClient() {
    return okHttpClient;
  }

  public ResponseInfo verifyTokenAndexecute(String url, RequestBody requestBody, Map<String,String> headers,boolean isPost) throws IOException {
    Request.Builder requstbuilder;
    if(isPost){
      requstbuilder=new Request.Builder().url(url).post(requestBody);
      if (headers!=null) {
        for (String key : headers.keySet()) {
          requstbuilder.addHeader(key, headers.get(key));
        }
      }
    }else{
      requstbuilder=new Request.Builder().url(url).get();
      if (headers!=null) {
        for (String key : headers.keySet()) {
          requstbuilder.addHeader(key, headers.get(key));
        }
      }
    }
    // addHeader appends, so a caller-supplied mapzonetoken header would be sent alongside this one
    // rather than replaced.
    requstbuilder.addHeader("mapzonetoken", LoginSet.userInfo.getToken());
    requstbuilder.addHeader("Mapzone-Device","Mobile");

    Request request = requstbuilder.build();
    Response response = okHttpClient.newCall(request).execute();
    ResponseInfo responseInfo=new ResponseInfo();
    responseInfo.setCode(response.code());
    // A non-200 response is closed and returned with only its code set here.
    if (response.code()!=200){
      response.close();
      return responseInfo;
    }
    // string() reads the whole body and closes it, so the stored response's body cannot be read
    // again.
    String body=response.body().string();
    responseInfo.setBody(body);
    responseInfo.setResponse(response);
    if (isReplaceToken(url,body)){
      // If replacement fails, the first result, carrying the token-error body, is returned.
      if (!LoginModule.getInstance().replaceToken()){
        return responseInfo;
      }else{
        // This re-executes the request with the new token. Its body is not checked for token codes again,
        // so there is no retry loop.
        request = request.newBuilder().header("mapzonetoken", LoginSet.userInfo.getToken()).build();
        // header() replaced every earlier mapzonetoken value; URL, method, body and other headers
        // stay as in the first request.
        response = okHttpClient.newCall(request).execute();
          responseInfo =new ResponseInfo();
          responseInfo.setCode(response.code());
          if (response.code()!=200){
            response.close();
            return responseInfo;
          }
          body=response.body().string();
          responseInfo.setBody(body);
          responseInfo.setResponse(response);
      }
    }
    return responseInfo;
  }

}
