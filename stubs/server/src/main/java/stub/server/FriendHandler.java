/*
 * Stand-in for the app's backend, which is not available: the friends area. user/friend/* (like a
 * user, matches when both did, my friends, who friended me), user/profileViewed/* (who viewed me;
 * pullOtherInfo records the views), user/userBlock/* and user/report/reportUser. The lists of who
 * viewed or friended me are for VIP members (303 otherwise), as the app shows them.
 */
package stub.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class FriendHandler {
    private FriendHandler() {
    }

    static void routes(Map<String, Endpoint> r, Store s) {
        r.put("user/friend/addFriend", c -> {
            Account me = c.me();
            Account other = s.account(c.str("id"));
            if (other == me) throw Call.refuse("You cannot add yourself");
            if (s.blockedBetween(me.id, other.id)) throw Call.refuse("This user is not available");
            s.friends.computeIfAbsent(me.id + "|" + other.id, k -> new Store.Mark(me.id, other.id));
            return s.isMatch(me.id, other.id);
        });
        r.put("user/friend/removeFriend", c -> {
            s.friends.remove(c.me().id + "|" + c.str("id"));
            return null;
        });
        r.put("user/friend/readFriend", c -> {
            Store.Mark m = s.friends.get(c.str("id") + "|" + c.me().id);
            if (m != null) m.read = true;
            return null;
        });
        r.put("user/friend/myFriends", c -> {
            Account me = c.me();
            return list(c, s, s.friends.values(), m -> m.from.equals(me.id), false);
        });
        r.put("user/friend/friendsMe", c -> {
            Account me = vip(c);
            return list(c, s, s.friends.values(), m -> m.to.equals(me.id), true);
        });
        r.put("user/friend/matcheds", c -> {
            Account me = c.me();
            return list(c, s, s.friends.values(), m -> m.to.equals(me.id) && s.isFriend(me.id, m.from), true);
        });
        r.put("user/friend/friendsMeNum", c -> {
            Account me = c.me();
            return (int) s.friends.values().stream().filter(m -> m.to.equals(me.id)).count();
        });
        r.put("user/profileViewed/list", c -> {
            Account me = vip(c);
            return list(c, s, s.views.values(), m -> m.to.equals(me.id), true);
        });
        r.put("user/profileViewed/read", c -> {
            Store.Mark m = s.views.get(c.str("id") + "|" + c.me().id);
            if (m != null) m.read = true;
            return null;
        });
        r.put("user/profileViewed/count", c -> {
            Account me = c.me();
            return (int) s.views.values().stream().filter(m -> m.to.equals(me.id)).count();
        });
        r.put("user/userBlock/blockUser", c -> {
            Account me = c.me();
            Account other = s.account(c.str("blockedUserId"));
            s.blocks.computeIfAbsent(me.id + "|" + other.id, k -> new Store.Mark(me.id, other.id));
            return null;
        });
        r.put("user/userBlock/cancelBlock", c -> {
            s.blocks.remove(c.me().id + "|" + c.str("blockedUserId"));
            return null;
        });
        r.put("user/userBlock/pullBlockUsers", c -> {
            Account me = c.me();
            List<JsonObject> all = new ArrayList<>();
            for (Store.Mark m : s.blocks.values()) {
                if (!m.from.equals(me.id)) continue;
                Account other = s.accounts.get(m.to);
                JsonObject b = new JsonObject();
                b.addProperty("id", m.to);
                b.addProperty("userName", other == null ? null : other.name());
                b.addProperty("approveOrBlock", true);
                all.add(b);
            }
            return c.page(all);
        });
        r.put("user/report/reportUser", c -> {
            Account me = c.me();
            s.account(c.str("otherId"));
            JsonObject report = new JsonObject();
            report.addProperty("reporterId", me.id);
            report.addProperty("otherId", c.str("otherId"));
            report.addProperty("reportContent", c.str("reportContent"));
            report.addProperty("time", Store.now());
            s.reports.add(report);
            return null;
        });
    }

    private static Account vip(Call c) throws Refused {
        Account me = c.me();
        if (!me.flag("vipFlag")) throw new Refused(Call.INVALID_VIP, "This list is for VIP members, please upgrade");
        return me;
    }

    /**
     * The users on the other side of the selected marks, newest first, paged by offset/limit.
     * incoming: the marks point at me, so the other user is their sender and their read flag is mine.
     */
    private static Page list(Call c, Store s, Iterable<Store.Mark> marks, Predicate<Store.Mark> which, boolean incoming) {
        Account me = s.session(c.header("System_Token"));
        List<Store.Mark> chosen = new ArrayList<>();
        for (Store.Mark m : marks) if (which.test(m)) chosen.add(m);
        chosen.sort(Comparator.comparingLong((Store.Mark m) -> m.time).reversed());
        List<JsonObject> users = new ArrayList<>();
        for (Store.Mark m : chosen) {
            Account other = s.accounts.get(incoming ? m.from : m.to);
            if (other == null || other.blocked || s.blockedBetween(me.id, other.id)) continue;
            JsonObject u = s.view(other, me);
            u.addProperty("whetherViewedRed", !incoming || m.read);
            u.addProperty("whetherFriendRead", !incoming || m.read);
            users.add(u);
        }
        return c.page(users);
    }
}
