/*
 * Stand-in for the app's backend, which is not available: the account area. serverTime, userLogin
 * and user/user/* (register, name and e-mail checks, password reset and change, own and other
 * profiles, profile edit, photos and head photo, verification, user search, badges, chat check,
 * free chat, rating, welcome message, account deletion).
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Registers the account routes on the shared route map, each reading and changing the in-memory
 * Store. Most handlers first resolve the caller through c.me(); the login, registration,
 * uniqueness-check and password-reset routes do not. The serverTime route keeps the last 100 times
 * it returned, and register passes the randomstr header and a copy of those times to the store's
 * validator. Viewing another profile records an unread view mark that dynamicStat later reports.
 * Deleting an account also drops its session, its friend, view and block marks, its posts, and its
 * likes and comments on other posts.
 */
final class UserHandler {
    /** User fields a client may set at register; the rest are the server's. */
    private static final String[] REGISTER_FIELDS = {"userName", "emailAddress", "transSex", "age", "country",
            "state", "city", "aboutMe", "storyMe", "myStory", "personInformation", "registerPlatform",
            "registerPlatformModel", "registerPlatformSystemVersion"};
    /** User fields editUserInfo changes. */
    private static final String[] EDIT_FIELDS = {"transSex", "age", "country", "state", "city", "aboutMe",
            "storyMe", "myStory", "personInformation"};
    /** The welcome and the support reply the system account sends over IM. */
    static final String WELCOME_TEXT = "Welcome! Your account is ready.";
    static final String AUTO_REPLY_TEXT = "We have received your message and will reply soon.";

    private UserHandler() {
    }

    static void routes(Map<String, Endpoint> r, Store s) {
        r.put("serverTime", c -> {
            String time = String.valueOf(System.currentTimeMillis());
            s.serverTimes.add(time);
            if (s.serverTimes.size() > 100) s.serverTimes.remove(0);
            return time;
        });
        r.put("userLogin", c -> login(c, s));
        r.put("user/user/register", c -> register(c, s));
        r.put("user/user/checkEmailUnique", c -> s.byName(c.required("emailAddress", "E-mail")) == null);
        r.put("user/user/checkNameUnique", c -> s.byName(c.required("userName", "User name")) == null);
        r.put("user/user/generateEmailVerificationCode", c -> {
            Account a = s.byName(c.required("emailAddress", "E-mail"));
            if (a == null || a.email() == null) throw Call.refuse("No account uses this e-mail address");
            a.resetCode = String.format("%06d", ThreadLocalRandom.current().nextInt(1_000_000));
            // No mail goes out: the code is printed (and Store.verificationCode gives it to tests).
            System.out.println("verification code for " + a.email() + ": " + a.resetCode);
            return a.id;
        });
        r.put("user/user/resetPassword", c -> {
            Account a = s.account(c.str("id"));
            String password = c.required("userPassword", "Password");
            if (a.resetCode == null || !a.resetCode.equals(c.str("verificationCode")))
                throw Call.refuse("The verification code is wrong");
            a.resetCode = null;
            a.setPassword(password);
            return null;
        });
        r.put("user/user/modifyPassword", c -> {
            Account me = c.me();
            if (!me.passwordIs(c.str("userPassword"))) throw Call.refuse("The current password is wrong");
            me.setPassword(c.required("newPassword", "New password"));
            return null;
        });
        r.put("user/user/pullOwnerInfo", c -> s.view(c.me(), c.me()));
        r.put("user/user/pullOtherInfo", c -> {
            Account me = c.me();
            Account other = s.account(c.str("id"));
            if (other != me) {
                Store.Mark v = s.views.computeIfAbsent(me.id + "|" + other.id, k -> new Store.Mark(me.id, other.id));
                v.time = System.currentTimeMillis();
                v.read = false;
            }
            return s.view(other, me);
        });
        r.put("user/user/editUserInfo", c -> {
            Account me = c.me();
            // The whole User is the body; a {"data": User} wrapper is read as well.
            JsonObject u = c.body.has("data") && c.body.get("data").isJsonObject() ? c.body.getAsJsonObject("data") : c.body;
            copy(u, me.profile, EDIT_FIELDS);
            me.profile.addProperty("lastProfileUpdateDatetime", System.currentTimeMillis());
            return null;
        });
        r.put("user/user/pullUsers", c -> pullUsers(c, s));
        r.put("user/user/addPhoto", c -> {
            Account me = c.me();
            Call.Part photo = c.files.get("photo");
            if (photo == null) throw Call.refuse("No photo was sent");
            return addPhoto(s, me, photo);
        });
        r.put("user/user/deletePhoto", c -> {
            Account me = c.me();
            Store.Attachment p = photo(me, c.str("id"));
            me.photos.remove(p);
            if (p.filePath.equals(me.text("headPhotoPath")))
                me.profile.addProperty("headPhotoPath", me.photos.isEmpty() ? "" : me.photos.get(0).filePath);
            return null;
        });
        r.put("user/user/configHeadPhoto", c -> {
            Account me = c.me();
            me.profile.addProperty("headPhotoPath", photo(me, c.str("id")).filePath);
            return true;
        });
        r.put("user/user/verifying", c -> {
            Account me = c.me();
            Call.Part photo = c.files.get("photo");
            if (photo == null) throw Call.refuse("No photo was sent");
            me.profile.addProperty("verifiedStatus", "pending");
            me.profile.addProperty("verifiedPhotoPath", Uploads.store(s, me.id + "/verify", photo));
            me.profile.addProperty("verifiedSentDatetime", System.currentTimeMillis());
            return null;
        });
        r.put("user/user/dynamicStat", c -> {
            Account me = c.me();
            boolean newFriendMe = false, newMatch = false, newViewedMe = false;
            for (Store.Mark f : s.friends.values()) {
                if (!f.to.equals(me.id) || f.read) continue;
                newFriendMe = true;
                if (s.isFriend(me.id, f.from)) newMatch = true;
            }
            for (Store.Mark v : s.views.values()) if (v.to.equals(me.id) && !v.read) newViewedMe = true;
            JsonObject d = new JsonObject();
            d.addProperty("hasNewFriendMe", newFriendMe);
            d.addProperty("hasNewMatch", newMatch);
            d.addProperty("hasNewViewedMe", newViewedMe);
            return d;
        });
        r.put("user/user/chatCheck", c -> {
            Account me = c.me();
            Account other = s.account(c.str("id"));
            JsonObject d = new JsonObject();
            d.addProperty("isVip", me.flag("vipFlag"));
            d.addProperty("whetherMatch", s.isMatch(me.id, other.id));
            d.addProperty("canFreeChat", !me.freeChatUsed);
            d.addProperty("otherIsVip", other.flag("vipFlag"));
            return d;
        });
        r.put("user/user/useFreeChat", c -> {
            Account me = c.me();
            if (me.freeChatUsed && !me.flag("vipFlag"))
                throw new Refused(Call.INVALID_VIP, "Your free chat has been used, please upgrade");
            me.freeChatUsed = true;
            return null;
        });
        r.put("user/user/updateCommented", c -> {
            c.me().profile.addProperty("whetherCommented", true);
            return null;
        });
        r.put("user/user/sendWelcomeMessage", c -> {
            Account me = c.me();
            if (!me.welcomed) s.deliver(Store.SYSTEM_ID, me.id, "text", WELCOME_TEXT);
            me.welcomed = true;
            return null;
        });
        r.put("user/user/autoRepliedMessage", c -> {
            s.deliver(Store.SYSTEM_ID, c.me().id, "text", AUTO_REPLY_TEXT);
            return null;
        });
        r.put("user/user/deletedByOneself", c -> {
            Account me = c.me();
            if (!me.passwordIs(c.str("userPassword"))) throw Call.refuse("The password is wrong");
            delete(s, me);
            return null;
        });
    }

