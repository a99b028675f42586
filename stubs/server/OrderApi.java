// Stand-in for the club's backend server: orders, payment QR codes, income, balance, withdrawals and messages.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.TreeMap;

import static server.ClubServer.fail;
import static server.ClubServer.ok;
import static server.ClubServer.result;
import static server.State.num;
import static server.State.str;

/**
 * 订单（按日、按状态）、收款二维码、线下收款；收入（按月、按日、按周，来自已支付订单）；余额（收入减提现）、提现（校验提现密码）、
 * 提现短信验证码与密码、提现账户与提成账户；俱乐部消息（列表、未读数、清零）。
 */
class OrderApi {
    static void register(ClubServer s) {
        State st = s.state;

        // #62 某状态的订单按日汇总（date 为 yyyy-MM-01 时只取该月）
        s.on("GET", "order/list/club", r -> {
            Map<String, JsonObject> days = new TreeMap<>((a, b) -> b.compareTo(a));
            String month = r.get("date") == null ? null : r.get("date").substring(0, 7);
            for (JsonObject o : orders(st, r.clubId(), r.get("status"))) {
                String day = day(o);
                if (month != null && !day.startsWith(month)) continue;
                JsonObject d = days.computeIfAbsent(day, k -> {
                    JsonObject n = new JsonObject();
                    n.addProperty("date", k);
                    n.addProperty("amount", 0.0);
                    n.addProperty("drinkAmount", 0.0);
                    n.addProperty("orderCount", 0);
                    return n;
                });
                d.addProperty("amount", State.round2(num(d, "amount") + num(o, "payableAmount")));
                d.addProperty("drinkAmount", State.round2(num(d, "drinkAmount") + num(o, "drinkAmount")));
                d.addProperty("orderCount", (int) num(d, "orderCount") + 1);
            }
            JsonArray all = new JsonArray();
            days.values().forEach(all::add);
            return ok(ClubServer.page(all, r));
        });

        // #63 某日某状态的订单明细
        s.on("GET", "order/list/club/detail", r -> {
            JsonArray all = new JsonArray();
            for (JsonObject o : orders(st, r.clubId(), r.get("status"))) {
                if (r.get("date") == null || day(o).equals(r.get("date"))) all.add(detail(o));
            }
            return ok(ClubServer.page(all, r));
        });

        // #64 收款二维码：按所填台费、酒水费生成待支付订单
        s.on("POST", "order/create/scan/qr", r -> {
            double table = Double.parseDouble(r.p.getOrDefault("tableAmount", "0"));
            double drink = Double.parseDouble(r.p.getOrDefault("drinkAmount", "0"));
            if (table + drink <= 0) return fail(-1, "请输入收款金额");
            JsonObject order = newOrder(st, r, "Gathering", table, drink);
            return ok(newQr(st, r, "order", str(order, "orderNo")));
        });

        // #56 解析二维码内容，给出支付 token
        s.on("GET", "appconfig/qrcode/analysis", r -> {
            String code = r.p.getOrDefault("qrcode", "");
            JsonObject qr = st.find("qrcodes", "content", code);
            if (qr == null) qr = st.find("qrcodes", "content", ClubServer.decode(code));
            if (qr == null) return fail(-1, "无法识别的二维码");
            JsonObject param = new JsonObject();
            param.addProperty("token", str(qr, "token"));
            JsonObject v = new JsonObject();
            v.addProperty("type", str(qr, "kind"));
            v.add("param", param);
            return ok(v);
        });

        // #55 按二维码 token 取得（或生成）订单
        s.on("POST", "order/create", r -> {
            JsonObject qr = st.find("qrcodes", "token", r.get("token"));
            if (qr == null || !r.clubId().equals(str(qr, "clubId"))) return fail(-1, "二维码已失效");
            String orderNo = str(qr, "ref");
            if ("bill".equals(str(qr, "kind"))) {
                orderNo = str(st.find("bills", "billId", str(qr, "ref")), "orderNo");
                if (orderNo == null) return fail(-1, "请先结束球台");
            }
            return ok(detail(st.find("orders", "orderNo", orderNo)));
        });

        // #54 线下（现金）收款：订单变为已支付；商品订单减库存并记“售出”，球台账单随之结清
        s.on("POST", "order/pay/offline", r -> {
            JsonObject o = st.find("orders", "orderNo", r.get("orderNo"));
            if (o == null || !r.clubId().equals(str(o, "clubId"))) return fail(-1, "订单不存在");
            if (!"WaitPay".equals(str(o, "status"))) return fail(-1002, "订单已结束");
            double paid = Double.parseDouble(r.p.getOrDefault("amount", "0"));
            if (paid + 0.001 < num(o, "payableAmount")) return fail(-1000, "收款金额不足，请重新获取账单");
            if (o.has("products")) {
                for (JsonElement e : o.getAsJsonArray("products")) {
                    JsonObject p = st.find("products", "id", str(e.getAsJsonObject(), "productId"));
                    if (p == null || num(p, "stock") < num(e.getAsJsonObject(), "buyCount")) return fail(-1, "商品库存不足");
                }
                for (JsonElement e : o.getAsJsonArray("products")) {
                    JsonObject p = st.find("products", "id", str(e.getAsJsonObject(), "productId"));
                    int count = e.getAsJsonObject().get("buyCount").getAsInt();
                    p.addProperty("stock", p.get("stock").getAsInt() - count);
                    ProductApi.record(st, r, p, "Sale", count, num(p, "price") * count);
                }
            }
            o.addProperty("status", "Payed");
            o.addProperty("paidAmount", paid);
            o.addProperty("payTypeDesc", "现金");
            o.addProperty("payDate", State.now());
            o.addProperty("operatorName", str(r.staff, "staffName"));
            JsonObject bill = st.find("bills", "billId", str(o, "billId"));
            if (bill != null) {
                TableApi.share(bill, str(o, "playerId")).addProperty("status", "BillComplete");
                boolean all = true;
                for (JsonElement e : bill.getAsJsonArray("shares")) all &= "BillComplete".equals(str(e.getAsJsonObject(), "status"));
                if (all) bill.addProperty("status", "Paid");
            }
            st.message(r.clubId(), "ConfirmPayOrder", "收款成功", String.format("现金收款%.2f元，订单号%s", num(o, "payableAmount"), str(o, "orderNo")));
            return result(0, "收款成功", null);
        });

        // #23 收入：AppointMonth 本月；Weeks 上周七天加本周至今每天；YearOfMonth 最近 value 个月（分页）
        s.on("GET", "account/club/income", r -> {
            JsonArray all = new JsonArray();
            String type = r.p.getOrDefault("type", "AppointMonth");
            if ("Weeks".equals(type)) {
                LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY).minusWeeks(1);
                for (LocalDate d = monday; !d.isAfter(LocalDate.now()); d = d.plusDays(1)) {
                    all.add(income(st, r.clubId(), d.toString(), "date", d.toString()));
                }
            } else {
                int months = "YearOfMonth".equals(type) ? r.getInt("value", 12) : 1;
                for (int i = 0; i < months; i++) {
                    String m = YearMonth.now().minusMonths(i).toString();
                    all.add(income(st, r.clubId(), m, "date", m));
                }
            }
            return ok(ClubServer.page(all, r));
        });

