/*
 * TaskCallback with empty defaults, so subclasses need to implement only onSuccess; progress is
 * routed to onEmpty.
 */
package neither.wallpaperandroidm.utils;

public abstract class SimpleTaskCallback implements TaskCallback {
    @Override
    public void onFailure(Throwable t) {}

    public void onEmpty(Void progress) {}

    @Override
    public void onProgress(Object progress){
        
        onEmpty((Void)progress);
    }

    @Override
    public void onComplete(Object t) {}
}
