/*
 * Callback contract whose single method receives a result as an untyped Object.
 */
package operation;

public interface OkGoFinishListener {
    void onSuccess(Object obj);
}
