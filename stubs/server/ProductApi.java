// Stand-in for the club's backend server: product categories, products, stock and stock records.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

import static server.ClubServer.fail;
import static server.ClubServer.ok;
import static server.ClubServer.result;
import static server.State.num;
import static server.State.str;

/** 商品与分类：售出减库存、退货加库存、进货（新增或改库存）加/改库存，每次都写进商品流水 */
class ProductApi {
    static void register(ClubServer s) {
        State st = s.state;

        // #43 商品分类（带商品数）
        s.on("GET", "club/product/category", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : st.filter("productCategories", "clubId", r.clubId())) {
                JsonObject c = e.getAsJsonObject(), o = new JsonObject();
                o.addProperty("id", str(c, "id"));
                o.addProperty("name", str(c, "name"));
                o.addProperty("clubProductCount", products(st, r.clubId(), str(c, "id")).size());
                out.add(o);
            }
            return ok(out);
        });

        // #44 商品列表（可按分类）
        s.on("GET", "club/product/list", r -> ok(products(st, r.clubId(), r.get("categoryId"))));

        // #45 今日售出（可退货）的商品：stock 为今日售出数减已退数
        s.on("GET", "club/product/flow", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : products(st, r.clubId(), r.get("categoryId"))) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                int sold = soldToday(st, str(p, "id"));
                if (sold <= 0) continue;
                p.addProperty("stock", sold);
                p.addProperty("refundMaxCount", sold);
                out.add(p);
            }
            return ok(out);
        });

        // #46 新增分类（名称以 ☆ 分隔）
        s.on("POST", "club/product/category", r -> {
            if (r.get("name") == null) return fail(-1, "请填写分类名称");
            for (String name : r.get("name").split("☆")) {
                if (name.trim().isEmpty()) continue;
                JsonObject c = new JsonObject();
                c.addProperty("id", st.newId());
                c.addProperty("clubId", r.clubId());
                c.addProperty("name", name.trim());
                st.list("productCategories").add(c);
            }
            return result(0, "添加成功", null);
        });

        // #47 删除分类（逗号分隔）；仍有商品的分类不能删
        s.on("POST", "club/product/category/delete", r -> {
            String[] ids = r.p.getOrDefault("categoryId", "").split(",");
            for (String id : ids) if (!id.isEmpty() && products(st, r.clubId(), id).size() > 0) return fail(-1, "该分类下存在关联商品，无法删除");
            for (String id : ids) {
                JsonObject c = st.find("productCategories", "id", id);
                if (c != null && r.clubId().equals(str(c, "clubId"))) st.list("productCategories").remove(c);
            }
            return result(0, "删除成功", null);
        });

        // #48 商品详情（按 id 或条码）；条码不存在时 value 为空（新增）
        s.on("GET", "club/product/detail", r -> {
            JsonObject p = r.get("clubProductId") != null ? product(st, r, r.get("clubProductId")) : null;
            if (p == null && r.get("barCode") != null) {
                for (JsonElement e : products(st, r.clubId(), null)) if (r.get("barCode").equals(str(e.getAsJsonObject(), "barCode"))) p = e.getAsJsonObject();
            }
            if (p == null && r.get("clubProductId") != null) return fail(-1, "商品不存在");
            return ok(p);
        });

        // #49 删除商品
        s.on("POST", "club/product/delete", r -> {
            JsonObject p = product(st, r, r.get("clubProductId"));
            if (p == null) return fail(-1, "商品不存在");
            st.list("products").remove(p);
            return result(0, "删除成功", null);
        });

        // #50 修改商品（数组）：库存变化记为进货
        s.on("PUT", "club/*/product", r -> {
            JsonArray in = r.json().getAsJsonArray();
            for (JsonElement e : in) if (product(st, r, str(e.getAsJsonObject(), "id")) == null) return fail(-1, "商品不存在");
            for (JsonElement e : in) {
                JsonObject n = e.getAsJsonObject(), p = product(st, r, str(n, "id"));
                int oldStock = p.get("stock").getAsInt();
                if (str(n, "name") != null) p.addProperty("name", str(n, "name"));
                if (n.has("categoryId") && n.get("categoryId").getAsInt() != 0) p.addProperty("categoryId", n.get("categoryId").getAsInt());
                if (n.has("price")) p.addProperty("price", num(n, "price"));
                if (n.has("barCode")) p.add("barCode", n.get("barCode"));
                if (n.has("stock")) p.addProperty("stock", n.get("stock").getAsInt());
                int added = p.get("stock").getAsInt() - oldStock;
                if (added != 0) record(st, r, p, "Purchase", added, num(p, "price") * added);
            }
            return result(0, "修改成功", null);
        });

        // #51 新增商品（进货）
        s.on("POST", "club/*/product", r -> {
            JsonObject n = r.json().getAsJsonObject();
            if (str(n, "name") == null || num(n, "price") <= 0) return fail(-1, "请完整填写进货内容");
            JsonObject c = st.find("productCategories", "id", str(n, "categoryId"));
            if (c == null || !r.clubId().equals(str(c, "clubId"))) return fail(-1, "请先添加分类");
            JsonObject p = new JsonObject();
            p.addProperty("id", st.newId());
            p.addProperty("clubId", r.clubId());
            p.addProperty("categoryId", n.get("categoryId").getAsInt());
            p.addProperty("name", str(n, "name"));
            p.addProperty("price", num(n, "price"));
            p.addProperty("stock", (int) num(n, "stock"));
            p.addProperty("barCode", str(n, "barCode"));
            st.list("products").add(p);
            if (num(p, "stock") > 0) record(st, r, p, "Purchase", p.get("stock").getAsInt(), num(p, "price") * num(p, "stock"));
            return result(0, "进货成功", p);
        });

        // #52 退货（数组 {id, price, count}）：加回库存，不超过今日售出数
        s.on("POST", "club/*/product/refund", r -> {
            JsonArray in = r.json().getAsJsonArray();
            for (JsonElement e : in) {
                JsonObject n = e.getAsJsonObject(), p = product(st, r, str(n, "id"));
                if (p == null) return fail(-1, "商品不存在");
                if (num(n, "count") <= 0 || num(n, "count") > soldToday(st, str(p, "id"))) return fail(-1, str(p, "name") + "退货数量超过今日售出数量");
            }
            for (JsonElement e : in) {
                JsonObject n = e.getAsJsonObject(), p = product(st, r, str(n, "id"));
                int count = (int) num(n, "count");
                p.addProperty("stock", p.get("stock").getAsInt() + count);
                record(st, r, p, "Refund", count, -(n.has("price") ? num(n, "price") : num(p, "price")) * count); // 退款为支出，记负数
            }
            return result(0, "退货成功", null);
        });

        // #53 商品零售收款码：按所选商品生成待支付订单
        s.on("POST", "order/create/product/retail/scan/qr", r -> {
            JsonArray in = r.json().getAsJsonArray(), items = new JsonArray();
            double total = 0;
            for (JsonElement e : in) {
                JsonObject n = e.getAsJsonObject(), p = product(st, r, str(n, "productId"));
                int count = (int) num(n, "buyCount");
                if (p == null || count <= 0) return fail(-1, "商品不存在");
                if (count > p.get("stock").getAsInt()) return fail(-1, str(p, "name") + "库存不足");
                total += num(p, "price") * count;
                JsonObject item = new JsonObject();
                item.addProperty("productId", str(p, "id"));
                item.addProperty("buyCount", count);
                items.add(item);
            }
            if (items.size() == 0) return fail(-1, "请选择商品");
            JsonObject order = OrderApi.newOrder(st, r, "Product", 0, total);
            order.add("products", items);
            return ok(OrderApi.newQr(st, r, "order", str(order, "orderNo")));
        });

        // #34 商品流水按日（新的在前）
        s.on("GET", "club/product/flow/day", r -> {
            Map<String, JsonArray> days = new LinkedHashMap<>();
            JsonArray flow = OrderApi.reverse(st.filter("productFlow", "clubId", r.clubId()));
            for (JsonElement e : flow) days.computeIfAbsent(str(e.getAsJsonObject(), "createDate").substring(0, 10), k -> new JsonArray()).add(e);
            JsonArray all = new JsonArray();
            for (Map.Entry<String, JsonArray> d : days.entrySet()) {
                double sale = 0, refund = 0;
                int purchase = 0;
                for (JsonElement e : d.getValue()) {
                    JsonObject f = e.getAsJsonObject();
                    if ("Sale".equals(str(f, "updateType"))) sale += num(f, "price");
                    if ("Refund".equals(str(f, "updateType"))) refund -= num(f, "price");
                    if ("Purchase".equals(str(f, "updateType"))) purchase += (int) num(f, "count");
                }
                JsonObject o = new JsonObject();
                o.addProperty("date", d.getKey());
                o.addProperty("payDesc", String.format("售出<font color='#FF5A5A'>¥%.2f</font>，退货<font color='#3A8EE6'>¥%.2f</font>，进货%d件", sale, refund, purchase));
                o.add("clubProductFlow", d.getValue());
                all.add(o);
            }
            return ok(ClubServer.page(all, r));
        });
    }

    static JsonObject product(State st, ClubServer.Req r, String id) {
        JsonObject p = st.find("products", "id", id);
        return p != null && r.clubId().equals(str(p, "clubId")) ? p : null;
    }

    static JsonArray products(State st, String clubId, String categoryId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.filter("products", "clubId", clubId)) {
            if (categoryId == null || "0".equals(categoryId) || categoryId.equals(str(e.getAsJsonObject(), "categoryId"))) out.add(e);
        }
        return out;
    }

    /** 今日售出数减今日已退数 */
    static int soldToday(State st, String productId) {
        int n = 0;
        String today = LocalDate.now().toString();
        for (JsonElement e : st.filter("productFlow", "productId", productId)) {
            JsonObject f = e.getAsJsonObject();
            if (!str(f, "createDate").startsWith(today)) continue;
            if ("Sale".equals(str(f, "updateType"))) n += (int) num(f, "count");
            if ("Refund".equals(str(f, "updateType"))) n -= (int) num(f, "count");
        }
        return n;
    }

    /** 写一条商品流水（ProductRecordByDay 的字段加 count、createDate） */
    static void record(State st, ClubServer.Req r, JsonObject p, String type, int count, double amount) {
        JsonObject f = new JsonObject();
        f.addProperty("clubId", r.clubId());
        f.addProperty("productId", str(p, "id"));
        f.addProperty("productName", str(p, "name"));
        f.addProperty("updateType", type);
        f.addProperty("count", count);
        f.addProperty("price", State.round2(amount));
        f.addProperty("operatorName", str(r.staff, "staffName"));
        f.addProperty("createDate", State.now());
        st.list("productFlow").add(f);
    }
}
