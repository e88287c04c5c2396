/*
 * Serves one native-ad image to a binder caller: the constructor stores its five values,
 * dispatchTransaction answers codes 1 to 5 from them, and the INativeAdImage getters return the
 * same fields to local callers. Every handled reply starts with writeNoException, so the caller's
 * readException finds no error; any other code returns false, so onTransact reports the call as
 * unhandled.
 */
package app.ads.ipc;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

/**
 * One image as sent over binder. Codes 1 to 5 return the drawable, uri, scale, width and height.
 */
public final class NativeAdImage extends BaseStub implements INativeAdImage {
    public final Drawable drawable;
    public final Uri uri;
    public final double scale;
    public final int width;
    public final int height;

    public NativeAdImage(Drawable drawable, Uri uri, double scale, int width, int height) {
        // The caller's interface token must equal this descriptor, since BaseStub.onTransact
        // enforces it before dispatch.
        super("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
        this.drawable = drawable;
        this.uri = uri;
        this.scale = scale;
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        // Stays true because every branch that reaches the end has already written a complete
        // reply.
        boolean handled = true;
        // Nested tests pick the code; for example code 3 fails the first two tests and writes the
        // scale as a double.
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    int value;
                    if (code != 4) {
                        if (code != 5) {
                            return false;
                        }
                        value = this.height;
                    } else {
                        // Code 4 returns the width and code 5 the height.
                        value = width;
                    }
                    reply.writeNoException();
                    // Width and height share this write, each sent as a single int.
                    reply.writeInt(value);
                } else {
                    double scale = this.scale;
                    reply.writeNoException();
                    reply.writeDouble(scale);
                }
            } else {
                Uri uri = this.uri;
                reply.writeNoException();
                // The uri goes through ParcelUtils.d, the helper the mapper stub also uses for its
                // extras bundle.
                ParcelUtils.d(reply, uri);
            }
        } else {
            Drawable drawable = this.drawable;
            // The drawable is wrapped in an ObjectWrapper so it can be sent as an IObjectWrapper
            // through ParcelUtils.e.
            IObjectWrapper wrapper = ObjectWrapper.wrap(drawable);
            reply.writeNoException();
            ParcelUtils.e(reply, wrapper);
        }
        return handled;
    }

    @Override
    public final double a() {
        return scale;
    }

    @Override
    public final Uri b() {
        return uri;
    }

    /**
     * c() returns the height and e() the width, matching codes 5 and 4 rather than the getter
     * names.
     */
    @Override
    public final int c() {
        return height;
    }

    @Override
    public final int e() {
        return width;
    }

    @Override
    public final IObjectWrapper f() {
        // Wraps a new ObjectWrapper on each call, the same form code 1 sends.
        Drawable drawable = this.drawable;
        return ObjectWrapper.wrap(drawable);
    }
}
