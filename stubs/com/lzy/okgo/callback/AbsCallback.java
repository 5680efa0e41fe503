// Stand-in for OkGo's AbsCallback (com.lzy.okgo.callback), written from this app's calls.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/** Turns the HTTP response into T on the network thread; onSuccess / onError run on the main thread. */
public abstract class AbsCallback<T> {
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }
}
