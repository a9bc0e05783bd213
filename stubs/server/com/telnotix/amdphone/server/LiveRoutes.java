package com.telnotix.amdphone.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

/**
 * Live streaming: anchor login, the anchor's room and its push/chat addresses, live categories,
 * cover upload, room setting and room goods (picked from the store's goods), live status; and the
 * room chat, a STOMP 1.2 endpoint over WebSocket on a second loopback port that relays each room's
 * messages to everyone subscribed to it.
 */
final class LiveRoutes {

    private static final String WEB = "/Shop-Live-Web/live/";

    private LiveRoutes() {
    }

    static void register(final ShopServer s) {
        s.seed("live.json");
        final Chat chat = new Chat(s);

        s.openRoute("/Shop-Users-Web/user/employee/login", call -> {
            JsonObject anchor = StartRoutes.find(s.list("anchors"), "number", call.param("number"));
            if (anchor == null || !anchor.get("storeId").getAsString().equals(call.param("storeId"))) {
                return ShopServer.fail("主播账号不存在");
            }
            if (!anchor.get("password").getAsString().equals(call.param("password"))) {
                return ShopServer.fail("主播密码错误");
            }
            JsonObject account = StartRoutes.find(s.list("accounts"), "storeId", call.param("storeId"));
            String token = UUID.randomUUID().toString();
            s.object("tokens").addProperty(token, account.get("username").getAsString());
            s.object("liveTokens").addProperty(token, anchor.get("number").getAsString());
            JsonObject staff = new JsonObject();
            staff.add("number", anchor.get("number"));
            staff.add("nickname", anchor.get("nickname"));
            JsonObject data = new JsonObject();
            data.add("staffManage", staff);
            data.addProperty("loginToken", token);
            return ShopServer.ok(data);
        });
        s.route(WEB + "liveRoom/pushStreamInfo", call -> {
            JsonObject anchor = anchor(s, call.token);
            if (anchor == null) {
                return ShopServer.fail("请先登录主播账号");
            }
            JsonObject room = StartRoutes.find(s.list("liveRooms"), "id", anchor.get("roomId").getAsString());
            String number = room.get("roomNumber").getAsString();
            JsonObject liveRoom = new JsonObject();
            liveRoom.add("roomId", room.get("id"));
            liveRoom.addProperty("roomNumber", number);
            liveRoom.add("roomUserName", anchor.get("nickname"));
            liveRoom.addProperty("pushStreamUrl", "rtmp://127.0.0.1:1935/live/" + number);
            liveRoom.addProperty("shardAddress", s.base + "/live/share/" + number);
            liveRoom.add("maxAudience", room.get("maxAudience"));
            JsonObject socket = new JsonObject();
            socket.addProperty("endpoint", "ws://127.0.0.1:" + chat.port + "/live/ws?token=" + call.token);
            socket.add("sends", channels("sendUrl", "/app/room/" + number));
            socket.add("subscribes", channels("subscribeUrl", "/topic/room/" + number));
            JsonObject data = new JsonObject();
            data.add("liveRoom", liveRoom);
            data.add("webSocketInfo", socket);
            JsonObject reply = ShopServer.ok(data);
            reply.addProperty("timestamp", String.valueOf(System.currentTimeMillis()));
            return reply;
        });
        s.route(WEB + "liveCat/getList", call -> ShopServer.ok(s.list("liveCats")));
        s.route("/Shop-Goods-Web/resGoods/cat/queryCat", call -> {
            JsonArray cats = new JsonArray();
            for (JsonElement e : s.list("goodsCats")) {
                if ("0".equals(e.getAsJsonObject().get("parentId").getAsString())) {
                    cats.add(e);
                }
            }
            return ShopServer.ok(cats);
        });
        s.openRoute("/Shop-Goods-Web/common/uploadImage", call -> {
            byte[] file = filePart(call.raw, "files");
            if (file == null || file.length == 0) {
                return ShopServer.fail("请选择图片");
            }
            boolean png = file.length > 4 && file[0] == (byte) 0x89 && file[1] == 'P';
            boolean jpeg = file.length > 2 && file[0] == (byte) 0xFF && file[1] == (byte) 0xD8;
            if (!png && !jpeg) {
                return ShopServer.fail("只能上传图片");
            }
            JsonObject upload = new JsonObject();
            upload.addProperty("name", "cover" + s.nextId() + (png ? ".png" : ".jpg"));
            upload.addProperty("data", Base64.getEncoder().encodeToString(file));
            s.list("liveUploads").add(upload);
            JsonArray urls = new JsonArray();
            urls.add(s.base + "/live/files/" + upload.get("name").getAsString());
            return ShopServer.ok(urls);
        });
        s.openPrefixRoute("/live/files", call -> {
            JsonObject upload = StartRoutes.find(s.list("liveUploads"), "name", call.rest);
            return upload == null ? null : Base64.getDecoder().decode(upload.get("data").getAsString());
        });
        s.openPrefixRoute("/live/share", call -> {
            JsonObject room = StartRoutes.find(s.list("liveRooms"), "roomNumber", call.rest);
            return room == null ? null : "<html><body><h1>" + room.get("storeName").getAsString() + "</h1><p>"
                    + ("1".equals(room.get("roomStatus").getAsString()) ? "直播中" : "未开播") + "</p></body></html>";
        });
        s.route(WEB + "liveRoom/set", call -> {
            JsonObject sent = call.json.getAsJsonObject("liveRoom");
            JsonObject room = room(s, call, sent.get("id").getAsString());
            if (room == null) {
                return ShopServer.fail("直播间不存在");
            }
            JsonArray goods = call.json.getAsJsonArray("roomGoodsList");
            for (JsonElement id : goods) {
                if (listed(s, id.getAsString()) == null) {
                    return ShopServer.fail("商品不存在或已下架");
                }
            }
            for (String key : new String[]{"coverImg", "storeName", "storeDes", "liveType", "liveTypeName"}) {
                room.addProperty(key, sent.has(key) && !sent.get(key).isJsonNull() ? sent.get(key).getAsString() : "");
            }
            room.addProperty("isPrivate", sent.has("isPrivate") && sent.get("isPrivate").getAsBoolean());
            room.addProperty("password", sent.has("password") ? sent.get("password").getAsString() : "");
            room.add("goods", goods);
            return ShopServer.reply(0, "保存成功");
        });
        s.route(WEB + "allGoodsOfAnchor", call -> {
            if (room(s, call, call.param("brandId")) == null) {
                return ShopServer.fail("直播间不存在");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.list("goods")) {
                JsonObject goods = e.getAsJsonObject();
                String cat = call.param("catId");
                if ("1".equals(goods.get("listStatus").getAsString())
                        && (cat.isEmpty() || cat.equals(goods.get("catId").getAsString()))) {
                    rows.add(0, goods);
                }
            }
            Comparator<JsonObject> order = null;
            switch (call.param("condition")) {
                case "PRICE":
                    order = Comparator.comparingDouble(g -> g.get("shopPrice").getAsDouble());
                    break;
                case "RAPERTORY":
                    order = Comparator.comparingInt(g -> g.get("stock").getAsInt());
                    break;
                case "SALES_VOLUME":
                    order = Comparator.comparingInt(g -> g.has("sales") ? g.get("sales").getAsInt() : 0);
                    break;
                default:
                    break;
            }
            if (order != null) {
                rows.sort("false".equals(call.param("sequence")) ? order.reversed() : order);
            }
            JsonArray all = new JsonArray();
            rows.forEach(g -> all.add(liveGoods(s, g)));
            return ShopServer.pagedReply(all, call.intParam("pageNo", 1), call.intParam("pageSize", 10));
        });
        s.route(WEB + "allGoodsOfUser", call -> {
            JsonObject room = room(s, call, roomId(call));
            if (room == null) {
                return ShopServer.fail("直播间不存在");
            }
            JsonArray rows = new JsonArray();
            for (JsonElement id : room.getAsJsonArray("goods")) {
                JsonObject goods = StartRoutes.find(s.list("goods"), "goodsId", id.getAsString());
                if (goods != null) {
                    rows.add(liveGoods(s, goods));
                }
            }
            return ShopServer.pagedReply(rows, 1, Math.max(1, rows.size()));
        });
        s.route(WEB + "selectedGoodsNumber", call -> {
            JsonObject room = room(s, call, roomId(call));
            return room == null ? ShopServer.fail("直播间不存在") : ShopServer.ok(room.getAsJsonArray("goods"));
        });
        s.route(WEB + "deleteGoods", call -> {
            JsonObject room = room(s, call, call.param("roomId"));
            if (room == null) {
                return ShopServer.fail("直播间不存在");
            }
            JsonArray goods = room.getAsJsonArray("goods");
            for (int i = 0; i < goods.size(); i++) {
                if (goods.get(i).getAsString().equals(call.param("goodsId"))) {
                    goods.remove(i);
                    return ShopServer.ok(null);
                }
            }
            return ShopServer.fail("商品不在直播间");
        });
        s.route(WEB + "liveRoom/addAnchorGoodsExplain", call -> {
            JsonObject room = StartRoutes.find(s.list("liveRooms"), "roomNumber", call.param("roomNumber"));
            if (room == null || room(s, call, room.get("id").getAsString()) == null) {
                return ShopServer.fail("直播间不存在");
            }
            if (!room.getAsJsonArray("goods").contains(call.json.get("goodsId"))) {
                return ShopServer.fail("商品不在直播间");
            }
            JsonObject explain = new JsonObject();
            for (String key : new String[]{"goodsId", "goodsName", "goodsImage", "goodsPrice"}) {
                explain.addProperty(key, call.param(key));
            }
            room.add("explainGoods", explain);
            return ShopServer.ok(null);
        });
        s.route(WEB + "liveRoom/roomStreamStatus", call -> {
            JsonObject room = room(s, call, roomId(call));
            if (room == null) {
                return ShopServer.fail("直播间不存在");
            }
            room.addProperty("roomStatus", call.json.getAsJsonObject("liveRoom").get("roomStatus").getAsString());
            return ShopServer.ok(null);
        });
    }

