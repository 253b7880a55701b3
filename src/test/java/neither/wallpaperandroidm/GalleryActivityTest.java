/*
 * Robolectric tests that drive the gallery screen with synthetic touch events and check what it
 * shows. Each test first calls start, which builds the activity from the package's launch intent
 * and pumps the main looper until every grid cell has a thumbnail drawable, so later steps can
 * read cells by position. The tap, open and pinch helpers dispatch raw MotionEvents and then idle
 * the looper for a second, so animations and posted work settle before assertions. The activity
 * field is the shared state that start sets, and Launch reuses start and thumbnail from outside
 * JUnit.
 */
package neither.wallpaperandroidm;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryActivityTest {
    /**
     * Set by start; every other instance helper dereferences it, so start must run first.
     */
    GalleryActivity activity;

    /** Starts the app from its launch intent and waits until every cell shows its thumbnail. */
    void start() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Checks that the launch intent really targets GalleryActivity, so the tests exercise the
        // screen the launcher opens.
        assertEquals(GalleryActivity.class.getName(), intent.getComponent().getClassName());
        // setup() drives the activity through create, start, resume and visible, so the grid is
        // laid out and its child views exist.
        activity = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
        // The sleep lets work on other threads progress while idle() runs what they posted back.
        // After 500 tries of 10 ms, about 5 s, the loop gives up silently, and the test then fails
        // in its own assertions.
        for (int tries = 0; tries < 500 && !thumbnailsShown(); tries++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
    }

    boolean thumbnailsShown() {
        // Fewer child views than adapter items means not every cell is laid out yet, so thumbnails
        // can't all be checked.
        if (activity.gridView.getChildCount() < activity.gridView.getCount()) return false;
        for (int i = 0; i < activity.gridView.getChildCount(); i++) {
            if (thumbnail(i).getDrawable() == null) return false;
        }
        return true;
    }

    /**
     * Child indexes equal adapter positions only while the first visible item is position 0, which
     * holds because these tests never scroll.
     */
    ImageView thumbnail(int position) {
        return activity.gridView.getChildAt(position).findViewById(R.id.img);
    }

    static void tap(View view, float x, float y) {
        long time = SystemClock.uptimeMillis();
        // Down and up share one down time and are 50 ms apart, well under the long-press timeout,
        // so the pair counts as a tap. The second of idling lets click handling and animations
        // finish.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static void tap(View view) {
        tap(view, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    void open(int position) {
        View cell = activity.gridView.getChildAt(position);
        // Taps the grid itself at the cell's centre, since child left and top are in grid
        // coordinates, so the grid's own item-click handling resolves the position.
        tap(activity.gridView, cell.getLeft() + cell.getWidth() / 2f, cell.getTop() + cell.getHeight() / 2f);
    }

    boolean menuOffersSetWallpaper() {
        // Idles first so a posted menu invalidation is applied before the menu is read.
        shadowOf(getMainLooper()).idle();
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_set_walls) != null;
    }

    /** Two fingers around the preview's centre, from spanFrom to spanTo apart. */
    void pinch(float spanFrom, float spanTo) {
        View view = activity.expandedImage;
        float cx = view.getWidth() / 2f, cy = view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(fingers(down, 0, MotionEvent.ACTION_DOWN, cx, cy, spanFrom, 1));
        // The pointer index 1 in the action's upper bits marks the second finger as the one going
        // down.
        view.dispatchTouchEvent(fingers(down, 10, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, cx, cy, spanFrom, 2));
        for (int step = 1; step <= 10; step++) {
            // Ten moves spread the span linearly. For 200 to 400 each step adds 20 px, reaching
            // 400 at step 10, with events 20 ms apart from 30 to 210 ms.
            view.dispatchTouchEvent(fingers(down, 10 + step * 20, MotionEvent.ACTION_MOVE, cx, cy, spanFrom + (spanTo - spanFrom) * step / 10, 2));
        }
        // Finger 1 lifts first at 250 ms, then finger 0 ends the gesture at 260 ms.
        view.dispatchTouchEvent(fingers(down, 250, MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, cx, cy, spanTo, 2));
        view.dispatchTouchEvent(fingers(down, 260, MotionEvent.ACTION_UP, cx, cy, spanTo, 1));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static MotionEvent fingers(long down, long after, int action, float cx, float cy, float span, int count) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            // Finger 0 sits half the span left of centre and finger 1 half the span right, so
            // their distance is exactly span; span 200 around cx 540 gives x 440 and 640.
            coords[i].x = cx + (i == 0 ? -span : span) / 2;
            coords[i].y = cy;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // The trailing arguments are metaState, buttonState, x and y precision, deviceId,
        // edgeFlags, source and flags of the pointer-array obtain overload.
        return MotionEvent.obtain(down, down + after, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void eachCellShowsItsAsset() throws Exception {
        start();
        // The grid must show exactly eleven cells, all on screen at once.
        assertEquals(11, activity.gridView.getChildCount());
        for (int i = 0; i < 11; i++) {
            String path = ((ImageItem) activity.gridView.getItemAtPosition(i)).getPath();
            Bitmap asset = BitmapFactory.decodeStream(activity.getAssets().open(path.replace("assets://", "")));
            Bitmap shown = ((BitmapDrawable) thumbnail(i).getDrawable()).getBitmap();
            // The thumbnail is scaled, so only the centre pixel of each bitmap is compared.
            int expected = asset.getPixel(asset.getWidth() / 2, asset.getHeight() / 2);
            int actual = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
            // Shifts 0, 8 and 16 pick the blue, green and red bytes of the ARGB int and skip
            // alpha. Each channel may differ by up to 8 to absorb resampling.
            for (int shift = 0; shift < 24; shift += 8) {
                assertEquals(path, (expected >> shift) & 0xff, (actual >> shift) & 0xff, 8);
            }
        }
    }

    @Test
    public void tapOpensPreviewAndTapClosesIt() throws Exception {
        start();
        // No preview is open yet, so the set-wallpaper item must be absent.
        assertFalse(menuOffersSetWallpaper());

        open(2);
        assertEquals(View.VISIBLE, activity.previewContainer.getVisibility());
        assertSame(thumbnail(2).getDrawable(), activity.expandedImage.getDrawable());
        // The opened cell is hidden with alpha 0 while the preview shows that very drawable
        // instance.
        assertEquals(0f, activity.gridView.getChildAt(2).getAlpha(), 0f);
        assertTrue(menuOffersSetWallpaper());

        float scale = activity.expandedImage.getScale();
        // Spreading the fingers from 200 to 400 apart doubles the span, and the assertion only
        // requires a 20% scale gain.
        pinch(200, 400);
        assertTrue(activity.expandedImage.getScale() > scale * 1.2f);

        tap(activity.expandedImage);
        assertEquals(View.GONE, activity.previewContainer.getVisibility());
        assertEquals(1f, activity.gridView.getChildAt(2).getAlpha(), 0f);
        // Closing must reset the zoom to the scale seen before the pinch.
        assertEquals(scale, activity.expandedImage.getScale(), 0.001f);
        assertFalse(menuOffersSetWallpaper());

        // A second open after closing must swap in the new cell's drawable.
        open(5);
        assertSame(thumbnail(5).getDrawable(), activity.expandedImage.getDrawable());
    }

    @Test
    public void backClosesPreviewThenFinishes() throws Exception {
        start();
        open(1);
        activity.onBackPressed();
        // A new tap while the close still runs cancels it and previews the new cell.
        open(3);
        assertEquals(View.VISIBLE, activity.previewContainer.getVisibility());
        // The first cell's alpha is back to 1 even though its close was cut short.
        assertEquals(1f, activity.gridView.getChildAt(1).getAlpha(), 0f);
        assertSame(thumbnail(3).getDrawable(), activity.expandedImage.getDrawable());
        assertTrue(menuOffersSetWallpaper());

        activity.onBackPressed();
        // Idles past the close animation so the container has reached GONE.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, activity.previewContainer.getVisibility());
        // Back with a preview open only closes it; the next back finishes the activity.
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void interceptorConsumesEventsExceptDuringScale() throws Exception {
        start();
        open(0);
        float scale = activity.expandedImage.getScale();
        // One-element arrays let the lambdas change counters, since captured locals must be
        // effectively final.
        int[] seen = {0};
        // Returning true for every event consumes them all, so neither the pinch zooms nor the tap
        // closes the preview.
        activity.expandedImage.setOnTouchListenerCallback((v, e) -> ++seen[0] > 0);
        pinch(200, 400);
        tap(activity.expandedImage);
        assertTrue(seen[0] > 0);
        assertEquals(scale, activity.expandedImage.getScale(), 0.001f);
        assertEquals(View.VISIBLE, activity.previewContainer.getVisibility());

        // An interceptor that starts consuming once a pinch is in progress can't stop it.
        int[] moves = {0};
        // Only multi-finger events are counted. The first three, pointer-down and two moves,
        // return false so the pinch starts, and later ones return true. The scale still passes 1.5
        // times, so consuming mid-gesture does not cut the pinch short.
        activity.expandedImage.setOnTouchListenerCallback((v, e) -> e.getPointerCount() > 1 && moves[0]++ >= 3);
        pinch(200, 400);
        assertTrue(activity.expandedImage.getScale() > scale * 1.5f);

        // Clearing the callback restores normal handling, so a tap closes the preview again.
        activity.expandedImage.setOnTouchListenerCallback(null);
        tap(activity.expandedImage);
        assertEquals(View.GONE, activity.previewContainer.getVisibility());
    }

    @Test
    public void setWallpaperAppliesThePreview() throws Exception {
        start();
        open(1);
        Bitmap preview = ((BitmapDrawable) activity.expandedImage.getDrawable()).getBitmap();
        // performIdentifierAction returns true only when the item is found and invoked, so this
        // also proves the item is present.
        assertTrue(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_set_walls, 0));
        // The dialog must already be showing right after the action, before the background work
        // completes.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Polls for up to about 5 s for the completion toast, draining posted results each round.
        for (int tries = 0; tries < 500 && ShadowToast.getLatestToast() == null; tries++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(activity.getString(R.string.set_wallpaper_successful), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Robolectric's WallpaperManager shadow keeps the bitmap set for the system flag, so it
        // can be compared pixel by pixel with the preview.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertNotNull(wallpaper);
        assertTrue(wallpaper.sameAs(preview));
        // Running the task directly and waiting on get() must return the preview's own bitmap
        // instance.
        assertSame(preview, new SetWallpaperTask(activity, activity).execute().get());
    }
}