        // #37 本月营业额
        s.on("GET", "order/club/statement/amount/month/current", r ->
                ok(num(income(st, r.clubId(), YearMonth.now().toString(), "date", ""), "tradeAmount")));

        // #38 各月营业额（裸数组），从本月到最早有订单的月份
        s.on("GET", "order/club/statement/amount/month", r -> {
            YearMonth first = YearMonth.now();
            for (JsonObject o : orders(st, r.clubId(), "Payed")) {
                YearMonth m = YearMonth.parse(day(o).substring(0, 7));
                if (m.isBefore(first)) first = m;
            }
            JsonArray out = new JsonArray();
            for (YearMonth m = YearMonth.now(); !m.isBefore(first); m = m.minusMonths(1)) {
                JsonObject o = new JsonObject();
                o.addProperty("createDate", m.toString());
                o.addProperty("clubIncome", num(income(st, r.clubId(), m.toString(), "date", ""), "tradeAmount"));
                out.add(o);
            }
            return out;
        });

        // #14 总收入与余额（SingleResult<ClubIncomeEntity>）
        s.on("GET", "account/club/account", r -> ok(account(st, r.clubId())));

        // #15 专属卡销量
        s.on("GET", "order/club/exclusivecard/count", r -> {
            int n = 0;
            for (JsonObject o : orders(st, r.clubId(), "Payed")) if ("ExclusiveCard".equals(str(o, "type"))) n++;
            return ok(n);
        });

