package neither.wallpaperandroidm.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.widget.ImageView;

import com.b.a.b.d_2;
import com.b.a.b.f_2;
import com.b.a.b.g_2;
import com.b.a.b.h;
import com.b.a.b.j;

import java.io.File;

import neither.wallpaperandroidm.ImageItem;

public class ImageLoader  extends ContextWrapper {
    d_2 displayOptions;

    g_2 loader;

    Point screenSize;

    public ImageLoader(Context context) {
        super(context);

        displayOptions = new f_2()
                .a(true)
                .b(false)
                .c(true)
                .a(Bitmap.Config.RGB_565)
                .a();

        // Each new ImageLoader applies a fresh configuration built from its context to the object
        // returned by g_2.a().
        h ImageLoaderConfiguration = new j(context).a();
        loader = g_2.a();
        loader.a(ImageLoaderConfiguration);

        screenSize = Utils.getScreenSize(context);

    }

    public void displayImage(ImageItem evt, ImageView imageView){
        // The existence check only feeds the log line; the image is requested by path either way.
        File file = new File(evt.getPath());
        Utils.log("image path " + evt.getPath() + " file exist " + file.exists());
        loader.a(evt.getPath(),imageView,displayOptions);

    }
}
