package android.app.wallpaper;

/**
 * Robolectric 4.18's ShadowWallpaperManager names this Android 16 class in a method signature;
 * the SDK 35 runtime the tests use lacks it, so WallpaperManager could not load without it.
 */
public final class WallpaperDescription {
}
