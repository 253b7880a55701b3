/*
 * Checks the toolbar's up arrow. A minimal ToolbarActivity subclass that asks for a back button
 * must show the back drawable as its navigation icon and finish when that icon is tapped, while
 * the gallery shows no navigation icon. BackActivity borrows the gallery layout so the toolbar
 * exists, and its empty setupViews leaves the gallery's views unwired.
 */
package neither.wallpaperandroidm;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolbarActivityTest {
    public static class BackActivity extends ToolbarActivity {
        @Override
        public int getLayoutId() {
            // The gallery layout is used because it contains R.id.toolbar, which the test looks
            // up.
            return R.layout.activity_gallery;
        }

        @Override
        public void setupViews() {
        }

        @Override
        public boolean shouldShowBackButton() {
            return true;
        }
    }

    @Test
    public void upArrowFinishes() {
        BackActivity activity = Robolectric.setupActivity(BackActivity.class);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertTrue(((BitmapDrawable) toolbar.getNavigationIcon()).getBitmap().sameAs(
                ((BitmapDrawable) activity.getDrawable(R.drawable.ab_ic_back)).getBitmap()));
        ImageButton up = null;
        // Takes the last ImageButton child as the up button; with none, up stays null and the tap
        // would throw.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) up = (ImageButton) child;
        }
        assertFalse(activity.isFinishing());
        GalleryActivityTest.tap(up);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void galleryHasNoUpArrow() {
        assertNull(((Toolbar) Robolectric.setupActivity(GalleryActivity.class).findViewById(R.id.toolbar)).getNavigationIcon());
    }
}
