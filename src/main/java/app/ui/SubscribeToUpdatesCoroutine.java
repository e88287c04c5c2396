/*
 * Kotlin coroutine body that builds a messaging topic name from a shared prefix and the stored
 * region. It unsubscribes from that topic and, when subscribeToAll is set, subscribes to the same
 * name again. There are no suspension points, so the whole body runs at once on the calling
 * thread. create and invoke each build a fresh instance with the same prefix reference and flag,
 * giving every run its own coroutine object.
 */
package app.ui;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Locale;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

@DebugMetadata(c = "com.solvetix.bingwalls.utils.Utils$subscribeToUpdatesViaFcm$1", f = "Utils.kt", l = {}, m = "invokeSuspend")
public final class SubscribeToUpdatesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Shared mutable holder whose element is read when the body runs, not when the coroutine is
    // built.
    public final Ref.ObjectRef<String> prefix;
    public final boolean subscribeToAll;

    public SubscribeToUpdatesCoroutine(Ref.ObjectRef<String> prefix, boolean subscribeToAll,
            Continuation<? super SubscribeToUpdatesCoroutine> completion) {
        super(2, (Continuation) completion);
        this.prefix = prefix;
        this.subscribeToAll = subscribeToAll;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Copies the captured prefix and flag into a new instance bound to the given completion.
        return (Continuation<Unit>) (Continuation) new SubscribeToUpdatesCoroutine(this.prefix, this.subscribeToAll,
                (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The new instance runs to completion immediately; its result is discarded and Unit is
        // returned.
        SubscribeToUpdatesCoroutine coroutine =
                new SubscribeToUpdatesCoroutine(this.prefix, this.subscribeToAll, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        String topicPrefix = this.prefix.element;
        Prefs instance = Prefs.instance;
        String region = instance.getRegion();
        Locale locale = Locale.ROOT;
        // Locale.ROOT keeps the lowercasing independent of the device language. Example: prefix
        // "p_" and region "US" give the topic "p_us".
        String lowerCase = region.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        String topic = topicPrefix + lowerCase;
        // Unsubscribing always happens, before the flag is checked.
        messaging.unsubscribeFromTopic(topic);
        if (this.subscribeToAll) {
            FirebaseMessaging messaging2 = FirebaseMessaging.getInstance();
            String topicPrefix2 = this.prefix.element;
            // The topic is rebuilt from the prefix's current element and a second read of the
            // region.
            String region2 = instance.getRegion().toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(region2, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            messaging2.subscribeToTopic(topicPrefix2 + region2);
        }
        return Unit.INSTANCE;
    }
}
