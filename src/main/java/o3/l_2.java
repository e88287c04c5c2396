package o3;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.PreferredColorSpace;
import com.bumptech.glide.load.resource.bitmap.Downsampler;

/** Glide's Downsampler options. */
public final class l_2 {
    public static final Option<DecodeFormat> f = Downsampler.DECODE_FORMAT;
    public static final Option<PreferredColorSpace> g = Downsampler.PREFERRED_COLOR_SPACE;
    public static final Option<Boolean> i = Downsampler.ALLOW_HARDWARE_CONFIG;
}
