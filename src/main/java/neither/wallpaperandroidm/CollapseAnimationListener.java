/*
 * Restores gallery state when the collapse animation ends or is cancelled. The thumbnail becomes
 * visible again, the preview is hidden and its zoom is reset, the shared animator slot is cleared
 * and the options menu is rebuilt.
 */
package neither.wallpaperandroidm;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class CollapseAnimationListener extends AnimatorListenerAdapter {
    final CollapseClickListener clickListener;

    CollapseAnimationListener(CollapseClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // End and cancel run the same steps, so a collapse cut short by a new expand still leaves
        // its thumbnail visible.
        clickListener.sourceView.setAlpha(1f);
        clickListener.gallery.previewContainer.setVisibility(View.GONE);
        clickListener.gallery.animator = null;
        clickListener.gallery.expandedImage.resetZoom();
        // This is cleared before invalidateOptionsMenu so that the rebuilt menu is the blank one.
        clickListener.gallery.showingPreview = false;
        clickListener.gallery.invalidateOptionsMenu();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        clickListener.sourceView.setAlpha(1f);
        clickListener.gallery.previewContainer.setVisibility(View.GONE);
        clickListener.gallery.animator = null;
        clickListener.gallery.expandedImage.resetZoom();
        clickListener.gallery.showingPreview = false;
        clickListener.gallery.invalidateOptionsMenu();
    }
}