        // #24 提现：校验提现密码与余额，记一笔审核中的提现
        s.on("POST", "account/club/withdraw", r -> {
            JsonObject club = st.club(r.clubId());
            if (str(club, "withdrawPwd") == null) return fail(-1, "请先设置提现密码");
            if (!str(club, "withdrawPwd").equals(r.get("pwd"))) return fail(-1, "提现密码错误");
            if (!club.has("bankAccount")) return fail(-1, "请先设置提现账户");
            double amount = Double.parseDouble(r.p.getOrDefault("amount", "0"));
            double balance = num(account(st, r.clubId()), "balance");
            if (amount <= 0 || amount > balance) return fail(-1, "提现金额超出可提现余额");
            JsonObject card = club.getAsJsonObject("bankAccount");
            JsonObject w = new JsonObject();
            w.addProperty("id", st.newId());
            w.addProperty("clubId", r.clubId());
            w.addProperty("amount", amount);
            w.addProperty("applyTime", State.now());
            w.addProperty("status", "Auditing");
            w.addProperty("bankName", str(card, "bankName"));
            w.addProperty("bankCardNo", str(card, "cardNo"));
            w.addProperty("staffId", r.staffId());
            st.list("withdrawals").add(w);
            st.message(r.clubId(), "WithdrwalSuccess", "提现申请已提交", String.format("提现%.2f元，预计1-3个工作日到账", amount));
            return result(0, "提现申请已提交", null);
        });

