/*
 * Wraps Universal Image Loader's shared singleton so app code can show an ImageItem's path in an
 * ImageView with one fixed set of display options. The constructor builds those options,
 * initializes the singleton from the given context and reads the screen size. displayImage logs
 * whether the file exists and then hands the path to the loader.
 */
package neither.wallpaperandroidm.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;

import neither.wallpaperandroidm.ImageItem;

public class ImageLoader  extends ContextWrapper {
    DisplayImageOptions displayOptions;

    com.nostra13.universalimageloader.core.ImageLoader loader;

    Point screenSize;

    public ImageLoader(Context context) {
        super(context);

        // Decoded bitmaps are kept in the memory cache only, are rotated according to EXIF
        // orientation, and use RGB_565, which takes two bytes per pixel instead of four.
        displayOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(false)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        // Each new ImageLoader passes a configuration built from its context to Universal Image
        // Loader's shared ImageLoader, which keeps the first one it is given.
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(context).build();
        loader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        loader.init(configuration);

        screenSize = Utils.getScreenSize(context);

    }

    public void displayImage(ImageItem item, ImageView imageView){
        File file = new File(item.getPath());
        // The existence check only feeds this log line; display goes ahead whether or not the file
        // exists.
        Utils.log("image path " + item.getPath() + " file exist " + file.exists());
        loader.displayImage(item.getPath(),imageView,displayOptions);

    }
}
