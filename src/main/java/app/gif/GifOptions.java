/*
 * Holds two memory-only Glide options, so neither changes disk cache keys: a decode format
 * defaulting to ARGB_8888 and an animation switch defaulting to false.
 */
package app.gif;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;

public final class GifOptions {

	public static final Option<DecodeFormat> decodeFormat;
	public static final Option<Boolean> disableAnimation;

	static {
		decodeFormat = Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", DecodeFormat.PREFER_ARGB_8888);
		disableAnimation = Option.memory("com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", Boolean.FALSE);
	}
}
