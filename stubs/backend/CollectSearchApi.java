// Replacement for the company server (not here): collections and the global search. Used by the tests and the start command.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * REST under /oa/organization/v1/ (envelope {respCode,msg,data}): each user's collections (add, list by type with
 * paging and a search key, count, delete, forward) and the global search over people, groups and apps. A page is a
 * PageDTO: pageCount = number of matches, pageSize, pageNum, list.
 */
class CollectSearchApi {

    static void register(BackendServer s) {
        s.rest("GET", "/organization/v1/collection", false, (c, user, path) -> list(c, user));
        s.rest("POST", "/organization/v1/collection", false, (c, user, path) -> add(c, user));
        s.rest("GET", "/organization/v1/collection/count", false, (c, user, path) -> mine(c.store, user).size());
        s.rest("DELETE", "/organization/v1/collection/([^/]+)", false, (c, user, path) -> delete(c, user, path.group(1)));
        s.rest("POST", "/organization/v1/collection/forward/([^/]+)", false, (c, user, path) -> forward(c, user, path.group(1)));
        s.rest("GET", "/organization/v1/search", false, (c, user, path) -> search(c, user));
    }

    /** The user's collections, newest first. */
    private static List<Store.Collection> mine(Store store, Store.User user) {
        List<Store.Collection> list = new ArrayList<>();
        for (Store.Collection col : store.collections) if (user.uid.equals(col.userID)) list.add(col);
        list.sort((a, b) -> b.createTime.compareTo(a.createTime));
        return list;
    }

    /** collectType (empty: all), searchKey (in the content or the sender's name), pageSize (-1: all), pageNum from 1. */
    static Object list(Call c, Store.User user) throws java.io.IOException {
        String type = c.param("collectType"), key = c.param("searchKey");
        List<Store.Collection> found = new ArrayList<>();
        for (Store.Collection col : mine(c.store, user)) {
            if (type != null && !type.isEmpty() && !type.equals(String.valueOf(col.collectType))) continue;
            if (!matches(key, col.content, col.fromName)) continue;
            found.add(col);
        }
        return page(found, number(c.param("pageSize"), 10), number(c.param("pageNum"), 1));
    }

    /** Body: a CollectionBean; the server gives it its id, owner and times. */
    static Object add(Call c, Store.User user) throws java.io.IOException {
        Store.Collection col = new Gson().fromJson(c.body(), Store.Collection.class);
        if (col == null || col.collectType == null) throw new Call.Fail("-1", "收藏类型不能为空");
        if (empty(col.content) && empty(col.fileID) && empty(col.imageURL)) throw new Call.Fail("-1", "收藏内容不能为空");
        col.collectID = "COL" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        col.userID = user.uid;
        col.createTime = col.modifyTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        col.datastatus = 0;
        c.store.collections.add(col);
        return true;
    }

    static Object delete(Call c, Store.User user, String collectID) {
        if (!c.store.collections.removeIf(col -> col.collectID.equals(collectID) && user.uid.equals(col.userID))) {
            throw new Call.Fail("-1", "收藏不存在");
        }
        return true;
    }

    /** Body: a JSON list of UserInfoBean (userid, name); each receiver gets the item. */
    static Object forward(Call c, Store.User user, String collectID) throws java.io.IOException {
        Store.Collection col = null;
        for (Store.Collection x : mine(c.store, user)) if (x.collectID.equals(collectID)) col = x;
        if (col == null) throw new Call.Fail("-1", "收藏不存在");
        JsonElement body = JsonParser.parseString(c.body().isEmpty() ? "[]" : c.body());
        JsonArray receivers = body.isJsonArray() ? body.getAsJsonArray() : new JsonArray();
        if (receivers.size() == 0) throw new Call.Fail("-1", "请选择转发对象");
        List<String> to = new ArrayList<>();
        for (JsonElement r : receivers) {
            String uid = r.getAsJsonObject().has("userid") ? r.getAsJsonObject().get("userid").getAsString() : "";
            if (c.store.user(uid) == null) throw new Call.Fail("-1", "转发对象不存在");
            to.add(uid);
        }
        Store.Forward f = new Store.Forward();
        f.collectID = collectID;
        f.fromID = user.uid;
        f.receivers = to;
        c.store.forwards.add(f);
        return true;
    }

