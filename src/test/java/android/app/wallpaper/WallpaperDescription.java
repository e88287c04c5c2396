// Stands in for the API 36 framework class that Robolectric 4.18.1's ShadowWallpaperManager names
// in its fields and methods: the SDK 35 framework the tests run on lacks it, so without this
// WallpaperManager fails to load under Robolectric. Nothing uses it on SDK 35.
package android.app.wallpaper;

public final class WallpaperDescription {
}
