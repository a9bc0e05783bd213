/*
 * Handles push broadcasts that carry cn.jpush.android extras and turns them into app actions. A
 * registration broadcast logs the registration id and passes a new EventStatus to e_2.a().b. A
 * custom-message broadcast reads the title, message and extra, turns extra into a map with a_2.b,
 * and branches on the title. Both order titles raise an order notification through PushHelper and
 * speak the message, while EXPLAIN_GOODS and UPDATE_GOODS only hand an event object to e_2.a().a;
 * any other action or title is ignored.
 */
package com.telnotix.phone.flutter.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import b.a.a.a_2;

import com.telnotix.phone.flutter.bean.eventbus.EventLiveGoodsExplain;
import com.telnotix.phone.flutter.bean.eventbus.EventStatus;
import com.telnotix.phone.flutter.bean.eventbus.EventUpdateGoods;
import com.telnotix.phone.flutter.utils.PushHelper;
import com.telnotix.phone.flutter.utils.SpUtils;

import org.greenrobot.eventbus.e_2;

public class JpushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extras bundle or a null title throws inside this try, and the broadcast is
        // dropped after the exception is logged.
        try {


            Bundle bundle = intent.getExtras();
            bundle.getString("cn.jpush.android.MSG_ID");
            String title = bundle.getString("cn.jpush.android.TITLE");
            String message = bundle.getString("cn.jpush.android.MESSAGE");
            String extra = bundle.getString("cn.jpush.android.EXTRA");
            // Only these two actions are acted on; any other action ends once the extras have been
            // read.
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {

                Log.e("amdphone.TalkReceiver", "首次REGISTRATION_ID:" + (String) bundle.get("cn.jpush.android.REGISTRATION_ID"));

                e_2.a().b(new EventStatus());

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {

                Log.e("amdphone.TalkReceiver", "接受到推送下来的自定义消息:" + title + "  " + message + "  " + extra);

                // This one map serves every title branch below, and each branch reads only the
                // keys it needs through map.e.
                b.a.a.e_2 map = a_2.b(extra);
                if (title.equals("ORDER_ONLINE") || title.equals("ORDER_OFFLINE")) {
                    String payScene = map.e("payScene");
                    String orderNo = map.e("orderNo");
                    Log.e("amdphone.TalkReceiver", "payScene:" + payScene);

                    String amount = map.e("amount");
                    String payType = map.e("payType");
                    // isOnline is true only for ORDER_ONLINE, so ORDER_OFFLINE orders reach
                    // PushHelper as offline.
                    showNotification(context, orderNo, amount, payType, title.equals("ORDER_ONLINE"));


                    // Only online orders get a prefix: payScene LIVE_ORDER turns "X" into "直播商城X",
                    // and any other payScene, null included, gives "网店收到X"; offline messages are
                    // spoken unchanged.
                    if (title.equals("ORDER_ONLINE")) {
                        if ("LIVE_ORDER".equals(payScene)) {
                            message = "直播商城" + message;
                        } else
                            message = "网店收到" + message;
                    }
                    speakMessage(context, message);
                } else if (title.equals("EXPLAIN_GOODS")) { //讲解商品
                    String id = map.e("id");
                    String name = map.e("name"), price = map.e("price"), img = map.e("img");
                    e_2.a().a(new EventLiveGoodsExplain(id, name, price, img));
                } else if (title.equals("UPDATE_GOODS")) {

                    Log.e("amdphone.TalkReceiver", "EventUpdateGoods:" + title + "  " + message + "  " + extra);
                    e_2.a().a(new EventUpdateGoods());
                }


            }


        } catch (Exception e) {
            Log.e("amdphone.TalkReceiver", "push message handling failed", e);
        }

    }

    private void showNotification(Context context, String orderId, String amount, String orderType, boolean isOnline) {
        PushHelper.sendOrderNotification(context, orderId, amount, orderType, isOnline);

    }

    /**
     * Voice is on by default: pushVoice falls back to true, so the message is spoken unless false
     * has been stored under that key.
     */
    private void speakMessage(Context context, String message) {
        SharedPreferences sp = SpUtils.getPreferences(context);
        boolean pushVoice = sp.getBoolean("pushVoice", true);
        if (pushVoice)
            PushHelper.speak(context, message);

    }


}