    /**
     * searchKey; type "0" people, "1" groups, "2" apps, absent: all three; with a type the section is paged
     * (pageSize, pageNum), without one each section holds its first `size` matches.
     */
    static Object search(Call c, Store.User user) throws java.io.IOException {
        String key = c.param("searchKey"), type = c.param("type");
        int pageSize = type == null ? number(c.param("size"), 3) : number(c.param("pageSize"), 10);
        int pageNum = type == null ? 1 : number(c.param("pageNum"), 1);
        List<Object> people = new ArrayList<>(), groups = new ArrayList<>(), apps = new ArrayList<>();
        if (type == null || type.equals("0")) {
            for (Store.User u : c.store.users) {
                String compId = sharedCompany(user, u);
                if (compId != null && matches(key, u.name, u.code, u.phoneNum)) people.add(ContactApi.roster(c.store, u, compId));
            }
        }
        if (type == null || type.equals("1")) {
            for (Store.Group g : c.store.groups) {
                if (!g.members.contains(user.uid)) continue;
                List<Object> members = new ArrayList<>();
                boolean memberMatches = false;
                for (String uid : g.members) {
                    Store.User m = c.store.user(uid);
                    if (m == null) continue;
                    members.add(ContactApi.roster(c.store, m, g.compId));
                    memberMatches |= matches(key, m.name);
                }
                if (!memberMatches && !matches(key, g.groupName)) continue;
                Map<String, Object> room = new LinkedHashMap<>();
                room.put("roomID", g.groupId);
                room.put("roomName", g.groupName);
                room.put("adminID", g.ownerId);
                room.put("notice", g.notice);
                room.put("modifyTime", g.createTime);
                room.put("userCount", members.size());
                room.put("users", members);
                groups.add(room);
            }
        }
        if (type == null || type.equals("2")) {
            for (Store.App a : c.store.apps) {
                if (user.depts.containsKey(a.compId) && matches(key, a.name, a.introduce)) apps.add(a);
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("rosterPageVO", page(people, pageSize, pageNum));
        answer.put("groupPageVO", page(groups, pageSize, pageNum));
        answer.put("pubPlatPageVO", page(apps, pageSize, pageNum));
        return answer;
    }

    /** The first company both users belong to, or null. */
    private static String sharedCompany(Store.User a, Store.User b) {
        for (String compId : a.depts.keySet()) if (b.depts.containsKey(compId)) return compId;
        return null;
    }

    /** An empty key matches everything; else any of the texts holds it (case ignored). */
    private static boolean matches(String key, String... texts) {
        if (key == null || key.trim().isEmpty()) return true;
        for (String t : texts) if (t != null && t.toLowerCase().contains(key.trim().toLowerCase())) return true;
        return false;
    }

    /** One page of the matches (pageSize below 1: all of them). */
    static Map<String, Object> page(List<?> all, int pageSize, int pageNum) {
        int from = pageSize < 1 ? 0 : Math.min(all.size(), (Math.max(pageNum, 1) - 1) * pageSize);
        int to = pageSize < 1 ? all.size() : Math.min(all.size(), from + pageSize);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("pageCount", all.size());
        m.put("pageSize", pageSize);
        m.put("pageNum", Math.max(pageNum, 1));
        m.put("list", new ArrayList<>(all.subList(from, to)));
        return m;
    }

    private static int number(String s, int otherwise) {
        try {
            return s == null || s.isEmpty() ? otherwise : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            throw new Call.Fail("-1", "分页参数错误");
        }
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
