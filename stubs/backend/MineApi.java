// Replacement for the company server (not here): the "Me" area (profile, password, companies, avatar, devices). Used by the tests and the start command.
package backend;

import static backend.Call.arg;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

/**
 * Business ids J_U_0010 (edit profile), J_U_0011 (password), J_U_0035 (companies), J_U_0038 (avatar
 * uploaded); REST /organization/v1/device (the caller's devices and their sign-ins). The profile itself
 * (J_U_0007, linkMan/jxd) is the contacts area's (ContactApi).
 */
class MineApi {

    static void register(BackendServer s) {
        s.bid("J_U_0010", MineApi::updateUserInfo);
        s.bid("J_U_0011", MineApi::changePassword);
        s.bid("J_U_0035", MineApi::companies);
        s.bid("J_U_0038", MineApi::avatarUploaded);
        s.rest("GET", "/organization/v1/device", false, (c, user, path) -> devices(c, user));
        s.rest("GET", "/organization/v1/device/([^/]+)", false, MineApi::deviceLogins);
        s.rest("PATCH", "/organization/v1/device/([^/]+)", false, MineApi::auditDevice);
        s.rest("DELETE", "/organization/v1/device/([^/]+)", false, MineApi::deleteDevice);
    }

    /**
     * J_U_0010 [RosterBean JSON with userID and the changed fields] → true. Only the caller's own
     * record; a phone number or e-mail of the wrong form is refused.
     */
    static Object updateUserInfo(Call c, List<String> p) throws IOException {
        Store.User caller = c.requireUser();
        JsonObject bean = JsonParser.parseString(arg(p, 0).isEmpty() ? "{}" : arg(p, 0)).getAsJsonObject();
        if (!bean.has("userID") || !caller.uid.equals(bean.get("userID").getAsString())) {
            throw new Call.Fail("-1", "只能修改本人信息");
        }
        String name = text(bean, "userName"), phone = text(bean, "phoneNum"),
                officePhone = text(bean, "officePhoneNum"), email = text(bean, "email");
        if (name != null && name.trim().isEmpty()) throw new Call.Fail("-1", "姓名不能为空");
        if (phone != null && !phone.matches("1[3-9]\\d{9}")) throw new Call.Fail("-1", "手机号码格式不正确");
        if (officePhone != null && !officePhone.isEmpty() && !officePhone.matches("(\\d{3,4}-?)?\\d{7,8}(-\\d{1,6})?")) {
            throw new Call.Fail("-1", "电话号码格式不正确");
        }
        if (email != null && !email.matches("\\s*[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]+\\s*")) {
            throw new Call.Fail("-1", "邮箱格式不正确");
        }
        if (name != null) caller.name = name;
        if (phone != null) caller.phoneNum = phone;
        if (officePhone != null) caller.officePhoneNum = officePhone;
        if (email != null) caller.email = email.trim();
        caller.modifyTime = now();
        return true;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    /** J_U_0011 [uid, md5(old), md5(new)] → false when the old password is wrong, else true (the new one holds). */
    static Object changePassword(Call c, List<String> p) throws IOException {
        Store.User caller = c.requireUser();
        if (!caller.uid.equals(arg(p, 0))) throw new Call.Fail("-1", "只能修改本人密码");
        if (arg(p, 2).isEmpty()) throw new Call.Fail("-1", "新密码不能为空");
        if (!caller.md5Password().equals(arg(p, 1))) return false;
        caller.passwordMd5 = arg(p, 2);
        return true;
    }

    /** J_U_0035 [uid] → List<CompanyBean> of the companies the caller belongs to. */
    static Object companies(Call c, List<String> p) throws IOException {
        Store.User caller = c.requireUser();
        List<Store.Company> list = new ArrayList<>();
        for (String compId : caller.depts.keySet()) {
            Store.Company company = c.store.company(compId);
            if (company != null) list.add(company);
        }
        return list;
    }

    /** J_U_0038 [uid] → true once the file server holds the caller's new avatar (stored under the uid). */
    static Object avatarUploaded(Call c, List<String> p) throws IOException {
        Store.User caller = c.requireUser();
        if (!caller.uid.equals(arg(p, 0))) throw new Call.Fail("-1", "只能更新本人头像");
        if (!c.store.files.containsKey(caller.uid)) throw new Call.Fail("-1", "头像文件不存在");
        caller.modifyTime = now();
        return true;
    }

    /** GET device {pageSize (-1 all), pageNum} → PageDTO<DeviceInfo> of the caller's devices. */
    static Object devices(Call c, Store.User user) throws IOException {
        List<Store.Device> list = new ArrayList<>();
        for (Store.Device d : c.store.devices) if (d.userID.equals(user.uid)) list.add(d);
        return page(c, list);
    }

    /** GET device/{objID} {pageSize, pageNum} → PageDTO<DeviceLoginRecord> of one of the caller's devices, newest first. */
    static Object deviceLogins(Call c, Store.User user, Matcher path) throws IOException {
        Store.Device device = ownDevice(c, user, path.group(1));
        List<Store.DeviceLogin> list = new ArrayList<>();
        for (Store.DeviceLogin l : c.store.deviceLogins) if (l.deviceID.equals(device.objID)) list.add(l);
        list.sort(Comparator.comparing((Store.DeviceLogin l) -> l.createTime).reversed());
        return page(c, list);
    }

    /** PATCH device/{objID} → true: an unaudited device ("2") becomes audited ("1"). */
    static Object auditDevice(Call c, Store.User user, Matcher path) {
        Store.Device device = ownDevice(c, user, path.group(1));
        if (!"2".equals(device.dataStatus)) throw new Call.Fail("-1", "该设备无需审核");
        device.dataStatus = "1";
        return true;
    }

    /** DELETE device/{objID} → true: the device and its sign-in records are gone. */
    static Object deleteDevice(Call c, Store.User user, Matcher path) {
        Store.Device device = ownDevice(c, user, path.group(1));
        c.store.devices.remove(device);
        c.store.deviceLogins.removeIf(l -> l.deviceID.equals(device.objID));
        return true;
    }

    private static Store.Device ownDevice(Call c, Store.User user, String objID) {
        for (Store.Device d : c.store.devices) {
            if (d.objID.equals(objID)) {
                if (!d.userID.equals(user.uid)) throw new Call.Fail("-1", "无权操作该设备");
                return d;
            }
        }
        throw new Call.Fail("-1", "设备不存在");
    }

    /** PageDTO {pageCount, pageSize, pageNum, list}: pageSize -1 (or absent) gives everything on page 1. */
    static <T> Map<String, Object> page(Call c, List<T> all) throws IOException {
        int size = parse(c.param("pageSize"), -1), num = Math.max(1, parse(c.param("pageNum"), 1));
        List<T> list = all;
        if (size > 0) {
            int from = Math.min(all.size(), (num - 1) * size);
            list = new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("pageCount", size > 0 ? (all.size() + size - 1) / size : 1);
        m.put("pageSize", size);
        m.put("pageNum", num);
        m.put("list", list);
        return m;
    }

    private static int parse(String s, int fallback) {
        try {
            return s == null || s.isEmpty() ? fallback : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
