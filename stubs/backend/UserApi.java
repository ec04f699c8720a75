// Replacement for the company server (not here): sign-in, users and third-party bindings. Used by the tests and the start command.
package backend;

import static backend.Call.arg;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/** The token endpoint and the user business ids (J_U_*). */
class UserApi {
    static final long TOKEN_SECONDS = 43199;

    static void register(BackendServer s) {
        s.bid("J_U_0012", UserApi::login);
        s.openBid("J_U_0027", UserApi::trialUser);
        s.bid("J_U_0032", UserApi::bind);
        s.openBid("J_U_0033", UserApi::thirdPartyLogin);
        s.bid("J_U_0034", UserApi::bindStatus);
    }

    /** POST /auth/oauth/token, form client_id, client_secret, grant_type=password, scope, username, password (md5 hex). */
    static void token(Call c) throws IOException {
        Map<String, Object> answer = new LinkedHashMap<>();
        String clientId = c.param("client_id");
        if (clientId == null || !Objects.equals(c.store.oauthClients.get(clientId), c.param("client_secret"))) {
            answer.put("error", "invalid_client");
            answer.put("error_description", "客户端认证失败");
            c.sendJson(401, json(answer));
            return;
        }
        if (!"password".equals(c.param("grant_type"))) {
            answer.put("error", "unsupported_grant_type");
            answer.put("error_description", "不支持的授权类型");
            c.sendJson(400, json(answer));
            return;
        }
        Store.User user = checkPassword(c.store, c.param("username"), c.param("password"));
        if (user == null) {
            answer.put("error", "invalid_grant");
            answer.put("error_description", "用户名或密码错误");
            c.sendJson(400, json(answer));
            return;
        }
        answer.put("access_token", c.store.issueToken(user.uid, TOKEN_SECONDS));
        answer.put("token_type", "bearer");
        answer.put("refresh_token", UUID.randomUUID().toString());
        answer.put("expires_in", TOKEN_SECONDS);
        String scope = c.param("scope");
        answer.put("scope", scope == null ? "read write" : scope);
        c.sendJson(200, json(answer));
    }

    /** The user with that login id when md5 of the password matches, else null. */
    static Store.User checkPassword(Store store, String loginId, String md5Password) {
        Store.User user = loginId == null ? null : store.userByCode(loginId);
        return user != null && user.md5Password().equals(md5Password) ? user : null;
    }

    /** J_U_0012 [LoginId, Pwd(md5), CompId] → MobileUser in that company (the default one when CompId is empty). */
    static Object login(Call c, List<String> p) throws IOException {
        Store.User user = checkPassword(c.store, arg(p, 0), arg(p, 1));
        if (user == null) throw new Call.Fail("-1", "用户名或密码错误");
        if (!c.requireUser().uid.equals(user.uid)) throw new Call.Fail("-1", "登录信息不一致，请重新登录");
        String compId = arg(p, 2).isEmpty() ? user.defaultCompId() : arg(p, 2);
        if (!user.depts.containsKey(compId)) throw new Call.Fail("-1", "该用户不属于此企业");
        Map<String, Object> mobileUser = mobileUser(c.store, user, compId);
        mobileUser.put("accessToken", c.token());
        return mobileUser;
    }

    /** The MobileUser fields of a user in one company. */
    static Map<String, Object> mobileUser(Store store, Store.User user, String compId) {
        Map<String, Object> m = new LinkedHashMap<>();
        Store.Company company = store.company(compId);
        Store.Org dept = store.org(user.depts.get(compId));
        m.put("uid", user.uid);
        m.put("id", user.uid);
        m.put("name", user.name);
        m.put("code", user.code);
        m.put("deptId", dept == null ? "" : dept.orgID);
        m.put("deptName", dept == null ? "" : dept.orgName);
        m.put("compId", compId);
        m.put("compName", company == null ? "" : company.companyName);
        m.put("topManager", user.topManager);
        m.put("userType", user.userType);
        m.put("jobNum", user.jobNum);
        return m;
    }

    /**
     * The sign-in fields of a user as the app passes them on to the token endpoint and J_U_0012:
     * name = login id, password = md5 of the password.
     */
    private static Map<String, Object> signIn(Store store, Store.User user) {
        Map<String, Object> m = mobileUser(store, user, user.defaultCompId());
        m.put("name", user.code);
        m.put("password", Crypto.md5(user.password));
        return m;
    }

    /** J_U_0027 (no params, no token) → the shared trial account. */
    static Object trialUser(Call c, List<String> p) {
        for (Store.User u : c.store.users) if (u.trial) return signIn(c.store, u);
        throw new Call.Fail("-1", "暂无体验账号");
    }

    /** J_U_0033 [platType, openId, platName, platHeadUrl] (noservice) → the bound user, or empty name and password when none. */
    static Object thirdPartyLogin(Call c, List<String> p) {
        for (Store.Binding b : c.store.bindings) {
            if (b.platType.equals(arg(p, 0)) && b.platId.equals(arg(p, 1))) {
                Store.User user = c.store.user(b.uid);
                if (user != null) return signIn(c.store, user);
            }
        }
        Map<String, Object> none = new LinkedHashMap<>();
        none.put("uid", "");
        none.put("name", "");
        none.put("password", "");
        return none;
    }

    /** J_U_0032 [uid, platType, platId, platName, platHeadUrl, "1" bind | "0" unbind] → true. */
    static Object bind(Call c, List<String> p) throws IOException {
        Store.User user = c.requireUser();
        if (!user.uid.equals(arg(p, 0))) throw new Call.Fail("-1", "只能操作本人账号");
        String platType = arg(p, 1), platId = arg(p, 2);
        if ("1".equals(arg(p, 5))) {
            for (Store.Binding b : c.store.bindings) {
                if (b.platType.equals(platType) && b.platId.equals(platId) && !b.uid.equals(user.uid)) {
                    throw new Call.Fail("-1", "该第三方账号已绑定其他用户");
                }
            }
            c.store.bindings.removeIf(b -> b.uid.equals(user.uid) && b.platType.equals(platType));
            Store.Binding b = new Store.Binding();
            b.uid = user.uid;
            b.platType = platType;
            b.platId = platId;
            b.platName = arg(p, 3);
            b.platHeadUrl = arg(p, 4);
            c.store.bindings.add(b);
        } else {
            c.store.bindings.removeIf(b -> b.uid.equals(user.uid) && b.platType.equals(platType));
        }
        return true;
    }

    /** J_U_0034 [uid] → [{platId, platType, platName, platHeadUrl}] of that user's bindings. */
    static Object bindStatus(Call c, List<String> p) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Store.Binding b : c.store.bindings) {
            if (!b.uid.equals(arg(p, 0))) continue;
            Map<String, String> m = new LinkedHashMap<>();
            m.put("platId", b.platId);
            m.put("platType", b.platType);
            m.put("platName", b.platName);
            m.put("platHeadUrl", b.platHeadUrl);
            list.add(m);
        }
        return list;
    }

    private static String json(Object o) {
        return new com.google.gson.Gson().toJson(o);
    }
}
