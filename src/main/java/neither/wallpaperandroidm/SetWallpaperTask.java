/*
 * Task that applies the bitmap shown in the gallery's preview as the device wallpaper through
 * WallpaperManager.
 */
package neither.wallpaperandroidm;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;

import neither.wallpaperandroidm.utils.BaseTask;

class SetWallpaperTask extends BaseTask{

    final GalleryActivity activity;

    SetWallpaperTask(GalleryActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    protected Bitmap applyBitmap(Void... values) {
        // Expects the preview's drawable to be a BitmapDrawable; any other drawable makes this
        // cast fail.
        final Bitmap wallpaper = ((BitmapDrawable) activity.expandedImage.getDrawable()).getBitmap();
        WallpaperManager manager = WallpaperManager.getInstance(activity.getApplicationContext());

        try {
            manager.setBitmap(wallpaper);
        } catch (IOException e) {
            e.printStackTrace();
            recordError(e);
        }

        return wallpaper;
    }

    @Override
    protected Object doInBackground(Object[] values) {
        return applyBitmap();
    }
}
