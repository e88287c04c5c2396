package com.solvetix.bingwalls.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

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

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import timber.log.Timber;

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
    public final void onNewToken(String token) {
        // Each new token overwrites the one stored before under the key from the string resource.
        Prefs.INSTANCE.putValue(
                BaseApplication.companion.getInstance().getString(R.string.key_fcm_token),
                token);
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
            Timber.d("AlexLog FCM Data Payload=> " + message.getData());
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
        String type = String.valueOf(payload.get("type"));
        String link = Objects.toString(payload.get("link"), "");
        String showToAll = String.valueOf(payload.get("showToAll"));
        String pushId = String.valueOf(payload.get("pushId"));
        String updatePushId = String.valueOf(payload.get("updatePushId"));
        String count = String.valueOf(payload.get("countCode"));

        String versionCodeValue = payload.get("versionCode");
        // A missing versionCode counts as 0, so an update push without it shows only when
        // showToAll is "1".
        int versionCode = versionCodeValue != null ? Integer.parseInt(versionCodeValue) : 0;

        if (Intrinsics.areEqual(type, "update")) {
            // only versions above 27, unless the push is meant for everyone
            if (versionCode > 27 || Intrinsics.areEqual(showToAll, "1")) {
                showNotification(title, message, link, updatePushId);

            } else {
                Timber.d("AlexLog=> VersionConditionNotSatisfied");
            }
            // Reach is logged for every update push, even when the version check blocks the
            // notification.
            FirebaseStats.INSTANCE.logCount(pushId, "PushDb/CountReach ",
                    "PushDb/ManualReachCount ");


        } else if (Intrinsics.areEqual(type, "count")) {
            FirebaseStats stats = FirebaseStats.INSTANCE;
            stats.logCount(count, "Count/Count",
                    "Count/ManualCount");
            String manualCountKey;
            // Auto modes 1 and 2 log under their own paths; every other value, including 0, logs
            // under NoCount. This comes on top of the Count log above.
            switch (Prefs.INSTANCE.getAutoMode()) {
                case 1: {
                    manualCountKey = "HourCount/ManualCount";
                    stats.logCount(count, "HourCount/Count",
                            manualCountKey);
                    break;
                }
                case 2: {
                    manualCountKey = "DayCount/ManualCount";
                    stats.logCount(count, "DayCount/Count",
                            manualCountKey);
                    break;
                }
                default: {
                    manualCountKey = "NoCount/ManualCount";
                    stats.logCount(count, "NoCount/Count",
                            manualCountKey);
                }
            }


        } else if (Intrinsics.areEqual(type, "refresh")) {
            // Refresh pushes are dropped while auto mode is 0.
            if (Prefs.INSTANCE.getAutoMode() != 0) {
                WorkRequest.Builder<OneTimeWorkRequest.Builder, OneTimeWorkRequest> workerJob = new OneTimeWorkRequest.Builder(UpdaterWorker.class);
                HashMap<String, Object> inputValues = new HashMap<>();
                inputValues.put("CUSTOM_URL", link);
                inputValues.put("CUSTOM_NOTIFICATION", title);
                inputValues.put("CUSTOM_MESSAGE", message);
                Data inputData = new Data(inputValues);
                Data.toByteArrayInternal(inputData);
                workerJob.setInputData(inputData);

                WorkRequest build = workerJob.build();
                OneTimeWorkRequest appWork = (OneTimeWorkRequest) build;
                WorkManager workManager = WorkManager.getInstance(this);
                workManager.enqueue(Collections.singletonList(appWork));
            }


        } else if ((Intrinsics.areEqual(type, "migration")
                && Prefs.INSTANCE.getAppLastVersion() < versionCode)
                || Intrinsics.areEqual(type, "purchase")) {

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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = channelId;
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(channelId, name, importance);
            mChannel.setDescription("Uses to show notification pushed via admin!");
            this.getSystemService(NotificationManager.class).createNotificationChannel(mChannel);
        }

        Intent homeIntent = new Intent(this, HomeActivity.class);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        Intent linkIntent = new Intent(Intent.ACTION_VIEW);
        linkIntent.setData(Uri.parse(link));
        linkIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        Intent target = StringsKt.isBlank(link) ? homeIntent : linkIntent;
        // FLAG_IMMUTABLE meets the rule that PendingIntents on Android 12 and later must declare
        // mutability.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, target,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
        builder.setSmallIcon(R.drawable.ic_logo_notification);
        Context context = this.getApplicationContext();
        builder.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        builder.setContentTitle(title);
        builder.setAutoCancel(true);
        builder.setContentText(message);


        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(message);
        builder.setStyle(style);

        builder.setContentIntent(pendingIntent);
        builder.setPriority(0);

        //show notification
        NotificationManagerCompat manager = NotificationManagerCompat.from(this);
        // A random id from 0 to 999998 usually keeps earlier notifications. If two ids match, the
        // later one replaces the earlier.
        manager.notify(new Random().nextInt(999999), builder.build());

        // This is logged only after the notification is posted.
        FirebaseStats.INSTANCE.logCount(pushId, "PushDb/CountShown ",
                "PushDb/ManualShownCount ");
    }

}
