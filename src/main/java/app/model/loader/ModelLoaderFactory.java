package app.model.loader;

/** Glide's ModelLoaderFactory; the factories here hold nothing to tear down. */
public interface ModelLoaderFactory<T, Y> extends com.bumptech.glide.load.model.ModelLoaderFactory<T, Y> {
    @Override
    default void teardown() {
    }
}
