// Replacement for the company server (not here): the unified todo service. Used by the tests and the start command.
package backend;

/** Todo REST under /oa/pubplat/v1/ (Retrofit, envelope {code,data,msg,success}). */
class TodoApi {

    static void register(BackendServer s) {
        s.rest("GET", "/pubplat/v1/unifiedtodo/countTotal", true, (c, user, path) -> countTotal(c));
    }

    /**
     * countTotal?executeStatus&userId&systemId → the number of todos with that executeStatus in which the
     * user is an executor or a follower (and of that system when systemId is not empty).
     */
    static int countTotal(Call c) throws java.io.IOException {
        String status = c.param("executeStatus"), userId = c.param("userId"), systemId = c.param("systemId");
        int count = 0;
        for (Store.Todo t : c.store.todos) {
            if (t.executeStatus.equals(status) && userId != null && t.involves(userId)
                    && (systemId == null || systemId.isEmpty() || systemId.equals(t.systemId))) {
                count++;
            }
        }
        return count;
    }
}
