// Replacement for the app publish platform (not here): the version check. Used by the tests and the start command.
package backend;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * POST {APP_PUBLISH_PLATFORM_URL}: a form (apiKey, buildKey = the app's package, buildType) that the app's
 * interceptor encrypts as the business channel's body; the answer is plain {respCode,msg,data} with the
 * latest release (VersionInfo) of that app.
 */
class PublishApi {

    static void latest(Call c, Crypto crypto) throws Exception {
        Map<String, String> form = Call.parse(Crypto.decryptBody(c.body(), crypto.aesKey(c.header("key"))), false);
        Store.Release latest = null;
        for (Store.Release r : c.store.releases) {
            if (r.apiKey.equals(form.get("apiKey")) && r.buildKey.equals(form.get("buildKey"))
                    && (latest == null || r.createTime.compareTo(latest.createTime) > 0)) latest = r;
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("respCode", latest == null ? "-1" : "0");
        answer.put("msg", latest == null ? "应用不存在" : "");
        if (latest != null) answer.put("data", latest);
        c.sendJson(200, new Gson().toJson(answer));
    }
}
