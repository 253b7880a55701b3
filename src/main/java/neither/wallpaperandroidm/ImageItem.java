package neither.wallpaperandroidm;

import java.util.Objects;

/**
 * One gallery entry, addressed by its path string.
 */
public class ImageItem {
    private long itemId;
    private boolean selected = false;
    private String path;


    public ImageItem() {
    }

    public ImageItem(String path) {
        this.path = path;
    }

    public boolean isSelected() {
        return selected;
    }


    public String getPath() {
        return path;
    }


    public long getItemId() {
        return itemId;
    }



    /**
     * Equality uses itemId and path: neither constructor sets itemId, so items built by them all
     * have id 0 and differ by path.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ImageItem)) return false;
        ImageItem other = (ImageItem) o;
        return itemId == other.getItemId() && Objects.equals(path, other.getPath());
    }

    @Override
    public int hashCode() {
        return Objects.hash(itemId, path);
    }
}
