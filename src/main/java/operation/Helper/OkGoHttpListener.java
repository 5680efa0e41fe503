package operation.Helper;

/**
 * Result of an OkGoHttp request: onSuccess gets the trimmed response body (or, for GetFile, the
 * saved file's path), onError the failure message.
 */
public interface OkGoHttpListener {

    void onSuccess(String s);

    void onError(String s);
}
