/*
 * Static helpers that read the default display's size into a new Point and send debug messages to
 * logcat under one fixed tag.
 */
package neither.wallpaperandroidm.utils;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.WindowManager;

public class Utils {
    private static final String TAG = "wallpaperandroidm";

    public static Point getScreenSize(Context context) {
        Point size = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(size);
        return size;
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
