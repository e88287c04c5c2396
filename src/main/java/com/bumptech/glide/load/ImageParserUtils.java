/*
 * Asks a list of header parsers, one after another, for an image's orientation or type, and
 * returns the first answer that is not the unknown value. The stream overloads make sure the
 * stream supports mark and reset, wrapping it in a pooled buffered stream if not. They mark the
 * start once and reset after each parser, so every parser reads the same bytes. The reader
 * overloads instead pass each parser to a reader object, which must be a ParcelOrientationReader
 * or ParcelTypeReader because of the casts.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public final class ImageParserUtils {

    public interface OrientationReader {
    }

    public interface TypeReader {
    }

    /**
     * Bounds how far past the mark the stream keeps bytes, so the reset after each parser can
     * return to the start as long as the parser reads no more than this.
     */
    private static final int MARK_READ_LIMIT = 5242880;

    public static int getOrientation(List<ImageHeaderParser> parsers, InputStream is, ArrayPool arrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        }

        // Without this wrap, the mark and reset below could not be relied on for a plain stream.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, arrayPool);
        }

        is.mark(MARK_READ_LIMIT);
        int result = ImageHeaderParser.UNKNOWN_ORIENTATION;
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            final ImageHeaderParser parser = parsers.get(i);
            try {
                // The parser gets the same pool that backs the buffered wrapper.
                result = parser.getOrientation(is, arrayPool);
            } finally {
                // Resetting in finally puts the stream back at the mark even when a parser throws,
                // though the exception still leaves the method and later parsers are skipped.
                is.reset();
            }
            // The first known orientation wins; an empty list or all-unknown answers give
            // UNKNOWN_ORIENTATION.
            if (result != ImageHeaderParser.UNKNOWN_ORIENTATION) {
                break;
            }
        }

        return result;
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, InputStream is, ArrayPool arrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }

        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, arrayPool);
        }

        is.mark(MARK_READ_LIMIT);
        ImageHeaderParser.ImageType result = ImageHeaderParser.ImageType.UNKNOWN;
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            final ImageHeaderParser parser = parsers.get(i);
            try {
                // The stream is left at the mark afterwards, so a caller can decode from the
                // start.
                result = parser.getType(is);
            } finally {
                is.reset();
            }
            if (result != ImageHeaderParser.ImageType.UNKNOWN) {
                break;
            }
        }

        return result;
    }

    public static int getOrientation(List<ImageHeaderParser> parsers,
                              ImageParserUtils.OrientationReader orientationReader) throws IOException {
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            final ImageHeaderParser parser = parsers.get(i);
            // A reader that is not a ParcelOrientationReader fails here with a ClassCastException.
            final int orientation = ((ParcelOrientationReader) orientationReader).readOrientation(parser);
            if (orientation != ImageHeaderParser.UNKNOWN_ORIENTATION) {
                return orientation;
            }
        }
        return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, ImageParserUtils.TypeReader typeReader)
            throws IOException {
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            final ImageHeaderParser parser = parsers.get(i);
            // The same cast rule applies: only a ParcelTypeReader works here.
            final ImageHeaderParser.ImageType type = ((ParcelTypeReader) typeReader).readType(parser);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }

        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
