package app.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class DrawableLoader {
	/**
	 * volatile, so when one thread disables the compat path, every other thread sees it and skips
	 * it too.
	 */
	public static volatile boolean useResourceCompat = true;

	public static Drawable loadDrawable(Context context, Context resourceContext, int id, Resources.Theme theme) {
		try {
			if (useResourceCompat) {
				// A non-null theme is passed by wrapping resourceContext; without one, the bare
				// context is used.
				return g.a_2.b(theme != null ? new i.c_2(resourceContext, theme) : resourceContext, id);
			}
		} catch (NoClassDefFoundError e) {
			// The compat loader is missing; skip it from now on.
			useResourceCompat = false;
		} catch (IllegalStateException e) {
			// Drawables of the own package are not retried; other packages are loaded directly.
			if (context.getPackageName().equals(resourceContext.getPackageName())) {
				throw e;
			} else {
				return a0.a_2.c_2.b(resourceContext, id);
			}
		} catch (Resources.NotFoundException ignored) {
			// Fall back to the plain resources lookup below.
		}

		// A null theme is replaced by the resource context's own theme before the plain lookup.
		if (theme == null) {
			theme = resourceContext.getTheme();
		}

		Resources resources = resourceContext.getResources();
		return b0.d_2.a_2.a(resources, id, theme);
	}
}
