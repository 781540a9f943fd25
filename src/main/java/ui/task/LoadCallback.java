/*
 * Lets LoadTask report either a loaded result or a failure, each tagged with the request's
 * position.
 */
package ui.task;

/** Told by LoadTask how its request ended. */
public interface LoadCallback<T> {
    void onLoaded(T result, int position, boolean finished);

    void onLoadFailed(int position);
}
