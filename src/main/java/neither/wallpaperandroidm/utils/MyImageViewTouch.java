package neither.wallpaperandroidm.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MyImageViewTouch extends a.a.a.a.a.a_2 {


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
        if (touchInterceptor == null || b.isInProgress() || !touchInterceptor.onTouch(this, e)) {
            intercept = super.onTouchEvent(e);
        }

        return intercept;
    }


    /**
     * Passing null sends every event to the superclass handling again.
     */
    public void setOnTouchListenerCallback(TouchInterceptor touchInterceptor) {

        this.touchInterceptor = touchInterceptor;

    }


}
