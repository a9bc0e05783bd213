/*
 * Drives live streaming end to end against the test server: the merchant's anchor login in the
 * marketing centre, room setup with cover, type, password, name and goods, then the running room's
 * goods popup, chat, share and close. Helpers chain: onAir seeds room goods and calls room, which
 * calls anchorLogin and waits for the chat connection. Chat is checked from the viewer side by
 * Viewer, an OkHttp WebSocket client that speaks STOMP to the endpoint the app saved in its
 * preferences; each one is closed after its test. Room state is read from the first entry of the
 * server's "liveRooms" list, and pusher actions from the "TXLivePusher" log tag, which is cleared
 * before each test.
 */
package com.telnotix.amdphone.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.imagepicker.bean.ImageItem;
import com.telnotix.amdphone.R;
import com.telnotix.amdphone.ShopTestSupport;
import com.telnotix.amdphone.activity.HomeActivity;
import com.telnotix.amdphone.activity.MarketingManageActivity;
import com.telnotix.amdphone.activity.live.CameraPusherActivity;
import com.telnotix.amdphone.activity.live.LiveChooseGoodsActivity;
import com.telnotix.amdphone.bean.PushStreamInfo;
import com.telnotix.amdphone.dialog.DialogConfirm;
import com.telnotix.amdphone.dialog.DialogRvLinear;
import com.telnotix.amdphone.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/** Live streaming with goods: anchor login, room setup, room goods, chat, share, end. */
public class LiveStreamTest extends ShopTestSupport {

    /**
     * Image bytes used where an upload must be accepted as a picture: as the room cover and as the
     * store logo.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    /**
     * Every Viewer a test creates is kept here so closeViewers can close its socket with code
     * 1000, a normal closure, after the test.
     */
    private final List<Viewer> viewers = new ArrayList<>();

    @Before
    public void grantBluetooth() {
        // The log is cleared so pusherLog sees only the lines this test produced.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH);
        ShadowLog.clear();
    }

    @After
    public void closeViewers() {
        viewers.forEach(v -> v.ws.close(1000, null));
    }

    // ---- jobs ----

