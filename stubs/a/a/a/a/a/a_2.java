package a.a.a.a.a;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

/**
 * Stand-in for the pinch-zoom image view, handing on to imagezoom's ImageViewTouch. Its own touch
 * handling never passes a tap on to View's click handling, so a single tap clicks the view here.
 */
public class a_2 extends ImageViewTouch {
    /** The scale gesture detector. */
    protected ScaleGestureDetector b;

    public a_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        b = mScaleDetector;
        setSingleTapListener(new OnImageViewTouchSingleTapListener() {
            @Override
            public void onSingleTapConfirmed() {
                performClick();
            }
        });
    }

    /** Undoes any zoom. */
    public void resetZoom() {
        resetMatrix();
    }
}
