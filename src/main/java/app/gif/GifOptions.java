package app.gif;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;

/**
 * Memory options change memory cache keys but not disk cache keys. The defaults are ARGB_8888 with
 * animation enabled.
 */
public final class GifOptions {

	public static final Option<DecodeFormat> decodeFormat;
	public static final Option<Boolean> disableAnimation;

	static {
		Option option = Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", DecodeFormat.PREFER_ARGB_8888);
		decodeFormat = option;
		Boolean defaultValue = Boolean.FALSE;
		option = Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", defaultValue);
		disableAnimation = option;
	}
}
