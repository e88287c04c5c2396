package app.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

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
				return AppCompatResources.getDrawable(theme != null ? new ContextThemeWrapper(resourceContext, theme) : resourceContext, id);
			}
		} catch (NoClassDefFoundError e) {
			// The compat loader is missing; skip it from now on.
			useResourceCompat = false;
		} catch (IllegalStateException e) {
			// Drawables of the own package are not retried; other packages are loaded directly.
			if (context.getPackageName().equals(resourceContext.getPackageName())) {
				throw e;
			} else {
				return ContextCompat.getDrawable(resourceContext, id);
			}
		} catch (Resources.NotFoundException ignored) {
			// Fall back to the plain resources lookup below.
		}

		// A null theme is replaced by the resource context's own theme before the plain lookup.
		if (theme == null) {
			theme = resourceContext.getTheme();
		}

		Resources resources = resourceContext.getResources();
		return ResourcesCompat.getDrawable(resources, id, theme);
	}
}
