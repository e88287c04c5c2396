package app.drawable;

import android.graphics.drawable.Drawable;

import f3.h_2;
import f3.j_2;

import h3.w;

public final class DrawableResourceDecoder implements j_2 {
	@Override
	public boolean a(Object source, h_2 options) {
		return true;
	}

	@Override
	public w b(Object source, int width, int height, h_2 options) {
		// The source must be a Drawable or the cast throws; a null source yields no resource.
		Drawable drawable = (Drawable) source;
		return drawable != null ? new DrawableSizeResource(drawable) : null;
	}
}
