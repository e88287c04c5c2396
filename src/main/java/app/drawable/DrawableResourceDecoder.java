/*
 * Turns a source object, expected to be a Drawable, into a DrawableSizeResource, ignoring the
 * requested width, height and options.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

public final class DrawableResourceDecoder implements ResourceDecoder {
	@Override
	public boolean handles(Object source, Options options) {
		return true;
	}

	@Override
	public Resource decode(Object source, int width, int height, Options options) {
		// A source of another type throws ClassCastException here, while a null source yields a
		// null resource.
		Drawable drawable = (Drawable) source;
		return drawable != null ? new DrawableSizeResource(drawable) : null;
	}
}
