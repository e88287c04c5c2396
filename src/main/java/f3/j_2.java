package f3;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import h3.w;

import java.io.IOException;

/** Glide's ResourceDecoder under its short member names: a handles, b decode. */
public interface j_2<S, T> extends ResourceDecoder<S, T> {
    boolean a(S source, h_2 options) throws IOException;

    w<T> b(S source, int width, int height, h_2 options) throws IOException;

    @Override
    default boolean handles(S source, Options options) throws IOException {
        return a(source, new h_2(options));
    }

    @Override
    default w<T> decode(S source, int width, int height, Options options) throws IOException {
        return b(source, width, height, new h_2(options));
    }
}