    @Test
    public void anchorLoginOpensThePusherWithTheRoomAndAWrongPasswordIsRefused() {
        // A wrong password gives a toast and starts no screen; the same popup stays up, so
        // retyping the right password there and confirming opens the pusher.
        MarketingManageActivity market = anchorLogin("000000");
        await(() -> "主播密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(market).getNextStartedActivity());

        ((EditText) popup().findViewById(R.id.et_pwd)).setText("666666");
        click(popup().findViewById(R.id.tv_ok));
        // peek leaves the started intent in place for follow to take.
        await(() -> shadowOf(market).peekNextStartedActivity() != null);
        CameraPusherActivity live = follow(market, CameraPusherActivity.class);
        assertEquals("直播间ID：880001", text(live, R.id.txt_live_id));
        assertEquals("示例便利店", text(live, R.id.txt_live_store_name));
        // A successful anchor login keeps the login name in the app's preferences.
        assertEquals("13800000001", prefs().getString("liveLoginName", ""));
    }

    @Test
    public void roomSetupSavesCoverTypePasswordAndGoodsThenStartsThePusher() throws IOException {
        CameraPusherActivity live = room();
        click(live.findViewById(R.id.lly_ready_head_img));
        // The cover click must come first, since pickCover answers the picker request it queued.
        pickCover(live, PNG);
        await(() -> live.findViewById(R.id.img_add).getVisibility() == View.VISIBLE);

        // Row 1 of the type dialog shows as this name and is saved as type "lc2".
        chooseType(live, 1);
        assertEquals("日用百货", text(live, R.id.txt_type_value));
        // The private switch is turned on before the password is typed.
        click(live.findViewById(R.id.txt_private_value));
        ((EditText) live.findViewById(R.id.txt_live_pwd)).setText("8888");
        ((EditText) live.findViewById(R.id.edt_ready_store_name)).setText("小美的直播间");

        click(live.findViewById(R.id.item_goods));
        LiveChooseGoodsActivity choose = follow(live, LiveChooseGoodsActivity.class);
        // later is needed here because the chooser's lists fill through delayed main looper work.
        // Each price click flips the order: first 矿泉水 leads, then 橙汁.
        later(() -> goods(choose).size() == 2);
        assertEquals("全部", ((android.support.design.widget.TabLayout) choose.findViewById(R.id.tablayout))
                .getTabAt(0).getText().toString());
        click(choose.findViewById(R.id.btn_price));
        later(() -> goods(choose).size() == 2 && "矿泉水".equals(goods(choose).get(0).getName()));
        click(choose.findViewById(R.id.btn_price));
        later(() -> goods(choose).size() == 2 && "橙汁".equals(goods(choose).get(0).getName()));
        click(choose.findViewById(R.id.check_all));
        assertEquals("2", text(choose, R.id.txt_chose_2));
        assertEquals("取消全选", text(choose, R.id.check_all_txt));
        click(choose.findViewById(R.id.btn_ok));
        // The chooser's result is handed to the pusher screen by hand, answering its pending
        // request with the chooser's result code and intent, since Robolectric does not pass one
        // activity's result to another.
        shadowOf(live).receiveResult(shadowOf(live).getNextStartedActivityForResult().intent,
                shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        assertEquals("2", text(live, R.id.txt_goods_value));

        click(live.findViewById(R.id.txt_ready_start_live));
        await(() -> live.findViewById(R.id.rly_live_push).getVisibility() == View.VISIBLE);
        // After start, the server's room holds the uploaded cover's address, the type, the
        // password, the name and both goods; roomStatus turns to "1" afterwards, so it is awaited
        // separately.
        JsonObject room = room(server);
        assertTrue(room.get("coverImg").getAsString().startsWith(server.base + "/live/files/cover"));
        assertEquals("lc2", room.get("liveType").getAsString());
        assertTrue(room.get("isPrivate").getAsBoolean());
        assertEquals("8888", room.get("password").getAsString());
        assertEquals("小美的直播间", room.get("storeName").getAsString());
        assertEquals(2, room.getAsJsonArray("goods").size());
        // The pusher is started on the room's RTMP address ending in the room id.
        assertTrue(pusherLog("startPusher: rtmp://127.0.0.1:1935/live/880001"));
        await(() -> "1".equals(room(server).get("roomStatus").getAsString()));
    }

    @Test
    public void roomGoodsCanBeRemovedAndExplainedDuringTheLive() {
        CameraPusherActivity live = onAir();
        Viewer viewer = viewer(live, "观众A");
        click(live.findViewById(R.id.img_live_menu));
        View window = popup();
        RecyclerView list = window.findViewById(R.id.recycler_goods);
        // The goods popup's list loads after it opens; its header text counts the room's goods.
        await(() -> list.getAdapter().getItemCount() >= 2);
        assertEquals("全部商品 2", ((TextView) window.findViewById(R.id.txt_goods_num)).getText().toString());

        // Taking down row 0 removes goods 1001 from the server's room, lowers the on-screen
        // counter to 1 and tells viewers with GoodsListChange.
        click(row(list, 0).findViewById(R.id.btn_down));
        await(() -> "全部商品 1".equals(((TextView) window.findViewById(R.id.txt_goods_num)).getText().toString()));
        assertEquals("[\"1002\"]", room(server).getAsJsonArray("goods").toString());
        await(() -> "1".equals(text(live, R.id.shop_counter)) && viewer.got("GoodsListChange", null));

        // Row 0 is now 橙汁; explaining it tells viewers, shows the goods bar on the anchor's screen
        // and stores it as the room's explainGoods.
        click(row(list, 0).findViewById(R.id.btn_say));
        await(() -> viewer.got("AnchorGoodsExplain", "橙汁"));
        assertEquals(View.VISIBLE, live.findViewById(R.id.lly_goods).getVisibility());
        assertEquals("橙汁", text(live, R.id.txt_goods_title));
        await(() -> room(server).get("explainGoods").isJsonObject());
        assertEquals("1002", room(server).getAsJsonObject("explainGoods").get("goodsId").getAsString());
    }

    @Test
    public void chatMessagesGoBothWaysThroughTheStompEndpoint() {
        CameraPusherActivity live = onAir();
        Viewer viewer = viewer(live, "观众A");
        ((EditText) live.findViewById(R.id.edt_live_text)).setText("欢迎来到直播间");
        click(live.findViewById(R.id.txt_live_send));
        await(() -> viewer.got("ReceiveMessage", "欢迎来到直播间"));
        // Sending clears the input box.
        assertEquals("", ((EditText) live.findViewById(R.id.edt_live_text)).getText().toString());

        viewer.say("橙汁还有吗");
        RecyclerView chat = live.findViewById(R.id.recycler_live);
        // The anchor's chat shows both lines prefixed with the sender's name: its own message and
        // the viewer's.
        await(() -> chat.getAdapter().getItemCount() == 2);
        assertEquals("主播小美：欢迎来到直播间", ((TextView) row(chat, 0).findViewById(R.id.txt_live_chat)).getText().toString());
        assertEquals("观众A：橙汁还有吗", ((TextView) row(chat, 1).findViewById(R.id.txt_live_chat)).getText().toString());
        // The server's chat log holds exactly one ReceiveMessage per message, one in each
        // direction.
        assertEquals(2, chatLines("ReceiveMessage"));
    }

    @Test
    public void shareSendsTheRoomAddress() {
        // The logo is stored as an upload and the store's supplierLogo points to it before the
        // room opens.
        JsonObject logo = new JsonObject();
        logo.addProperty("name", "logo.png");
        logo.addProperty("data", Base64.getEncoder().encodeToString(PNG));
        server.list("liveUploads").add(logo);
        server.object("store").addProperty("supplierLogo", server.base + "/live/files/logo.png");
        CameraPusherActivity live = onAir();
        click(live.findViewById(R.id.live_push_share));
        // The share intent is started from the application, so it is read from the application's
        // shadow rather than the screen's.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent shared = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("Wechat", shared.getStringExtra("platform"));
        assertEquals("小美的直播间", shared.getStringExtra(Intent.EXTRA_TITLE));
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith(server.base + "/live/share/880001"));
    }

    @Test
    public void endingTheLiveSetsTheRoomOffAndStopsThePusher() {
        CameraPusherActivity live = onAir();
        await(() -> "1".equals(room(server).get("roomStatus").getAsString()));
        // Closing asks for confirmation in a DialogConfirm; confirming sets roomStatus to "0",
        // finishes the screen and logs stopPusher.
        click(live.findViewById(R.id.live_push_close));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof DialogConfirm);
        assertEquals("你确定要退出直播间吗？", ((TextView) confirm.findViewById(R.id.msg)).getText().toString());
        click(confirm.findViewById(R.id.btn_ok));
        await(() -> "0".equals(room(server).get("roomStatus").getAsString()));
        later(live::isFinishing);
        assertTrue(pusherLog("stopPusher: rtmp://127.0.0.1:1935/live/880001"));
    }

