package f3;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;

/** Glide's Options (a final class), wrapped; c is get. */
public final class h_2 {
    public final Options a;

    public h_2(Options options) {
        this.a = options;
    }

    public <T> T c(Option<T> option) {
        return a.get(option);
    }
}
