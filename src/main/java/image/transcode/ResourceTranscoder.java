package image.transcode;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;

/**
 * Base interface for classes that can convert data of one type into another.
 *
 * @param <Z> The input type.
 * @param <R> The output type.
 */
public interface ResourceTranscoder<Z, R> {
    /**
     * Transcodes the given resource and returns a new resource that wraps the result.
     *
     * @param toTranscode The resource to be transformed.
     * @param options     Any options available for this transformation.
     */
    Resource<R> transcode(Resource<Z> toTranscode, Options options);
}
