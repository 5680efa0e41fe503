// Stand-in for OkGo's Response (com.lzy.okgo.model), written from this app's calls.
package com.lzy.okgo.model;

/** The outcome of one request: the converted body on success, the exception on error. */
public class Response<T> {
    private final T body;
    private final Throwable exception;

    private Response(T body, Throwable exception) {
        this.body = body;
        this.exception = exception;
    }

    public static <T> Response<T> success(T body) {
        return new Response<>(body, null);
    }

    public static <T> Response<T> error(Throwable exception) {
        return new Response<>(null, exception);
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }
}
