/*
 * Gallery screen that shows a fixed list of asset images in a grid. Tapping a cell zooms that
 * thumbnail into a full-size preview, which can then be applied as the wallpaper. expandPreview
 * animates the preview out of the thumbnail's bounds and installs a CollapseClickListener on it,
 * so a tap on the preview or back reverses the animation. The animator field is shared with the
 * expand and collapse listeners, and each new animation cancels the running one. showingPreview
 * picks which menu onCreateOptionsMenu inflates.
 */
package neither.wallpaperandroidm;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import neither.wallpaperandroidm.utils.ImageLoader;
import neither.wallpaperandroidm.utils.MyImageViewTouch;

public class GalleryActivity extends ToolbarActivity implements AdapterView.OnItemClickListener{
    GridView gridView;
    View previewContainer;
    MyImageViewTouch expandedImage;
    private List items;
    private GalleryAdapter adapter;
    ProgressDialog progressDialog;
    /**
     * Holds the running expand or collapse animation, or null; the animation listeners reset it
     * when they end or are cancelled.
     */
    Animator animator;
    private ImageLoader imageLoader;
    private int selectedIndex = 0;
    boolean showingPreview = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gallery;
    }

    @Override
    public void setupViews() {
        items = new ArrayList();


        items.add(new ImageItem("assets://wp_arc_001.jpg"));
        items.add(new ImageItem("assets://wp_arc_003.jpg"));
        items.add(new ImageItem("assets://wp_arc_004.jpg"));
        items.add(new ImageItem("assets://wp_geo_1243.jpg"));
        items.add(new ImageItem("assets://wp_geo_1557.jpg"));
        items.add(new ImageItem("assets://wp_geo_2102.jpg"));
        items.add(new ImageItem("assets://wp_geo_2167.jpg"));
        items.add(new ImageItem("assets://wp_geo_2170.jpg"));
        items.add(new ImageItem("assets://wp_geo_2278.jpg"));
        items.add(new ImageItem("assets://wp_geo_2279.jpg"));
        items.add(new ImageItem("assets://wp_paper_001.jpg"));

        gridView = findViewById(R.id.list);
        previewContainer = findViewById(R.id.preview_img_container);
        expandedImage = findViewById(R.id.expanded_image);
        adapter = new GalleryAdapter(this, 0, items);
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        gridView.setOnItemClickListener(this);
        imageLoader = new ImageLoader(this);

    }

    void applyWallpaper() {
        // The dialog is kept in a field because SetWallpaperCallback dismisses it on both success
        // and failure; the task reads the bitmap from expandedImage, so the wallpaper applied is
        // whatever the preview shows.
        progressDialog = ProgressDialog.show(this, "", getString(R.string.applying));
        new SetWallpaperTask(this, this).setCallback(new SetWallpaperCallback(this)).execute(new Void[0]);
    }

    private void expandPreview(View thumbView, String path) {
        // Cancel first: cancelling a running collapse hides previewContainer through its listener,
        // which would undo the setVisibility call below if it came after it.
        if (animator != null) {
            animator.cancel();
        }
        previewContainer.setVisibility(View.VISIBLE);

        ImageView sourceView = thumbView.findViewById(R.id.img);
        expandedImage.setImageDrawable(sourceView.getDrawable());



        Rect startBounds = new Rect();
        final Rect endBounds = new Rect();
        final Point globalOffset = new Point();

        // Both rectangles are taken in window coordinates, then shifted by the container's global
        // offset so the container's top-left corner becomes the origin.
        thumbView.getGlobalVisibleRect(startBounds);
        findViewById(R.id.container)
                .getGlobalVisibleRect(endBounds, globalOffset);

        startBounds.offset(-globalOffset.x, -globalOffset.y);
        endBounds.offset(-globalOffset.x, -globalOffset.y);


        // The full-size preview is scaled down to the thumbnail while keeping the container's
        // aspect ratio: match the thumbnail's limiting side, then widen the other side of
        // startBounds evenly. For a 200x100 thumbnail in a 1000x2000 container, 0.5 is not above
        // 2, so startScale = 0.2, startHeight = 400 and deltaHeight = 150, and startBounds grows
        // to 200x400.
        float startScale;
        if ((float) endBounds.width() / endBounds.height()
                > (float) startBounds.width() / startBounds.height()) {

            startScale = (float) startBounds.height() / endBounds.height();
            float startWidth = startScale * endBounds.width();
            float deltaWidth = (startWidth - startBounds.width()) / 2;
            startBounds.left -= deltaWidth;
            startBounds.right += deltaWidth;
        } else {

            startScale = (float) startBounds.width() / endBounds.width();
            float startHeight = startScale * endBounds.height();
            float deltaHeight = (startHeight - startBounds.height()) / 2;
            startBounds.top -= deltaHeight;
            startBounds.bottom += deltaHeight;
        }


        // The thumbnail is hidden while the preview covers it, and CollapseAnimationListener
        // restores its alpha. The pivot at top-left makes scaling grow from the X/Y corner, so the
        // animated left and top values are the image's real corner.
        thumbView.setAlpha(0f);
        expandedImage.setPivotX(0f);
        expandedImage.setPivotY(0f);


        final int duration = getResources().getInteger(
                android.R.integer.config_shortAnimTime);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet
                .play(ObjectAnimator.ofFloat(expandedImage, View.X,
                        startBounds.left, endBounds.left))
                .with(ObjectAnimator.ofFloat(expandedImage, View.Y,
                        startBounds.top, endBounds.top))
                .with(ObjectAnimator.ofFloat(expandedImage, View.SCALE_X,
                        startScale, 1f))
                .with(ObjectAnimator.ofFloat(expandedImage, View.SCALE_Y,
                        startScale, 1f));
        animatorSet.setDuration(duration);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.addListener(new ExpandAnimationListener(this));
        animatorSet.start();
        animator = animatorSet;

        // The collapse listener captures these start bounds, the scale and the thumbnail, so a
        // later tap or back press animates back to the same spot.
        expandedImage.setOnClickListener(new CollapseClickListener(this, startBounds, startScale, duration, thumbView));

    }



    @Override
    public void onBackPressed() {
        // While the preview is visible, back collapses it through the listener that expandPreview
        // installed instead of leaving the screen.
        if (previewContainer.getVisibility() == View.VISIBLE) {
            expandedImage.callOnClick();
        } else {

            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // invalidateOptionsMenu in onItemClick and after a collapse makes Android call this again,
        // so the menu follows showingPreview.
        int menuId = showingPreview ? R.menu.menu_set_wall : R.menu.menu_blank;
        getMenuInflater().inflate(menuId, menu);
        return true;
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        adapter.recycleBitmaps();
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        expandPreview(view, ((ImageItem) items.get(position)).getPath());
        showingPreview = true;
        selectedIndex = position;
        invalidateOptionsMenu();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_set_walls) {
            applyWallpaper();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
