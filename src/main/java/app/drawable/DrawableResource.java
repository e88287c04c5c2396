/*
 * Wraps a non-null Drawable as a Glide resource that can hand out copies and warm up its bitmap
 * before drawing.
 */
package app.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.util.Objects;

public abstract class DrawableResource<T extends Drawable> implements Resource, Initializable {
	public final T drawable;

	public DrawableResource(T drawable) {
		// A null drawable fails here with a NullPointerException, so every later method may use
		// the field without checks.
		this.drawable = Objects.requireNonNull(drawable, "Argument must not be null");
	}

	@Override
	public final Object get() {
		Drawable.ConstantState constantState = drawable.getConstantState();
		// A drawable without constant state cannot be cloned, so callers share the one wrapped
		// instance.
		if (constantState == null) {
			return drawable;
		} else {
			return constantState.newDrawable();
		}
	}

	@Override
	public void initialize() {
		final Bitmap bitmap;
		if (drawable instanceof BitmapDrawable) {
			bitmap = ((BitmapDrawable) drawable).getBitmap();
		} else if (drawable instanceof GifDrawable) {
			bitmap = ((GifDrawable) drawable).getFirstFrame();
		} else {
			// Other drawable types have no single bitmap to prepare, so initialization does
			// nothing.
			return;
		}
		bitmap.prepareToDraw();
	}
}
