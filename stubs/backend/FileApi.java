// Replacement for the company server (not here): the file server. Used by the tests and the start command.
package backend;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * /efs/: POST multipart (accountId, secretKey, fileId, widthV, heightV, file) stores the file under fileId
 * (a new id when empty) → {"respCode":"0","msg":"","data":fileId}; GET /efs/{fileId} and /efs/{fileId}/{size}
 * give the bytes (pictures are not resized).
 */
class FileApi {

    static void handle(Call c) throws IOException {
        if ("POST".equals(c.exchange.getRequestMethod())) {
            upload(c);
            return;
        }
        String[] parts = c.path.split("/");
        Store.StoredFile f = parts.length > 2 ? c.store.files.get(parts[2]) : null;
        if (f == null) {
            c.send(404, "text/plain;charset=UTF-8", "文件不存在".getBytes(StandardCharsets.UTF_8));
            return;
        }
        c.exchange.getResponseHeaders().set("Content-Disposition", "inline; filename=\"" + f.name + "\"");
        c.send(200, f.contentType, f.bytes);
    }

    private static void upload(Call c) throws IOException {
        Map<String, String> fields = new HashMap<>();
        Store.StoredFile file = null;
        String type = c.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at >= 0) {
            byte[] body = c.bodyBytes();
            byte[] boundary = ("--" + type.substring(at + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
            int start = indexOf(body, boundary, 0);
            while (start >= 0) {
                int headersStart = start + boundary.length + 2;
                int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
                int next = indexOf(body, boundary, headersStart);
                if (headersEnd < 0 || next < 0) break;
                String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
                String name = attribute(headers, "name");
                String fileName = attribute(headers, "filename");
                if (fileName != null) {
                    file = new Store.StoredFile();
                    file.name = fileName;
                    file.bytes = content;
                    file.contentType = contentType(fileName);
                } else if (name != null) {
                    fields.put(name, new String(content, StandardCharsets.UTF_8));
                }
                start = next;
            }
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        Map<String, String> fileServer = c.store.fileServer;
        if (!fileServer.get("accountId").equals(fields.get("accountId")) || !fileServer.get("secretKey").equals(fields.get("secretKey"))) {
            answer.put("respCode", "-1");
            answer.put("msg", "文件服务账号或密钥错误");
        } else if (file == null) {
            answer.put("respCode", "-1");
            answer.put("msg", "没有上传文件");
        } else {
            String fileId = fields.getOrDefault("fileId", "");
            if (fileId.isEmpty()) fileId = UUID.randomUUID().toString();
            c.store.files.put(fileId, file);
            answer.put("respCode", "0");
            answer.put("msg", "");
            answer.put("data", fileId);
        }
        c.sendJson(200, new com.google.gson.Gson().toJson(answer));
    }

    private static String attribute(String headers, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static String contentType(String fileName) {
        String type = java.net.URLConnection.guessContentTypeFromName(fileName);
        return type == null ? "application/octet-stream" : type;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
