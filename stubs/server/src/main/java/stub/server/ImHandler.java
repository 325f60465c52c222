/*
 * Stand-in for the app's backend and its IM service (RongCloud), which are not available: the
 * place where the IM stand-in (stubs/java/io/rong) relays messages, so that what one user sends the
 * other receives. The real IM wire format is not known; these calls use the same envelope and a
 * plain message JSON {id, senderId, targetId, type, content, sentTime, read}:
 *   im/connect        {}  -> {userId}: the user the IM token was issued for
 *   im/send           {targetId, type ("text"|"image"), content}, or multipart field targetId and
 *                     file "file" (an image: content is its upload path)  -> the message
 *   im/fetch          {since: last message id seen}  -> rows: my messages after it, oldest first
 *                     (those of the system account with conversationType "SYSTEM", as the IM
 *                     delivers system notices)
 *   im/conversations  {}  -> rows: {targetId, lastMessage, unread}, newest first
 *   im/read           {targetId}  -> marks that conversation's incoming messages read
 *   im/unread         {}  -> Int, all unread incoming messages
 * The caller is named by the System_Token header, holding either its session token or the
 * chartToken (the IM token) that sign in hands out.
 */
package stub.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ImHandler {
    private ImHandler() {
    }

    static void routes(Map<String, Endpoint> r, Store s) {
        r.put("im/connect", c -> {
            JsonObject d = new JsonObject();
            d.addProperty("userId", me(c, s).id);
            return d;
        });
        r.put("im/send", c -> {
            Account me = me(c, s);
            String targetId = c.files.isEmpty() ? c.required("targetId", "The receiver") : c.fields.get("targetId");
            if (!Store.SYSTEM_ID.equals(targetId)) {
                Account target = s.account(targetId);
                if (s.isBlocked(target.id, me.id)) throw Call.refuse("You are blocked by this user");
            }
            Call.Part file = c.files.get("file");
            if (file != null) return s.deliver(me.id, targetId, "image", Uploads.store(s, me.id + "/im", file));
            return s.deliver(me.id, targetId, c.str("type") == null ? "text" : c.str("type"), c.required("content", "The message"));
        });
        r.put("im/fetch", c -> {
            Account me = me(c, s);
            long since = c.num("since", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (Store.ImMessage m : s.messages) {
                if (m.id <= since || !mine(m, me)) continue;
                JsonObject row = Call.GSON.toJsonTree(m).getAsJsonObject();
                boolean system = Store.SYSTEM_ID.equals(m.senderId) || Store.SYSTEM_ID.equals(m.targetId);
                row.addProperty("conversationType", system ? "SYSTEM" : "PRIVATE");
                rows.add(row);
            }
            return new Page(rows, rows.size());
        });
        r.put("im/conversations", c -> {
            Account me = me(c, s);
            Map<String, JsonObject> byTarget = new LinkedHashMap<>();
            for (int i = s.messages.size() - 1; i >= 0; i--) {
                Store.ImMessage m = s.messages.get(i);
                if (!mine(m, me)) continue;
                String other = m.senderId.equals(me.id) ? m.targetId : m.senderId;
                JsonObject conv = byTarget.computeIfAbsent(other, k -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("targetId", k);
                    o.add("lastMessage", Call.GSON.toJsonTree(m));
                    o.addProperty("unread", 0);
                    return o;
                });
                if (m.targetId.equals(me.id) && !m.read) conv.addProperty("unread", conv.get("unread").getAsInt() + 1);
            }
            return new Page(new ArrayList<>(byTarget.values()), byTarget.size());
        });
        r.put("im/read", c -> {
            Account me = me(c, s);
            String other = c.str("targetId");
            for (Store.ImMessage m : s.messages) if (m.targetId.equals(me.id) && m.senderId.equals(other)) m.read = true;
            return null;
        });
        r.put("im/unread", c -> {
            Account me = me(c, s);
            int n = 0;
            for (Store.ImMessage m : s.messages) if (m.targetId.equals(me.id) && !m.read) n++;
            return n;
        });
    }

    private static boolean mine(Store.ImMessage m, Account me) {
        return m.senderId.equals(me.id) || m.targetId.equals(me.id);
    }

    private static Account me(Call c, Store s) throws Refused {
        String token = c.header("System_Token");
        for (Account a : s.accounts.values()) {
            if (a.chartToken.equals(token)) {
                if (a.blocked) throw new Refused(Call.BLOCKED, "Your account has been blocked");
                return a;
            }
        }
        return c.me();
    }
}
