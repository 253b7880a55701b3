package neither.wallpaperandroidm.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public class MyImageViewTouch extends ImageViewTouch {


    private TouchInterceptor touchInterceptor;


    public MyImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);


    }


    @Override
    public boolean onTouchEvent(MotionEvent e) {


        // Stays false when the interceptor consumes the event, so the event is reported as
        // unhandled.
        boolean intercept = false;

        // An interceptor that consumes the event skips the default handling, unless a scale gesture is running
        if (touchInterceptor == null || mScaleDetector.isInProgress() || !touchInterceptor.onTouch(this, e)) {
            intercept = super.onTouchEvent(e);
        }

        return intercept;
    }

    /** ImageViewTouch never passes a tap on to View's click handling, so a single tap clicks here. */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        performClick();
        return super.onSingleTapConfirmed(e);
    }

    /** Undoes any zoom. */
    public void resetZoom() {
        resetMatrix();
    }


    /**
     * Passing null sends every event to the superclass handling again.
     */
    public void setOnTouchListenerCallback(TouchInterceptor touchInterceptor) {

        this.touchInterceptor = touchInterceptor;

    }


}
