/*
 * Glide model loader for local Uris. It accepts only the file, android.resource and content
 * schemes and leaves opening each Uri to a UriResourceOpener. Each nested factory is both the
 * loader factory and the opener, holding a ContentResolver. build wraps the factory itself in a
 * new UriLoader, so buildLoadData ends in that factory's buildFetcher. The three factories differ
 * only in the data they produce: InputStream, ParcelFileDescriptor or AssetFileDescriptor.
 */
package app.model.loader;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

/**
 * Loads data from file, android.resource and content URIs.
 *
 * @param <Data> The type of data that can be loaded for a given URI
 *               (for example an {@link java.io.InputStream InputStream}).
 */
public final class UriLoader<Data> implements ModelLoader<Uri, Data> {

    /**
     * Supplies the fetcher for each Uri and so decides both the data type and how the Uri is
     * opened.
     */
    public final UriResourceOpener<Data> resourceOpener;

    @Override
    public ModelLoader.LoadData<Data> buildLoadData(Uri model, int width, int height, Options options) {
        // The cache key is the Uri alone, so the same Uri with different width, height or options
        // gets the same key. Nothing is opened until the fetcher runs.
        return new ModelLoader.LoadData<>(new ObjectKey(model), resourceOpener.buildFetcher(model));
    }

    @Override
    public boolean handles(Uri model) {
        // A Uri without a scheme returns a null scheme, which the set does not contain, so such
        // Uris are rejected here.
        return SUPPORTED_SCHEMES.contains(model.getScheme());
    }

    /**
     * Factory for loading {@link InputStream}s from Uris.
     */
    public static final class StreamUriFactory implements ModelLoaderFactory<Uri, InputStream>, UriResourceOpener<InputStream> {
        public final ContentResolver contentResolver;

        public StreamUriFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public DataFetcher<InputStream> buildFetcher(Uri uri) {
            // Each call builds a new fetcher that opens the Uri as a stream through the stored
            // resolver.
            return new StreamLocalUriFetcher(contentResolver, uri);
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // multiFactory is not consulted, because this factory opens Uris itself and needs no
            // other loader.
            return new UriLoader<>(this);
        }
    }

    /**
     * A factory for loading {@link ParcelFileDescriptor}s from Uris.
     */
    public static final class ParcelFileDescriptorUriFactory implements ModelLoaderFactory<Uri, ParcelFileDescriptor>,
            UriLoader.UriResourceOpener<ParcelFileDescriptor> {
        public final ContentResolver contentResolver;

        public ParcelFileDescriptorUriFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public DataFetcher<ParcelFileDescriptor> buildFetcher(Uri uri) {
            // Each call builds a new fetcher that opens the Uri as a file descriptor through the
            // stored resolver.
            return new FileDescriptorLocalUriFetcher(contentResolver, uri);
        }

        @Override
        public ModelLoader<Uri, ParcelFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
            return new UriLoader<>(this);
        }
    }

    /**
     * A factory for loading {@link AssetFileDescriptor}s from Uris.
     */
    public static final class AssetFileDescriptorUriFactory implements ModelLoaderFactory<Uri, AssetFileDescriptor>,
            UriLoader.UriResourceOpener<AssetFileDescriptor> {
        public final ContentResolver contentResolver;

        public AssetFileDescriptorUriFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public DataFetcher<AssetFileDescriptor> buildFetcher(Uri uri) {
            // Each call builds a new fetcher that opens the Uri as an asset file descriptor
            // through the stored resolver.
            return new AssetFileDescriptorLocalUriFetcher(contentResolver, uri);
        }

        @Override
        public ModelLoader<Uri, AssetFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
            return new UriLoader<>(this);
        }
    }

    /**
     * The set is read-only, so the accepted schemes cannot change at runtime; http and https are
     * not among them.
     */
    public static final Set<String> SUPPORTED_SCHEMES = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList(
                    "file",
                    "android.resource",
                    "content"
            ))
    );

    public UriLoader(UriResourceOpener<Data> resourceOpener) {
        this.resourceOpener = resourceOpener;
    }

    /**
     * Single-method link between the loader and the factories: given a Uri, return the fetcher
     * that will open it.
     */
    public interface UriResourceOpener<Data> {
        DataFetcher<Data> buildFetcher(Uri uri);
    }
}
