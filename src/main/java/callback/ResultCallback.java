/*
 * AppListLoader calls onResult and then onFinished, so work that must follow the result belongs in
 * onFinished.
 */
package callback;

/**
 * Receives the outcome of a background job on the main thread.
 */
public interface ResultCallback<T> {
    void onFinished();

    void onResult(T result);
}
