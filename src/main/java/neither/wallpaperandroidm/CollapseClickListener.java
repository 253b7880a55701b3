/*
 * Click handler on the expanded preview that shrinks it back onto its thumbnail. It keeps the
 * start rectangle and scale that expandPreview computed. It cancels whatever runs on the shared
 * gallery animator, animates position and scale back, and stores its set as that animator. Cleanup
 * is left to CollapseAnimationListener.
 */
package neither.wallpaperandroidm;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

class CollapseClickListener implements View.OnClickListener {
    final GalleryActivity gallery;
    final Rect startRect;
    final float startScale;
    final int duration;
    final View sourceView;

    CollapseClickListener(GalleryActivity activity, Rect rect, float startScale, int duration, View source) {
        this.gallery = activity;
        this.startRect = rect;
        this.startScale = startScale;
        this.duration = duration;
        this.sourceView = source;
    }

    @Override
    public void onClick(View view) {

        // Cancelling an expand that is still running clears gallery.animator through its listener;
        // the new set replaces it below.
        if (gallery.animator != null) {
            gallery.animator.cancel();
        }
        // Animate the four positioning/sizing properties in parallel,
        // back to their original values.
        AnimatorSet set = new AnimatorSet();
        // Each ObjectAnimator gets only an end value, so it starts from the image's current
        // position and scale, and a collapse begins mid-expand without a jump.
        set.play(ObjectAnimator
                .ofFloat(gallery.expandedImage, View.X, startRect.left))
                .with(ObjectAnimator
                        .ofFloat(gallery.expandedImage, View.Y,startRect.top))
                .with(ObjectAnimator
                        .ofFloat(gallery.expandedImage, View.SCALE_X, startScale))
                .with(ObjectAnimator
                        .ofFloat(gallery.expandedImage, View.SCALE_Y, startScale));
        set.setDuration(duration);
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new CollapseAnimationListener(this));
        set.start();
        gallery.animator = set;

    }
}
