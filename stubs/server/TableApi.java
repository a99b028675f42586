// Stand-in for the club's backend server: tables, table bills and K8 rating matches.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.LinkedHashMap;
import java.util.Map;

import static server.ClubServer.fail;
import static server.ClubServer.ok;
import static server.State.num;
import static server.State.str;

/**
 * 球台：按分类列出、开台（变为 Using，记开始时间与计费方案）、账单（按时长与方案单价计算）、结束（结算账单、释放球台、
 * 生成待支付订单）、未支付账单；K8 积分赛的比赛信息。
 */
class TableApi {
    static void register(ClubServer s) {
        State st = s.state;

        // #76 球台列表（按分类）
        s.on("GET", "club/table/list", r -> {
            Map<String, JsonArray> byCategory = new LinkedHashMap<>();
            for (JsonElement e : st.filter("tables", "clubId", r.clubId())) {
                JsonObject t = e.getAsJsonObject();
                byCategory.computeIfAbsent(str(t, "category"), k -> new JsonArray()).add(tableEntity(st, t));
            }
            JsonArray out = new JsonArray();
            int priority = 0;
            for (Map.Entry<String, JsonArray> c : byCategory.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("categoryName", c.getKey());
                o.addProperty("priority", String.valueOf(priority++));
                o.add("tables", c.getValue());
                out.add(o);
            }
            return ok(out);
        });

        // #75 开台前查询球台状态与计费方案
        s.on("POST", "club/table/status", r -> {
            JsonObject t = table(st, r);
            if (t == null) return fail(-1, "球台不存在");
            if ("Using".equals(str(t, "status"))) return fail(-1, "球台正在使用中");
            JsonObject scheme = st.find("prices", "priceId", str(t, "priceId"));
            if (scheme == null) return fail(-1, "该球台未设置计费方案");
            double perHour = pricePerHour(scheme, LocalDateTime.now());
            JsonObject price = new JsonObject();
            price.addProperty("priceId", str(scheme, "priceId"));
            price.addProperty("name", str(scheme, "name"));
            price.addProperty("amount", perHour);
            price.addProperty("priceUnit", "元/小时");
            price.addProperty("priceDesc", String.format("%s %.2f元/小时", str(scheme, "name"), perHour));
            JsonArray priceList = new JsonArray();
            priceList.add(price);
            JsonObject data = new JsonObject();
            data.addProperty("clubName", str(st.club(r.clubId()), "name"));
            data.addProperty("tableNumber", String.valueOf(t.get("number").getAsInt()));
            data.addProperty("tableTypeName", typeDesc(str(t, "tableType")));
            data.addProperty("playingMethod", playingMethod(st, t));
            data.addProperty("playingMethodType", playingMethod(st, t));
            data.add("priceList", priceList);
            JsonObject v = new JsonObject();
            v.addProperty("status", str(t, "status"));
            v.addProperty("number", String.valueOf(t.get("number").getAsInt()));
            v.addProperty("typeDesc", typeDesc(str(t, "tableType")));
            v.add("data", data);
            return ok(v);
        });

        // #74 开台：球台变为 Using，生成账单（开始时间、计费方案、操作员）
        s.on("POST", "club/table/open", r -> {
            JsonObject t = table(st, r);
            if (t == null) return fail(-1, "球台不存在");
            if ("Using".equals(str(t, "status"))) return fail(-1, "球台正在使用中");
            JsonObject scheme = st.find("prices", "priceId", r.get("priceId"));
            if (scheme == null || !r.clubId().equals(str(scheme, "clubId"))) return fail(-1, "计费方案不存在");
            JsonObject bill = new JsonObject();
            bill.addProperty("billId", st.newId());
            bill.addProperty("clubId", r.clubId());
            bill.addProperty("tableId", str(t, "tableId"));
            bill.addProperty("priceId", str(scheme, "priceId"));
            bill.addProperty("beginTime", State.now());
            bill.addProperty("status", "Using");
            bill.addProperty("operatorName", str(r.staff, "staffName"));
            st.list("bills").add(bill);
            t.addProperty("status", "Using");
            t.addProperty("billId", str(bill, "billId"));
            return ClubServer.result(0, t.get("number").getAsInt() + "号台开台成功", null);
        });

        // #58 账单详情：进行中的账单按当前时间计费；附带付款二维码（5 分钟有效）
        s.on("GET", "club/table/bill/detail", r -> {
            JsonObject bill = bill(st, r);
            if (bill == null) return fail(-1, "账单不存在");
            JsonObject t = st.find("tables", "tableId", str(bill, "tableId"));
            boolean using = "Using".equals(str(bill, "status"));
            String end = using ? State.now() : str(bill, "endTime");
            double amount = using ? amount(st, bill, end) : num(bill, "amount");
            String orderNo = str(bill, "orderNo");
            JsonObject share = share(bill, r.get("playerId"));
            if (share != null) {
                amount = num(share, "amount");
                orderNo = str(share, "orderNo");
            }
            JsonObject d = new JsonObject();
            d.addProperty("tableArea", str(t, "category"));
            d.addProperty("tableTypeDesc", typeDesc(str(t, "tableType")));
            d.addProperty("tableNumber", String.valueOf(t.get("number").getAsInt()));
            d.addProperty("beginTime", str(bill, "beginTime"));
            d.addProperty("endTime", end);
            d.addProperty("timeDesc", timeDesc(str(bill, "beginTime"), end));
            d.addProperty("amount", String.format("%.2f", amount));
            JsonArray details = new JsonArray();
            details.add(d);
            JsonObject v = new JsonObject();
            v.addProperty("billId", str(bill, "billId"));
            v.addProperty("billStatus", str(bill, "status"));
            v.addProperty("playingMethod", playingMethod(st, t));
            v.addProperty("totalAmount", amount);
            v.addProperty("orderNo", orderNo);
            if (!"Paid".equals(str(bill, "status"))) {
                v.addProperty("qrCode", OrderApi.newQr(st, r, "bill", str(bill, "billId")));
                v.addProperty("qrCodeTimeSec", "300");
                v.addProperty("showQrCodeTime", true);
            }
            v.add("details", details);
            return ok(v);
        });

        // #79 结束球台：按结束时间结算账单，释放球台，生成待支付订单
        s.on("POST", "club/table/close", r -> {
            JsonObject bill = bill(st, r);
            if (bill == null) return fail(-1, "账单不存在");
            if ("Paid".equals(str(bill, "status"))) return fail(-1, "账单已支付");
            if ("Closed".equals(str(bill, "status"))) return ClubServer.result(-1015, "球台已结束", closeEntity(bill));
            String end = State.now();
            double amount = amount(st, bill, end);
            // 账单分摊：K8 比赛由两名球员平摊（每人一张订单），普通开台整单由“散客”支付
            JsonArray players = bill.has("players") ? bill.getAsJsonArray("players") : new JsonArray();
            JsonArray shares = new JsonArray();
            for (int i = 0; i < Math.max(1, players.size()); i++) {
                JsonObject player = players.size() > 0 ? players.get(i).getAsJsonObject() : null;
                double part = players.size() > 0 ? State.round2(amount / players.size()) : amount;
                JsonObject order = OrderApi.newOrder(st, r, "Table", part, 0);
                JsonObject share = new JsonObject();
                share.addProperty("playerId", player == null ? str(bill, "billId") : str(player, "userId"));
                share.addProperty("playerName", player == null ? "散客" : str(player, "nickname"));
                share.addProperty("amount", part);
                share.addProperty("status", "AllotComplete");
                share.addProperty("orderNo", str(order, "orderNo"));
                order.addProperty("billId", str(bill, "billId"));
                order.addProperty("playerId", str(share, "playerId"));
                if (player != null) order.addProperty("userName", str(player, "nickname"));
                shares.add(share);
            }
            bill.add("shares", shares);
            bill.addProperty("endTime", end);
            bill.addProperty("amount", amount);
            bill.addProperty("status", "Closed");
            bill.addProperty("orderNo", str(shares.get(0).getAsJsonObject(), "orderNo"));
            JsonObject t = st.find("tables", "tableId", str(bill, "tableId"));
            t.addProperty("status", "Free");
            t.remove("billId");
            return ClubServer.result(0, "球台已结束", closeEntity(bill));
        });

        // #77 未支付账单（已结束未付款）
        s.on("GET", "club/table/bill/waitPay", r -> ok(ClubServer.page(unpaid(st, r.clubId()), r)));

        // #78 未支付账单数
        s.on("GET", "club/table/bill/waitPay/count", r -> ok(unpaid(st, r.clubId()).size()));

        // #72 首页“挑战中”：本店进行中的 K8 积分赛球台
        s.on("GET", "club/match/rating/merchant/table", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : st.filter("tables", "clubId", r.clubId())) {
                JsonObject t = e.getAsJsonObject();
                if ("Using".equals(str(t, "status")) && "K8".equals(playingMethod(st, t))) out.add(matchTable(st, t));
            }
            return ok(out);
        });

        // #83 K8 球台的比赛信息
        s.on("GET", "club/match/rating/table/info", r -> {
            JsonObject t = table(st, r);
            if (t == null) return fail(-1, "球台不存在");
            return ok(matchTable(st, t));
        });

        // #73 比赛详情（按 gameId，即账单 id）
        s.on("GET", "club/match/rating/detail", r -> {
            JsonObject bill = st.find("bills", "billId", r.get("gameId"));
            if (bill == null) return fail(-1, "比赛不存在");
            return ok(matchTable(st, st.find("tables", "tableId", str(bill, "tableId"))));
        });

        // #80 记一局比分（带 gameRecordId 时在可改时间内修改该局）
        s.on("POST", "club/match/rating/score", r -> {
            JsonObject bill = st.find("bills", "billId", r.get("gameId"));
            if (bill == null || !"Using".equals(str(bill, "status")) || !r.clubId().equals(str(bill, "clubId"))) return fail(-1, "比赛不存在或已结束");
            boolean player = false;
            for (JsonElement e : bill.getAsJsonArray("players")) player |= str(e.getAsJsonObject(), "userId").equals(r.get("winUserId"));
            if (!player) return fail(-1, "胜方不是本场球员");
            JsonArray games = games(bill);
            JsonObject g = null;
            if (r.get("gameRecordId") != null) {
                for (JsonElement e : games) if (r.get("gameRecordId").equals(str(e.getAsJsonObject(), "gameRecordId"))) g = e.getAsJsonObject();
                if (g == null) return fail(-1, "该局不存在");
                if (countdown(g) <= 0) return fail(-1, "已超过修改时间");
            } else {
                g = new JsonObject();
                g.addProperty("gameRecordId", st.newId());
                g.addProperty("beginTime", games.size() == 0 ? str(bill, "beginTime") : str(games.get(games.size() - 1).getAsJsonObject(), "endTime"));
                g.addProperty("endTime", State.now());
                games.add(g);
            }
            g.addProperty("winUserId", r.get("winUserId"));
            g.addProperty("winBilliardsCount", r.getInt("winBilliardsCount", 0));
            return ClubServer.result(0, "记分成功", str(g, "gameRecordId"));
        });

        // #81 保存一局的录音地址
        s.on("POST", "club/match/rating/game/record/voice", r -> {
            for (JsonElement b : st.filter("bills", "clubId", r.clubId())) {
                for (JsonElement e : games(b.getAsJsonObject())) {
                    if (str(e.getAsJsonObject(), "gameRecordId").equals(r.get("gameRecordId"))) {
                        e.getAsJsonObject().addProperty("voiceUrl", r.get("voiceUrl"));
                        return ClubServer.result(0, "保存成功", null);
                    }
                }
            }
            return fail(-1, "该局不存在");
        });

        // #82 上报比赛异常：记在账单上
        s.on("POST", "club/match/rating/error", r -> {
            JsonObject bill = st.find("bills", "billId", r.get("gameId"));
            if (bill == null) return fail(-1, "比赛不存在");
            bill.addProperty("errorReportTime", State.now());
            return ClubServer.result(0, "上报成功", null);
        });
    }

    static JsonObject table(State st, ClubServer.Req r) {
        JsonObject t = st.find("tables", "tableId", r.get("tableId"));
        return t != null && r.clubId().equals(str(t, "clubId")) ? t : null;
    }

    static JsonObject bill(State st, ClubServer.Req r) {
        JsonObject b = st.find("bills", "billId", r.get("billId"));
        return b != null && r.clubId().equals(str(b, "clubId")) ? b : null;
    }

    static String typeDesc(String tableType) {
        return "SNK".equals(tableType) ? "斯诺克" : "American".equals(tableType) ? "美式台球" : "中式八球";
    }

    /** 球台所挂方案是 K8 方案时为 "K8"，否则 "Common" */
    static String playingMethod(State st, JsonObject t) {
        JsonObject scheme = st.find("prices", "priceId", str(t, "priceId"));
        return scheme != null && num(scheme, "isK8") == 1 ? "K8" : "Common";
    }

    static JsonObject tableEntity(State st, JsonObject t) {
        JsonObject o = new JsonObject();
        o.addProperty("tableId", str(t, "tableId"));
        o.addProperty("tableType", str(t, "tableType"));
        o.addProperty("tableTypeDesc", typeDesc(str(t, "tableType")));
        o.addProperty("tableNumber", String.valueOf(t.get("number").getAsInt()));
        o.addProperty("tableStatus", str(t, "status"));
        o.addProperty("playingMethodType", playingMethod(st, t));
        JsonObject bill = st.find("bills", "billId", str(t, "billId"));
        if (bill != null) {
            o.addProperty("timeSec", Duration.between(LocalDateTime.parse(str(bill, "beginTime"), State.TIME), LocalDateTime.now()).getSeconds());
            JsonObject b = new JsonObject();
            b.addProperty("billId", str(bill, "billId"));
            b.addProperty("matchCount", String.valueOf(games(bill).size() + 1));
            if (bill.has("players")) b.add("players", bill.getAsJsonArray("players"));
            o.add("bill", b);
        }
        return o;
    }

    /** K8 比赛信息（HomePageListEntity / ClubNewTableEntity 的字段）；gameId 即账单 id */
    static JsonObject matchTable(State st, JsonObject t) {
        JsonObject o = new JsonObject();
        o.addProperty("clubId", str(t, "clubId"));
        o.addProperty("clubName", str(st.club(str(t, "clubId")), "name"));
        o.addProperty("tableId", str(t, "tableId"));
        o.addProperty("number", t.get("number").getAsInt());
        o.addProperty("name", t.get("number").getAsInt() + "号台");
        o.addProperty("tableType", str(t, "tableType"));
        o.addProperty("tableTypeDesc", typeDesc(str(t, "tableType")));
        o.addProperty("tableStatus", str(t, "status"));
        o.addProperty("sysDate", State.now());
        JsonObject bill = st.find("bills", "billId", str(t, "billId"));
        if (bill != null) {
            JsonArray players = bill.has("players") ? bill.getAsJsonArray("players") : new JsonArray();
            String u1 = players.size() > 0 ? str(players.get(0).getAsJsonObject(), "userId") : null;
            String u2 = players.size() > 1 ? str(players.get(1).getAsJsonObject(), "userId") : null;
            int win1 = 0, win2 = 0;
            double score1 = 0, score2 = 0;
            JsonArray singles = new JsonArray();
            for (JsonElement e : games(bill)) {
                JsonObject g = e.getAsJsonObject(), x = new JsonObject();
                boolean first = str(g, "winUserId").equals(u1);
                int balls = g.get("winBilliardsCount").getAsInt();
                if (first) { win1++; score1 += balls; } else { win2++; score2 += balls; }
                x.addProperty("gameRecordId", str(g, "gameRecordId"));
                x.addProperty("gameId", str(bill, "billId"));
                x.addProperty("userId1", u1);
                x.addProperty("userId2", u2);
                x.addProperty("winUserId", str(g, "winUserId"));
                x.addProperty("winBilliardsCount", balls);
                x.addProperty("score1", first ? balls : 0);
                x.addProperty("score2", first ? 0 : balls);
                x.addProperty("beginTime", str(g, "beginTime"));
                x.addProperty("endTime", str(g, "endTime"));
                x.addProperty("countdown", countdown(g));
                if (g.has("voiceUrl")) x.addProperty("voiceUrl", str(g, "voiceUrl"));
                x.addProperty("playingMethod", "K8");
                singles.add(x);
            }
            o.addProperty("beginTime", str(bill, "beginTime"));
            JsonObject total = new JsonObject();
            total.addProperty("gameId", str(bill, "billId"));
            total.addProperty("billId", str(bill, "billId"));
            total.addProperty("tableId", str(t, "tableId"));
            total.addProperty("clubId", str(t, "clubId"));
            total.addProperty("beginTime", str(bill, "beginTime"));
            total.addProperty("status", "Playing");
            total.addProperty("matchName", str(st.find("prices", "priceId", str(bill, "priceId")), "name"));
            total.addProperty("playingMethod", playingMethod(st, t));
            total.addProperty("userId1", u1);
            total.addProperty("userId2", u2);
            total.add("matchUserList", players);
            total.addProperty("winCount1", win1);
            total.addProperty("winCount2", win2);
            total.addProperty("score1", score1);
            total.addProperty("score2", score2);
            o.add("totalScore", total);
            o.add("singleScores", singles);
        }
        return o;
    }

    static JsonArray games(JsonObject bill) {
        if (!bill.has("games")) bill.add("games", new JsonArray());
        return bill.getAsJsonArray("games");
    }

    /** 一局结束后 120 秒内可以改分：剩余秒数 */
    static long countdown(JsonObject game) {
        return Math.max(0, 120 - Duration.between(LocalDateTime.parse(str(game, "endTime"), State.TIME), LocalDateTime.now()).getSeconds());
    }

    /** 账单中某球员（普通开台为账单 id）的分摊，没有时为 null */
    static JsonObject share(JsonObject bill, String playerId) {
        if (playerId == null || !bill.has("shares")) return null;
        for (JsonElement e : bill.getAsJsonArray("shares")) if (playerId.equals(str(e.getAsJsonObject(), "playerId"))) return e.getAsJsonObject();
        return null;
    }

    static JsonObject closeEntity(JsonObject bill) {
        JsonObject v = new JsonObject();
        v.addProperty("billId", str(bill, "billId"));
        v.addProperty("orderNo", str(bill, "orderNo"));
        v.addProperty("amount", num(bill, "amount"));
        v.addProperty("allotType", "Whole");
        return v;
    }

    static JsonArray unpaid(State st, String clubId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.filter("bills", "clubId", clubId)) {
            JsonObject bill = e.getAsJsonObject();
            if (!"Closed".equals(str(bill, "status"))) continue;
            JsonObject t = st.find("tables", "tableId", str(bill, "tableId"));
            JsonArray bills = new JsonArray();
            for (JsonElement sh : bill.getAsJsonArray("shares")) {
                JsonObject b = sh.getAsJsonObject().deepCopy();
                b.addProperty("billId", str(bill, "billId"));
                b.addProperty("statusDesc", "AllotComplete".equals(str(b, "status")) ? "待支付" : "已支付");
                bills.add(b);
            }
            JsonObject o = new JsonObject();
            o.addProperty("tableId", str(t, "tableId"));
            o.addProperty("tableNumber", String.valueOf(t.get("number").getAsInt()));
            o.addProperty("tableType", str(t, "tableType"));
            o.addProperty("tableTypeDesc", typeDesc(str(t, "tableType")));
            o.addProperty("billCreateTime", str(bill, "beginTime"));
            String method = num(st.find("prices", "priceId", str(bill, "priceId")), "isK8") == 1 ? "K8" : "Common";
            o.addProperty("playingMethod", method);
            o.addProperty("playingMethodDesc", "K8".equals(method) ? "K8积分赛" : "普通计费");
            o.add("bills", bills);
            out.add(o);
        }
        return out;
    }

    /** 方案在某一时刻的小时单价：按星期（1-7）找时段组，再按时刻找时段；找不到时用该组（或第一组）的第一个时段 */
    static double pricePerHour(JsonObject scheme, LocalDateTime at) {
        JsonArray groups = scheme.getAsJsonArray("prices");
        JsonObject group = groups.get(0).getAsJsonObject();
        for (JsonElement g : groups) {
            for (String day : str(g.getAsJsonObject(), "period").split(",")) {
                if (day.trim().equals(String.valueOf(at.getDayOfWeek().getValue()))) group = g.getAsJsonObject();
            }
        }
        JsonArray detail = group.getAsJsonArray("detail");
        int m = at.getHour() * 60 + at.getMinute();
        for (JsonElement e : detail) {
            JsonObject d = e.getAsJsonObject();
            int b = minutes(str(d, "beginTime")), en = minutes(str(d, "endTime"));
            if (en == 0) en = 24 * 60;
            if (b < en ? m >= b && m < en : m >= b || m < en) return num(d, "originalPrice");
        }
        return num(detail.get(0).getAsJsonObject(), "originalPrice");
    }

    static int minutes(String hhmm) {
        LocalTime t = LocalTime.parse(hhmm.length() == 5 ? hhmm : hhmm.substring(0, 5));
        return t.getHour() * 60 + t.getMinute();
    }

    /** 账单金额：从开始到 end 的每一个开始了的分钟，按该分钟的方案单价 / 60 计 */
    static double amount(State st, JsonObject bill, String end) {
        JsonObject scheme = st.find("prices", "priceId", str(bill, "priceId"));
        LocalDateTime from = LocalDateTime.parse(str(bill, "beginTime"), State.TIME);
        LocalDateTime to = LocalDateTime.parse(end, State.TIME);
        long mins = Math.max(1, (Duration.between(from, to).getSeconds() + 59) / 60);
        double sum = 0;
        for (long i = 0; i < mins; i++) sum += (scheme == null ? 0 : pricePerHour(scheme, from.plusMinutes(i))) / 60;
        return State.round2(sum);
    }

    static String timeDesc(String begin, String end) {
        long mins = Math.max(1, (Duration.between(LocalDateTime.parse(begin, State.TIME), LocalDateTime.parse(end, State.TIME)).getSeconds() + 59) / 60);
        return (mins >= 60 ? mins / 60 + "小时" : "") + mins % 60 + "分钟";
    }
}
