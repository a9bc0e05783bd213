/*
 * Enters the foreground with the same notification id 1 and the same builder that NotifiService
 * uses, then stops itself at once; onDestroy cancels notification 1 and leaves the foreground.
 * NotifiService starts it right after its own startForeground call on Android O and later.
 */
package com.telnotix.phone.flutter.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.telnotix.phone.flutter.utils.AppLog;
import com.telnotix.phone.flutter.utils.NotifyBuilder;

public class InnerService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppLog.log("NotifiService ", "InnerService onCreate ");
        NotifyBuilder notifyBuilder = new NotifyBuilder();

        Notification notification = notifyBuilder.buildForegroundNotification(this);

        startForeground(1, notification );
        stopSelf();
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        NotificationManager mNotificationManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
        mNotificationManager.cancel(1);
        stopForeground(true);
        AppLog.log("NotifiService ", "InnerService  stop ");
    }
}
