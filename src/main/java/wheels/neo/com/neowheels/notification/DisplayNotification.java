/*
 * Posts a news notification that opens NewsEventActivity when tapped, and can remove it again.
 * showNewsNotification stores the system NotificationManager in a static field, and
 * cancelNotification depends on that field, so cancelling only does something after a notification
 * has been shown in this process. Both methods use notification id 0, so a new notification
 * replaces one that is still showing.
 */
package wheels.neo.com.neowheels.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import wheels.neo.com.neowheels.R;
import wheels.neo.com.neowheels.wheels.neo.com.neowheels.activity.NewsEventActivity;

public class DisplayNotification {

    private static final int NOTIFY_ME_ID = 1337;
    /**
     * Assigned on every show and null until the first one, which is the case cancelNotification
     * checks for.
     */
    public static NotificationManager mNotificationManager;
    //this will create Notification in notification bar
    public static void showNewsNotification(String newsMsg, Context context) {

        int icon = R.drawable.app_logo;
        try {
            long when = System.currentTimeMillis();
            Intent notificationIntent = new Intent(context, NewsEventActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses a NewsEventActivity already at the top of the task
            // instead of stacking a new copy on it.
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, 0);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

            Notification notification = builder.setContentIntent(contentIntent)
                    .setSmallIcon(icon).setAutoCancel(true).setContentTitle("Event News")
                    .setContentText(newsMsg).build();

            notification.contentIntent = contentIntent;
            // Sets auto-cancel again on the built object and adds the default lights, vibration
            // and sound, so the alert uses the device's default signalling.
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            notification.defaults |= Notification.DEFAULT_LIGHTS;
            notification.defaults |= Notification.DEFAULT_VIBRATE;
            notification.defaults |= Notification.DEFAULT_SOUND;

            mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.notify(0, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //call this method to cancel the notification
    public static void cancelNotification() {
        if (mNotificationManager != null) {
            mNotificationManager.cancel(0);
            Log.i("MINE", "Notifiction is  not null");
        } else {
            Log.i("MINE", "Notifiction is null");
        }
    }

}
