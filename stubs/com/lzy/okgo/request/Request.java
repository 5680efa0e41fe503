// Stand-in for OkGo's request base (com.lzy.okgo.request), written from this app's calls; sends over OkHttp 3.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;

/**
 * Builds one request and sends it with the client given to OkGo. A failure with an IOException is
 * sent again up to the retry count; HTTP 404 and 5xx go to onError, every other answer is converted
 * by the callback and goes to onSuccess. Both run on the main thread.
 */
@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request<T, R>> {
    protected final String url;
    protected HttpParams params = new HttpParams();
    private Object tag;
    private final Headers.Builder headers = new Headers.Builder();

    protected Request(String url) {
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** A null params object sends no parameters. */
    public R params(HttpParams params) {
        this.params = params != null ? params : new HttpParams();
        return (R) this;
    }

    public R headers(String key, String value) {
        headers.set(key, value);
        return (R) this;
    }

    protected abstract okhttp3.Request.Builder newBuilder();

    public void execute(AbsCallback<T> callback) {
        okhttp3.Request request = newBuilder().headers(headers.build()).tag(tag).build();
        send(OkGo.getInstance().getOkHttpClient().newCall(request), callback, 0);
    }

    private void send(Call call, final AbsCallback<T> callback, final int retried) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled() && retried < OkGo.getInstance().getRetryCount()) {
                    send(call.clone(), callback, retried + 1);
                } else {
                    deliver(callback, Response.<T>error(e), false);
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                try {
                    int code = raw.code();
                    if (code == 404 || code >= 500) {
                        deliver(callback, Response.<T>error(new IOException("HTTP " + code + " " + raw.message())), false);
                    } else {
                        deliver(callback, Response.success(callback.convertResponse(raw)), true);
                    }
                } catch (Throwable t) {
                    deliver(callback, Response.<T>error(t), false);
                } finally {
                    raw.close();
                }
            }
        });
    }

    private void deliver(final AbsCallback<T> callback, final Response<T> response, final boolean success) {
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
            }
        });
    }
}
