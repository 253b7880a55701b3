package neither.wallpaperandroidm.utils;

import android.view.MotionEvent;
import android.view.View;

/**
 * Returning true skips the view's default handling, unless mScaleDetector.isInProgress() is true.
 */
public interface TouchInterceptor {
    /**
     * Interface definition for a callback to be invoked when a touch event is dispatched to this
     * view. The callback will be invoked before the touch event is given to the view.
     */

    boolean onTouch(View v, MotionEvent event);
}
