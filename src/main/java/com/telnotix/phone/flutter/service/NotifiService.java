/*
 * Long-running foreground service that speaks text through VoiceManager and posts order
 * notifications. onCreate puts it in the foreground, also starting InnerService on Android O and
 * later, and then starts VoiceManager; onDestroy releases it. Work arrives as start commands whose
 * k1 extra selects init, speak or order notification, with the arguments carried in k2 to k5.
 */
package com.telnotix.phone.flutter.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.telnotix.phone.flutter.bean.eventbus.EventOrder;
import com.telnotix.phone.flutter.utils.AppLog;
import com.telnotix.phone.flutter.utils.NotifyBuilder;
import com.telnotix.phone.flutter.utils.StringUtils;
import com.telnotix.phone.flutter.utils.VoiceManager;

public class NotifiService extends Service {


    /**
     * notifyId is raised before each order notification, so the first one gets 2 and none reuses
     * id 1, which the foreground notification holds; requestCode is used and then raised, giving
     * 2, 3, 4 and so on. Both counters start over when the service is recreated.
     */
    int notifyId = 1;
    int requestCode = 2;

    public void showOrderNotification(EventOrder event) {
        // An order missing its id, amount or pay type shows no notification and does not advance
        // either counter.
        if (StringUtils.isEmpty(event.orderID) || StringUtils.isEmpty(event.amount) || StringUtils.isEmpty(event.payType)) {
            return;
        }
        AppLog.log("invokeBuildNotifi:", event.orderID);
        String title = event.isOnline ? "线上新订单" : "线下新订单";
        // For payType P, amount 12.50 and order A1 the text is "收到P 12.50元(订单号:A1)".
        String msg = "收到" + event.payType + " " + event.amount + "元(订单号:" + event.orderID + ")";
        notifyId = notifyId + 1;
        NotifyBuilder notifyUtil = new NotifyBuilder();
        // The action string is the one NotifyClickReceiver handles when the notification is
        // tapped.
        notifyUtil.showNotification(requestCode++, this, title, msg, "order", event, "com.telnotix.phone.notify.orderDetail", notifyId);

    }


    @Override
    public void onCreate() {
        super.onCreate();

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotifyBuilder notifyBuilder = new NotifyBuilder();

            Notification notification = notifyBuilder.buildForegroundNotification(this);

            startForeground(1, notification);
            Intent innerIntent = new Intent(this, InnerService.class);
            startForegroundService(innerIntent);
            AppLog.log("NotifiService ", "startForegroundService onStartCommand  ");
        } else {
            Notification notification = new Notification();
            startForeground(1, notification);
        }
        VoiceManager.getInstance(this).start();

    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A START_STICKY restart by the system delivers a null intent, which does nothing here.
        if (intent != null) {

            String k0 = intent.getStringExtra("k1");
            if (!StringUtils.isEmpty(k0)) {
                if (k0.equals("com.telnotix.phone.flutter.service.init")) {
                    String channelId = intent.getStringExtra("k2");
                    Log.d("NotifiService ", "onStartCommand args：" + channelId);
                    VoiceManager.getInstance(this).init(this, channelId);


                } else if (k0.equals("com.telnotix.phone.flutter.service.speaker")) {
                    String voiceCnt = intent.getStringExtra("k2");
                    Log.d("NotifiService ", "onStartCommand voiceCnt：" + voiceCnt);

                    VoiceManager.getInstance(this).speak(voiceCnt);


                } else if (k0.equals("com.telnotix.phone.flutter.service.Notifi")) {
                    String orderId = intent.getStringExtra("k2");
                    String amount = intent.getStringExtra("k3");
                    String orderType = intent.getStringExtra("k4");
                    // A missing k5 counts as an offline order.
                    boolean isOnline = intent.getBooleanExtra("k5", false);

                    AppLog.log("NotifiService ", "Service onStartCommand  orderNo:" + orderId + " amount:" + amount + "  payType:" + orderType);
                    showOrderNotification(new EventOrder(orderId, amount, orderType, isOnline));

                }
            }

        }
        super.onStartCommand(intent, flags, startId);

        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        VoiceManager.getInstance(getApplicationContext()).release();
        Log.d("NotifiService ", "onStartCommand onDestroy：");
    }
}
