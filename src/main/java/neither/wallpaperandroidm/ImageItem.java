package neither.wallpaperandroidm;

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
     * Equality uses only itemId, and neither constructor sets it, so items built by them all have
     * id 0.
     */
    @Override
    public boolean equals(Object o) {
        ImageItem other = (ImageItem) o;
        return itemId == other.getItemId();
    }
}
