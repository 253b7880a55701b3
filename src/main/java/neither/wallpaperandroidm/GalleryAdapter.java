/*
 * Grid adapter for ImageItem objects. Each cell is an item_gallery view whose image is filled by
 * ImageLoader and whose frame shows the item's selection only while selectionMode is on. Cell
 * views are reused through a ViewHolder kept as the view's tag, and recycleBitmaps frees the
 * bitmaps array when GalleryActivity is destroyed.
 */
package neither.wallpaperandroidm;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

import neither.wallpaperandroidm.utils.Utils;
import neither.wallpaperandroidm.utils.ImageLoader;

public class GalleryAdapter extends ArrayAdapter {

    SparseArray bitmaps = new SparseArray();
    ImageLoader imageLoader;
    PackageManager packageManager;
    LayoutInflater inflater;
    boolean selectionMode = false;

    public GalleryAdapter(Context context, int resource, List objects) {
        super(context, resource, objects);
        inflater = LayoutInflater.from(context);
        packageManager = context.getPackageManager();
        imageLoader = new ImageLoader(context);
    }


    /**
     * Calls recycle on every value in bitmaps; the entries stay in the array, so they must not be
     * drawn afterwards.
     */
    public void recycleBitmaps() {
        for (int i = 0, size = bitmaps.size(); i < size; i++) {
            Bitmap bitmap = (Bitmap) bitmaps.valueAt(i);
            bitmap.recycle();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        // Child views are inflated and looked up only for a new cell; a reused convertView already
        // carries its ViewHolder as the tag.
        if (convertView == null) {
            holder = new ViewHolder(this);
            convertView = inflater.inflate(R.layout.item_gallery, null);
            holder.image = convertView.findViewById(R.id.img);
            holder.frame = convertView.findViewById(R.id.framelayout);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ImageItem image = (ImageItem) getItem(position);

        imageLoader.displayImage(image, holder.image);
        // A reused cell may still show an earlier item's selection, so both branches set the frame
        // state explicitly.
        if (selectionMode) {
            holder.frame.setSelected(image.isSelected());
        } else {
            holder.frame.setSelected(false);
        }

        Utils.log("action mode " + selectionMode + " info is selected " + image.isSelected() + "image path " + image.getPath());
        return convertView;
    }


}
