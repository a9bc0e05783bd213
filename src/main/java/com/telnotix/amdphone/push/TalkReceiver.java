/*
 * Turns push broadcasts, whose extras use cn.jpush.android keys, into EventBus events. A
 * registration broadcast posts a sticky EventStatus, so subscribers that register later still
 * receive it. A custom message is routed by its title: UPDATE_GOODS posts EventUpdateGoods, and
 * ORDER_OFFLINE posts a PushVoiceBean carrying the message text. Other actions and titles are
 * ignored, and any exception is logged and swallowed.
 */
package com.telnotix.amdphone.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.telnotix.amdphone.eventbus.EventStatus;
import com.telnotix.amdphone.eventbus.EventUpdateGoods;
import com.telnotix.amdphone.eventbus.PushVoiceBean;

import org.greenrobot.eventbus.EventBus;

public class TalkReceiver extends BroadcastReceiver {
	private static final String TAG = "TalkReceiver";

	@Override
	public void onReceive(Context context, Intent intent) {

		try {
			Bundle bundle = intent.getExtras();
			bundle.getString("cn.jpush.android.MSG_ID");
			String title = bundle.getString("cn.jpush.android.TITLE");
			String message = bundle.getString("cn.jpush.android.MESSAGE");
			String extras = bundle.getString("cn.jpush.android.EXTRA");

			if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
				String regId = (String) bundle.get("cn.jpush.android.REGISTRATION_ID");
				Log.e(TAG, "首次REGISTRATION_ID:" + regId);
				//注册成功
				EventBus.getDefault().postSticky(new EventStatus());
			} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
				Log.e(TAG, "接受到推送下来的自定义消息:" + title + "  " + message + "  " + extras);
				// A null title makes the String switch throw NullPointerException, which the catch
				// block below logs.
				switch (title) {
					case "UPDATE_GOODS"://更新商品列表
						EventBus.getDefault().post(new EventUpdateGoods());
						break;
					case "ORDER_OFFLINE"://买家下单 语音播报 通知
						EventBus.getDefault().post(new PushVoiceBean(message));
						break;
					default:
						break;
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "push message handling failed", e);
		}
	}

}