    private static Object login(Call c, Store s) throws Refused {
        String name = c.str("userName");
        String password = c.str("userPassword");
        if (name == null || name.isEmpty() || password == null || password.isEmpty())
            throw Call.refuse("Please enter your user name and password");
        Account a = s.byName(name.trim());
        if (a == null || !a.passwordIs(password)) throw Call.refuse("The user name or password is wrong");
        if (a.blocked) throw new Refused(Call.BLOCKED, "Your account has been blocked");
        s.signIn(a);
        a.orderValue = s.next();
        a.profile.addProperty("activeDatetime", Store.now());
        a.profile.addProperty("activePlatform", c.header("Platform_Type"));
        a.profile.addProperty("activeIp", c.ex.getRemoteAddress().getAddress().getHostAddress());
        return s.view(a, a);
    }

    private static Object register(Call c, Store s) throws Refused {
        if (!s.randomStrValidator.accept(c.header("randomstr"), List.copyOf(s.serverTimes)))
            throw Call.refuse("The request could not be verified, please try again");
        JsonObject in;
        try {
            in = JsonParser.parseString(String.valueOf(c.fields.get("user"))).getAsJsonObject();
        } catch (RuntimeException e) {
            throw Call.refuse("The user data is missing");
        }
        JsonObject profile = new JsonObject();
        copy(in, profile, REGISTER_FIELDS);
        String name = text(profile, "userName"), email = text(profile, "emailAddress");
        String password = text(in, "userPassword") == null ? "" : text(in, "userPassword");
        if (name == null || name.trim().isEmpty()) throw Call.refuse("User name is required");
        if (password.isEmpty()) throw Call.refuse("Password is required");
        if (s.byName(name) != null) throw Call.refuse("This user name is already taken");
        if (email != null && !email.isEmpty() && s.byName(email) != null) throw Call.refuse("This e-mail address is already used");
        Account a = new Account(Store.newId(), profile, password);
        String now = Store.now();
        profile.addProperty("registerDatetime", now);
        profile.addProperty("activeDatetime", now);
        profile.addProperty("registerIp", c.ex.getRemoteAddress().getAddress().getHostAddress());
        profile.addProperty("whetherRegisterChecked", true);
        profile.addProperty("verifiedStatus", "unverified");
        profile.addProperty("vipFlag", false);
        profile.addProperty("headPhotoPath", "");
        a.orderValue = s.next();
        s.accounts.put(a.id, a);
        Call.Part head = c.files.get("headPhoto");
        if (head != null) profile.addProperty("headPhotoPath", addPhoto(s, a, head).filePath);
        s.signIn(a);
        return s.view(a, a);
    }

