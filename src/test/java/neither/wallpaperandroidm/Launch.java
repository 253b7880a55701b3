/*
 * Run by hand as a single test: it reuses GalleryActivityTest.start to get a loaded gallery and
 * counts the cells that have a thumbnail. It then renders the decor view into an ARGB_8888 bitmap
 * and prints the toolbar title and that count. Without -Dpng the image goes to gallery.png in the
 * working directory.
 */
package neither.wallpaperandroidm;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app from its launch intent and draws its window into the PNG at -Dpng=PATH:
 * mvn -q test -Dtest=Launch -Dpng=/tmp/gallery.png
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void start() throws Exception {
        GalleryActivityTest gallery = new GalleryActivityTest();
        gallery.start();
        int shown = 0;
        for (int i = 0; i < gallery.activity.gridView.getChildCount(); i++) {
            if (gallery.thumbnail(i).getDrawable() != null) shown++;
        }
        View window = gallery.activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        // The decor view is the window's root, so drawing it captures the toolbar and grid
        // together.
        window.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(System.getProperty("png", "gallery.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("title: " + gallery.activity.toolbar.getTitle());
        System.out.println("cells with an image: " + shown);
    }
}
