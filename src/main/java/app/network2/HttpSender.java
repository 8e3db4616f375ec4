/*
 * Posts an ActionRequest over a caller-supplied OkHttpClient, either asynchronously with the
 * request itself as the callback or synchronously by returning the raw response. Both paths build
 * the same POST. Without a file, version and param go as form fields. With a file, the file is the
 * body, sent with the zip media type, and version and a URI-encoded param move into the URL query.
 */
package app.network2;

import android.net.Uri;
import android.util.Log;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import app.util3.AppLogger;

public class HttpSender {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static HttpSender instance;


    public static final MediaType paramType=MediaType.parse("application/param; charset=utf-8");
    public static final MediaType zipType=MediaType.parse("application/x-zip; charset=utf-8");

    public static int connectTimeout=30;
    public static int readTimeout=30;
    public static int writeTimeout=30;



    public static HttpSender getInstance() {
        if (instance == null) {
            instance = new HttpSender();
        }
        return instance;
    }

    /**
     * Returns 0 at once; the outcome arrives later through the request's own onResponse or
     * onFailure on an OkHttp background thread.
     */
    public int send(ActionRequest request, OkHttpClient client) {
        String url;
        Request httpRequest=null;
        if (request.getFile() == null) {
            FormBody.Builder formBodyBuilder=new FormBody.Builder();
            formBodyBuilder.add("version",request.getVersion()).add("param",request.getParam());
            FormBody formBody=formBodyBuilder.build();
            url=request.getUrl();
            httpRequest=new Request.Builder().url(url).post(formBody).build();
        } else {
            RequestBody body=RequestBody.create(zipType,request.getFile());
            // Only param is encoded, so url u, version 1001 and param {"a":"b"} give
            // u?version=1001&param=%7B%22a%22%3A%22b%22%7D.
            url= String.format("%s?%s=%s&%s=%s",request.getUrl(),"version",request.getVersion(),"param",Uri.encode(request.getParam()));
            httpRequest=new Request.Builder().url(url).post(body).build();
        }
        client.newCall(httpRequest).enqueue(request);
        return 0;
    }

    /**
     * Blocks the calling thread, so it must not run on Android's main thread. It returns null when
     * the call throws an IOException; otherwise the caller owns the response and must close it.
     */
    public Response sendSync(ActionRequest request, OkHttpClient client) {
        String url=null;
        Response response=null;
        Request httpRequest=null;
        if (request.getFile() == null) {
            FormBody.Builder formBodyBuilder=new FormBody.Builder();
            formBodyBuilder.add("version",request.getVersion()).add("param",request.getParam());
            FormBody formBody=formBodyBuilder.build();
            url=request.getUrl();
            httpRequest=new Request.Builder().url(url).post(formBody).build();
        } else {
            RequestBody body=RequestBody.create(zipType,request.getFile());
            url= String.format("%s?%s=%s&%s=%s",request.getUrl(),"version",request.getVersion(),"param",Uri.encode(request.getParam()));
            httpRequest=new Request.Builder().url(url).post(body).build();
        }
        try {
            response = client.newCall(httpRequest).execute();
        } catch (IOException e) {
            e.printStackTrace();
            AppLogger.logTrace("网络请求出现异常：" + "url = " + url + "\n" + Log.getStackTraceString(e));
        }
        return response;
    }


}
