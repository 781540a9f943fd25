/*
 * Callback that reports whether an operation succeeded, together with its typed result.
 */
package app.live.category;

public interface ResultCallback<T> {
    void onResult(boolean success, T categoryItem);
}
