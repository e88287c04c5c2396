/*
 * Answers binder calls on the unified native ad mapper by reading fields of the mapper stored in
 * UnifiedNativeAdMapper.a, so each handled code needs that field set. dispatchTransaction switches
 * on the code: the string codes 2, 4, 6, 7, 9 and 10 only choose a value and break to a shared
 * tail that writes it, while every other handled code writes its own reply and returns at once.
 * Each reply starts with writeNoException, so the caller's readException sees success before
 * reading the value. Codes outside 2 to 25 return false.
 */
package app.ads.ipc;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;
import android.view.View;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.nativead.NativeAdViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

/**
 * Server side of the unified native ad mapper. Every subclass must be UnifiedNativeAdMapper, or each handled code
 * fails the cast.
 */
public abstract class UnifiedNativeAdMapperStub extends BaseStub {
    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        // result starts null and only codes 5, 11 and 15 may assign it, so codes 12, 13 and 14
        // always send a null interface.
        IInterface result = null;
        int flag;
        String text;
        switch (code) {
            case 2:
                // Picks the headline only; the write happens in the tail after the switch.
                text = ((UnifiedNativeAdMapper) this).a.headline;
                break;
            case 3:
                {
                    // Copies each NativeAd.Image into a new NativeAdImage binder that the caller
                    // can query through codes 1 to 5; a null images list still yields an empty
                    // list rather than null.
                    List images = ((UnifiedNativeAdMapper) this).a.images;
                    ArrayList list = new ArrayList<>();
                    if (images != null) {
                        for (NativeAd.Image image : (List<NativeAd.Image>) images) {
                            list.add(new NativeAdImage(image.getDrawable(), image.getUri(), image.getScale(), image.getWidth(), image.getHeight()));
                        }
                    }
                    reply.writeNoException();
                    // Each NativeAdImage is a Binder, so writeList sends it as a binder reference
                    // rather than copying its fields.
                    reply.writeList(list);
                    return true;
                }
            case 4:
                text = ((UnifiedNativeAdMapper) this).a.body;
                break;
            case 5:
                {
                    // Builds the same kind of NativeAdImage as code 3, for the single icon.
                    NativeAd.Image image = ((UnifiedNativeAdMapper) this).a.icon;
                    // With no icon, a null binder is written.
                    if (image != null) {
                        result = new NativeAdImage(image.getDrawable(), image.getUri(), image.getScale(), image.getWidth(), image.getHeight());
                    }
                    reply.writeNoException();
                    ParcelUtils.e(reply, result);
                    return true;
                }
            case 6:
                text = ((UnifiedNativeAdMapper) this).a.callToAction;
                break;
            case 7:
                text = ((UnifiedNativeAdMapper) this).a.advertiser;
                break;
            case 8:
                {
                    Double rating = ((UnifiedNativeAdMapper) this).a.starRating;
                    // A null starRating is sent as -1.0; a rating of 4.5 is sent unchanged as 4.5.
                    double value = rating != null ? rating.doubleValue() : -1.0;
                    reply.writeNoException();
                    reply.writeDouble(value);
                    return true;
                }
            case 9:
                text = ((UnifiedNativeAdMapper) this).a.store;
                break;
            case 10:
                text = ((UnifiedNativeAdMapper) this).a.price;
                break;
            case 11:
                {
                    // Sends the controller held inside the mapper's VideoController, or null when
                    // the mapper has none.
                    VideoController holder = ((UnifiedNativeAdMapper) this).a.videoController;
                    if (holder != null) {
                        // Reads holder.controller under the holder.lock monitor, so the value seen is the one set
                        // under that same lock.
                        synchronized (holder.lock) {
                            result = holder.controller;
                        }
                    }
                    reply.writeNoException();
                    ParcelUtils.e(reply, result);
                    return true;
                }
            case 12:
                // Code 12 reads nothing from the mapper and always writes a null interface.
                reply.writeNoException();
                ParcelUtils.e(reply, result);
                return true;
            case 13:
                {
                    // Codes 13, 14, 19, 20, 22 and 23 to 25 use the mapper only through
                    // requireNonNull, which throws NullPointerException when it is unset, before
                    // writing a fixed reply.
                    Objects.requireNonNull(((UnifiedNativeAdMapper) this).a);
                    reply.writeNoException();
                    ParcelUtils.e(reply, result);
                    return true;
                }
            case 14:
                {
                    Objects.requireNonNull(((UnifiedNativeAdMapper) this).a);
                    reply.writeNoException();
                    ParcelUtils.e(reply, result);
                    return true;
                }
            case 15:
                {
                    // Wraps the mapper's native object in an ObjectWrapper; a null object is sent
                    // as a null interface through the same helper.
                    Object nativeObject = ((UnifiedNativeAdMapper) this).a.nativeObject;
                    if (nativeObject == null) {
                        reply.writeNoException();
                        ParcelUtils.e(reply, result);
                        return true;
                    }
                    result = ObjectWrapper.wrap(nativeObject);
                    reply.writeNoException();
                    ParcelUtils.e(reply, result);
                    return true;
                }
            case 16:
                {
                    // Extras go through ParcelUtils.d, the helper NativeAdImage uses for its Uri;
                    // a null bundle is handed to it unchanged.
                    Bundle extras = ((UnifiedNativeAdMapper) this).a.extras;
                    reply.writeNoException();
                    ParcelUtils.d(reply, extras);
                    return true;
                }
            case 17:
                {
                    // Booleans travel as an int, 1 for true and 0 for false; for example
                    // overrideImpressionRecording set true writes 1.
                    flag = ((UnifiedNativeAdMapper) this).a.overrideImpressionRecording ? 1 : 0;
                    reply.writeNoException();
                    ClassLoader loader = ParcelUtils.a;
                    reply.writeInt(flag);
                    return true;
                }
            case 18:
                {
                    // Same encoding as code 17, for overrideClickHandling.
                    flag = ((UnifiedNativeAdMapper) this).a.overrideClickHandling ? 1 : 0;
                    reply.writeNoException();
                    ClassLoader loader = ParcelUtils.a;
                    reply.writeInt(flag);
                    return true;
                }
            case 19:
                {
                    Objects.requireNonNull(((UnifiedNativeAdMapper) this).a);
                    reply.writeNoException();
                    return true;
                }
            case 20:
                {
                    // Arguments are read in the order the caller wrote them, each wrapper as a
                    // strong binder, and ParcelUtils.b(data) runs before the mapper is read.
                    IObjectWrapper viewWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                    ParcelUtils.b(data);
                    com.google.android.gms.ads.mediation.UnifiedNativeAdMapper mapper = ((UnifiedNativeAdMapper) this).a;
                    View view = (View) ObjectWrapper.unwrap(viewWrapper);
                    Objects.requireNonNull(mapper);
                    reply.writeNoException();
                    return true;
                }
            case 21:
                {
                    // Reads three wrappers in order, the view and then two maps; a caller writing
                    // them in another order would have a view unwrapped as a map.
                    IObjectWrapper viewWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                    IObjectWrapper firstMapWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                    IObjectWrapper secondMapWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                    ParcelUtils.b(data);
                    UnifiedNativeAdMapper stub = (UnifiedNativeAdMapper) this;
                    // Both map wrappers must hold HashMap instances, or these casts throw
                    // ClassCastException.
                    HashMap firstMap = (HashMap) ObjectWrapper.unwrap(firstMapWrapper);
                    HashMap secondMap = (HashMap) ObjectWrapper.unwrap(secondMapWrapper);
                    com.google.android.gms.ads.mediation.UnifiedNativeAdMapper mapper = stub.a;
                    View view = (View) ObjectWrapper.unwrap(viewWrapper);
                    Objects.requireNonNull(mapper);
                    if (view instanceof NativeAdView) {
                        NativeAdView adView = (NativeAdView) view;
                        throw null;
                    }
                    if ((NativeAdViewHolder) NativeAdViewHolder.holders.get(view) != null) {
                        throw null;
                    }
                    reply.writeNoException();
                    return true;
                }
            case 22:
                {
                    IObjectWrapper viewWrapper = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                    ParcelUtils.b(data);
                    com.google.android.gms.ads.mediation.UnifiedNativeAdMapper mapper = ((UnifiedNativeAdMapper) this).a;
                    View view = (View) ObjectWrapper.unwrap(viewWrapper);
                    Objects.requireNonNull(mapper);
                    reply.writeNoException();
                    return true;
                }
            case 23:
                {
                    Objects.requireNonNull(((UnifiedNativeAdMapper) this).a);
                    reply.writeNoException();
                    // Codes 23, 24 and 25 each reply with 0.0 as a float, whatever the mapper
                    // holds.
                    reply.writeFloat(0.0F);
                    return true;
                }
            case 24:
                {
                    Objects.requireNonNull(((UnifiedNativeAdMapper) this).a);
                    reply.writeNoException();
                    reply.writeFloat(0.0F);
                    return true;
                }
            case 25:
                {
                    Objects.requireNonNull(((UnifiedNativeAdMapper) this).a);
                    reply.writeNoException();
                    reply.writeFloat(0.0F);
                    return true;
                }
            default:
                // Returning false lets onTransact report the code as unhandled.
                return false;
        }
        // Shared tail for the string codes; a null field is written as a null string, which the
        // caller reads back as null.
        reply.writeNoException();
        reply.writeString(text);
        return true;
    }

    public UnifiedNativeAdMapperStub() {
        // BaseStub.onTransact checks each incoming parcel's interface token against this
        // descriptor before dispatch.
        super("com.google.android.gms.ads.internal.mediation.client.IUnifiedNativeAdMapper");
    }
}
