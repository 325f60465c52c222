/*
 * Stand-in for the app's backend, which is not available: the lifestyle (moments) area.
 * user/lifeStyle/* (post with photos, edit, list, own list, details, newest, delete, report),
 * user/lifeStyleLike/* (like, unlike, list) and user/lifeStyleCommon/* (comment, list).
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class LifestyleHandler {
    private LifestyleHandler() {
    }

    static void routes(Map<String, Endpoint> r, Store s) {
        r.put("user/lifeStyle/postLifeStyle", c -> post(c, s));
        r.put("user/lifeStyle/list", c -> {
            Account me = c.me();
            String userId = c.params().has("userId") ? c.params().get("userId").getAsString() : null;
            return c.page(views(s, me, userId));
        });
        r.put("user/lifeStyle/ownerList", c -> {
            Account me = c.me();
            return c.page(views(s, me, me.id));
        });
        r.put("user/lifeStyle/newest", c -> {
            Account me = c.me();
            List<JsonObject> all = views(s, me, c.str("userId"));
            return all.isEmpty() ? null : all.get(0);
        });
        r.put("user/lifeStyle/details", c -> {
            Account me = c.me();
            Store.Post p = s.posts.get(c.num("id", -1));
            // A post that is gone answers 200 with no data, as the app reads it.
            return p == null ? null : view(s, p, me);
        });
        r.put("user/lifeStyle/deleteLifeStyle", c -> {
            Store.Post p = own(c, s, c.num("id", -1));
            s.posts.remove(p.id);
            return null;
        });
        r.put("user/lifeStyle/reportLifeStyle", c -> {
            Account me = c.me();
            Store.Post p = post(s, c.num("businessId", -1));
            JsonObject report = new JsonObject();
            report.addProperty("reporterId", me.id);
            report.addProperty("businessId", p.id);
            report.addProperty("reportContent", c.str("reportContent"));
            report.addProperty("time", Store.now());
            s.reports.add(report);
            return null;
        });
        r.put("user/lifeStyleLike/like", c -> {
            Account me = c.me();
            Store.Post p = post(s, c.num("lifeStyleId", -1));
            if (!p.likes.containsKey(me.id)) {
                Store.Like like = new Store.Like();
                like.id = s.next();
                like.date = Store.now();
                like.read = p.userId.equals(me.id);
                p.likes.put(me.id, like);
            }
            return p.likes.size();
        });
        r.put("user/lifeStyleLike/unLike", c -> {
            Account me = c.me();
            post(s, c.num("lifeStyleId", -1)).likes.remove(me.id);
            return null;
        });
        r.put("user/lifeStyleLike/list", c -> {
            Account me = c.me();
            Store.Post p = post(s, lifeStyleId(c));
            List<JsonObject> rows = new ArrayList<>();
            for (Map.Entry<String, Store.Like> e : p.likes.entrySet()) {
                JsonObject l = author(s, e.getKey());
                l.addProperty("id", e.getValue().id);
                l.addProperty("lifeStyleId", p.id);
                l.addProperty("likeDatetime", e.getValue().date);
                l.addProperty("whetherRead", e.getValue().read);
                if (me.id.equals(p.userId)) e.getValue().read = true;
                rows.add(l);
            }
            Collections.reverse(rows);
            return c.page(rows);
        });
        r.put("user/lifeStyleCommon/sendComment", c -> {
            Account me = c.me();
            Store.Post p = post(s, c.num("lifeStyleId", -1));
            Store.Comment cm = new Store.Comment();
            cm.id = s.next();
            cm.userId = me.id;
            cm.content = c.required("commentedContent", "The comment");
            cm.date = Store.now();
            cm.read = p.userId.equals(me.id);
            p.comments.add(cm);
            return comment(s, p, cm);
        });
        r.put("user/lifeStyleCommon/list", c -> {
            Account me = c.me();
            Store.Post p = post(s, lifeStyleId(c));
            List<JsonObject> rows = new ArrayList<>();
            for (Store.Comment cm : p.comments) {
                rows.add(comment(s, p, cm));
                if (me.id.equals(p.userId)) cm.read = true;
            }
            return c.page(rows);
        });
    }

    /**
     * New post: field lifeStyle = {"lifeStyleContent": ...}. Edit: the whole LifeStyle with its id
     * and deletePhotoList. The photos come as files photoList[0..n].
     */
    private static Object post(Call c, Store s) throws Refused {
        Account me = c.me();
        JsonObject in;
        try {
            in = JsonParser.parseString(String.valueOf(c.fields.get("lifeStyle"))).getAsJsonObject();
        } catch (RuntimeException e) {
            throw Call.refuse("The post is missing");
        }
        long id = in.has("id") && !in.get("id").isJsonNull() ? in.get("id").getAsLong() : 0;
        Store.Post p;
        if (id > 0) {
            p = own(c, s, id);
            if (in.has("deletePhotoList") && in.get("deletePhotoList").isJsonArray()) {
                for (JsonElement e : in.getAsJsonArray("deletePhotoList")) p.photos.remove(e.getAsString());
            }
        } else {
            p = new Store.Post();
            p.id = s.next();
            p.userId = me.id;
            p.postedDatetime = Store.now();
        }
        String content = in.has("lifeStyleContent") && !in.get("lifeStyleContent").isJsonNull()
                ? in.get("lifeStyleContent").getAsString() : "";
        List<String> added = new ArrayList<>();
        for (Map.Entry<String, Call.Part> f : c.files.entrySet()) {
            if (f.getKey().startsWith("photoList")) added.add(Uploads.store(s, me.id + "/lifestyle", f.getValue()));
        }
        if (content.trim().isEmpty() && p.photos.isEmpty() && added.isEmpty())
            throw Call.refuse("Please write something or add a photo");
        p.content = content;
        p.photos.addAll(added);
        s.posts.put(p.id, p);
        return view(s, p, me);
    }

    private static long lifeStyleId(Call c) {
        JsonObject params = c.params();
        return params.has("lifeStyleId") ? params.get("lifeStyleId").getAsLong() : c.num("lifeStyleId", -1);
    }

    private static Store.Post post(Store s, long id) throws Refused {
        Store.Post p = s.posts.get(id);
        if (p == null) throw Call.refuse("This post has been deleted");
        return p;
    }

    private static Store.Post own(Call c, Store s, long id) throws Refused {
        Store.Post p = post(s, id);
        if (!p.userId.equals(c.me().id)) throw Call.refuse("This post is not yours");
        return p;
    }

    /** The posts of one user (or of everyone), newest first, without users blocked either way. */
    private static List<JsonObject> views(Store s, Account me, String userId) {
        List<JsonObject> rows = new ArrayList<>();
        for (Store.Post p : s.posts.values()) {
            if (userId != null && !userId.isEmpty() && !p.userId.equals(userId)) continue;
            Account author = s.accounts.get(p.userId);
            if (author == null || author.blocked || s.blockedBetween(me.id, p.userId)) continue;
            rows.add(view(s, p, me));
        }
        Collections.reverse(rows);
        return rows;
    }

    private static JsonObject view(Store s, Store.Post p, Account me) {
        JsonObject v = author(s, p.userId);
        v.addProperty("id", p.id);
        v.addProperty("lifeStyleContent", p.content);
        v.addProperty("lifeStylePhotos", String.join(",", p.photos));
        v.addProperty("checkStatus", p.checkStatus);
        v.addProperty("postedDatetime", p.postedDatetime);
        v.addProperty("approveOrBlock", true);
        v.addProperty("commentsTotal", p.comments.size());
        v.addProperty("likesTotal", p.likes.size());
        v.addProperty("hasLiked", p.likes.containsKey(me.id));
        return v;
    }

    private static JsonObject comment(Store s, Store.Post p, Store.Comment cm) {
        JsonObject v = author(s, cm.userId);
        v.addProperty("id", cm.id);
        v.addProperty("lifeStyleId", p.id);
        v.addProperty("commentedContent", cm.content);
        v.addProperty("commentedDatetime", cm.date);
        v.addProperty("checkStatus", "pass");
        v.addProperty("whetherRead", cm.read);
        return v;
    }

    /** The author fields a post, like or comment carries. */
    private static JsonObject author(Store s, String userId) {
        Account a = s.accounts.get(userId);
        JsonObject v = new JsonObject();
        v.addProperty("userId", userId);
        if (a != null) {
            v.addProperty("userName", a.name());
            v.addProperty("headPhotoPath", a.text("headPhotoPath"));
            v.addProperty("transSex", a.text("transSex"));
            v.addProperty("verifiedStatus", a.text("verifiedStatus"));
            v.addProperty("vipFlag", a.flag("vipFlag"));
            v.addProperty("age", a.profile.has("age") ? a.profile.get("age").getAsInt() : 0);
        }
        return v;
    }
}
