// Replacement for the company server (not here): the contacts area. Used by the tests and the start command.
package backend;

import static backend.Call.arg;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;

/**
 * The organisation tree of the caller's company and its people (paged), each user's common contacts
 * (J_U_0001/0002/0003/0020), contact cards (J_U_0007, REST linkMan/jxd) and the directory search
 * (J_U_0009/0019); group members for the pickers (J_T_0012/0014).
 */
class ContactApi {

    static void register(BackendServer s) {
        s.bid("J_U_0001", (c, p) -> linkMen(c, self(c, arg(p, 0))));
        s.bid("J_U_0002", (c, p) -> addLinkMan(c, self(c, arg(p, 0)), arg(p, 1)));
        s.bid("J_U_0003", (c, p) -> self(c, arg(p, 0)).linkmen.remove(arg(p, 1)));
        s.bid("J_U_0007", (c, p) -> roster(c.store, user(c, arg(p, 1)), self(c, arg(p, 0)), null));
        s.bid("J_U_0008", (c, p) -> orgPage(c, c.requireUser(), false, null, arg(p, 0), arg(p, 1), arg(p, 2)));
        s.bid("J_U_0018", (c, p) -> orgPage(c, self(c, arg(p, 0)), true, null, arg(p, 1), arg(p, 2), arg(p, 3)));
        s.bid("J_T_0012", (c, p) -> orgPage(c, c.requireUser(), false, group(c, arg(p, 0)), arg(p, 1), arg(p, 2), arg(p, 3)));
        s.bid("J_U_0009", (c, p) -> search(c, c.requireUser(), arg(p, 0), arg(p, 1)));
        s.bid("J_U_0019", (c, p) -> search(c, self(c, arg(p, 0)), arg(p, 1), arg(p, 2)));
        s.bid("J_U_0020", ContactApi::addLinkMen);
        s.bid("J_T_0014", ContactApi::groupMembers);
        s.rest("GET", "/organization/v1/linkMan/jxd/([^/]*)", false, ContactApi::jxdCard);
        s.rest("GET", "/organization/v1/contact/getAllContact", false, (c, user, path) -> allOrgs(c.store, user));
    }

    /** The caller, who must be the user that the request names. */
    private static Store.User self(Call c, String uid) throws java.io.IOException {
        Store.User user = c.requireUser();
        if (!user.uid.equals(uid)) throw new Call.Fail("-1", "只能操作本人账号");
        return user;
    }

    private static Store.User user(Call c, String uid) {
        Store.User user = c.store.user(uid);
        if (user == null) throw new Call.Fail("-1", "该用户不存在");
        return user;
    }

    private static Store.Group group(Call c, String groupId) {
        for (Store.Group g : c.store.groups) if (g.groupId.equals(groupId)) return g;
        throw new Call.Fail("-1", "该群组不存在");
    }

    /** A user as the RosterBean that the app reads; friends and groupMember as seen by viewer and group. */
    static Map<String, Object> roster(Store store, Store.User u, Store.User viewer, Store.Group group) {
        Map<String, Object> m = roster(store, u, viewer.defaultCompId());
        m.put("charIndex", u.code.toUpperCase(Locale.ROOT));
        m.put("dataStatus", "1");
        m.put("createTime", u.createTime);
        m.put("modifyTime", u.modifyTime);
        m.put("friends", viewer.linkmen.contains(u.uid));
        m.put("groupMember", group != null && group.members.contains(u.uid));
        return m;
    }

    /** The RosterBean fields of a person in one company (else in the person's own first company). */
    static Map<String, Object> roster(Store store, Store.User u, String compId) {
        Store.Org dept = store.org(u.depts.containsKey(compId) ? u.depts.get(compId) : u.depts.get(u.defaultCompId()));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userID", u.uid);
        m.put("userName", u.name);
        m.put("userCode", u.code);
        m.put("phoneNum", u.phoneNum);
        m.put("officePhoneNum", u.officePhoneNum);
        m.put("jobNum", u.jobNum);
        m.put("position", u.position);
        m.put("email", u.email);
        m.put("organiseID", dept == null ? "" : dept.orgID);
        m.put("organiseName", dept == null ? "" : dept.orgName);
        m.put("showOrder", u.showOrder);
        m.put("topManager", u.topManager);
        m.put("userState", u.userState);
        return m;
    }

