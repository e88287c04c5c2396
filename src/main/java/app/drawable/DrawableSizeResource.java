/*
 * Reports a wrapped drawable's estimated byte size and runtime class to Glide, with nothing to
 * free on recycle.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

public final class DrawableSizeResource extends DrawableResource<Drawable> {
	public DrawableSizeResource(Drawable drawable) {
		super(drawable);
	}

	@Override
	public int getSize() {
		int intrinsicWidth = drawable.getIntrinsicWidth();
		// Four bytes per pixel, clamped to at least 1: 10 by 20 gives 800, while -1 by 20 gives 1.
		return Math.max(1, intrinsicWidth * drawable.getIntrinsicHeight() * 4);
	}

	@Override
	public Class<Drawable> getResourceClass() {
		return (Class<Drawable>) drawable.getClass();
	}

	@Override
	public void recycle() {
		// Nothing to recycle
	}
}
