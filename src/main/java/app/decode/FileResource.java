package app.decode;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;
import java.util.Objects;

/**
 * Holds a non-null File. get returns it, getResourceClass returns its runtime class, and recycle
 * does nothing.
 */
public final class FileResource implements Resource {
    public final Object file;

    public FileResource(final File file) {
        this.file = Objects.requireNonNull(file, "Argument must not be null");
    }

    @Override
    public final Object get() {
        return this.file;
    }

    @Override
    public final Class getResourceClass() {
        return this.file.getClass();
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public final void recycle() {
    }
}
