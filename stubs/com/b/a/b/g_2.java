package com.b.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/** Stand-in for the image loader, handing on to Universal Image Loader's. */
public class g_2 {
    private static final g_2 instance = new g_2();

    /** The one instance. */
    public static g_2 a() {
        return instance;
    }

    /** Applies the configuration. */
    public void a(h configuration) {
        ImageLoader.getInstance().init(configuration.configuration);
    }

    /** Loads the image at uri (assets:// among others) into the view. */
    public void a(String uri, ImageView imageView, d_2 options) {
        ImageLoader.getInstance().displayImage(uri, imageView, options.options);
    }
}
