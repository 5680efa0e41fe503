/*
 * A single lazily created client runs every GET, form POST and download, so all requests share its
 * timeouts and cookie store. Each public entry builds a Request and enqueues it on OkHttp's
 * background threads. The outcome goes through sendSuccess or sendFailed, which post the callback
 * to the main looper. Non-2xx statuses are turned into an IOException, so callers only ever see
 * onError or onResponse.
 */
package dykj.util;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.concurrent.TimeUnit;

/**
 * HTTP client of the old screens, over OkHttp 2. Requests run in the background; the callback's
 * onResponse (the body as text, or the saved file's path for a download) and onError run on the
 * main thread. An HTTP error status goes to onError.
 */
public class OkHttpClientManager {
    private static OkHttpClientManager mInstance;
    private final OkHttpClient mOkHttpClient = new OkHttpClient();
    private final Handler mDelivery = new Handler(Looper.getMainLooper());
    private final PostDelegate mPostDelegate = new PostDelegate();
    private final DownloadDelegate mDownloadDelegate = new DownloadDelegate();

    private OkHttpClientManager() {
        // Connecting may take up to 15 seconds, and each read may then wait up to 30 seconds.
        mOkHttpClient.setConnectTimeout(15, TimeUnit.SECONDS);
        mOkHttpClient.setReadTimeout(30, TimeUnit.SECONDS);
        // keeps the session cookie the login sets, which the server reads to know whose phone a binding is for
        mOkHttpClient.setCookieHandler(new CookieManager(null, CookiePolicy.ACCEPT_ALL));
    }

    /**
     * Synchronized so that two threads on first use cannot build two clients, which would split
     * the cookie store.
     */
    public static synchronized OkHttpClientManager getInstance() {
        if (mInstance == null) {
            mInstance = new OkHttpClientManager();
        }
        return mInstance;
    }

    /**
     * Posts with a null tag.
     */
    public static void postAsyn(String url, Param[] params, ResultCallback<?> callback) {
        getInstance().getPostDelegate().postAsyn(url, params, callback, null);
    }

    public static void getAsyn(String url, ResultCallback<?> callback) {
        getInstance().deliverResult(new Request.Builder().url(url).build(), callback);
    }

    public PostDelegate getPostDelegate() {
        return mPostDelegate;
    }

    public static DownloadDelegate getDownloadDelegate() {
        return getInstance().mDownloadDelegate;
    }

    /**
     * onFailure covers connection failures and timeouts. Reading the whole body as text with
     * string() can also throw, and that error goes to onError as well.
     */
    private void deliverResult(final Request request, final ResultCallback<?> callback) {
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                sendFailed(request, e, callback);
            }

            @Override
            public void onResponse(Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // The body is closed before throwing so the connection is released, and
                        // the catch below turns the throw into onError.
                        response.body().close();
                        throw new IOException("HTTP " + response.code());
                    }
                    sendSuccess(response.body().string(), callback);
                } catch (IOException e) {
                    sendFailed(response.request(), e, callback);
                }
            }
        });
    }

    private void sendFailed(final Request request, final Exception e, final ResultCallback<?> callback) {
        // Posting to the main looper lets callbacks touch views, but they run only when the main
        // thread is free.
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(request, e);
            }
        });
    }

    /**
     * The callback is always invoked as a String callback, so any ResultCallback passed in must
     * have T = String.
     */
    @SuppressWarnings("unchecked")
    private void sendSuccess(final String result, final ResultCallback<?> callback) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                ((ResultCallback<String>) callback).onResponse(result);
            }
        });
    }

    /**
     * Fields are package-private and are read only by PostDelegate.
     */
    public static class Param {
        String key;
        String value;

        public Param(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    /**
     * Every caller takes the answer as text (T is String) and unwraps or parses it itself.
     */
    public static abstract class ResultCallback<T> {
        public abstract void onError(Request request, Exception e);

        public abstract void onResponse(T response);
    }

    /** Form POST: the params as application/x-www-form-urlencoded fields. */
    public class PostDelegate {
        public void postAsyn(String url, Param[] params, ResultCallback<?> callback, Object tag) {
            FormEncodingBuilder builder = new FormEncodingBuilder();
            // params must not be null. An empty array sends an empty form.
            for (Param param : params) {
                // A null value is sent as an empty field, so Param("name", null) becomes name=.
                builder.add(param.key, param.value == null ? "" : param.value);
            }
            deliverResult(new Request.Builder().url(url).post(builder.build()).tag(tag).build(), callback);
        }
    }

    /** Saves the link's body as destFileDir/fileName; onResponse gets the file's path. */
    public class DownloadDelegate {
        public void downloadAsyn(final String url, final String destFileDir, final String fileName,
                                 final ResultCallback<String> callback) {
            final Request request = new Request.Builder().url(url).build();
            mOkHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    sendFailed(request, e, callback);
                }

                @Override
                public void onResponse(Response response) {
                    try {
                        if (!response.isSuccessful()) {
                            response.body().close();
                            throw new IOException("HTTP " + response.code());
                        }
                        File dir = new File(destFileDir);
                        // Creates missing parent folders. An existing file with the same name is
                        // overwritten, because FileOutputStream truncates it.
                        dir.mkdirs();
                        File file = new File(dir, fileName);
                        InputStream is = response.body().byteStream();
                        try {
                            FileOutputStream fos = new FileOutputStream(file);
                            try {
                                // Copies in 2 KB chunks instead of holding the whole body in
                                // memory.
                                byte[] buf = new byte[2048];
                                int len;
                                while ((len = is.read(buf)) != -1) {
                                    fos.write(buf, 0, len);
                                }
                            } finally {
                                // The nested finally blocks close the file and the body stream
                                // even if a read or write throws.
                                fos.close();
                            }
                        } finally {
                            is.close();
                        }
                        // The path is delivered only after both streams are closed, so the file is
                        // complete when onResponse sees it.
                        sendSuccess(file.getAbsolutePath(), callback);
                    } catch (IOException e) {
                        sendFailed(response.request(), e, callback);
                    }
                }
            });
        }
    }
}
