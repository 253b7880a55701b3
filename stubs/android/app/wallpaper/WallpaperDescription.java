package android.app.wallpaper;

/**
 * Stand-in: an API 36 class that Robolectric's WallpaperManager shadow names; on SDK 35 it is
 * missing, and without it WallpaperManager fails with NoClassDefFoundError.
 */
public class WallpaperDescription {
}
