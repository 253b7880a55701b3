/*
 * Receives a CallbackTask's progress, then either success or failure, then completion.
 */
package neither.wallpaperandroidm.utils;

public interface TaskCallback {

    public void onSuccess(Object t);
    public void onFailure(Throwable t);

    public void onProgress(Object progress);

    public void onComplete(Object t);
}
