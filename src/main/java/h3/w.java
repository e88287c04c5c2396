package h3;

import com.bumptech.glide.load.engine.Resource;

/** Glide's Resource under its short member names: b size, c resource class, d recycle. */
public interface w<T> extends Resource<T> {
    int b();

    Class<T> c();

    void d();

    @Override
    default int getSize() {
        return b();
    }

    @Override
    default Class<T> getResourceClass() {
        return c();
    }

    @Override
    default void recycle() {
        d();
    }
}
