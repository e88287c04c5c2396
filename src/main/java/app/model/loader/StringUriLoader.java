package app.model.loader;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.File;
import java.io.InputStream;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * Turns local path or uri Strings into {@link Uri}s and hands them to a {@link Uri} loader.
 *
 * @param <Data> The type of data returned for local paths.
 */
public final class StringUriLoader<Data> implements ModelLoader<String, Data> {

    public final ModelLoader<Uri, Data> uriLoader;

    /**
     * Returns null for a null or empty string and for any uri the wrapped loader rejects.
     * handles() accepts everything, so unsupported strings are filtered out here.
     */
    @Override
    public ModelLoader.LoadData<Data> buildLoadData(String model, int width, int height, Options options) {
        Uri uri = null;
        if (!TextUtils.isEmpty(model)) {
            // A leading slash is taken as an absolute file path without parsing, so
            // "/sdcard/a.jpg" becomes a file uri.
            if (model.charAt(0) == '/') {
                uri = Uri.fromFile(new File(model));
            } else {
                uri = Uri.parse(model);
                if (uri.getScheme() == null) {
                    uri = Uri.fromFile(new File(model));
                }
            }
        }
        return uri != null && uriLoader.handles(uri) ? uriLoader.buildLoadData(uri, width, height, options) : null;
    }

    /**
     * Always true; rejection happens by returning null from buildLoadData.
     */
    @Override
    public boolean handles(String model) {
        return true;
    }

    /**
     * Implementation of {@link ModelLoaderFactory} that builds a {@link StringUriLoader} for {@link AssetFileDescriptor} data.
     */
    public static final class AssetFileDescriptorStringFactory implements ModelLoaderFactory<String, AssetFileDescriptor> {

        @Override
        public ModelLoader<String, AssetFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
            return new StringUriLoader<>(multiFactory.build(Uri.class, AssetFileDescriptor.class));
        }
    }

    /**
     * Implementation of {@link ModelLoaderFactory} that builds a {@link StringUriLoader} for {@link ParcelFileDescriptor} data.
     */
    public static final class ParcelFileDescriptorStringFactory implements ModelLoaderFactory<String, ParcelFileDescriptor> {

        @Override
        public ModelLoader<String, ParcelFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
            return new StringUriLoader<>(multiFactory.build(Uri.class, ParcelFileDescriptor.class));
        }
    }

    /**
     * Implementation of {@link ModelLoaderFactory} that builds a {@link StringUriLoader} for {@link InputStream} data.
     */
    public static final class StreamStringFactory implements ModelLoaderFactory<String, InputStream> {

        @Override
        public ModelLoader<String, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new StringUriLoader<>(multiFactory.build(Uri.class, InputStream.class));
        }
    }
    
    public StringUriLoader(ModelLoader<Uri, Data> uriLoader) {
        this.uriLoader = uriLoader;
    }
}