    // ---- rules and error paths ----

    @Test
    public void roomSettingsAreCheckedBeforeSavingAndARefusedCoverShowsTheServersMessage() throws IOException {
        // Starting is refused in this order: no type, private without a password, no name or
        // description, no goods. The private switch is clicked on and then off again to pass the
        // second check. The room's liveType stays empty, so no refused start reached the server.
        CameraPusherActivity live = room();
        click(live.findViewById(R.id.txt_ready_start_live));
        assertEquals("请选择直播类型", ShadowToast.getTextOfLatestToast());
        chooseType(live, 0);
        click(live.findViewById(R.id.txt_private_value));
        click(live.findViewById(R.id.txt_ready_start_live));
        assertEquals("请输入直播密码", ShadowToast.getTextOfLatestToast());
        click(live.findViewById(R.id.txt_private_value));
        click(live.findViewById(R.id.txt_ready_start_live));
        assertEquals("请输入直播间名称或分享描述", ShadowToast.getTextOfLatestToast());
        ((EditText) live.findViewById(R.id.txt_ready_store_content)).setText("今晚特价");
        click(live.findViewById(R.id.txt_ready_start_live));
        assertEquals("请添加需要直播的商品", ShadowToast.getTextOfLatestToast());
        assertEquals("", room(server).get("liveType").getAsString());

        click(live.findViewById(R.id.lly_ready_head_img));
        // Bytes that are not an image are refused with a toast and nothing is added to the
        // server's uploads.
        pickCover(live, "not a picture".getBytes());
        await(() -> "只能上传图片".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, server.list("liveUploads").size());
    }

    /** A password typed and then switched off again: the started room is open to all. */
    @Test
    public void passwordTypedThenSwitchedOffLeavesTheRoomOpen() {
        // One goods is seeded on the room so the goods check passes without the chooser.
        JsonArray goods = new JsonArray();
        goods.add("1001");
        server.list("liveRooms").get(0).getAsJsonObject().add("goods", goods);
        CameraPusherActivity live = room();
        chooseType(live, 0);
        click(live.findViewById(R.id.txt_private_value));
        ((EditText) live.findViewById(R.id.txt_live_pwd)).setText("8888");
        click(live.findViewById(R.id.txt_private_value));
        ((EditText) live.findViewById(R.id.edt_ready_store_name)).setText("小美的直播间");
        await(() -> "1".equals(text(live, R.id.txt_goods_value)));
        click(live.findViewById(R.id.txt_ready_start_live));
        await(() -> live.findViewById(R.id.rly_live_push).getVisibility() == View.VISIBLE);
        // The typed password is dropped once the switch is off: the room is stored open with an
        // empty password.
        assertEquals(false, room(server).get("isPrivate").getAsBoolean());
        assertEquals("", room(server).get("password").getAsString());
    }

