package app.decode;

import f3.h_2;
import f3.j_2;

import h3.w;

import java.io.File;

/**
 * Accepts every source and wraps it as a FileResource. Width, height and options are ignored.
 */
public final class FileDecoder implements j_2 {
    @Override
    public final w b(final Object o, final int width, final int height, final h_2 options) {
        return new FileResource((File) o);
    }

    @Override
    public final boolean a(final Object o, final h_2 options) {
        return true;
    }
}