        // #25 提现记录
        s.on("GET", "account/club/withdraw/list", r -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : st.filter("withdrawals", "clubId", r.clubId())) {
                JsonObject w = e.getAsJsonObject(), o = new JsonObject();
                String card = str(w, "bankCardNo");
                o.addProperty("id", str(w, "id"));
                o.addProperty("applyTime", str(w, "applyTime"));
                o.addProperty("amountDesc", String.format("%.2f", num(w, "amount")));
                o.addProperty("bankName", str(w, "bankName"));
                o.addProperty("bankCardNo", card.substring(Math.max(0, card.length() - 4)));
                o.addProperty("completeDate", str(w, "completeDate"));
                o.addProperty("status", str(w, "status"));
                all.add(o);
            }
            return ok(ClubServer.page(reverse(all), r));
        });

        // #26 提现汇总
        s.on("GET", "account/club/withdraw/collect", r -> {
            JsonObject v = new JsonObject();
            long auditing = 0, remitted = 0;
            double auditingAmount = 0, remittedAmount = 0;
            for (JsonElement e : st.filter("withdrawals", "clubId", r.clubId())) {
                JsonObject w = e.getAsJsonObject();
                if ("Auditing".equals(str(w, "status"))) { auditing++; auditingAmount += num(w, "amount"); }
                else { remitted++; remittedAmount += num(w, "amount"); }
            }
            v.addProperty("auditingCount", auditing);
            v.addProperty("auditingAmount", auditingAmount);
            v.addProperty("remittanceCount", remitted);
            v.addProperty("remittanceAmount", remittedAmount);
            v.addProperty("totalCount", auditing + remitted);
            v.addProperty("totalAmount", auditingAmount + remittedAmount);
            return ok(v);
        });

        // #16 俱乐部提现账户（SingleResult<WithdrawalAccountEntity>，另含 ClubsBankInfoEntity 的 cardType、tailNo）
        s.on("GET", "account/club/staff/bankcard", r -> {
            JsonObject card = st.club(r.clubId()).getAsJsonObject("bankAccount");
            if (card == null) return ok(null);
            JsonObject v = card.deepCopy();
            String no = str(card, "cardNo");
            v.addProperty("tailNo", no.substring(Math.max(0, no.length() - 4)));
            return ok(v);
        });

        // #27 设置俱乐部提现账户
        s.on("POST", "account/club/staff/bankcard", r -> {
            JsonObject in = r.json().getAsJsonObject();
            if (str(in, "cardNo") == null || str(in, "cardHolder") == null || str(in, "bankName") == null) return fail(-1, "请完整填写账户信息");
            if (num(in, "type") != 1) return fail(-1, "请选择账户类型");
            JsonObject card = new JsonObject();
            for (String k : new String[]{"cardNo", "cardHolder", "bankName", "bankBranchName"}) card.addProperty(k, str(in, k));
            card.addProperty("type", 1);
            card.addProperty("clubId", r.clubId());
            card.addProperty("cardType", 2);
            card.addProperty("auditStatus", 2);
            st.club(r.clubId()).add("bankAccount", card);
            return result(0, "提现账户设置成功", card);
        });

        // #28 员工提成账户
        s.on("GET", "clubaccount/commissions/withdrawal/account", r -> {
            JsonObject staff = st.find("staff", "id", r.get("staffId") == null ? r.staffId() : r.get("staffId"));
            return ok(staff == null ? null : staff.get("commissionAccount"));
        });

        // #30 / #31 提交、修改员工提成账户（待审核）
        ClubServer.Handler saveAccount = r -> {
            JsonObject in = r.json().getAsJsonObject();
            JsonObject staff = st.find("staff", "id", str(in, "staffId") == null ? r.staffId() : str(in, "staffId"));
            if (staff == null) return fail(-1, "员工不存在");
            if (str(in, "cardNo") == null || str(in, "identityCardNo") == null) return fail(-1, "请完整填写账户信息");
            JsonObject old = staff.has("commissionAccount") ? staff.getAsJsonObject("commissionAccount") : new JsonObject();
            for (Map.Entry<String, JsonElement> e : in.entrySet()) if (!e.getValue().isJsonNull()) old.add(e.getKey(), e.getValue());
            old.addProperty("staffId", str(staff, "id"));
            old.addProperty("auditStatus", 1);
            staff.add("commissionAccount", old);
            return result(0, "提交成功，请等待审核", old);
        };
        s.on("POST", "clubaccount/commissions/withdrawal/account", saveAccount);
        s.on("PUT", "clubaccount/commissions/withdrawal/account", saveAccount);

        // #29 提成收支记录（顶层 Pagination）
        s.on("GET", "clubaccount/commissions/account/operate/record", r -> {
            if (!st.data.has("commissionRecords")) st.data.add("commissionRecords", new JsonArray());
            return ClubServer.page(reverse(st.filter("commissionRecords", "staffId", r.get("staffId") == null ? r.staffId() : r.get("staffId"))), r);
        });

        // #68 提现密码短信验证码
        s.on("GET", "account/club/setting/withdraw/sms", r -> {
            String mobile = str(r.staff, "mobile"), code = State.randomDigits(4);
            st.smsCodes.put(mobile, code);
            // The stub prints the four-digit code to standard output instead of texting it to the
            // staff member's phone; ClubServer.lastSmsCode can read it back. A later request
            // overwrites it, and it is removed only when the withdraw-password change succeeds.
            System.out.println("[SMS] " + mobile + ": " + code);
            return ok(null);
        });

        // #69 设置提现密码（校验短信验证码）
        s.on("POST", "account/club/setting/withdraw/pwd", r -> {
            String mobile = str(r.staff, "mobile");
            if (r.get("smsCode") == null || !r.get("smsCode").equals(st.smsCodes.get(mobile))) return fail(-1, "验证码错误");
            if (r.get("pwd") == null || r.get("pwd").length() < 6) return fail(-1, "密码至少6位");
            st.smsCodes.remove(mobile);
            st.club(r.clubId()).addProperty("withdrawPwd", r.get("pwd"));
            return result(0, "设置成功", null);
        });

        // #33 俱乐部消息（新的在前）
        s.on("GET", "message/clubmessage/staff", r -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : st.filter("messages", "clubId", r.clubId())) {
                JsonObject m = e.getAsJsonObject(), o = new JsonObject();
                for (String k : new String[]{"title", "displayText", "createDate", "type", "url"}) if (m.has(k)) o.add(k, m.get(k));
                all.add(o);
            }
            return ok(ClubServer.page(reverse(all), r));
        });

        // #35 未读消息数（按员工）
        s.on("GET", "message/clubmessage/count/unread", r -> {
            int n = 0;
            for (JsonElement e : st.filter("messages", "clubId", r.clubId())) {
                if (!e.getAsJsonObject().getAsJsonArray("readBy").contains(r.staff.get("id"))) n++;
            }
            return ok(n);
        });

        // #36 全部标为已读
        s.on("POST", "message/clubmessage/count/unread/clear", r -> {
            for (JsonElement e : st.filter("messages", "clubId", r.clubId())) {
                JsonArray readBy = e.getAsJsonObject().getAsJsonArray("readBy");
                if (!readBy.contains(r.staff.get("id"))) readBy.add(r.staff.get("id"));
            }
            return ok(null);
        });
    }

    static JsonObject newOrder(State st, ClubServer.Req r, String type, double tableAmount, double drinkAmount) {
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", "O" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + st.newId());
        o.addProperty("clubId", r.clubId());
        o.addProperty("type", type);
        o.addProperty("status", "WaitPay");
        o.addProperty("tableAmount", State.round2(tableAmount));
        o.addProperty("drinkAmount", State.round2(drinkAmount));
        o.addProperty("payableAmount", State.round2(tableAmount + drinkAmount));
        o.addProperty("operatorName", str(r.staff, "staffName"));
        o.addProperty("createDate", State.now());
        st.list("orders").add(o);
        return o;
    }

    /** 新的付款二维码：内容与 token 随机，kind 为 order（ref=订单号）或 bill（ref=账单 id） */
    static String newQr(State st, ClubServer.Req r, String kind, String ref) {
        JsonObject qr = new JsonObject();
        qr.addProperty("content", "CLUBPAY" + State.randomDigits(16));
        qr.addProperty("token", "T" + State.randomDigits(20));
        qr.addProperty("kind", kind);
        qr.addProperty("ref", ref);
        qr.addProperty("clubId", r.clubId());
        qr.addProperty("createDate", State.now());
        st.list("qrcodes").add(qr);
        return str(qr, "content");
    }

    static java.util.List<JsonObject> orders(State st, String clubId, String status) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : st.filter("orders", "clubId", clubId)) {
            JsonObject o = e.getAsJsonObject();
            if (status == null || status.equals(str(o, "status"))) out.add(o);
        }
        return out;
    }

    /** 订单归属的日期（已支付的按支付时间） */
    static String day(JsonObject o) {
        return (o.has("payDate") ? str(o, "payDate") : str(o, "createDate")).substring(0, 10);
    }

    /** 日期前缀 prefix（yyyy-MM 或 yyyy-MM-dd，空串为全部）内已支付订单的收入 */
    static JsonObject income(State st, String clubId, String prefix, String key, String label) {
        double trade = 0, drink = 0, table = 0;
        for (JsonObject o : orders(st, clubId, "Payed")) {
            if (!day(o).startsWith(prefix)) continue;
            trade += num(o, "payableAmount");
            drink += num(o, "drinkAmount");
            table += num(o, "tableAmount");
        }
        JsonObject v = new JsonObject();
        if (label != null) v.addProperty(key, label);
        v.addProperty("tradeAmount", State.round2(trade));
        v.addProperty("drinkAmount", State.round2(drink));
        v.addProperty("tableAmount", State.round2(table));
        return v;
    }

    /** 总收入、可提现金额与余额（都为收入减提现） */
    static JsonObject account(State st, String clubId) {
        JsonObject v = income(st, clubId, "", "date", null);
        double total = num(v, "tradeAmount"), withdrawn = 0;
        for (JsonElement e : st.filter("withdrawals", "clubId", clubId)) withdrawn += num(e.getAsJsonObject(), "amount");
        v.addProperty("totalMoney", total);
        v.addProperty("withdrawalMoney", State.round2(total - withdrawn));
        v.addProperty("balance", State.round2(total - withdrawn));
        return v;
    }

    /** OrderDetailEntity 的字段（金额为数字字符串） */
    static JsonObject detail(JsonObject o) {
        JsonObject d = new JsonObject();
        d.addProperty("orderNo", str(o, "orderNo"));
        d.addProperty("clubId", str(o, "clubId"));
        d.addProperty("createDate", o.has("payDate") ? str(o, "payDate") : str(o, "createDate"));
        d.addProperty("orderStatus", str(o, "status"));
        d.addProperty("orderStatusDesc", "Payed".equals(str(o, "status")) ? "已支付" : "Cancel".equals(str(o, "status")) ? "已取消" : "待支付");
        d.addProperty("orderType", str(o, "type"));
        d.addProperty("payableAmount", String.format("%.2f", num(o, "payableAmount")));
        d.addProperty("paidAmount", String.format("%.2f", num(o, "paidAmount")));
        d.addProperty("clubIncome", String.format("%.2f", "Payed".equals(str(o, "status")) ? num(o, "payableAmount") : 0));
        d.addProperty("tableAmount", String.format("%.2f", num(o, "tableAmount")));
        d.addProperty("drinkAmount", String.format("%.2f", num(o, "drinkAmount")));
        d.addProperty("payTypeDesc", str(o, "payTypeDesc"));
        d.addProperty("mobile", str(o, "mobile"));
        d.addProperty("userName", o.has("userName") ? str(o, "userName") : str(o, "operatorName"));
        d.addProperty("billId", str(o, "billId"));
        return d;
    }

    static JsonArray reverse(JsonArray a) {
        JsonArray out = new JsonArray();
        for (int i = a.size() - 1; i >= 0; i--) out.add(a.get(i));
        return out;
    }
}
