/*
 * Stand-in for the RongCloud IM SDK (io.rong, IMLib/IMKit 5.x), which no registry serves: only the
 * members the app calls, doing their work in small form.
 */
package io.rong.imlib;

import android.content.Context;
import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.rong.imkit.IMCenter;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The IM connection: it carries this user's messages to the server stand-in's relay (im/send) and
 * brings the messages of this user from it (im/fetch, asked every few hundred milliseconds while
 * connected, as a push would); opening a conversation marks it read there (im/read). The server is
 * the one the app uses (the system property transdr.server); the IM token names the user.
 */
public final class ServerRelay implements MessageSender.Transport {
    /** The same setting that points the app's API and image requests at a server. */
    public static final String SERVER_PROPERTY = "transdr.server";
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final long POLL_MILLIS = 300;

    private static volatile ServerRelay current;
    /** The user whose messages are kept on this device (a new user starts with none). */
    private static String lastUserId;
    /** The last server message id this device took in, for lastUserId. */
    private static long lastSeen;
    /** Server ids of the messages this device sent, which come back in the fetch. */
    private static final Set<Long> sentHere = ConcurrentHashMap.newKeySet();

    private final OkHttpClient http = new OkHttpClient();
    private final ExecutorService background = Executors.newSingleThreadExecutor(r -> daemon(r, "im-read"));
    private final String token;
    private final String userId;
    private volatile boolean running = true;

    private ServerRelay(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    private static Thread daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        return t;
    }

    static String server() {
        return System.getProperty(SERVER_PROPERTY, "http://127.0.0.1:8080");
    }

    /**
     * Signs in to the IM with the token: returns the user's id, or null when the server does not
     * know the token. The user's messages are brought over before it returns; then it keeps
     * listening and this relay carries the messages sent.
     */
    public static String connect(String token) throws IOException {
        disconnect();
        JSONObject data = call(new OkHttpClient(), token, "im/connect", json(new JSONObject()));
        String userId = data == null ? null : data.optString("userId", null);
        if (userId == null) {
            return null;
        }
        ServerRelay relay = new ServerRelay(token, userId);
        synchronized (ServerRelay.class) {
            if (!userId.equals(lastUserId)) {
                RongIMClient.getInstance().clearLocal();
                lastSeen = 0;
                sentHere.clear();
            }
            lastUserId = userId;
        }
        relay.fetch();
        current = relay;
        MessageSender.setTransport(relay);
        daemon(relay::listen, "im-listen").start();
        return userId;
    }

    /** Stops listening; messages stay on this device until the next connect. */
    public static void disconnect() {
        ServerRelay relay = current;
        current = null;
        if (relay != null) {
            relay.running = false;
            relay.background.shutdown();
            if (MessageSender.getTransport() == relay) {
                MessageSender.setTransport(null);
            }
        }
    }

    /** Marks the incoming messages of the conversation read on the server (in the background). */
    static void markRead(String targetId) {
        ServerRelay relay = current;
        if (relay == null || targetId == null) {
            return;
        }
        relay.background.execute(() -> {
            try {
                JSONObject body = new JSONObject().put("targetId", targetId);
                call(relay.http, relay.token, "im/read", json(body));
            } catch (IOException | JSONException e) {
                // the next open marks it again
            }
        });
    }

