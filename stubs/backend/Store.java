// Replacement for the company server (not here): its state, in memory, seeded from seed.json. Used by the tests and the start command.
package backend;

import com.google.gson.Gson;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * All the server's data. Field names follow the app's beans where a record travels as one
 * (OrganiseBean, CompanyBean, PubPlatBean, CollectionBean, DeviceInfo, DeviceLoginRecord, TodoBean,
 * TodoPubplatBean, AdBean); handlers map users to the bean each answer needs (MobileUser, RosterBean...).
 */
public class Store {

    public static class User {
        public String uid, code, password, name, position, jobNum, phoneNum, officePhoneNum, email, userType;
        public String userState = "1", createTime, modifyTime;
        /** Personnel record fields of the JXD profile page and contact card. */
        public String birthday, nativePlace, education, graTime, graSchool, graMajor, entryTime;
        /** md5 of a password changed through J_U_0011 (only the md5 travels); null while the seeded one holds. */
        public String passwordMd5;
        public Integer topManager = 0;
        public int showOrder;
        public boolean trial;
        /** companyId → organisation id in that company; the first entry is the default company. */
        public LinkedHashMap<String, String> depts = new LinkedHashMap<>();
        public List<String> linkmen = new ArrayList<>();
        /** Pub-plats the user follows, and the apps the user added to "my apps". */
        public List<String> followedApps = new ArrayList<>();
        public List<String> customApps = new ArrayList<>();
        public List<String> remindApps = new ArrayList<>();

        public String md5Password() {
            return passwordMd5 != null ? passwordMd5 : Crypto.md5(password);
        }

        public String defaultCompId() {
            return depts.isEmpty() ? "" : depts.keySet().iterator().next();
        }
    }

    public static class Company {
        public String companyId, companyName, companyNameShort, companyShort, companyAddress, contactPerson,
                contactPhone, creditCode, fax, zipCode, secretKey;
    }

    public static class Org {
        public String orgID, orgName, parentOrgID = "", compId;
        public int showOrder;
    }

    public static class Group {
        public String groupId, groupName, ownerId, compId, notice, createTime;
        /** 0 a chat group, 1 a department group. */
        public int groupType;
        public List<String> members = new ArrayList<>();
    }

    public static class Menu {
        public String menuId, menuName, menuType, menuUrl, pubPlatId;
        public Integer showOrder;
        public List<Menu> child = new ArrayList<>();
    }

    public static class App {
        public String pubID, name, introduce, pubType, homePage, assistInfo, createTime, modifyTime, updateTime,
                filesize, fileID, path, categoryId, categoryName, compId;
        public boolean defaultApp;
        public List<Menu> menuList = new ArrayList<>();
        /** A hybrid app's pages (path in its zip → HTML); the package on the file server under fileID is zipped from them. */
        public Map<String, String> pages;
    }

    public static class Category {
        public String categoryId, categoryName;
        public int showOrder;
    }

    public static class Collection {
        public String collectID, userID, content, contentID, fileID, fromID, fromName, imageURL, assistInfo,
                createTime, modifyTime;
        public Integer collectType, datastatus = 0;
    }

    /** A collection forwarded by its owner to other users. */
    public static class Forward {
        public String collectID, fromID;
        public List<String> receivers = new ArrayList<>();
    }

    public static class Device {
        public String objID, userID, userName, deviceType, deviceName, identifier, information, dataStatus;
    }

    public static class DeviceLogin {
        public String objID, deviceID, site, ipAddr, createTime, modifyTime;
        public Integer loginType, status;
    }

    public static class TodoSystem {
        public String systemId, systemName, systemAddres, systemCipher, systemRemark, creator, createTime,
                lastEditor, lastTime, tenantId;
    }

    public static class TodoUser {
        public String userId, userName, todoId, systemId, userType = "1", executeStatus = "0";
    }

