package app.decode;

import h3.w;

import java.io.File;
import java.util.Objects;

/**
 * Holds a non-null File. get returns it, c returns its runtime class, and d does nothing.
 */
public final class FileResource implements w {
    public final Object file;

    public FileResource(final File file) {
        this.file = Objects.requireNonNull(file, "Argument must not be null");
    }

    @Override
    public final Object get() {
        return this.file;
    }

    @Override
    public final Class c() {
        return this.file.getClass();
    }

    @Override
    public final int b() {
        return 1;
    }

    @Override
    public final void d() {
    }
}
