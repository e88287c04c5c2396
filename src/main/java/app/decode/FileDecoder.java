/*
 * Glide decoder that accepts every source, since handles always returns true, and wraps it unread
 * in a FileResource; width, height and options are ignored, and a source that is not a File fails
 * the cast.
 */
package app.decode;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;

public final class FileDecoder implements ResourceDecoder {
    @Override
    public final Resource decode(final Object o, final int width, final int height, final Options options) {
        return new FileResource((File) o);
    }

    @Override
    public final boolean handles(final Object o, final Options options) {
        return true;
    }
}