    /** The anchor a live login token belongs to, or null. */
    static JsonObject anchor(ShopServer s, String token) {
        JsonObject tokens = s.object("liveTokens");
        if (token == null || !tokens.has(token)) {
            return null;
        }
        return StartRoutes.find(s.list("anchors"), "number", tokens.get(token).getAsString());
    }

    /** The room of the caller's store with this id, or null. */
    private static JsonObject room(ShopServer s, ShopServer.Call call, String id) {
        JsonObject room = StartRoutes.find(s.list("liveRooms"), "id", id);
        return room != null && room.get("storeId").getAsString().equals(call.user.get("storeId").getAsString())
                ? room : null;
    }

    private static String roomId(ShopServer.Call call) {
        JsonElement id = call.json.getAsJsonObject("liveRoom").get("id");
        return id == null || id.isJsonNull() ? "" : id.getAsString();
    }

    /** A goods item of the store that is on sale, or null. */
    private static JsonObject listed(ShopServer s, String goodsId) {
        JsonObject goods = StartRoutes.find(s.list("goods"), "goodsId", goodsId);
        return goods != null && "1".equals(goods.get("listStatus").getAsString()) ? goods : null;
    }

    private static JsonObject liveGoods(ShopServer s, JsonObject goods) {
        JsonObject row = new JsonObject();
        row.add("id", goods.get("goodsId"));
        row.add("goodsName", goods.get("goodsName"));
        row.add("shopPrice", goods.get("shopPrice"));
        row.add("catId", goods.get("catId"));
        row.addProperty("goodsStockNum", goods.get("stock").getAsString());
        row.addProperty("goodsImg", s.base + goods.get("goodsImg").getAsString());
        row.addProperty("imageUrl", s.base + goods.get("goodsImg").getAsString());
        return row;
    }

