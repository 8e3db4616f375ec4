/*
 * Provides one lazily built OkHttpClient shared by callers, a connectivity check, and a helper
 * that streams a response body to a file while reporting progress. getClient builds the client on
 * first use, with the same timeout for connect, read and write. A custom socket factory is added
 * only when one is set, paired with the platform trust manager.
 */
package app.util3;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import io.reactivex.ObservableEmitter;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

public abstract class HttpClientHolder {
    private static OkHttpClient client = null;
    private static SSLSocketFactory sslSocketFactory;
    /**
     * Read only when the client is built, so a change affects later initClient calls, not a client
     * that already exists.
     */
    public static int timeoutSeconds = 10;

    /**
     * Replaces any existing client; retryOnConnectionFailure lets OkHttp retry a request on a new
     * connection after a connection-level failure.
     */
    public static void initClient() {
        if (sslSocketFactory != null) {
            client = new OkHttpClient.Builder()
                    .sslSocketFactory(sslSocketFactory, defaultTrustManager())
                    .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                    .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                    .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
        } else {
            client = new OkHttpClient.Builder()
                    .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                    .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                    .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
        }
    }

    // platform trust manager, so server certificates are still verified
    private static X509TrustManager defaultTrustManager() {
        try {
            // Initialising with a null KeyStore loads the platform's default CA certificates; an
            // algorithm or key-store error surfaces as IllegalStateException.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    /**
     * Synchronized so that concurrent first calls through here build the client only once.
     */
    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            initClient();
        }
        return client;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which counts as
        // unavailable.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isAvailable();
    }


    /**
     * 将文件写入sd卡路径中
     *
     * @param responseBody 文件数据流
     * @param destFileDir  存放文件的路径
     * @param emitter      接收已写入字节数/总字节数的进度
     */
    static void saveResponseBody(ResponseBody responseBody, String destFileDir, ObservableEmitter<Object> emitter) {
        // contentLength is -1 when the length is unknown, and the progress text then ends in
        // "/-1".
        long contentLength = responseBody.contentLength();
        InputStream inputStream = responseBody.byteStream();
        final File file = new File(destFileDir);
        final File parentFile = file.getParentFile();
        // Parent directories are created first so the FileOutputStream can open the path.
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }

        FileOutputStream outputStream = null;

        try {
            outputStream = new FileOutputStream(file);

            // Copies in chunks of up to 16 KiB and emits "written/total" after each one; for
            // example, a first full read of a 40000-byte body emits "16384/40000".
            byte[] data = new byte[16 * 1024];
            int len;
            long total = 0;
            while ((len = inputStream.read(data)) != -1) {
                outputStream.write(data, 0, len);
                total += len;

                emitter.onNext(total + "/" + contentLength);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            emitter.onError(e);
        } catch (IOException e) {
            e.printStackTrace();
            emitter.onError(e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
