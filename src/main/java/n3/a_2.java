package n3;

import android.annotation.SuppressLint;
import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import f3.h_2;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.PreferredColorSpace;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import f3.j_2;

import h3.w;

import java.io.IOException;

import o3.l_2;
import o3.q_2;

/**
 * Base for decoders that turn an ImageDecoder.Source into a resource of T. Subclasses implement d
 * and must pass the header listener built in b to the decode.
 */
public abstract class a_2<T> implements j_2<ImageDecoder.Source, T> {
    public final q_2 a = q_2.a();

    public abstract w d(ImageDecoder.Source source,
                        ImageDecoder.OnHeaderDecodedListener listener) throws IOException;

    @Override
    public final boolean a(
            ImageDecoder.Source source, h_2 options) {
        // Every source is accepted, whatever the options hold.
        return true;
    }

    @Override
    public final w<T> b(
            ImageDecoder.Source source, int requestedWidth, int requestedHeight, h_2 options) throws IOException {
        final DecodeFormat preferredConfig = options.c(l_2.f);
        final DownsampleStrategy sizeStrategy = options.c(DownsampleStrategy.OPTION);

        // The option may be unset. Reading it as null counts as false, rather than unboxing null
        // and throwing.
        final boolean useHardware = options.c(l_2.i) != null && options.c(l_2.i);

        final PreferredColorSpace colorSpaceMode = options.c(l_2.g);
        return d(source, new ImageDecoder.OnHeaderDecodedListener() {
            @SuppressLint("Override")
            @Override
            public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
                // Hardware bitmaps where the config state allows them, software ones otherwise
                if (a.b(
                        requestedWidth, requestedHeight, useHardware, false /* isAnimated */)) {
                    decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
                } else {
                    decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
                }

                // PREFER_RGB_565 only lowers the memory policy. No other config is set explicitly
                // here.
                if (preferredConfig == DecodeFormat.PREFER_RGB_565) {
                    decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
                }
                decoder.setOnPartialImageListener(new ImageDecoder.OnPartialImageListener() {
                    @Override
                    public boolean onPartialImage(ImageDecoder.DecodeException exception) {
                        // Returning false makes the decode fail on an incomplete image instead of
                        // handing back a partly decoded one.
                        return false;
                    }
                });

                final Size size = info.getSize();

                // Integer.MIN_VALUE on either side means keep the original size on that side. A
                // request of MIN_VALUE x 300 on a 1000x800 image targets 1000x300.
                int targetWidth = requestedWidth == Integer.MIN_VALUE ? size.getWidth() : requestedWidth;
                int targetHeight =
                        requestedHeight == Integer.MIN_VALUE ? size.getHeight() : requestedHeight;

                float strategyScale = sizeStrategy.getScaleFactor(
                        size.getWidth(), size.getHeight(), targetWidth, targetHeight);

                // Both sides use the same strategy scale and are rounded to the nearest pixel. A
                // 1000x800 image at scale 0.5 becomes 500x400.
                int strategyWidth = Math.round(size.getWidth() * strategyScale);
                int strategyHeight = Math.round(strategyScale * size.getHeight());

                if (Log.isLoggable("ImageDecoder", Log.VERBOSE)) {
                    size.getWidth();
                    size.getHeight();
                }
                decoder.setTargetSize(strategyWidth, strategyHeight);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    ColorSpace.Named namedColorSpace = null;
                    // Display P3 is used only when it is requested and the image's own color space
                    // is wide gamut. A null or narrow color space falls back to sRGB.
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
