/*
 * Glide decoder that turns a GifDecoder model into a pooled Bitmap resource holding the decoder's
 * next frame.
 */
package app.gif;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public final class GifFrameResourceDecoder implements ResourceDecoder {

	public final BitmapPool bitmapPool;

	public GifFrameResourceDecoder(BitmapPool bitmapPool) {
		this.bitmapPool = bitmapPool;
	}

	@Override
	public final boolean handles(Object source, Options options) {
		GifDecoder decoder = (GifDecoder) source;
		// Accepts every source; a source that is not a GifDecoder fails at the cast.
		return true;
	}

	@Override
	public final Resource decode(Object source, int width, int height, Options options) {
		GifDecoder decoder = (GifDecoder) source;
		Bitmap bitmap = decoder.getNextFrame();
		// width and height are ignored; wrapping with the pool lets Glide return the bitmap there
		// on release, and a null frame gives a null resource.
		return BitmapResource.obtain(bitmap, this.bitmapPool);
	}
}
