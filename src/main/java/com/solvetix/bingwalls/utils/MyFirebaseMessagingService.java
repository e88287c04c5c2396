package com.solvetix.bingwalls.utils;

import a2.k_2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.work.b_2;

import app.ui.FirebaseStats;
import app.ui.Prefs;

import com.solvetix.bingwalls.R;
import com.solvetix.bingwalls.base.BaseApplication;
import com.solvetix.bingwalls.ui.HomeActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import pd.a_2;

import u3.h_2;

import z.q_2;
import z.u_2;

import z1.p_2;
import z1.v_2;

/**
 * Main Firebase Service which will handle all incoming
 * notifications over FCM
 *
 */
public final class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * The same value is the channel id, the visible channel name and the builder's channel, so
     * changing it moves notifications to a new channel.
     */
    public String channelId = "ServerPush";

    @Override
    public final void onNewToken(String p0) {
        // Each new token overwrites the one stored before under the key from the string resource.
        Prefs.INSTANCE.putValue(
                BaseApplication.Companion.getInstance().getString(R.string.key_fcm_token),
                p0);
    }

    /**
     * Handles incoming data messages using {@code handlePayload}.
     *
     * @param message the received message
     */
    @Override
    public final void onMessageReceived(RemoteMessage message) {
        Map<String, String> data = message.getData();
        // Messages with an empty data map are ignored.
        if (!data.isEmpty()) {
            a_2.a.b("AlexLog FCM Data Payload=> " + message.getData());
            // Any exception from handlePayload is printed and reported here rather than thrown,
            // including a NumberFormatException from a non-numeric versionCode.
            try {
                Map<String, String> payload = message.getData();
                handlePayload(payload);
            } catch (Exception exception) {
                exception.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(exception);
            }
        }
    }

    /**
     * Handles the FCM data payload sent from the server. Supported types:
     * <p>
     * {@code update} :- shows a notification when the pushed version code is above 27
     * or the push is meant for everyone, and logs its reach.
     * <p>
     * {@code count} :- logs the count, also under the current auto mode.
     * <p>
     * {@code refresh} :- enqueues {@link UpdaterWorker} with the pushed link, title and
     * message when auto mode is on.
     * <p>
     * {@code migration} :- shows a notification when the last app version is below the
     * pushed version code.
     * <p>
     * {@code purchase} :- shows a notification.
     *
     * @param payload data of the received message
     */
    public final void handlePayload(Map<String, String> payload) {
        // String.valueOf turns a missing key into the text "null", so an absent field is never a
        // null reference; a missing link is blank, so its notification opens the home screen.
        String title = String.valueOf(payload.get("title"));
        String message = String.valueOf(payload.get("message"));
        String typeList = String.valueOf(payload.get("type"));
        String link = Objects.toString(payload.get("link"), "");
        String showToAll = String.valueOf(payload.get("showToAll"));
        String pushId = String.valueOf(payload.get("pushId"));
        String updatePushId = String.valueOf(payload.get("updatePushId"));
        String count = String.valueOf(payload.get("countCode"));

        String versionCodeValue = payload.get("versionCode");
        // A missing versionCode counts as 0, so an update push without it shows only when
        // showToAll is "1".
        int versionCode = versionCodeValue != null ? Integer.parseInt(versionCodeValue) : 0;

        if (h_2.e(typeList, "update")) {
            // only versions above 27, unless the push is meant for everyone
            if (versionCode > 27 || h_2.e(showToAll, "1")) {
                showNotification(title, message, link, updatePushId);

            } else {
                a_2.a.b("AlexLog=> VersionConditionNotSatisfied");
            }
            // Reach is logged for every update push, even when the version check blocks the
            // notification.
            FirebaseStats.INSTANCE.logDownload(pushId, "PushDb/CountReach ",
                    "PushDb/ManualReachCount ");


        } else if (h_2.e(typeList, "count")) {
            FirebaseStats stats = FirebaseStats.INSTANCE;
            stats.logDownload(count, "Count/Count",
                    "Count/ManualCount");
            String manualCountKey;
            // Auto modes 1 and 2 log under their own paths; every other value, including 0, logs
            // under NoCount. This comes on top of the Count log above.
            switch (Prefs.INSTANCE.getAutoMode()) {
                case 1: {
                    manualCountKey = "HourCount/ManualCount";
                    stats.logDownload(count, "HourCount/Count",
                            manualCountKey);
                    break;
                }
                case 2: {
                    manualCountKey = "DayCount/ManualCount";
                    stats.logDownload(count, "DayCount/Count",
                            manualCountKey);
                    break;
                }
                default: {
                    manualCountKey = "NoCount/ManualCount";
                    stats.logDownload(count, "NoCount/Count",
                            manualCountKey);
                }
            }


        } else if (h_2.e(typeList, "refresh")) {
            // Refresh pushes are dropped while auto mode is 0.
            if (Prefs.INSTANCE.getAutoMode() != 0) {
                v_2.a_2<p_2.a_2, p_2> workerJob = new p_2.a_2(UpdaterWorker.class);
                HashMap<String, Object> inputValues = new HashMap<>();
                inputValues.put("CUSTOM_URL", link);
                inputValues.put("CUSTOM_NOTIFICATION", title);
                inputValues.put("CUSTOM_MESSAGE", message);
                b_2 inputData = new b_2(inputValues);
                b_2.c(inputData);
                workerJob.f(inputData);

                v_2 build = workerJob.b();
                p_2 appWork = (p_2) build;
                k_2 workManager = k_2.e(this);
                workManager.d(Collections.singletonList(appWork));
            }


        } else if ((h_2.e(typeList, "migration")
                && Prefs.INSTANCE.getAppLastVersion() < versionCode)
                || h_2.e(typeList, "purchase")) {

            // Migration also needs the stored last version to be below versionCode; purchase needs
            // no check.
            showNotification(title, message, link, updatePushId);

        }
    }


    /**
     * A notification builder to display a notification
     *
     * @param title   title of the notification
     * @param message text of the notification
     * @param link    link opened on click, the home screen when blank
     * @param pushId  id logged as shown
     */
    public final void showNotification(String title, String message, String link, String pushId) {

        // This runs for every notification. Creating a channel with an existing id does not fail,
        // so repeated calls are allowed.
        if (Build.VERSION.SDK_INT >= 26) {
            String CHANNEL_ID = channelId;
            CharSequence name = channelId;
            int importance = 3;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            mChannel.setDescription("Uses to show notification pushed via admin!");
            Object systemService = this.getSystemService(NotificationManager.class);
            ((NotificationManager) systemService).createNotificationChannel(mChannel);
        }

        Intent intent1 = new Intent(this, HomeActivity.class);
        intent1.setFlags(536870912);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(link));
        intent.setFlags(536870912);

        Intent target = nc.h_2.V(link) ? intent1 : intent;
        // FLAG_IMMUTABLE meets the rule that PendingIntents on Android 12 and later must declare
        // mutability.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, target,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        q_2 builder = new q_2(this, channelId);
        builder.v.icon = R.drawable.ic_logo_notification;
        Context context = this.getApplicationContext();
        builder.r = a0.a_2.d_2.a(context, R.color.colorPrimary);
        builder.e(title);
        builder.c(true);
        builder.d(message);


        z.p_2 style = new z.p_2();
        style.d(message);
        builder.g(style);

        builder.g = pendingIntent;
        builder.j = 0;

        //show notification
        u_2 manager = new u_2(this);
        // A random id from 0 to 999998 usually keeps earlier notifications. If two ids match, the
        // later one replaces the earlier.
        manager.a(new Random().nextInt(999999), builder.a());

        // This is logged only after the notification is posted.
        FirebaseStats.INSTANCE.logDownload(pushId, "PushDb/CountShown ",
                "PushDb/ManualShownCount ");
    }

}
