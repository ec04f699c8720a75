// Replacement for the company server (not here): the micro-apps' group list and their SOAP web service. Used by the tests and the start command.
package backend;

import com.google.gson.Gson;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * J_T_0007 (the user's chat groups, for the plugin's group picker) and the SOAP 1.1 service under /ws/
 * that the WebService plugin calls.
 */
class PluginApi {

    static void register(BackendServer s) {
        s.bid("J_T_0007", PluginApi::groupList);
    }

    /**
     * J_T_0007 [uid, groupType] → the groups of that type ("0" chat groups, "1" department groups) that the
     * user owns or belongs to, as RoomBean (adminID = the owner).
     */
    static Object groupList(Call c, List<String> params) {
        String uid = Call.arg(params, 0), type = Call.arg(params, 1);
        List<Map<String, Object>> rooms = new ArrayList<>();
        for (Store.Group g : c.store.groups) {
            if (!String.valueOf(g.groupType).equals(type)) continue;
            if (!uid.equals(g.ownerId) && !g.members.contains(uid)) continue;
            Map<String, Object> room = new LinkedHashMap<>();
            room.put("roomID", g.groupId);
            room.put("roomName", g.groupName);
            room.put("adminID", g.ownerId);
            room.put("groupType", g.groupType);
            room.put("notice", g.notice);
            room.put("userCount", g.members.size());
            room.put("modifyTime", g.createTime);
            rooms.add(room);
        }
        return rooms;
    }

    /**
     * A SOAP 1.1 call: the Body's element names the method, its child elements are the arguments; the
     * answer is {method}Response/{method}Result holding a JSON text. Method queryUsers(paramValue): the
     * users whose name, login name or phone contains the text. Any other method answers a SOAP Fault.
     */
    static void soap(Call c) throws Exception {
        String answer;
        String method = "";
        int status = 200;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            Document doc = factory.newDocumentBuilder().parse(new ByteArrayInputStream(c.bodyBytes()));
            Element body = firstChild((Element) doc.getDocumentElement()
                    .getElementsByTagNameNS("http://schemas.xmlsoap.org/soap/envelope/", "Body").item(0));
            if (body == null) throw new IllegalArgumentException("没有调用的方法");
            method = body.getLocalName();
            Map<String, String> args = new LinkedHashMap<>();
            for (Element arg = firstChild(body); arg != null; arg = next(arg)) args.put(arg.getLocalName(), arg.getTextContent());
            if (!"queryUsers".equals(method)) throw new IllegalArgumentException("未知方法: " + method);
            String key = args.containsKey("paramValue") ? args.get("paramValue") : "";
            List<Map<String, Object>> users = new ArrayList<>();
            for (Store.User u : c.store.users) {
                if (key.isEmpty() || u.trial) continue;
                if (!u.name.contains(key) && !u.code.contains(key) && (u.phoneNum == null || !u.phoneNum.contains(key))) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("userid", u.uid);
                m.put("name", u.name);
                m.put("position", u.position);
                m.put("phone", u.phoneNum);
                users.add(m);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("success", true);
            result.put("data", users);
            String ns = body.getNamespaceURI() == null ? "" : body.getNamespaceURI();
            answer = "<" + method + "Response xmlns=\"" + escape(ns) + "\"><" + method + "Result>"
                    + escape(new Gson().toJson(result)) + "</" + method + "Result></" + method + "Response>";
        } catch (IllegalArgumentException e) {
            status = 500;
            answer = "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>" + escape(e.getMessage())
                    + "</faultstring></soap:Fault>";
        }
        String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<soap:Body>" + answer + "</soap:Body></soap:Envelope>";
        c.send(status, "text/xml;charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
    }

    private static Element firstChild(Element e) {
        if (e == null) return null;
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) return (Element) n;
        return null;
    }

    private static Element next(Element e) {
        for (Node n = e.getNextSibling(); n != null; n = n.getNextSibling()) if (n instanceof Element) return (Element) n;
        return null;
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
