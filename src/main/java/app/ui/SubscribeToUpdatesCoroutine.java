package app.ui;

import app.ui.listeners.FirebaseTokenTask;

import checks.NullChecks;

import com.google.firebase.messaging.FirebaseMessaging;

import continuations.Resumable;

import core.UnitValue;

import functions.BiAction;

import java.util.Locale;

import results.ResultChecks;

import runtime.ObjectHolder;

import suspend.DebugInfo;
import suspend.SuspendBlock;

@DebugInfo(c = "com.solvetix.bingwalls.utils.Utils$subscribeToUpdatesViaFcm$1", f = "Utils.kt", l = {}, m = "invokeSuspend")
public final class SubscribeToUpdatesCoroutine extends SuspendBlock implements BiAction {
    public final ObjectHolder<String> prefix;
    public final boolean subscribeToAll;

    public SubscribeToUpdatesCoroutine(ObjectHolder<String> prefix, boolean subscribeToAll,
            Resumable<? super SubscribeToUpdatesCoroutine> completion) {
        super(completion);
        this.prefix = prefix;
        this.subscribeToAll = subscribeToAll;
    }

    @Override
    public final Resumable<UnitValue> create(Object value, Resumable<?> completion) {
        // The new instance shares the same prefix holder, so later writes to it are visible.
        return (Resumable<UnitValue>) (Resumable) new SubscribeToUpdatesCoroutine(this.prefix, this.subscribeToAll,
                (Resumable) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Runs the body immediately on a fresh instance and returns unit without waiting.
        SubscribeToUpdatesCoroutine coroutine =
                new SubscribeToUpdatesCoroutine(this.prefix, this.subscribeToAll, (Resumable) completion);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resumption result is rethrown before any subscription starts.
        ResultChecks.throwOnFailure(obj);
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        String topicPrefix = this.prefix.value;
        Prefs instance = Prefs.instance;
        String region = instance.getRegion();
        Locale locale = Locale.ROOT;
        // Locale.ROOT keeps the topic independent of the device language. For example, prefix
        // "wall_" and region "US" give "wall_us". A null prefix becomes the text "null".
        String lowerCase = region.toLowerCase(locale);
        NullChecks.checkExpressionNotNull(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        String topic = topicPrefix + lowerCase;
        messaging.i.p(new FirebaseTokenTask(topic));
        if (this.subscribeToAll) {
            FirebaseMessaging messaging2 = FirebaseMessaging.getInstance();
            // The prefix holder and the region are read again here, so a change made in between is
            // picked up.
            String topicPrefix2 = this.prefix.value;
            String region2 = instance.getRegion().toLowerCase(locale);
            NullChecks.checkExpressionNotNull(region2, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            messaging2.i(topicPrefix2 + region2);
        }
        return UnitValue.INSTANCE;
    }
}