    private static Store.Attachment addPhoto(Store s, Account a, Call.Part part) {
        Store.Attachment p = new Store.Attachment();
        p.id = Store.newId();
        p.businessId = a.id;
        p.attachmentName = part.fileName;
        p.filePath = Uploads.store(s, a.id, part);
        p.compressionFilePath = p.filePath;
        a.photos.add(p);
        return p;
    }

    private static Store.Attachment photo(Account a, String id) throws Refused {
        for (Store.Attachment p : a.photos) if (p.id.equals(id)) return p;
        throw Call.refuse("This photo does not exist");
    }

    /** personInformationJson (an object) is kept as the personInformation text the app stores. */
    private static void copy(JsonObject from, JsonObject to, String[] keys) {
        for (String k : keys) {
            JsonElement v = from.get(k);
            if (v != null && !v.isJsonNull()) to.add(k, v.deepCopy());
        }
        JsonElement info = from.get("personInformationJson");
        if (info != null && info.isJsonObject()) to.addProperty("personInformation", info.toString());
    }

    /** user/user/pullUsers: the filters in params, newest active first, paged by orderValue. */
    private static Object pullUsers(Call c, Store s) throws Refused {
        Account me = c.me();
        JsonObject p = c.params();
        long cursor = p.has("orderValue") ? p.get("orderValue").getAsLong() : 0;
        Set<String> sexes = new HashSet<>();
        if (p.has("transSexs") && p.get("transSexs").isJsonArray()) {
            for (JsonElement e : p.getAsJsonArray("transSexs")) sexes.add(e.getAsString());
        }
        int beginAge = intOf(p, "beginAge", 0), endAge = intOf(p, "endAge", Integer.MAX_VALUE);
        boolean photosOnly = p.has("viewProfilesWithPhotosOnly") && p.get("viewProfilesWithPhotosOnly").getAsBoolean();
        List<Account> found = new ArrayList<>();
        for (Account a : s.accounts.values()) {
            if (a == me || a.blocked || s.blockedBetween(me.id, a.id)) continue;
            if (cursor > 0 && a.orderValue >= cursor) continue;
            if (!sexes.isEmpty() && !sexes.contains(a.text("transSex"))) continue;
            int age = a.profile.has("age") ? a.profile.get("age").getAsInt() : 0;
            if (age < beginAge || age > endAge) continue;
            if (!matches(p, "country", a) || !matches(p, "state", a) || !matches(p, "city", a)) continue;
            String head = a.text("headPhotoPath");
            if (photosOnly && (head == null || head.isEmpty())) continue;
            found.add(a);
        }
        found.sort(Comparator.comparingLong((Account a) -> a.orderValue).reversed());
        int limit = (int) Math.max(1, c.num("limit", 45));
        List<JsonObject> rows = new ArrayList<>();
        for (Account a : found.subList(0, Math.min(limit, found.size()))) rows.add(s.view(a, me));
        return new Page(rows, found.size());
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static int intOf(JsonObject p, String key, int dflt) {
        try {
            return p.has(key) && !p.get(key).getAsString().isEmpty() ? Integer.parseInt(p.get(key).getAsString().trim()) : dflt;
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** An empty filter value ("" = all) matches everyone. */
    private static boolean matches(JsonObject p, String key, Account a) {
        String want = p.has(key) && !p.get(key).isJsonNull() ? p.get(key).getAsString() : "";
        return want.isEmpty() || want.equalsIgnoreCase(a.text(key));
    }

    private static void delete(Store s, Account me) {
        s.accounts.remove(me.id);
        if (me.token != null) s.sessions.remove(me.token);
        s.friends.values().removeIf(m -> m.from.equals(me.id) || m.to.equals(me.id));
        s.views.values().removeIf(m -> m.from.equals(me.id) || m.to.equals(me.id));
        s.blocks.values().removeIf(m -> m.from.equals(me.id) || m.to.equals(me.id));
        s.posts.values().removeIf(p -> p.userId.equals(me.id));
        for (Store.Post p : s.posts.values()) {
            p.likes.remove(me.id);
            p.comments.removeIf(cm -> cm.userId.equals(me.id));
        }
    }
}
