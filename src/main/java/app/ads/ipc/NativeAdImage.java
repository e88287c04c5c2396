package app.ads.ipc;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

/**
 * One image as sent over binder. Codes 1 to 5 return the drawable, uri, scale, field d and field
 * e.
 */
public final class NativeAdImage extends BaseStub implements INativeAdImage {
    public final Drawable a;
    public final Uri b;
    public final double c;
    public final int d;
    public final int e;

    public NativeAdImage(Drawable drawable, Uri uri, double scale, int width, int height) {
        super("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
        this.a = drawable;
        this.b = uri;
        this.c = scale;
        this.d = width;
        this.e = height;
    }

    @Override
    public final boolean w(int code, Parcel data, Parcel reply) {
        boolean handled = true;
        // Any code other than 1 to 5 returns false, so the call is reported as not handled.
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    int value;
                    if (code != 4) {
                        if (code != 5) {
                            return false;
                        }
                        value = this.e;
                    } else {
                        // Code 4 returns field d and code 5 returns field e.
                        value = d;
                    }
                    reply.writeNoException();
                    reply.writeInt(value);
                } else {
                    double scale = this.c;
                    reply.writeNoException();
                    reply.writeDouble(scale);
                }
            } else {
                Uri uri = this.b;
                reply.writeNoException();
                ParcelUtils.d(reply, uri);
            }
        } else {
            Drawable drawable = this.a;
            // The drawable goes wrapped in a binder object, not as a parcel value.
            IObjectWrapper wrapper = ObjectWrapper.wrap(drawable);
            reply.writeNoException();
            ParcelUtils.e(reply, wrapper);
        }
        return handled;
    }

    @Override
    public final double a() {
        return c;
    }

    @Override
    public final Uri b() {
        return b;
    }

    /**
     * c() returns field e and e() returns field d, matching codes 5 and 4 rather than the getter
     * names.
     */
    @Override
    public final int c() {
        return e;
    }

    @Override
    public final int e() {
        return d;
    }

    @Override
    public final IObjectWrapper f() {
        Drawable drawable = this.a;
        return ObjectWrapper.wrap(drawable);
    }
}
