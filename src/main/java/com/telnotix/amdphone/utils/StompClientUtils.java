package com.telnotix.amdphone.utils;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.telnotix.amdphone.bean.PushStreamSubscribes;
import com.telnotix.amdphone.live.listener.LiveMsgListener;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The live room's chat channel: a STOMP 1.2 client over an okhttp WebSocket. One connection at a
 * time. initConnectStomp opens the endpoint (from the saved PushStreamInfo), sends CONNECT and,
 * once CONNECTED, subscribes to every channel; each MESSAGE body is handed to the listener on the
 * main thread with its channel's type. Frames sent before CONNECTED are queued and sent after it.
 */
public class StompClientUtils {

    private static final String TAG = "StompClientUtils";
    private static final char NUL = '\0';

    private static OkHttpClient client;
    private static WebSocket webSocket;
    private static boolean connected;
    private static final List<String> pendingFrames = new ArrayList<>();
    private static final StringBuilder received = new StringBuilder();
    private static List<PushStreamSubscribes> subscribes;
    private static volatile LiveMsgListener msgListener;
    private static Handler mainHandler;

    /**
     * Opens the STOMP connection and subscribes to subscribes once the server accepts it. Any
     * earlier connection is closed first.
     *
     * @param endpoint ws://, wss://, http:// or https:// address of the STOMP endpoint
     */
    public static synchronized void initConnectStomp(Context context, String endpoint, List<PushStreamSubscribes>
            subscribes, LiveMsgListener listener) {
        disconnectStomp();
        if (TextUtils.isEmpty(endpoint)) {
            Log.w(TAG, "no endpoint, chat not connected");
            return;
        }
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .readTimeout(0, TimeUnit.MILLISECONDS)
                    .pingInterval(30, TimeUnit.SECONDS)
                    .build();
        }
        StompClientUtils.subscribes = subscribes == null ? new ArrayList<PushStreamSubscribes>() : new ArrayList<>
                (subscribes);
        msgListener = listener;
        mainHandler = new Handler(context.getMainLooper());
        Request request = new Request.Builder().url(endpoint.trim()).build();
        final String host = request.url().host();
        webSocket = client.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket ws, Response response) {
                // CONNECT headers are sent as they are: STOMP 1.2 does not escape CONNECT frames.
                ws.send("CONNECT\naccept-version:1.2\nhost:" + host + "\nheart-beat:0,0\n\n" + NUL);
            }

            @Override
            public void onMessage(WebSocket ws, String text) {
                onFrames(ws, text);
            }

            @Override
            public void onClosing(WebSocket ws, int code, String reason) {
                ws.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket ws, int code, String reason) {
                dropSocket(ws);
            }

            @Override
            public void onFailure(WebSocket ws, Throwable t, Response response) {
                Log.w(TAG, "chat connection failed: " + t);
                dropSocket(ws);
            }
        });
    }

    /**
     * Sends body to destination as a SEND frame. Before CONNECTED the frame waits in a queue;
     * without a connection it is dropped.
     */
    public static synchronized void sendEchoViaStomp(Context context, String destination, String body) {
        if (webSocket == null) {
            Log.w(TAG, "chat not connected, message to " + destination + " dropped");
            return;
        }
        String text = body == null ? "" : body;
        String frame = "SEND\ndestination:" + escape(destination)
                + "\ncontent-type:application/json;charset=UTF-8"
                + "\ncontent-length:" + text.getBytes(StandardCharsets.UTF_8).length
                + "\n\n" + text + NUL;
        if (connected) {
            webSocket.send(frame);
        } else {
            pendingFrames.add(frame);
        }
    }

    /**
     * Says DISCONNECT and closes the connection. Messages still arriving are no longer delivered.
     */
    public static synchronized void disconnectStomp() {
        if (webSocket != null) {
            if (connected) {
                webSocket.send("DISCONNECT\n\n" + NUL);
            }
            webSocket.close(1000, null);
        }
        webSocket = null;
        connected = false;
        pendingFrames.clear();
        received.setLength(0);
        msgListener = null;
    }

    private static synchronized void dropSocket(WebSocket ws) {
        if (ws == webSocket) {
            webSocket = null;
            connected = false;
            pendingFrames.clear();
            received.setLength(0);
        }
    }

    /**
     * Splits the received text into NUL-ended frames. A frame cut across two WebSocket messages
     * waits for its end; lone line ends are heart-beats.
     */
    private static synchronized void onFrames(WebSocket ws, String text) {
        if (ws != webSocket) {
            return;
        }
        received.append(text);
        while (true) {
            int start = 0;
            while (start < received.length() && (received.charAt(start) == '\n' || received.charAt(start) == '\r')) {
                start++;
            }
            received.delete(0, start);
            int end = received.indexOf(String.valueOf(NUL));
            if (end < 0) {
                return;
            }
            String frame = received.substring(0, end);
            received.delete(0, end + 1);
            onFrame(ws, frame);
        }
    }

    private static void onFrame(WebSocket ws, String frame) {
        String head = frame;
        String body = "";
        int split = frame.indexOf("\n\n");
        int splitLength = 2;
        int crlfSplit = frame.indexOf("\r\n\r\n");
        if (crlfSplit >= 0 && (split < 0 || crlfSplit < split)) {
            split = crlfSplit;
            splitLength = 4;
        }
        if (split >= 0) {
            head = frame.substring(0, split);
            body = frame.substring(split + splitLength);
        }
        String[] lines = head.split("\r?\n");
        String command = lines[0].trim();
        Map<String, String> headers = new LinkedHashMap<>();
        for (int i = 1; i < lines.length; i++) {
            int colon = lines[i].indexOf(':');
            if (colon > 0) {
                String key = unescape(lines[i].substring(0, colon));
                // The first of repeated headers counts.
                if (!headers.containsKey(key)) {
                    headers.put(key, unescape(lines[i].substring(colon + 1)));
                }
            }
        }
        switch (command) {
            case "CONNECTED":
                connected = true;
                for (int i = 0; i < subscribes.size(); i++) {
                    ws.send("SUBSCRIBE\nid:sub-" + i + "\ndestination:" + escape(subscribes.get(i).subscribeUrl)
                            + "\nack:auto\n\n" + NUL);
                }
                for (String pending : pendingFrames) {
                    ws.send(pending);
                }
                pendingFrames.clear();
                break;
            case "MESSAGE":
                deliver(body, typeOf(headers.get("subscription"), headers.get("destination")));
                break;
            case "ERROR":
                Log.w(TAG, "STOMP error: " + headers.get("message") + " " + body);
                break;
            default:
                break;
        }
    }

    /**
     * The type of the channel a message came on, found by the subscription id ("sub-N") or else
     * by its destination.
     */
    private static String typeOf(String subscription, String destination) {
        if (subscription != null && subscription.startsWith("sub-")) {
            try {
                int index = Integer.parseInt(subscription.substring(4));
                if (index >= 0 && index < subscribes.size()) {
                    return subscribes.get(index).type;
                }
            } catch (NumberFormatException ignored) {
                // not one of ours; try the destination
            }
        }
        for (PushStreamSubscribes item : subscribes) {
            if (item.subscribeUrl != null && item.subscribeUrl.equals(destination)) {
                return item.type;
            }
        }
        return null;
    }

    private static void deliver(final String body, final String type) {
        final LiveMsgListener listener = msgListener;
        if (listener == null || mainHandler == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Skipped when the connection was closed before the message got here.
                if (listener == msgListener) {
                    listener.liveMsgResult(body, type);
                }
            }
        });
    }

    private static String escape(String value) {
        if (value == null) {
            return "";
        }
        return value.replace("\\", "\\\\").replace("\r", "\\r").replace("\n", "\\n").replace(":", "\\c");
    }

    private static String unescape(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\' && i + 1 < value.length()) {
                char n = value.charAt(++i);
                switch (n) {
                    case 'n':
                        sb.append('\n');
                        break;
                    case 'r':
                        sb.append('\r');
                        break;
                    case 'c':
                        sb.append(':');
                        break;
                    default:
                        sb.append(n);
                        break;
                }
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
