/*
 * Stand-in for the app's backend, which is not available: its whole state, in memory, starting
 * empty. Accounts and sessions, friends, profile views, blocks, reports, photos, lifestyle posts
 * with likes and comments, support messages, receipts, uploads and IM messages. The handlers run
 * one at a time under this object's lock. The public methods are hooks a test may call.
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class Store {
    /** The server's clock zone, as the app reads the server's date texts. */
    static final ZoneId ZONE = ZoneId.of("America/Los_Angeles");
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The system account that sends welcome and support replies (User.CUSTOM_USER_ID_LIST[0]). */
    static final String SYSTEM_ID = "dr_system_notice";

    final Map<String, Account> accounts = new LinkedHashMap<>();
    final Map<String, Account> sessions = new HashMap<>();
    /** Friend requests: "from|to" to the request. */
    final Map<String, Mark> friends = new LinkedHashMap<>();
    /** Profile views: "viewer|owner" to the last view. */
    final Map<String, Mark> views = new LinkedHashMap<>();
    /** Blocks: "blocker|blocked" to the block. */
    final Map<String, Mark> blocks = new LinkedHashMap<>();
    final List<JsonObject> reports = new ArrayList<>();
    final List<JsonObject> supportMessages = new ArrayList<>();
    final List<JsonObject> receipts = new ArrayList<>();
    final List<String> errorLogs = new ArrayList<>();
    /** What user/report/errorLog answers: 200 takes the file, another status refuses it. */
    int errorLogStatus = Call.OK;
    final Map<Long, Post> posts = new LinkedHashMap<>();
    final List<ImMessage> messages = new ArrayList<>();
    /** Uploaded files by path; read by GET without the lock. */
    final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    /** The serverTime values handed out, newest last (the randomstr seeds). */
    final List<String> serverTimes = new ArrayList<>();
    RandomStrValidator randomStrValidator = RandomStrValidator.SERVER_TIME;
    /** Whether purchase receipts pass the store's check; only a test sets it. */
    boolean receiptsVerified;
    long sequence;

    /** A relation between two users with its time and whether its target has seen it. */
    static final class Mark {
        final String from, to;
        long time = System.currentTimeMillis();
        boolean read;

        Mark(String from, String to) {
            this.from = from;
            this.to = to;
        }
    }

    static final class Attachment {
        String id, businessId, attachmentName, attachmentType = "PICTURE", filePath, compressionFilePath;
        long createDatetime = System.currentTimeMillis();
        boolean whetherPending = true;
    }

    static final class Post {
        long id;
        String userId, content, postedDatetime, checkStatus = "pass";
        final List<String> photos = new ArrayList<>();
        /** Likes by user id, in order. */
        final Map<String, Like> likes = new LinkedHashMap<>();
        final List<Comment> comments = new ArrayList<>();
    }

    static final class Like {
        long id;
        String date;
        boolean read;
    }

    static final class Comment {
        long id;
        String userId, content, date;
        boolean read;
    }

    static final class ImMessage {
        long id;
        String senderId, targetId, type, content;
        long sentTime = System.currentTimeMillis();
        boolean read;
    }

    // ---- helpers used by the handlers ------------------------------------------------------

    static String now() {
        return ZonedDateTime.now(ZONE).format(DATE);
    }

    static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    long next() {
        return ++sequence;
    }

    Account session(String token) {
        return token == null ? null : sessions.get(token);
    }

    Account byName(String nameOrEmail) {
        if (nameOrEmail == null) return null;
        for (Account a : accounts.values()) {
            if (nameOrEmail.equals(a.name()) || nameOrEmail.equalsIgnoreCase(a.email())) return a;
        }
        return null;
    }

    Account account(String id) throws Refused {
        Account a = id == null ? null : accounts.get(id);
        if (a == null) throw Call.refuse("This user does not exist");
        return a;
    }

    /** A new session for the account; the previous one ends (that device gets 301). */
    String signIn(Account a) {
        if (a.token != null) sessions.remove(a.token);
        a.token = newId();
        sessions.put(a.token, a);
        return a.token;
    }

    boolean isBlocked(String blocker, String blocked) {
        return blocks.containsKey(blocker + "|" + blocked);
    }

    /** Either of the two blocked the other. */
    boolean blockedBetween(String a, String b) {
        return isBlocked(a, b) || isBlocked(b, a);
    }

    boolean isFriend(String from, String to) {
        return friends.containsKey(from + "|" + to);
    }

    boolean isMatch(String a, String b) {
        return isFriend(a, b) && isFriend(b, a);
    }

    /** The User JSON of an account as the viewer sees it (the owner sees their own tokens). */
    JsonObject view(Account a, Account viewer) {
        JsonObject u = a.profile.deepCopy();
        u.addProperty("id", a.id);
        u.addProperty("orderValue", a.orderValue);
        u.addProperty("whetherBlocked", a.blocked);
        u.add("photoList", Call.GSON.toJsonTree(a.photos));
        String info = a.profile.has("personInformation") && !a.profile.get("personInformation").isJsonNull()
                ? a.profile.get("personInformation").getAsString() : null;
        if (info != null && !info.isEmpty()) {
            try {
                JsonElement json = JsonParser.parseString(info);
                if (json.isJsonObject()) u.add("personInformationJson", json);
            } catch (RuntimeException ignored) {
                // a personInformation that is no JSON object is sent back as it is
            }
        }
        if (viewer == a) {
            u.addProperty("systemToken", a.token);
            u.addProperty("chartToken", a.chartToken);
        } else if (viewer != null) {
            u.remove("emailAddress");
            u.remove("personInformation");
            u.remove("personInformationJson");
            u.addProperty("whetherFriend", isFriend(viewer.id, a.id));
            u.addProperty("whetherMatch", isMatch(viewer.id, a.id));
            u.addProperty("whetherBlockedByOther", isBlocked(viewer.id, a.id));
        }
        return u;
    }

    /** Puts a message in the IM relay (welcome and support replies come from the system account). */
    ImMessage deliver(String senderId, String targetId, String type, String content) {
        ImMessage m = new ImMessage();
        m.id = next();
        m.senderId = senderId;
        m.targetId = targetId;
        m.type = type;
        m.content = content;
        messages.add(m);
        return m;
    }

    // ---- hooks for tests ------------------------------------------------------------------

    /** Blocks an account by its operator: every later call of that user is answered 302. */
    public synchronized void blockAccount(String userName) {
        Account a = byName(userName);
        if (a != null) a.blocked = true;
    }

    /** Ends the sessions of a user: their next call is answered 301. */
    public synchronized void expireSession(String userName) {
        Account a = byName(userName);
        if (a != null && a.token != null) {
            sessions.remove(a.token);
            a.token = null;
        }
    }

    /** The code generateEmailVerificationCode would have mailed to this address, or null. */
    public synchronized String verificationCode(String email) {
        Account a = byName(email);
        return a == null ? null : a.resetCode;
    }

    /** The status user/report/errorLog answers from now on (307: no log files wanted any more). */
    public synchronized void setErrorLogStatus(int status) {
        errorLogStatus = status;
    }

    /** The texts of the log files received by user/report/errorLog, oldest first. */
    public synchronized List<String> errorLogs() {
        List<String> texts = new ArrayList<>();
        for (String path : errorLogs) texts.add(new String(uploads.get(path), java.nio.charset.StandardCharsets.UTF_8));
        return texts;
    }

    /** The messages sent to customer service (user/userContact/contact and contactImage), oldest first. */
    public synchronized List<JsonObject> supportMessages() {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject m : supportMessages) copy.add(m.deepCopy());
        return copy;
    }
}
