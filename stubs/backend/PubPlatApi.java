// Replacement for the company server (not here): the apps (pub-plats). Used by the tests and the start command.
package backend;

import static backend.Call.arg;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * App business ids (J_PUB_*) and the user's custom app list (REST pubplat/v1/pubPlat/custom). An app
 * belongs to one company and one category; a user follows the default apps of his companies and those
 * in his followedApps. A hybrid app's package is a zip on the file server under its fileID.
 */
class PubPlatApi {

    static void register(BackendServer s) {
        s.bid("J_PUB_0001", (c, p) -> appList(c, p, false));
        s.bid("J_PUB_0002", (c, p) -> appList(c, p, true));
        s.bid("J_PUB_0006", PubPlatApi::notice);
        s.bid("J_PUB_0007", PubPlatApi::info);
        s.rest("GET", "/pubplat/v1/pubPlat/custom", false, (c, user, path) -> customList(c, user));
        s.rest("POST", "/pubplat/v1/pubPlat/custom", false, (c, user, path) -> addCustom(c, user));
        s.rest("DELETE", "/pubplat/v1/pubPlat/custom/([^/]+)", false, (c, user, path) -> deleteCustom(c, user, path.group(1)));
    }

    /** J_PUB_0002 [uid] → the apps the user follows; J_PUB_0001 [uid] → the others of his companies; by category order. */
    static Object appList(Call c, List<String> p, boolean followed) throws IOException {
        Store.User user = self(c, p);
        List<Store.App> apps = new ArrayList<>();
        for (Store.App a : c.store.apps) {
            if (user.depts.containsKey(a.compId) && followed == (a.defaultApp || user.followedApps.contains(a.pubID))) apps.add(a);
        }
        apps.sort(Comparator.comparingInt(a -> categoryOrder(c.store, a.categoryId)));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.App a : apps) list.add(bean(c.store, user, a));
        return list;
    }

    /** J_PUB_0007 [uid, pubId] → the app, with the user's notice setting. */
    static Object info(Call c, List<String> p) throws IOException {
        return bean(c.store, self(c, p), app(c.store, arg(p, 1)));
    }

    /** J_PUB_0006 [uid, pubId, noticeStatus] → true; "1" turns the app's new-message notices on, anything else off. */
    static Object notice(Call c, List<String> p) throws IOException {
        Store.User user = self(c, p);
        Store.App app = app(c.store, arg(p, 1));
        user.remindApps.remove(app.pubID);
        if ("1".equals(arg(p, 2))) user.remindApps.add(app.pubID);
        return true;
    }

    /** GET custom → the user's custom apps, in the order he added them. */
    static Object customList(Call c, Store.User user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String id : user.customApps) {
            Store.App a = find(c.store, id);
            if (a != null) list.add(bean(c.store, user, a));
        }
        return list;
    }

    /** POST custom, form pubPlatID → true; an app already there or unknown is refused. */
    static Object addCustom(Call c, Store.User user) throws IOException {
        Store.App app = app(c.store, c.param("pubPlatID"));
        if (user.customApps.contains(app.pubID)) throw new Call.Fail("-1", "该应用已在我的应用中");
        user.customApps.add(app.pubID);
        return true;
    }

    /** DELETE custom/{pubPlatID} → true; an app that isn't in the list is refused. */
    static Object deleteCustom(Call c, Store.User user, String pubId) {
        if (!user.customApps.remove(pubId)) throw new Call.Fail("-1", "我的应用中没有该应用");
        return true;
    }

    /** The zip of a hybrid app's pages, as the file server gives it. */
    static Store.StoredFile hybridPackage(Store.App app) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (Map.Entry<String, String> page : app.pages.entrySet()) {
                zip.putNextEntry(new ZipEntry(page.getKey()));
                zip.write(page.getValue().getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Store.StoredFile f = new Store.StoredFile();
        f.name = app.pubID + ".zip";
        f.contentType = "application/zip";
        f.bytes = bytes.toByteArray();
        return f;
    }

    /** The caller, who must be the user of param 0. */
    private static Store.User self(Call c, List<String> p) throws IOException {
        Store.User user = c.requireUser();
        if (!user.uid.equals(arg(p, 0))) throw new Call.Fail("-1", "只能查看本人的应用");
        return user;
    }

    private static Store.App find(Store store, String pubId) {
        for (Store.App a : store.apps) if (a.pubID.equals(pubId)) return a;
        return null;
    }

    private static Store.App app(Store store, String pubId) {
        Store.App a = find(store, pubId);
        if (a == null) throw new Call.Fail("-1", "应用不存在");
        return a;
    }

    private static int categoryOrder(Store store, String categoryId) {
        for (Store.Category k : store.categories) if (k.categoryId.equals(categoryId)) return k.showOrder;
        return Integer.MAX_VALUE;
    }

    /** The PubPlatBean fields of an app for one user. */
    private static Map<String, Object> bean(Store store, Store.User user, Store.App a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("pubID", a.pubID);
        m.put("name", a.name);
        m.put("introduce", a.introduce);
        m.put("pubType", a.pubType);
        m.put("homePage", a.homePage);
        m.put("menuList", a.menuList);
        m.put("assistInfo", a.assistInfo == null ? "" : a.assistInfo);
        m.put("createTime", a.createTime);
        m.put("modifyTime", a.modifyTime);
        m.put("updateTime", a.updateTime);
        Store.StoredFile zip = a.fileID == null ? null : store.files.get(a.fileID);
        m.put("filesize", zip == null ? a.filesize : String.valueOf(zip.bytes.length));
        m.put("fileID", a.fileID);
        m.put("path", a.path);
        m.put("defaultApp", a.defaultApp);
        m.put("remind", user.remindApps.contains(a.pubID));
        m.put("categoryId", a.categoryId);
        String categoryName = a.categoryName;
        for (Store.Category k : store.categories) if (k.categoryId.equals(a.categoryId)) categoryName = k.categoryName;
        m.put("categoryName", categoryName);
        return m;
    }
}