    // ---- helpers ----

    /** Waits while letting delayed work on the main looper run too. */
    private static void later(BooleanSupplier condition) {
        // Each poll advances the main looper's clock by 100 ms before checking, so work posted
        // with a delay gets to run between checks.
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static android.content.SharedPreferences prefs() {
        // Reads the same preferences the app writes through SPUtils.
        return SPUtils.getSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static View popup() {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window.getContentView();
    }

    private static JsonObject room(com.telnotix.amdphone.server.ShopServer server) {
        // The room is the first entry of the server's "liveRooms" list.
        return server.list("liveRooms").get(0).getAsJsonObject();
    }

    private static boolean pusherLog(String line) {
        // Matches a whole log message exactly, not a prefix.
        return ShadowLog.getLogsForTag("TXLivePusher").stream().anyMatch(l -> l.msg.equals(line));
    }

    private int chatLines(String action) {
        // Counts entries of the server's chat log with this action.
        int n = 0;
        for (com.google.gson.JsonElement e : server.list("liveChat")) {
            n += action.equals(e.getAsJsonObject().get("action").getAsString()) ? 1 : 0;
        }
        return n;
    }

    private static View row(RecyclerView list, int position) {
        // Lays the list out at exactly 1080 by 1920 so rows get view holders. If the position is
        // not laid out, findViewHolderForAdapterPosition returns null and itemView throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<com.telnotix.amdphone.bean.live.LiveGoods> goods(LiveChooseGoodsActivity choose) {
        android.support.v4.view.ViewPager pager = choose.findViewById(R.id.viewpager);
        // Empty until the pager has its adapter, so later can poll before the tabs exist.
        if (pager.getAdapter() == null) {
            return new ArrayList<>();
        }
        // Reads the data of the adapter of the current tab's list, in the order the list shows.
        android.support.v4.app.Fragment tab = ((LiveChooseGoodsActivity.FragmentAdapter) pager.getAdapter())
                .getItem(pager.getCurrentItem());
        RecyclerView list = tab.getView().findViewById(R.id.rv);
        return ((com.telnotix.amdphone.adapter.live.LiveChooseGoodsAdapter) list.getAdapter()).getData();
    }

    /** Signs in as the merchant, opens the marketing centre and tries the anchor's login there. */
    private static MarketingManageActivity anchorLogin(String password) {
        HomeActivity home = follow(login("shop01", "123456"), HomeActivity.class);
        // Waits until login has saved storeInfo in preferences before leaving the home screen.
        await(() -> !prefs().getString("storeInfo", "").isEmpty());
        click(home.findViewById(R.id.btn_manage_sell));
        MarketingManageActivity market = follow(home, MarketingManageActivity.class);
        // This entry opens the anchor login popup, filled with the anchor's phone number and the
        // given password.
        click(market.findViewById(R.id.lly_marketing_bank));
        ((EditText) popup().findViewById(R.id.et_name)).setText("13800000001");
        ((EditText) popup().findViewById(R.id.et_pwd)).setText(password);
        click(popup().findViewById(R.id.tv_ok));
        return market;
    }

    /** The pusher screen of the anchor's room, with its chat connected. */
    private static CameraPusherActivity room() {
        MarketingManageActivity market = anchorLogin("666666");
        await(() -> shadowOf(market).peekNextStartedActivity() != null);
        CameraPusherActivity live = follow(market, CameraPusherActivity.class);
        // "人气：1" appears once the anchor's own chat connection is counted; each viewer adds one.
        await(() -> text(live, R.id.txt_live_customer_num).equals("人气：1"));
        return live;
    }

    /** A room whose goods (矿泉水, 橙汁) were chosen before, set up and started. */
    private CameraPusherActivity onAir() {
        // Goods 1001 and 1002 are seeded on the server's room, so setup shows 2 goods without the
        // chooser.
        JsonArray goods = new JsonArray();
        goods.add("1001");
        goods.add("1002");
        server.list("liveRooms").get(0).getAsJsonObject().add("goods", goods);
        CameraPusherActivity live = room();
        chooseType(live, 0);
        ((EditText) live.findViewById(R.id.edt_ready_store_name)).setText("小美的直播间");
        await(() -> "2".equals(text(live, R.id.txt_goods_value)));
        click(live.findViewById(R.id.txt_ready_start_live));
        await(() -> live.findViewById(R.id.rly_live_push).getVisibility() == View.VISIBLE);
        return live;
    }

    private static void chooseType(CameraPusherActivity live, int row) {
        click(live.findViewById(R.id.item_type));
        // Waits until the type dialog is a DialogRvLinear and showing, then clicks the given row
        // of its list.
        await(() -> ShadowDialog.getLatestDialog() instanceof DialogRvLinear && ShadowDialog.getLatestDialog().isShowing());
        click(row(ShadowDialog.getLatestDialog().findViewById(R.id.rv), row));
    }

    /** Answers the image picker the cover button opened with a picked file of these bytes. */
    private static void pickCover(CameraPusherActivity live, byte[] bytes) throws IOException {
        // The same file name is used each call, so a second pick overwrites the first.
        File file = new File(live.getCacheDir(), "cover.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        ImageItem item = new ImageItem();
        item.path = file.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        Intent picker = shadowOf(live).getNextStartedActivityForResult().intent;
        // The cover button must have opened the image grid picker; it is answered with result code
        // 1004 and the picked items under "extra_result_items".
        assertEquals("com.lzy.imagepicker.ui.ImageGridActivity", picker.getComponent().getClassName());
        shadowOf(live).receiveResult(picker, 1004, new Intent().putExtra("extra_result_items", items));
    }

    /** A viewer joining the room's chat with a STOMP client of its own. */
    private Viewer viewer(CameraPusherActivity live, String name) {
        // The endpoint's query string is cut off, and the first subscribe and send destinations
        // saved by the app are used.
        PushStreamInfo info = new Gson().fromJson(prefs().getString("PushStreamInfo", ""), PushStreamInfo.class);
        Viewer viewer = new Viewer(info.endpoint.replaceAll("\\?.*", ""), name, info.subscribes.get(0).subscribeUrl,
                info.sends.get(0).sendUrl);
        viewers.add(viewer);
        // A SystemInfo message confirms the subscription, and the anchor's count then reaching 2
        // shows the viewer joined.
        await(() -> viewer.got("SystemInfo", null));
        await(() -> text(live, R.id.txt_live_customer_num).equals("人气：2"));
        return viewer;
    }

    private static final class Viewer extends WebSocketListener {
        /**
         * A CopyOnWriteArrayList, because OkHttp calls onMessage on its own thread while the test
         * thread reads through got.
         */
        final List<JsonObject> received = new CopyOnWriteArrayList<>();
        final String name;
        final String topic;
        final String send;
        final WebSocket ws;

        Viewer(String endpoint, String name, String topic, String send) {
            this.name = name;
            this.topic = topic;
            this.send = send;
            ws = new OkHttpClient().newWebSocket(new Request.Builder().url(endpoint).build(), this);
        }

        @Override
        public void onOpen(WebSocket socket, Response response) {
            // A STOMP CONNECT frame: command line, headers, blank line, NUL terminator. The login
            // header carries the viewer's name, which is what the anchor's chat shows before each
            // viewer line.
            socket.send("CONNECT\naccept-version:1.2\nhost:127.0.0.1\nlogin:" + name + "\n\n\0");
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            // One text may hold several NUL-terminated frames. CONNECTED triggers the subscription
            // to the room topic; for MESSAGE, the body after the first blank line is parsed as
            // JSON.
            for (String frame : text.split("\0")) {
                frame = frame.trim();
                if (frame.startsWith("CONNECTED")) {
                    socket.send("SUBSCRIBE\nid:v\ndestination:" + topic + "\n\n\0");
                } else if (frame.startsWith("MESSAGE")) {
                    received.add(JsonParser.parseString(frame.substring(frame.indexOf("\n\n") + 2)).getAsJsonObject());
                }
            }
        }

        void say(String text) {
            // Sends a SendMessage action to the room's send destination, with the text placed
            // inside the JSON as it is.
            ws.send("SEND\ndestination:" + send + "\n\n{\"Action\":\"SendMessage\",\"Parameters\":{\"Msg\":\"" + text
                    + "\"}}\0");
        }

        /** Whether a message with this action (and this text in its parameters) arrived. */
        boolean got(String action, String text) {
            // The action must match exactly; the text is a substring search of the whole
            // Parameters JSON, and a null text accepts any parameters.
            return received.stream().anyMatch(m -> action.equals(m.get("Action").getAsString())
                    && (text == null || m.get("Parameters").toString().contains(text)));
        }
    }
}
