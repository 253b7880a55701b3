/*
 * Reports the outcome of SetWallpaperTask to the user with a success or failure toast, and in both
 * cases dismisses the progress dialog that applyWallpaper opened before starting the task.
 */
package neither.wallpaperandroidm;

import android.graphics.Bitmap;
import android.widget.Toast;

import neither.wallpaperandroidm.utils.SimpleTaskCallback;

class SetWallpaperCallback extends SimpleTaskCallback {
    final GalleryActivity activity;

    SetWallpaperCallback(GalleryActivity activity) {
        this.activity = activity;
    }

    public void onWallpaperSet(Bitmap wallpaper) {
        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.set_wallpaper_successful), Toast.LENGTH_LONG).show();
        activity.progressDialog.dismiss();
    }

    @Override
    public void onSuccess(Object value) {
        // The task's result is the Bitmap it applied, cast back here.
        onWallpaperSet((Bitmap)value);
    }

    @Override
    public void onFailure(Throwable t) {
        super.onFailure(t);
        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.set_wallpaper_failed), Toast.LENGTH_LONG).show();
        activity.progressDialog.dismiss();
    }
}
