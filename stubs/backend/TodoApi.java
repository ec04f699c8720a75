// Replacement for the company server (not here): the unified todo service. Used by the tests and the start command.
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Todo REST under /oa/pubplat/v1/ (envelope {code,data,msg,success}). listTask and querySystemNameList are
 * also called without a token (OkHttpUtils): they answer by the user their parameters name.
 * A user's state in a todo: an executor's own executeStatus; a follower sees the task's executeStatus
 * (a follower's own executeStatus only says whether it was read).
 */
class TodoApi {
    private static final com.google.gson.Gson GSON = new com.google.gson.Gson();

    static void register(BackendServer s) {
        s.openRest("GET", "/pubplat/v1/unifiedtodo/listTask", (c, user, path) -> listTask(c));
        s.openRest("GET", "/pubplat/v1/unifiedToDoSystem/querySystemNameList", (c, user, path) -> systems(c));
        s.rest("GET", "/pubplat/v1/unifiedtodo/countTotal", true, (c, user, path) -> countTotal(c));
        s.rest("GET", "/pubplat/v1/unifiedtodo/queryTaskDetail", true, (c, user, path) -> detail(c, user));
        s.rest("POST", "/pubplat/v1/unifiedtodo/saveTask", true, (c, user, path) -> save(c, user));
        s.rest("POST", "/pubplat/v1/unifiedtodo/updateTask", true, (c, user, path) -> update(c, user));
        s.rest("GET", "/pubplat/v1/unifiedtodo/updateTaskStatus", true, (c, user, path) -> taskStatus(c, user));
        s.rest("POST", "/pubplat/v1/unifiedtodo/updateUserStatus", true, (c, user, path) -> userStatus(c, user));
        s.rest("POST", "/pubplat/v1/unifiedtodo/deleteTask", true, (c, user, path) -> delete(c, user));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static Store.TodoUser find(List<Store.TodoUser> users, String userId) {
        for (Store.TodoUser u : users) if (u.userId.equals(userId)) return u;
        return null;
    }

    /** The user's state in the todo as userType ("1" executor, "0" follower, "" either) sees it; null when not one. */
    static String state(Store.Todo t, String userId, String userType) {
        Store.TodoUser executor = find(t.executors, userId);
        if (executor != null && !"0".equals(userType)) return executor.executeStatus;
        if (find(t.followers, userId) != null && !"1".equals(userType)) return t.executeStatus;
        return null;
    }

    /**
     * listTask?systemId&executeStatus&userId&subject&userType&createUserId[&current&size] → a page of todos,
     * newest first: created by createUserId with that task state, else those in which userId has that state.
     */
    static Object listTask(Call c) throws IOException {
        String systemId = c.param("systemId"), status = c.param("executeStatus"), userId = c.param("userId"),
                subject = c.param("subject"), userType = c.param("userType"), creator = c.param("createUserId");
        List<Store.Todo> hits = new ArrayList<>();
        for (Store.Todo t : c.store.todos) {
            if (!empty(systemId) && !systemId.equals(t.systemId)) continue;
            if (!empty(subject) && !t.subject.contains(subject)) continue;
            String state;
            if (!empty(creator)) state = creator.equals(t.createUserId) ? t.executeStatus : null;
            else if (!empty(userId)) state = state(t, userId, userType == null ? "" : userType);
            else state = null;
            if (state != null && (empty(status) || status.equals(state))) hits.add(t);
        }
        hits.sort((a, b) -> b.createTime.compareTo(a.createTime));
        int current = empty(c.param("current")) ? 1 : Math.max(1, Integer.parseInt(c.param("current")));
        int size = empty(c.param("size")) ? 10 : Math.max(1, Integer.parseInt(c.param("size")));
        int from = Math.min(hits.size(), (current - 1) * size);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("current", current);
        page.put("pages", (hits.size() + size - 1) / size);
        page.put("records", hits.subList(from, Math.min(hits.size(), from + size)));
        page.put("searchCount", true);
        page.put("size", size);
        page.put("total", hits.size());
        return page;
    }

    /** querySystemNameList[?tenantId] → the todo sources (of that tenant when one is named). */
    static Object systems(Call c) throws IOException {
        String tenantId = c.param("tenantId");
        List<Store.TodoSystem> list = new ArrayList<>();
        for (Store.TodoSystem s : c.store.todoSystems) if (empty(tenantId) || tenantId.equals(s.tenantId)) list.add(s);
        return list;
    }

    /** countTotal?executeStatus&userId&systemId → the number of todos in which the user has that state. */
    static int countTotal(Call c) throws IOException {
        String status = c.param("executeStatus"), userId = c.param("userId"), systemId = c.param("systemId");
        int count = 0;
        for (Store.Todo t : c.store.todos) {
            if (userId != null && status != null && status.equals(state(t, userId, ""))
                    && (empty(systemId) || systemId.equals(t.systemId))) {
                count++;
            }
        }
        return count;
    }

    private static Store.Todo todo(Call c, String id) {
        for (Store.Todo t : c.store.todos) if (t.todoId.equals(id) || id.equals(t.taskId)) return t;
        throw new Call.Fail("-1", "待办不存在或已删除");
    }

    /** queryTaskDetail?todoId → the todo, for its creator, executors and followers. */
    static Object detail(Call c, Store.User user) throws IOException {
        Store.Todo t = todo(c, String.valueOf(c.param("todoId")));
        if (!user.uid.equals(t.createUserId) && !t.involves(user.uid)) throw new Call.Fail("-1", "无权查看该待办");
        return t;
    }

    /** Executors start undone, followers unread, both tied to the todo. */
    private static void people(Store.Todo t, Store.Todo sent, Store.Todo old) {
        List<Store.TodoUser> sentExecutors = sent.executors, sentFollowers = sent.followers;
        List<Store.TodoUser> oldExecutors = old == null ? null : old.executors, oldFollowers = old == null ? null : old.followers;
        t.executors = new ArrayList<>();
        t.followers = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            List<Store.TodoUser> given = i == 0 ? sentExecutors : sentFollowers;
            for (Store.TodoUser u : given == null ? new ArrayList<Store.TodoUser>() : given) {
                Store.TodoUser before = old == null ? null : find(i == 0 ? oldExecutors : oldFollowers, u.userId);
                Store.TodoUser p = new Store.TodoUser();
                p.userId = u.userId;
                p.userName = u.userName;
                p.todoId = t.todoId;
                p.systemId = t.systemId;
                p.userType = i == 0 ? "1" : "0";
                p.executeStatus = before == null ? "0" : before.executeStatus;
                (i == 0 ? t.executors : t.followers).add(p);
            }
        }
        if (t.executors.isEmpty()) throw new Call.Fail("-1", "请选择执行人");
    }

    private static void fields(Store.Todo t, Store.Todo sent) {
        if (empty(sent.subject) || sent.subject.length() > 1000) throw new Call.Fail("-1", "主题不能为空且不能大于1000字");
        t.subject = sent.subject;
        t.deadLine = sent.deadLine == null ? "" : sent.deadLine;
        t.lastTime = now();
    }

    /** saveTask, a TodoBean in the body → its todoId; the caller is its creator. */
    static Object save(Call c, Store.User user) throws IOException {
        Store.Todo sent = GSON.fromJson(c.body(), Store.Todo.class);
        if (empty(sent.todoId)) throw new Call.Fail("-1", "缺少待办ID");
        for (Store.Todo t : c.store.todos) if (t.todoId.equals(sent.todoId)) throw new Call.Fail("-1", "待办已存在");
        if (!user.uid.equals(sent.createUserId)) throw new Call.Fail("-1", "创建人与当前用户不一致");
        Store.Todo t = sent;
        fields(t, sent);
        t.systemName = "";
        for (Store.TodoSystem s : c.store.todoSystems) if (s.systemId.equals(t.systemId)) t.systemName = s.systemName;
        t.createTime = now();
        t.createUserName = user.name;
        t.taskId = t.todoId;
        t.taskStatus = "0";
        t.executeStatus = "0";
        people(t, sent, null);
        c.store.todos.add(t);
        return t.todoId;
    }

    /** updateTask, a TodoBean in the body → "": subject, deadline and people of an open todo, by its creator. */
    static Object update(Call c, Store.User user) throws IOException {
        Store.Todo sent = GSON.fromJson(c.body(), Store.Todo.class);
        Store.Todo t = todo(c, String.valueOf(sent.todoId));
        if (!user.uid.equals(t.createUserId)) throw new Call.Fail("-1", "只有创建人可以编辑");
        if (!"0".equals(t.taskStatus)) throw new Call.Fail("-1", "待办已完成，不能编辑");
        fields(t, sent);
        people(t, sent, t);
        return "";
    }

    /** updateTaskStatus?taskId&systemId&taskStatus&… → "": the creator sets the task's state, and every executor's. */
    static Object taskStatus(Call c, Store.User user) throws IOException {
        Store.Todo t = todo(c, String.valueOf(c.param("taskId")));
        if (!user.uid.equals(t.createUserId)) throw new Call.Fail("-1", "只有创建人可以办结待办");
        String status = c.param("taskStatus");
        if (empty(status)) throw new Call.Fail("-1", "缺少状态");
        t.taskStatus = status;
        t.executeStatus = status;
        for (Store.TodoUser u : t.executors) u.executeStatus = status;
        t.lastTime = now();
        return "";
    }

    /**
     * updateUserStatus {taskId, systemId, executeStatus, userId, userType} → "": an executor ("1") completes
     * their part (the task is done when every executor is), a follower ("0") marks it read. Only for oneself.
     */
    static Object userStatus(Call c, Store.User user) throws IOException {
        JsonObject body = JsonParser.parseString(c.body()).getAsJsonObject();
        String userId = body.has("userId") ? body.get("userId").getAsString() : "";
        if (!user.uid.equals(userId)) throw new Call.Fail("-1", "只能更新本人的待办状态");
        Store.Todo t = todo(c, body.has("taskId") ? body.get("taskId").getAsString() : "");
        String status = body.has("executeStatus") ? body.get("executeStatus").getAsString() : "";
        boolean executor = "1".equals(body.has("userType") ? body.get("userType").getAsString() : "");
        Store.TodoUser me = find(executor ? t.executors : t.followers, user.uid);
        if (me == null) throw new Call.Fail("-1", executor ? "您不是该待办的执行人" : "您不是该待办的关注人");
        me.executeStatus = status;
        if (executor) {
            boolean allDone = true;
            for (Store.TodoUser u : t.executors) allDone &= "1".equals(u.executeStatus);
            if (allDone) {
                t.taskStatus = "1";
                t.executeStatus = "1";
            }
        }
        t.lastTime = now();
        return "";
    }

    /** deleteTask {taskIds: "id,id", systemId} → "": only todos the caller created. */
    static Object delete(Call c, Store.User user) throws IOException {
        JsonObject body = JsonParser.parseString(c.body()).getAsJsonObject();
        List<Store.Todo> gone = new ArrayList<>();
        for (String id : Arrays.asList(body.get("taskIds").getAsString().split(","))) {
            Store.Todo t = todo(c, id.trim());
            if (!user.uid.equals(t.createUserId)) throw new Call.Fail("-1", "只有创建人可以删除待办");
            gone.add(t);
        }
        c.store.todos.removeAll(gone);
        return "";
    }
}
