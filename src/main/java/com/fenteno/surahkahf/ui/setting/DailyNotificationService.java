/*
 * Posts a single reminder notification each time the service is started, but only when the
 * SURAH_DAILY_NOTI setting is on, then stops itself whether or not it posted. Tapping the
 * notification opens DashActivity with its declared parent activities on the back stack and
 * removes the notification. The service is started, never bound.
 */
package com.fenteno.surahkahf.ui.setting;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.content.ContextCompat;

import com.fenteno.surahkahf.R;
import com.fenteno.surahkahf.ui.activity.DashActivity;

public class DailyNotificationService extends Service{

    private NotificationManager mManager;
    /**
     * Never changes, so each post reuses id 0 and replaces any earlier reminder instead of adding
     * another.
     */
    private int mId = 0;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Reads SURAH_DAILY_NOTI, the value the settings checkbox stores.
        if(AppSetting.getSurahDailyNotification(this)){
            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // Build the notification.
            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(this)
                            .setSmallIcon(R.drawable.ic_stat_notify)
                            .setContentTitle(getString(R.string.app_name))
                            .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
                            .setContentText(getString(R.string.learn_surah))
                            .setSound(soundUri);
            Intent resultIntent = new Intent(this, DashActivity.class);
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
            stackBuilder.addParentStack(DashActivity.class);
            stackBuilder.addNextIntent(resultIntent);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent across runs
            // and refreshes its intent contents.
            PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
            mBuilder.setContentIntent(resultPendingIntent);
            mBuilder.setAutoCancel(true);
            NotificationManager mNotificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
            mNotificationManager.notify(mId, mBuilder.build());
        }
        stopSelf(); // stop service after notification is issued
        // START_NOT_STICKY keeps the system from recreating the service if it is killed before it
        // finishes.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
