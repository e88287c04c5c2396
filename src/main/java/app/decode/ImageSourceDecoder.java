/*
 * Decodes an ImageDecoder.Source by reading Glide's Options once, then steering the platform
 * decoder from a header listener before any pixels are decoded. The public decode reads the decode
 * format, downsample strategy, hardware flag and preferred color space. It captures them in a
 * listener and hands that listener to the subclass's abstract decode. When the header arrives, the
 * listener sets the allocator, memory policy, partial-image handling, target size and target color
 * space.
 */
package app.decode;

import android.annotation.SuppressLint;
import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.PreferredColorSpace;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;

/**
 * Base for decoders that turn an ImageDecoder.Source into a resource of T. Subclasses implement
 * decode(source, listener) and must pass it the header listener built in decode(source, width,
 * height, options).
 */
public abstract class ImageSourceDecoder<T> implements ResourceDecoder<ImageDecoder.Source, T> {
    /**
     * One shared instance; it decides whether a hardware allocator may be used for the requested
     * size.
     */
    public final HardwareConfigState hardwareConfigState = HardwareConfigState.getInstance();

    public abstract Resource decode(ImageDecoder.Source source,
                        ImageDecoder.OnHeaderDecodedListener listener) throws IOException;

    /**
     * Accepts every source regardless of options, so Glide always picks this decoder for this
     * source type.
     */
    @Override
    public final boolean handles(
            ImageDecoder.Source source, Options options) {
        return true;
    }

    @Override
    public final Resource<T> decode(
            ImageDecoder.Source source, int requestedWidth, int requestedHeight, Options options) throws IOException {
        final DecodeFormat preferredConfig = options.get(Downsampler.DECODE_FORMAT);
        final DownsampleStrategy sizeStrategy = options.get(DownsampleStrategy.OPTION);

        // A missing option unboxes as false instead of throwing a NullPointerException.
        final boolean useHardware = options.get(Downsampler.ALLOW_HARDWARE_CONFIG) != null && options.get(Downsampler.ALLOW_HARDWARE_CONFIG);

        final PreferredColorSpace colorSpaceMode = options.get(Downsampler.PREFERRED_COLOR_SPACE);
        return decode(source, new ImageDecoder.OnHeaderDecodedListener() {
            @SuppressLint("Override")
            @Override
            public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
                // Hardware bitmaps where the config state allows them, software ones otherwise
                if (hardwareConfigState.isHardwareConfigAllowed(
                        requestedWidth, requestedHeight, useHardware, false /* isAnimated */)) {
                    decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
                } else {
                    decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
                }

                // The low-RAM policy lets ImageDecoder pick a smaller pixel format; every other
                // format keeps the default policy.
                if (preferredConfig == DecodeFormat.PREFER_RGB_565) {
                    decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
                }
                decoder.setOnPartialImageListener(new ImageDecoder.OnPartialImageListener() {
                    // Returning false makes a truncated or corrupt image fail with the exception
                    // rather than yield a partly filled bitmap.
                    @Override
                    public boolean onPartialImage(ImageDecoder.DecodeException exception) {
                        return false;
                    }
                });

                final Size size = info.getSize();

                // Integer.MIN_VALUE stands for the source's own dimension in each axis
                // independently.
                int targetWidth = requestedWidth == Integer.MIN_VALUE ? size.getWidth() : requestedWidth;
                int targetHeight =
                        requestedHeight == Integer.MIN_VALUE ? size.getHeight() : requestedHeight;

                // For example, a 4000x3000 source with a strategy factor of 0.25 gives a target of
                // Math.round(1000.0)=1000 by Math.round(750.0)=750, and the decoder scales to that
                // size.
                float strategyScale = sizeStrategy.getScaleFactor(
                        size.getWidth(), size.getHeight(), targetWidth, targetHeight);

                int strategyWidth = Math.round(size.getWidth() * strategyScale);
                int strategyHeight = Math.round(strategyScale * size.getHeight());

                if (Log.isLoggable("ImageDecoder", Log.VERBOSE)) {
                    size.getWidth();
                    size.getHeight();
                }
                decoder.setTargetSize(strategyWidth, strategyHeight);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    ColorSpace.Named namedColorSpace = null;
                    // Display P3 is used only when it is requested and the source's own color
                    // space is wide-gamut; a null source color space falls back to sRGB.
                    if (colorSpaceMode == PreferredColorSpace.DISPLAY_P3
                            && info.getColorSpace() != null
                            && info.getColorSpace().isWideGamut()) {
                        namedColorSpace = ColorSpace.Named.DISPLAY_P3;
                    }
                    if (namedColorSpace == null) {
                        namedColorSpace = ColorSpace.Named.SRGB;
                    }
                    decoder.setTargetColorSpace(ColorSpace.get(namedColorSpace));
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    decoder.setTargetColorSpace(ColorSpace.get(ColorSpace.Named.SRGB));
                }
            }
        });
    }

}
