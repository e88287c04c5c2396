package n3;

import android.content.Context;

import f3.l_2;

import h3.w;

import java.security.MessageDigest;

/**
 * Returns the resource it receives unchanged, and adds nothing to the digest.
 */
public final class b_2<T> implements l_2<T> {
    public static final b_2 b = new b_2<>();

    @Override
    public final w<T> a(Context context, w<T> resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public final void b(MessageDigest messageDigest) {
        // Do nothing.
    }
}
