/*
 * Flutter screen, opened from an order notification, that runs the secondMain entrypoint. onCreate
 * reads the order id and the online flag from k1 and k2 and builds the two o channels on the
 * engine's messenger. It then sends both values to Dart as flutterOrder. onDestroy passes null to
 * a on both channels.
 */
package com.telnotix.phone.flutter.ui;

import android.os.Bundle;
import android.util.Log;

import c.a.a.a.e_2;
import c.a.a.a.o;

import com.telnotix.phone.flutter.app.ActivityFlutterBase;

public class ActivityS extends ActivityFlutterBase {


    @Override
    protected String getDartEntrypoint() {
        return "secondMain";
    }

    o nativeChannel, flutterChannel;

    String orderNo = "";
    boolean isOnline = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing k1 yields null, which replaces the empty default.
        orderNo = getIntent().getStringExtra("k1");

        isOnline = getIntent().getBooleanExtra("k2", true);

        // This must run before the call below, because flutterChannel stays null until initEngine
        // assigns it.
        initEngine();
        Log.e("ActivityS", "orderID:" + orderNo + " isOnline:" + isOnline);

        b.a.a.e_2 map = new b.a.a.e_2();
        map.put("orderID", orderNo);
        map.put("isOnline", isOnline);
        flutterChannel.a("flutterOrder", map);


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        nativeChannel.a(null);
        flutterChannel.a(null);

    }


    private void initEngine() {
        Log.e("MainActivity", "initChannel engine:" + (flutterEngine == null));
        e_2 messenger = flutterEngine.d().a();
        flutterChannel = new o(messenger, "com.telnotix.amdphone/Flutter");

        nativeChannel = new o(messenger, "com.telnotix.amdphone/Native");

        nativeChannel.a(new NativeMethodHandler(this));
    }

}
