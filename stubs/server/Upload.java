// Stand-in for the club's backend server: the Qiniu-style upload host (form upload and block upload) and its upload tokens.
package server;

import com.google.gson.JsonObject;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.CRC32;

/**
 * 七牛式上传：POST / 的 multipart 表单（token, key, file, ...）或分块上传 mkblk / bput / mkfile；文件按 key 存在内存，
 * 由 GET /key 取回。上传凭证为 "accessKey:签名:base64(策略)"，策略含 scope 与 deadline，上传时校验签名与期限。
 */
class Upload {
    private static final String ACCESS_KEY = "club";
    private final State st;
    /** 分块上传中的块：ctx -> 已收到的内容 */
    private final Map<String, ByteArrayOutputStream> blocks = new HashMap<>();

    Upload(State st) {
        this.st = st;
    }

    /** #60 / #61 的 value：QiniuTokenEntity {token, prefix} */
    static JsonObject token(State st, String scope, String prefixId) {
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", scope);
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
        String encoded = b64(policy.toString().getBytes(StandardCharsets.UTF_8));
        JsonObject v = new JsonObject();
        v.addProperty("token", ACCESS_KEY + ":" + sign(st, encoded) + ":" + encoded);
        JsonObject prefix = new JsonObject();
        prefix.addProperty("x:prefixId", prefixId);
        v.add("prefix", prefix);
        return v;
    }

    boolean handles(ClubServer.Req r, String path) {
        return "POST".equals(r.method) && (path.isEmpty() || path.startsWith("mkblk/") || path.startsWith("bput/") || path.startsWith("mkfile/"));
    }

    JsonObject handle(ClubServer.Req r, String path) throws Exception {
        if (path.isEmpty()) {
            Map<String, byte[]> form = multipart(r);
            if (!valid(form.containsKey("token") ? new String(form.get("token"), StandardCharsets.UTF_8) : null)) return error("bad token");
            byte[] file = form.get("file");
            if (file == null) return error("file is empty");
            return store(form.containsKey("key") ? new String(form.get("key"), StandardCharsets.UTF_8) : null, file);
        }
        String auth = r.headers.getOrDefault("authorization", "");
        if (!valid(auth.startsWith("UpToken ") ? auth.substring(8) : null)) return error("bad token");
        String[] seg = path.split("/");
        if (seg[0].equals("mkblk") || seg[0].equals("bput")) {
            String ctx = seg[0].equals("mkblk") ? "ctx" + st.newId() : seg[1];
            ByteArrayOutputStream block = blocks.computeIfAbsent(ctx, k -> new ByteArrayOutputStream());
            block.write(r.raw);
            CRC32 crc = new CRC32();
            crc.update(r.raw);
            JsonObject o = new JsonObject();
            o.addProperty("ctx", ctx);
            o.addProperty("checksum", b64(sha1(block.toByteArray())));
            o.addProperty("crc32", crc.getValue());
            o.addProperty("offset", block.size());
            o.addProperty("host", st.base.replaceAll("/$", ""));
            o.addProperty("expired_at", System.currentTimeMillis() / 1000 + 3600);
            return o;
        }
        // mkfile/<size>[/key/<base64 key>][/mimeType/..][/fname/..]...，请求体为逗号分隔的 ctx
        String key = null;
        // Only the key segment is read. The declared size in seg[1] and segments such as mimeType
        // or fname are ignored, whereas Qiniu's mkfile checks that the size matches the joined
        // blocks.
        for (int i = 2; i + 1 < seg.length; i += 2) {
            if (seg[i].equals("key")) key = new String(Base64.getUrlDecoder().decode(seg[i + 1]), StandardCharsets.UTF_8);
        }
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        for (String ctx : r.body.split(",")) {
            ByteArrayOutputStream block = blocks.remove(ctx.trim());
            if (block == null) return error("unknown ctx " + ctx);
            block.writeTo(all);
        }
        return store(key, all.toByteArray());
    }

    private JsonObject store(String key, byte[] data) throws Exception {
        String hash = etag(data);
        if (key == null || key.isEmpty()) key = hash;
        st.files.put(key, data);
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("hash", hash);
        return o;
    }

    private boolean valid(String token) {
        if (token == null) return false;
        String[] parts = token.split(":");
        if (parts.length != 3 || !parts[1].equals(sign(st, parts[2]))) return false;
        JsonObject policy = ClubServer.GSON.fromJson(new String(Base64.getUrlDecoder().decode(parts[2]), StandardCharsets.UTF_8), JsonObject.class);
        // Only the signature and the deadline are checked here. The policy's scope is never
        // compared with the upload's key, unlike Qiniu, which rejects an upload that falls outside
        // the token's scope.
        return policy.get("deadline").getAsLong() > System.currentTimeMillis() / 1000;
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return o;
    }

    /** multipart/form-data 的各字段（字节按 ISO-8859-1 一一对应切分） */
    private static Map<String, byte[]> multipart(ClubServer.Req r) {
        Map<String, byte[]> out = new HashMap<>();
        String type = r.headers.getOrDefault("content-type", "");
        int i = type.indexOf("boundary=");
        if (i < 0) return out;
        String boundary = "--" + type.substring(i + 9).replace("\"", "").split(";")[0].trim();
        String body = new String(r.raw, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, head));
            if (!m.find()) continue;
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            out.put(m.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return out;
    }

    private static String sign(State st, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(st.secret, "HmacSHA1"));
            return b64(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** 七牛 etag：不超过 4MB 时为 0x16 + sha1(内容)，否则为 0x96 + sha1(各 4MB 块 sha1 的拼接) */
    static String etag(byte[] data) throws Exception {
        int block = 4 << 20;
        if (data.length <= block) return b64(concat((byte) 0x16, sha1(data)));
        ByteArrayOutputStream sums = new ByteArrayOutputStream();
        for (int off = 0; off < data.length; off += block) {
            byte[] part = new byte[Math.min(block, data.length - off)];
            System.arraycopy(data, off, part, 0, part.length);
            sums.write(sha1(part));
        }
        return b64(concat((byte) 0x96, sha1(sums.toByteArray())));
    }

    private static byte[] sha1(byte[] data) throws Exception {
        return MessageDigest.getInstance("SHA-1").digest(data);
    }

    private static byte[] concat(byte first, byte[] rest) {
        byte[] out = new byte[rest.length + 1];
        out[0] = first;
        System.arraycopy(rest, 0, out, 1, rest.length);
        return out;
    }

    private static String b64(byte[] data) {
        return Base64.getUrlEncoder().encodeToString(data);
    }
}