    /** A page in the shape of the app's PageSupperBean: the rows as data, the counts beside it. */

    private static JsonArray channels(String key, String url) {
        JsonObject channel = new JsonObject();
        channel.addProperty("type", "message");
        channel.addProperty(key, url);
        JsonArray list = new JsonArray();
        list.add(channel);
        return list;
    }

    /** The content of the multipart form part with this name, or null. */
    private static byte[] filePart(byte[] raw, String name) {
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        int lineEnd = text.indexOf("\r\n");
        if (!text.startsWith("--") || lineEnd < 0) {
            return null;
        }
        String delimiter = "\r\n" + text.substring(0, lineEnd);
        for (String part : ("\r\n" + text).split(java.util.regex.Pattern.quote(delimiter))) {
            int head = part.indexOf("\r\n\r\n");
            if (head > 0 && part.substring(0, head).contains("name=\"" + name + "\"")) {
                return part.substring(head + 4).getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    /**
     * The room chat. A connection whose address carries an anchor's live token speaks as that
     * anchor; others as the CONNECT "login" header or "观众". Messages SENT to /app/room/N go to
     * every subscriber of /topic/room/N: chat lines as ReceiveMessage with the sender's name (and
     * kept in the state's liveChat), the anchor's own actions as sent; StreamPushStart marks the
     * room live. Each subscription tells the room its new viewer count (SystemInfo).
     */
    static final class Chat extends WebSocketServer {

        /** What one connection is: who speaks, and its subscriptions (destination -> id). */
        private static final class Peer {
            String name = "观众";
            JsonObject anchor;
            final Map<String, String> subscriptions = new LinkedHashMap<>();
        }

        private final ShopServer s;
        private final CountDownLatch started = new CountDownLatch(1);
        private long messageId;
        int port;

        Chat(ShopServer s) {
            super(new InetSocketAddress("127.0.0.1", 0));
            this.s = s;
            setReuseAddr(true);
            setDaemon(true);
            start();
            try {
                started.await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void onStart() {
            port = getPort();
            started.countDown();
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            Peer peer = new Peer();
            String path = handshake.getResourceDescriptor();
            int at = path.indexOf("token=");
            if (at >= 0) {
                synchronized (s) {
                    peer.anchor = anchor(s, path.substring(at + 6));
                }
            }
            if (peer.anchor != null) {
                peer.name = peer.anchor.get("nickname").getAsString();
            }
            conn.setAttachment(peer);
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            Peer peer = conn.getAttachment();
            List<String> rooms = new ArrayList<>(peer.subscriptions.keySet());
            peer.subscriptions.clear();
            rooms.forEach(this::tellViewers);
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
        }

        @Override
        public void onMessage(WebSocket conn, String text) {
            for (String frame : text.split("\0")) {
                frame = frame.replaceFirst("^[\r\n]+", "");
                if (!frame.isEmpty()) {
                    onFrame(conn, conn.getAttachment(), frame);
                }
            }
        }

        private void onFrame(WebSocket conn, Peer peer, String frame) {
            int split = frame.indexOf("\n\n");
            String[] lines = (split < 0 ? frame : frame.substring(0, split)).split("\r?\n");
            String body = split < 0 ? "" : frame.substring(split + 2);
            Map<String, String> headers = new LinkedHashMap<>();
            for (int i = 1; i < lines.length; i++) {
                int colon = lines[i].indexOf(':');
                if (colon > 0) {
                    headers.putIfAbsent(lines[i].substring(0, colon), lines[i].substring(colon + 1).replace("\\c", ":"));
                }
            }
            String destination = headers.getOrDefault("destination", "");
            switch (lines[0].trim()) {
                case "CONNECT":
                case "STOMP":
                    if (peer.anchor == null && headers.containsKey("login")) {
                        peer.name = headers.get("login");
                    }
                    conn.send("CONNECTED\nversion:1.2\nheart-beat:0,0\n\n\0");
                    break;
                case "SUBSCRIBE":
                    if (roomOf(destination, "/topic/room/") == null) {
                        conn.send("ERROR\nmessage:no such room\n\n" + destination + "\0");
                        return;
                    }
                    peer.subscriptions.put(destination, headers.get("id"));
                    tellViewers(destination);
                    break;
                case "SEND":
                    onSend(conn, peer, destination, body);
                    break;
                case "DISCONNECT":
                    conn.close();
                    break;
                default:
                    break;
            }
        }

        private void onSend(WebSocket conn, Peer peer, String destination, String body) {
            JsonObject room = roomOf(destination, "/app/room/");
            if (room == null) {
                conn.send("ERROR\nmessage:no such room\n\n" + destination + "\0");
                return;
            }
            JsonObject msg = JsonParser.parseString(body).getAsJsonObject();
            String action = msg.get("Action").getAsString();
            if (!msg.has("Parameters") || !msg.get("Parameters").isJsonObject()) {
                msg.add("Parameters", new JsonObject());
            }
            JsonObject parameters = msg.getAsJsonObject("Parameters");
            parameters.addProperty("NickName", peer.name);
            String roomNumber = room.get("roomNumber").getAsString();
            boolean anchor = peer.anchor != null && peer.anchor.get("roomId").equals(room.get("id"));
            if ("SendMessage".equals(action)) {
                msg.addProperty("Action", "ReceiveMessage");
            } else if (!anchor) {
                parameters.addProperty("Msg", "只有主播可以这样做");
                msg.addProperty("Action", "Error");
                send(conn, "/topic/room/" + roomNumber, msg.toString());
                return;
            }
            synchronized (s) {
                if ("StreamPushStart".equals(action)) {
                    room.addProperty("roomStatus", "1");
                }
                JsonObject line = new JsonObject();
                line.addProperty("roomNumber", roomNumber);
                line.addProperty("action", msg.get("Action").getAsString());
                line.addProperty("nickName", peer.name);
                line.add("parameters", parameters);
                s.list("liveChat").add(line);
            }
            broadcastTo("/topic/room/" + roomNumber, msg.toString());
        }

        /** The room named at the end of a destination under the prefix, or null. */
        private JsonObject roomOf(String destination, String prefix) {
            if (!destination.startsWith(prefix)) {
                return null;
            }
            synchronized (s) {
                return StartRoutes.find(s.list("liveRooms"), "roomNumber", destination.substring(prefix.length()));
            }
        }

        private void tellViewers(String topic) {
            int viewers = 0;
            for (WebSocket conn : getConnections()) {
                Peer peer = conn.getAttachment();
                if (peer != null && peer.subscriptions.containsKey(topic)) {
                    viewers++;
                }
            }
            JsonObject parameters = new JsonObject();
            parameters.addProperty("OnlineUsers", String.valueOf(viewers));
            JsonObject msg = new JsonObject();
            msg.addProperty("Action", "SystemInfo");
            msg.add("Parameters", parameters);
            broadcastTo(topic, msg.toString());
        }

        private void broadcastTo(String topic, String body) {
            for (WebSocket conn : getConnections()) {
                send(conn, topic, body);
            }
        }

        private synchronized void send(WebSocket conn, String topic, String body) {
            Peer peer = conn.getAttachment();
            String id = peer == null ? null : peer.subscriptions.get(topic);
            if (id != null && conn.isOpen()) {
                conn.send("MESSAGE\ndestination:" + topic + "\nsubscription:" + id + "\nmessage-id:" + (++messageId)
                        + "\ncontent-type:application/json;charset=UTF-8\n\n" + body + "\0");
            }
        }
    }
}
