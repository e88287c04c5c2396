/*
 * Builds the ForegroundInfo that WorkManager needs to run a worker in the foreground. The
 * notification has low priority, an indeterminate progress bar and the refreshing-wallpaper title,
 * and it sits on a channel that is created first where the platform supports channels.
 */
package app.ui;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.work.ForegroundInfo;

import com.solvetix.bingwalls.R;

public final class NotificationHelper {

	public static final ForegroundInfo buildProgressNotification(Context context, String channelId, int notificationId, String progressText) {
		String title = context.getString(R.string.txt_refreshing_wallpaper);
		String text = title;

		if (title == null) {
			text = "";
		}

		// On API 26 and up, the channel must exist before a notification is shown on it.
		createNotificationChannel(context, channelId);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
		builder.setSmallIcon(R.drawable.ic_logo_notification);
		int colorRes = R.color.colorPrimary;
		builder.setColor(ContextCompat.getColor(context, colorRes));
		builder.setContentTitle(text);
		builder.setAutoCancel(false);
		// A max and progress of 0 with indeterminate true draw a moving bar with no percentage.
		builder.setProgress(0, 0, true);
		builder.setPriority(NotificationCompat.PRIORITY_LOW);
		return new ForegroundInfo(notificationId, builder.build());
	}

	/**
	 * channelName serves as both the channel id and its visible name. Channels exist only from API
	 * 26, so older versions skip this.
	 */
	public static final void createNotificationChannel(Context context, String channelName) {
		if (Build.VERSION.SDK_INT >= 26) {
			// Creating a channel whose id already exists does not add a second one.
			NotificationChannel channel = new NotificationChannel(channelName, channelName, NotificationManager.IMPORTANCE_LOW);
			channel.setDescription("Uses to show notification on wallpaper updated!");
			((NotificationManager) context.getSystemService(NotificationManager.class)).createNotificationChannel(channel);
		}

	}
}
