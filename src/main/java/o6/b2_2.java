package o6;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;
import android.view.View;

import com.google.android.gms.ads.VideoController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Server side of the unified native ad mapper. Every subclass must be n2_2, or each handled code
 * fails the cast.
 */
public abstract class b2_2 extends b_2 {
    @Override
    public final boolean w(int code, Parcel data, Parcel reply) {
        IInterface result = null;
        int flag;
        String text;
        // String codes 2, 4, 6, 7, 9 and 10 fall through to the shared tail, which writes the
        // value even when it is null.
        switch (code) {
            case 2:
                text = ((n2_2) this).a.a;
                break;
            case 3:
                {
                    List images = ((n2_2) this).a.b;
                    ArrayList list = new ArrayList<>();
                    // A missing image list is sent as an empty list, never as null.
                    if (images != null) {
                        for (m5.c_2 image : (List<m5.c_2>) images) {
                            list.add(new c0_2(image.a(), image.c(), image.b(), image.e(), image.d()));
                        }
                    }
                    reply.writeNoException();
                    reply.writeList(list);
                    return true;
                }
            case 4:
                text = ((n2_2) this).a.c;
                break;
            case 5:
                {
                    m5.c_2 image = ((n2_2) this).a.d;
                    // With no main image, a null binder is written.
                    if (image != null) {
                        result = new c0_2(image.a(), image.c(), image.b(), image.e(), image.d());
                    }
                    reply.writeNoException();
                    c_2.e(reply, result);
                    return true;
                }
            case 6:
                text = ((n2_2) this).a.e;
                break;
            case 7:
                text = ((n2_2) this).a.f;
                break;
            case 8:
                {
                    Double rating = ((n2_2) this).a.g;
                    // A missing rating is sent as -1.0, so the reader must treat negative values
                    // as absent.
                    double value = rating != null ? rating.doubleValue() : -1.0;
                    reply.writeNoException();
                    reply.writeDouble(value);
                    return true;
                }
            case 9:
                text = ((n2_2) this).a.h;
                break;
            case 10:
                text = ((n2_2) this).a.i;
                break;
            case 11:
                {
                    VideoController holder = ((n2_2) this).a.j;
                    if (holder != null) {
                        // Reads holder.controller under the holder.lock monitor, so the value seen is the one set
                        // under that same lock.
                        synchronized (holder.lock) {
                            result = holder.controller;
                        }
                    }
                    reply.writeNoException();
                    c_2.e(reply, result);
                    return true;
                }
            // Always replies with a null binder.
            case 12:
                reply.writeNoException();
                c_2.e(reply, result);
                return true;
            // Codes 13 and 14 only check the mapper for null and reply with a null binder.
            case 13:
                {
                    Objects.requireNonNull(((n2_2) this).a);
                    reply.writeNoException();
                    c_2.e(reply, result);
                    return true;
                }
            case 14:
                {
                    Objects.requireNonNull(((n2_2) this).a);
                    reply.writeNoException();
                    c_2.e(reply, result);
                    return true;
                }
            case 15:
                {
                    Object nativeObject = ((n2_2) this).a.k;
                    // With no object a null binder is sent; otherwise the object is wrapped before
                    // it is written.
                    if (nativeObject == null) {
                        reply.writeNoException();
                        c_2.e(reply, result);
                        return true;
                    }
                    result = new m6.b_2<>(nativeObject);
                    reply.writeNoException();
                    c_2.e(reply, result);
                    return true;
                }
            case 16:
                {
                    Bundle extras = ((n2_2) this).a.l;
                    reply.writeNoException();
                    c_2.d(reply, extras);
                    return true;
                }
            case 17:
                {
                    // Codes 17 and 18 send booleans as ints, 1 for true and 0 for false.
                    flag = ((n2_2) this).a.m ? 1 : 0;
                    reply.writeNoException();
                    ClassLoader loader = c_2.a;
                    reply.writeInt(flag);
                    return true;
                }
            case 18:
                {
                    flag = ((n2_2) this).a.n ? 1 : 0;
                    reply.writeNoException();
                    ClassLoader loader = c_2.a;
                    reply.writeInt(flag);
                    return true;
                }
            case 19:
                {
                    // Replies with no body, only the exception header.
                    Objects.requireNonNull(((n2_2) this).a);
                    reply.writeNoException();
                    return true;
                }
            case 20:
                {
                    // Codes 20 and 22 read a single view binder and reply with no body.
                    m6.a_2 viewWrapper = m6.a_2.a_3.t1(data.readStrongBinder());
                    c_2.b(data);
                    u4.a_2 mapper = ((n2_2) this).a;
                    View view = (View) m6.b_2.u1(viewWrapper);
                    Objects.requireNonNull(mapper);
                    reply.writeNoException();
                    return true;
                }
            case 21:
                {
                    // The three binders are read in the order view, first map, second map, and the
                    // caller must write them in that same order.
                    m6.a_2 viewWrapper = m6.a_2.a_3.t1(data.readStrongBinder());
                    m6.a_2 firstMapWrapper = m6.a_2.a_3.t1(data.readStrongBinder());
                    m6.a_2 secondMapWrapper = m6.a_2.a_3.t1(data.readStrongBinder());
                    c_2.b(data);
                    n2_2 stub = (n2_2) this;
                    HashMap firstMap = (HashMap) m6.b_2.u1(firstMapWrapper);
                    HashMap secondMap = (HashMap) m6.b_2.u1(secondMapWrapper);
                    u4.a_2 mapper = stub.a;
                    View view = (View) m6.b_2.u1(viewWrapper);
                    Objects.requireNonNull(mapper);
                    if (view instanceof m5.k_2) {
                        m5.k_2 adView = (m5.k_2) view;
                        throw null;
                    }
                    if ((m5.i_2) m5.i_2.a.get(view) != null) {
                        throw null;
                    }
                    reply.writeNoException();
                    return true;
                }
            case 22:
                {
                    m6.a_2 viewWrapper = m6.a_2.a_3.t1(data.readStrongBinder());
                    c_2.b(data);
                    u4.a_2 mapper = ((n2_2) this).a;
                    View view = (View) m6.b_2.u1(viewWrapper);
                    Objects.requireNonNull(mapper);
                    reply.writeNoException();
                    return true;
                }
            case 23:
                {
                    Objects.requireNonNull(((n2_2) this).a);
                    reply.writeNoException();
                    reply.writeFloat(0.0F);
                    return true;
                }
            case 24:
                {
                    Objects.requireNonNull(((n2_2) this).a);
                    reply.writeNoException();
                    reply.writeFloat(0.0F);
                    return true;
                }
            case 25:
                {
                    Objects.requireNonNull(((n2_2) this).a);
                    reply.writeNoException();
                    reply.writeFloat(0.0F);
                    return true;
                }
            default:
                // Unknown codes return false, so the transaction is reported as not handled.
                return false;
        }
        reply.writeNoException();
        reply.writeString(text);
        return true;
    }

    public b2_2() {
        super("com.google.android.gms.ads.internal.mediation.client.IUnifiedNativeAdMapper");
    }
}
