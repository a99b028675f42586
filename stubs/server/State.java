// Stand-in for the club's backend server: its in-memory state, seeded from a plain data file (seed.json).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;

/**
 * 服务端状态：seed.json 的各个数组（clubs, staff, tables, prices, productCategories, products, users, orders,
 * messages）加上运行中产生的 bills, productFlow, withdrawals, feedback, qrcodes, coupons，以及令牌与短信验证码。
 */
class State {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final SecureRandom RANDOM = new SecureRandom();

    final JsonObject data;
    /** token -> staffId */
    final Map<String, String> tokens = new HashMap<>();
    /** mobile -> 最后一次发出的短信验证码 */
    final Map<String, String> smsCodes = new HashMap<>();
    /** 七牛式上传保存的文件：key -> 内容 */
    final Map<String, byte[]> files = new HashMap<>();
    /** 本服务的地址（以 / 结尾），图片等地址以它为前缀 */
    String base = "";
    /** 七牛式上传凭证的签名密钥 */
    final byte[] secret = new byte[20];
    private int nextId = 90000;

    State(String seedPath) {
        try {
            data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed " + seedPath, e);
        }
        RANDOM.nextBytes(secret);
        // 种子里球馆图片的 key：生成一张纯色小图存进上传文件，让图片地址能取到内容
        for (JsonElement c : list("clubs")) {
            for (JsonElement key : c.getAsJsonObject().getAsJsonArray("pictures")) files.put(key.getAsString(), png(key.getAsString().hashCode()));
        }
        // 种子里进行中的比赛用“几分钟前”表示开始和每局结束的时间
        if (data.has("bills")) {
            for (JsonElement b : list("bills")) {
                JsonObject bill = b.getAsJsonObject();
                bill.addProperty("beginTime", LocalDateTime.now().minusMinutes(bill.remove("beginMinutesAgo").getAsLong()).format(TIME));
                if (!bill.has("games")) continue;
                for (JsonElement g : bill.getAsJsonArray("games")) {
                    JsonObject game = g.getAsJsonObject();
                    game.addProperty("endTime", LocalDateTime.now().minusMinutes(game.remove("endMinutesAgo").getAsLong()).format(TIME));
                    game.addProperty("beginTime", LocalDateTime.now().minusMinutes(game.remove("beginMinutesAgo").getAsLong()).format(TIME));
                }
            }
        }
        for (String name : new String[]{"bills", "productFlow", "withdrawals", "feedback", "qrcodes", "coupons", "orders", "messages"}) {
            if (!data.has(name)) data.add(name, new JsonArray());
        }
    }

    private static byte[] png(int rgb) {
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 48; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    JsonArray list(String name) {
        return data.getAsJsonArray(name);
    }

    /** 在数组 name 中找字段 key 等于 value 的第一项，没有则 null */
    JsonObject find(String name, String key, String value) {
        if (value == null) return null;
        for (JsonElement e : list(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && value.equals(o.get(key).getAsString())) return o;
        }
        return null;
    }

    JsonArray filter(String name, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(value)) out.add(o);
        }
        return out;
    }

    String newId() {
        return String.valueOf(++nextId);
    }

    static String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(RANDOM.nextInt(10));
        return sb.toString();
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    static double num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsDouble() : 0;
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    // ---- 会话 ----

    /** 给员工发新令牌，替换他原来的令牌 */
    String issueToken(String staffId) {
        tokens.values().removeIf(staffId::equals);
        String token = Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
        tokens.put(token, staffId);
        return token;
    }

    /** 令牌对应的在职员工；令牌缺失或已失效时为 null */
    JsonObject session(String token) {
        if (token == null || !tokens.containsKey(token)) return null;
        JsonObject staff = find("staff", "id", tokens.get(token));
        return staff == null || "Resigned".equals(str(staff, "status")) ? null : staff;
    }

    JsonObject club(String clubId) {
        return find("clubs", "id", clubId);
    }

    /** 员工登录/选店的回复：LoginInfoEntity / StaffLoginEntity 的字段 */
    JsonObject staffLogin(JsonObject staff, String token) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(staff, "id"));
        o.addProperty("clubId", str(staff, "clubId"));
        o.addProperty("clubName", str(club(str(staff, "clubId")), "name"));
        o.addProperty("staffName", str(staff, "staffName"));
        o.addProperty("mobile", str(staff, "mobile"));
        o.addProperty("role", str(staff, "role"));
        if (token != null) o.addProperty("token", token);
        return o;
    }

    /** 俱乐部消息：写给俱乐部全体员工，未读 */
    void message(String clubId, String type, String title, String text) {
        JsonObject m = new JsonObject();
        m.addProperty("id", newId());
        m.addProperty("clubId", clubId);
        m.addProperty("type", type);
        m.addProperty("title", title);
        m.addProperty("displayText", text);
        m.addProperty("createDate", now());
        m.add("readBy", new JsonArray());
        list("messages").add(m);
    }
}