    public static class Todo {
        public String todoId, subject, systemId, systemName, createTime, createUserId, createUserName, deadLine,
                gategory, lastTime, mobileLinkurl, webLinkurl, sendUserId, sendUserName, taskId, taskName,
                taskStatus, taskDefinitionkey, businessId, processDefinitionkey, processInstanceid, processName,
                executeStatus, extra1, extra2, extra3;
        public List<TodoUser> executors = new ArrayList<>();
        public List<TodoUser> followers = new ArrayList<>();

        public boolean involves(String userId) {
            for (TodoUser u : executors) if (u.userId.equals(userId)) return true;
            for (TodoUser u : followers) if (u.userId.equals(userId)) return true;
            return false;
        }
    }

    public static class Ad {
        /** The ad position the app asks for (J_AD_0001's adId, e.g. the welcome page's). */
        public String slot;
        public String adID, title, subTitle, adLinkUrl, adLinkType, showOrder, modifyTime;
    }

    /** A version of an app on the publish platform, found by its apiKey and buildKey (the package). */
    public static class Release {
        public String apiKey, buildKey, version, isMustUpdate, updateLog, appName, downloadUrl, createTime;
    }

    public static class Binding {
        public String uid, platType, platId, platName, platHeadUrl;
    }

    public static class Token {
        public String uid;
        public long expiresAt;
    }

    public static class StoredFile {
        public String name, contentType;
        public byte[] bytes;
    }

    public Map<String, String> oauthClients = new HashMap<>();
    public Map<String, String> fileServer = new HashMap<>();
    public List<Company> companies = new ArrayList<>();
    public List<Org> orgs = new ArrayList<>();
    public List<User> users = new ArrayList<>();
    public List<Group> groups = new ArrayList<>();
    public List<App> apps = new ArrayList<>();
    public List<Category> categories = new ArrayList<>();
    public List<Collection> collections = new ArrayList<>();
    public List<Forward> forwards = new ArrayList<>();
    public List<Device> devices = new ArrayList<>();
    public List<DeviceLogin> deviceLogins = new ArrayList<>();
    public List<TodoSystem> todoSystems = new ArrayList<>();
    public List<Todo> todos = new ArrayList<>();
    public List<Ad> ads = new ArrayList<>();
    public List<Binding> bindings = new ArrayList<>();
    public List<Release> releases = new ArrayList<>();
    /** Kept in memory only (not in the seed). */
    public transient Map<String, Token> tokens = new HashMap<>();
    public transient Map<String, StoredFile> files = new HashMap<>();

    public static Store load(File seedFile) throws Exception {
        Store store = new Gson().fromJson(new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8), Store.class);
        // A plain picture for every seeded id the app shows as an image.
        for (User u : store.users) store.seedImage(u.uid);
        for (Group g : store.groups) store.seedImage(g.groupId);
        for (App a : store.apps) store.seedImage(a.pubID);
        for (App a : store.apps) if (a.pages != null) store.files.put(a.fileID, PubPlatApi.hybridPackage(a));
        for (Ad a : store.ads) store.seedImage(a.adID);
        for (Collection c : store.collections) if (c.fileID != null) store.seedImage(c.fileID);
        return store;
    }

    private void seedImage(String id) {
        StoredFile f = new StoredFile();
        f.name = id + ".png";
        f.contentType = "image/png";
        f.bytes = Crypto.png(0x404040 | (id.hashCode() & 0xbfbfbf), 64, 64);
        files.put(id, f);
    }

    public User user(String uid) {
        for (User u : users) if (u.uid.equals(uid)) return u;
        return null;
    }

    public User userByCode(String code) {
        for (User u : users) if (u.code.equals(code)) return u;
        return null;
    }

    public Company company(String companyId) {
        for (Company c : companies) if (c.companyId.equals(companyId)) return c;
        return null;
    }

    public Org org(String orgId) {
        for (Org o : orgs) if (o.orgID.equals(orgId)) return o;
        return null;
    }

    /** A new token for the user, valid for expiresIn seconds. */
    public String issueToken(String uid, long expiresIn) {
        String token = UUID.randomUUID().toString();
        Token t = new Token();
        t.uid = uid;
        t.expiresAt = System.currentTimeMillis() + expiresIn * 1000;
        tokens.put(token, t);
        return token;
    }
}