    @Override
    public boolean deliver(Message message) {
        try {
            RequestBody body;
            if (message.getContent() instanceof TextMessage) {
                JSONObject json = new JSONObject().put("targetId", message.getTargetId()).put("type", "text")
                        .put("content", ((TextMessage) message.getContent()).getContent());
                body = json(json);
            } else if (message.getContent() instanceof ImageMessage) {
                ImageMessage image = (ImageMessage) message.getContent();
                byte[] bytes = read(image.getLocalPath());
                if (bytes == null) {
                    return false;
                }
                String name = image.getLocalPath().getLastPathSegment();
                body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("targetId", message.getTargetId())
                        .addFormDataPart("file", name == null || !name.contains(".") ? "image.jpg" : name,
                                RequestBody.create(bytes, MediaType.get("image/*")))
                        .build();
            } else {
                return false;
            }
            JSONObject sent;
            // Under the fetch's lock, so that the fetch knows it as sent here when it comes back.
            synchronized (ServerRelay.class) {
                sent = call(http, token, "im/send", body);
                if (sent == null) {
                    return false;
                }
                sentHere.add(sent.getLong("id"));
            }
            if (message.getContent() instanceof ImageMessage) {
                ((ImageMessage) message.getContent()).setRemoteUri(Uri.parse(server() + "/" + sent.getString("content")));
            }
            return true;
        } catch (IOException | JSONException e) {
            return false;
        }
    }

    private static byte[] read(Uri uri) throws IOException {
        if (uri == null) {
            return null;
        }
        Context context = IMCenter.getApplication();
        try (InputStream in = "file".equals(uri.getScheme()) || context == null
                ? new FileInputStream(new File(uri.getPath()))
                : context.getContentResolver().openInputStream(uri)) {
            return in == null ? null : in.readAllBytes();
        }
    }

    private void listen() {
        while (running) {
            try {
                Thread.sleep(POLL_MILLIS);
                fetch();
            } catch (InterruptedException e) {
                return;
            } catch (IOException | RuntimeException e) {
                // the server is away for now; ask again
            }
        }
    }

    /** Takes in this user's messages that came since the last look. */
    private void fetch() throws IOException {
        synchronized (ServerRelay.class) {
            fetchLocked();
        }
    }

    private void fetchLocked() throws IOException {
        JSONObject data;
        try {
            data = call(http, token, "im/fetch", json(new JSONObject().put("since", lastSeen)));
        } catch (JSONException e) {
            throw new IOException(e);
        }
        if (data == null || !running) {
            return;
        }
        JSONArray rows = data.optJSONArray("rows");
        for (int i = 0; rows != null && i < rows.length(); i++) {
            JSONObject row = rows.optJSONObject(i);
            long id = row.optLong("id");
            lastSeen = Math.max(lastSeen, id);
            if (sentHere.remove(id)) {
                continue;
            }
            boolean own = userId.equals(row.optString("senderId"));
            String content = row.optString("content");
            Message message = Message.obtain(own ? row.optString("targetId") : row.optString("senderId"),
                    Conversation.ConversationType.valueOf(row.optString("conversationType", "PRIVATE")),
                    "image".equals(row.optString("type")) ? remoteImage(content) : TextMessage.obtain(content));
            message.setSenderUserId(row.optString("senderId"));
            message.setSentTime(row.optLong("sentTime", System.currentTimeMillis()));
            if (own) {
                message.setSentStatus(Message.SentStatus.SENT);
                RongIMClient.getInstance().saveOutgoing(message);
            } else {
                RongIMClient.getInstance().receive(message, null, !row.optBoolean("read"));
            }
        }
    }

    private static ImageMessage remoteImage(String path) {
        ImageMessage image = ImageMessage.obtain(null, null);
        image.setRemoteUri(Uri.parse(server() + "/" + path));
        return image;
    }

    private static RequestBody json(JSONObject body) {
        return RequestBody.create(body.toString(), JSON);
    }

    /** Posts to the relay as the token's user: the data of a 200 answer, else null. */
    private static JSONObject call(OkHttpClient http, String token, String path, RequestBody body) throws IOException {
        Request request = new Request.Builder().url(server() + "/" + path).header("System_Token", token)
                .post(body).build();
        try (Response response = http.newCall(request).execute()) {
            JSONObject envelope = new JSONObject(response.body().string());
            if (envelope.optInt("status") != 200) {
                return null;
            }
            return envelope.optJSONObject("data") != null ? envelope.optJSONObject("data") : new JSONObject();
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
