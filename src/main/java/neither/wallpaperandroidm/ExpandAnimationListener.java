/*
 * Clears the activity's shared animator slot when the expand animation ends or is cancelled, so
 * later clicks don't cancel a finished animation.
 */
package neither.wallpaperandroidm;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ExpandAnimationListener extends AnimatorListenerAdapter {
    final GalleryActivity activity;

    ExpandAnimationListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.animator = null;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        activity.animator = null;
    }
}