    private static List<Map<String, Object>> linkMen(Call c, Store.User self) {
        return rosters(c.store, self.linkmen, self, null);
    }

    /** The RosterBeans of the users with these ids (unknown ids left out). */
    private static List<Map<String, Object>> rosters(Store store, List<String> uids, Store.User viewer, Store.Group group) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String uid : uids) {
            Store.User u = store.user(uid);
            if (u != null) list.add(roster(store, u, viewer, group));
        }
        return list;
    }

    private static boolean addLinkMan(Call c, Store.User self, String uid) {
        if (uid.equals(self.uid)) throw new Call.Fail("-1", "不能添加自己为常用联系人");
        user(c, uid);
        if (!self.linkmen.contains(uid)) self.linkmen.add(uid);
        return true;
    }

    /** J_U_0020 [uid, JSON list of RosterBean] → true; each user id becomes a common contact. */
    private static Object addLinkMen(Call c, List<String> p) throws java.io.IOException {
        Store.User self = self(c, arg(p, 0));
        JsonElement list = JsonParser.parseString(arg(p, 1).isEmpty() ? "[]" : arg(p, 1));
        if (!list.isJsonArray() || list.getAsJsonArray().size() == 0) throw new Call.Fail("-1", "请选择联系人");
        List<String> ids = new ArrayList<>();
        for (JsonElement e : list.getAsJsonArray()) {
            String uid = e.getAsJsonObject().has("userID") ? e.getAsJsonObject().get("userID").getAsString() : "";
            user(c, uid);
            if (!uid.equals(self.uid)) ids.add(uid);
        }
        for (String uid : ids) if (!self.linkmen.contains(uid)) self.linkmen.add(uid);
        return true;
    }

    /** The organisations of the viewer's company under parentId ("" for the top), by showOrder. */
    private static List<Store.Org> children(Store store, String compId, String parentId) {
        List<Store.Org> list = new ArrayList<>();
        for (Store.Org o : store.orgs) if (o.compId.equals(compId) && o.parentOrgID.equals(parentId)) list.add(o);
        list.sort(Comparator.comparingInt(o -> o.showOrder));
        return list;
    }

    /** The company's people in the organisation orgId and below it ("" for the whole company), by showOrder. */
    private static List<Store.User> members(Store store, String compId, String orgId, boolean deep) {
        List<Store.User> list = new ArrayList<>();
        for (Store.User u : store.users) {
            String dept = u.depts.get(compId);
            if (dept == null || u.trial) continue;
            if (orgId.isEmpty() ? deep : deep ? isUnder(store, dept, orgId) : dept.equals(orgId)) list.add(u);
        }
        list.sort(Comparator.comparingInt(u -> u.showOrder));
        return list;
    }

    private static boolean isUnder(Store store, String orgId, String ancestorId) {
        for (Store.Org o = store.org(orgId); o != null; o = store.org(o.parentOrgID)) {
            if (o.orgID.equals(ancestorId)) return true;
        }
        return false;
    }

    private static Map<String, Object> org(Store store, Store.Org o) {
        Map<String, Object> m = new LinkedHashMap<>();
        Store.Org parent = store.org(o.parentOrgID);
        m.put("orgID", o.orgID);
        m.put("orgName", o.orgName);
        m.put("parentOrgID", o.parentOrgID);
        m.put("parentOrgName", parent == null ? "" : parent.orgName);
        m.put("membersCount", members(store, o.compId, o.orgID, true).size());
        m.put("orgsCount", children(store, o.compId, o.orgID).size());
        return m;
    }

    /**
     * J_U_0008 [orgId, pageSize, pageNum] (J_U_0018 with the caller's uid first, J_T_0012 with a group id first):
     * one page of the organisation's children, its sub-organisations first, then its own people; pages start at 1.
     * The page's list holds one OrganiseBean with that page's orgs and users, and the count of people below it;
     * friends (the viewer's common contacts) is marked for J_U_0018 only.
     */
    private static Object orgPage(Call c, Store.User viewer, boolean friends, Store.Group group, String orgId, String size, String num) {
        String compId = viewer.defaultCompId();
        if (!orgId.isEmpty() && (c.store.org(orgId) == null || !c.store.org(orgId).compId.equals(compId))) {
            throw new Call.Fail("-1", "该组织不存在");
        }
        int pageSize = number(size, 20), pageNum = number(num, 1);
        List<Object> rows = new ArrayList<>();
        rows.addAll(children(c.store, compId, orgId));
        if (!orgId.isEmpty()) rows.addAll(members(c.store, compId, orgId, false));
        int from = Math.min(rows.size(), (pageNum - 1) * pageSize), to = Math.min(rows.size(), from + pageSize);
        List<Map<String, Object>> orgs = new ArrayList<>(), users = new ArrayList<>();
        for (Object row : rows.subList(from, to)) {
            if (row instanceof Store.Org) orgs.add(org(c.store, (Store.Org) row));
            else users.add(roster(c.store, (Store.User) row, viewer, group));
            if (!friends && !users.isEmpty()) users.get(users.size() - 1).put("friends", false);
        }
        Map<String, Object> level = new LinkedHashMap<>();
        Store.Org o = c.store.org(orgId);
        if (o != null) level.putAll(org(c.store, o));
        else level.put("membersCount", members(c.store, compId, "", true).size());
        level.put("orgs", orgs);
        level.put("users", users);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("pageCount", (rows.size() + pageSize - 1) / pageSize);
        page.put("pageSize", pageSize);
        page.put("pageNum", pageNum);
        List<Object> list = new ArrayList<>();
        list.add(level);
        page.put("list", list);
        return page;
    }

    private static int number(String s, int fallback) {
        try {
            int n = Integer.parseInt(s);
            return n > 0 ? n : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** J_U_0009 [key, orgId]: the people of the caller's company (below orgId when given) whose name, login id, job number or phone holds the key. */
    private static Object search(Call c, Store.User viewer, String key, String orgId) {
        String k = key.trim().toLowerCase(Locale.ROOT);
        if (k.isEmpty()) throw new Call.Fail("-1", "请输入搜索关键字");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.User u : members(c.store, viewer.defaultCompId(), orgId, true)) {
            if (u.name.contains(k) || u.code.contains(k) || (u.jobNum != null && u.jobNum.toLowerCase(Locale.ROOT).contains(k))
                    || (u.phoneNum != null && !u.phoneNum.isEmpty() && u.phoneNum.contains(k))) {
                list.add(roster(c.store, u, viewer, null));
            }
        }
        return list;
    }

    /** J_T_0014 [roomId, uid] → the group's members (the caller must be one). */
    private static Object groupMembers(Call c, List<String> p) throws java.io.IOException {
        Store.Group group = group(c, arg(p, 0));
        Store.User self = self(c, arg(p, 1));
        if (!group.members.contains(self.uid)) throw new Call.Fail("-1", "您不在该群组中");
        return rosters(c.store, group.members, self, group);
    }

    /** GET linkMan/jxd/{userID} → RosterJXDBean: the card with its HR fields. */
    private static Object jxdCard(Call c, Store.User viewer, Matcher path) {
        Store.User u = user(c, path.group(1));
        Map<String, Object> r = roster(c.store, u, viewer, null);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("objID", u.uid);
        m.put("userID", u.uid);
        m.put("name", u.name);
        m.put("jobNum", u.jobNum);
        m.put("telNum", u.phoneNum);
        m.put("workTelNum", u.officePhoneNum);
        m.put("email", u.email);
        m.put("post", u.position);
        m.put("organId", r.get("organiseID"));
        m.put("organName", r.get("organiseName"));
        m.put("birthday", u.birthday);
        m.put("nativePlace", u.nativePlace);
        m.put("education", u.education);
        m.put("graTime", u.graTime);
        m.put("graSchool", u.graSchool);
        m.put("graMajor", u.graMajor);
        m.put("entryTime", u.entryTime);
        m.put("topManager", u.topManager);
        m.put("userState", u.userState);
        m.put("createTime", u.createTime);
        m.put("modifyTime", u.modifyTime);
        m.put("friends", r.get("friends"));
        return m;
    }

    /** GET contact/getAllContact → PageDTO of every organisation of the caller's company (flat, with parentOrgID). */
    private static Object allOrgs(Store store, Store.User viewer) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Org o : store.orgs) if (o.compId.equals(viewer.defaultCompId())) list.add(org(store, o));
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("pageCount", 1);
        page.put("pageSize", list.size());
        page.put("pageNum", 1);
        page.put("list", list);
        return page;
    }
}
