package app.model.loader;

import android.net.Uri;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;

/**
 * Hands http and https {@link Uri}s to a {@link GlideUrl} loader.
 *
 * @param <Data> The type of data that will be retrieved given an {@link Uri} that represents an http
 *               or https URL (@see #SCHEMES).
 */
public final class HttpUriLoader<Data> implements ModelLoader<Uri, Data> {
    /**
     * Builds an {@link HttpUriLoader} for {@link InputStream} data.
     */
    public static final class HttpUriFactory implements ModelLoaderFactory<Uri, InputStream> {

        /**
         * Always yields InputStream data, delegating to whichever GlideUrl loader multiFactory
         * supplies.
         */
        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new HttpUriLoader<>(multiFactory.build(GlideUrl.class, InputStream.class));
        }

    }

    public final ModelLoader<GlideUrl, Data> httpLoader;

    public HttpUriLoader(ModelLoader<GlideUrl, Data> httpLoader) {
        this.httpLoader = httpLoader;
    }

    /**
     * Scheme match is exact and case-sensitive, so "HTTP" or a null scheme is rejected.
     */
    @Override
    public boolean handles(Uri uri) {
        return SCHEMES.contains(uri.getScheme());
    }

    /**
     * The whole uri string, query included, becomes the GlideUrl.
     */
    @Override
    public ModelLoader.LoadData<Data> buildLoadData(Uri uri, int width, int height, Options options) {
        return httpLoader.buildLoadData(new GlideUrl(uri.toString()), width, height, options);
    }

    /**
     * The handled schemes: http and https.
     */
    public static final Set<String> SCHEMES = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList(
                    "http",
                    "https"
            ))
    );
}
