package f3;

import android.content.Context;

import h3.w;

import java.security.MessageDigest;

/** Glide's Transformation under its short member names: a transform, b updateDiskCacheKey. */
public interface l_2<T> {
    w<T> a(Context context, w<T> resource, int outWidth, int outHeight);

    void b(MessageDigest messageDigest);
}
