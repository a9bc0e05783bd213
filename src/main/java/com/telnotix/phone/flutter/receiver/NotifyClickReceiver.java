/*
 * Reacts to a tap on an order notification: for the orderDetail action it calls
 * NotifyUtil.onNotificationClicked and opens ActivityS in a new task, passing the order id as k1
 * and the online flag as k2, the keys ActivityS reads.
 */
package com.telnotix.phone.flutter.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telnotix.phone.flutter.bean.eventbus.EventOrder;
import com.telnotix.phone.flutter.utils.NotifyUtil;
import com.telnotix.phone.flutter.ui.ActivityS;

public class NotifyClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        intent.getStringExtra("k1");
        if (action.equals("com.telnotix.phone.notify.orderDetail")) {
            NotifyUtil.onNotificationClicked(context);
            EventOrder eventNotifyOrder = (EventOrder) intent.getSerializableExtra("k2");

            Intent homeIntent = new Intent(context, ActivityS.class);
            // The flag is needed because the activity is started from a receiver's context rather
            // than from an activity.
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            homeIntent.putExtra("k1", eventNotifyOrder.orderID);
            homeIntent.putExtra("k2", eventNotifyOrder.isOnline);
            context.startActivity(homeIntent);

        }
    }
}
