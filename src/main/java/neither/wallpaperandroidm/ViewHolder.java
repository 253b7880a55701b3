/*
 * Holds a gallery cell's image and frame views so GalleryAdapter can skip repeated lookups.
 */
package neither.wallpaperandroidm;

import android.widget.FrameLayout;
import android.widget.ImageView;

class ViewHolder {
    ImageView image;
    FrameLayout frame;
    final GalleryAdapter adapter;

    ViewHolder(GalleryAdapter adapter) {
        this.adapter = adapter;
    }
}
