/*
 * Glide model loader that passes a model through unchanged as its own data. buildLoadData keys the
 * load by the model and pairs it with a fetcher that hands the same object straight to the
 * callback, reporting it as local. Every model is accepted. The factory returns the one shared
 * loader instance, cast to the requested type.
 */
package app.model.loader;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

public final class UnitModelLoader<Model> implements ModelLoader<Model, Model> {
    public static final UnitModelLoader<?> INSTANCE = new UnitModelLoader<>();

    @Deprecated
    public UnitModelLoader() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public ModelLoader.LoadData<Model> buildLoadData(Model model, int width, int height, Options options) {
        // ObjectKey uses the model's equals and hashCode for cache identity, so equal models share
        // a cache entry; width, height and options play no part.
        return new ModelLoader.LoadData<>(new ObjectKey(model), new UnitDataFetcher<>(model));
    }

    @Override
    public boolean handles(Model model) {
        return true;
    }

    public static final class UnitDataFetcher<Model> implements DataFetcher<Model> {
        public final Model model;

        public UnitDataFetcher(Model model) {
            this.model = model;
        }

        @Override
        public void loadData(Priority priority, DataFetcher.DataCallback<? super Model> callback) {
            // Delivery happens at once on the calling thread, which is why cleanup and cancel have
            // nothing to do.
            callback.onDataReady(model);
        }

        @SuppressWarnings("unchecked")
        @Override
        public Class<Model> getDataClass() {
            // The data class is the model's runtime class, so the model must be non-null when this
            // is asked.
            return (Class<Model>) model.getClass();
        }

        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }

        @Override
        public void cleanup() {
            // Do nothing.
        }

        @Override
        public void cancel() {
            // Do nothing.
        }
    }

    public static final class UnitModelLoaderFactory<Model> implements ModelLoaderFactory<Model, Model> {
        public static final UnitModelLoaderFactory<?> INSTANCE = new UnitModelLoaderFactory<>();

        @Deprecated
        public UnitModelLoaderFactory() {
        }

        @SuppressWarnings("unchecked")
        @Override
        public ModelLoader<Model, Model> build(MultiModelLoaderFactory multiFactory) {
            // The single instance keeps no type-specific state, so one object serves every Model
            // type.
            return (ModelLoader<Model, Model>) UnitModelLoader.INSTANCE;
        }

    }
}
