// Stand-in for the club's backend server: club details, pictures, services, billing schemes, coupons and the club's HTML pages.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.ClubServer.fail;
import static server.ClubServer.ok;
import static server.ClubServer.result;
import static server.State.num;
import static server.State.str;

/** 球馆资料、图片、服务、计费方案与关联球台、优惠券、首页功能列表、七牛上传凭证；确认资料用的三个 HTML 页面 */
class ClubApi {
    static void register(ClubServer s) {
        State st = s.state;

        // #8 球馆详情
        s.on("GET", "club/detail", r -> ok(detail(st, st.club(r.clubId()))));

        // #13 修改球馆资料（JSON 为 #8 取得并改过的 ClubNewEntity）
        s.on("POST", "club/detail", r -> {
            JsonObject in = r.json().getAsJsonObject(), club = st.club(r.clubId());
            if (str(in, "name") == null) return fail(-1, "请填写球馆名称");
            for (String k : new String[]{"name", "address", "telephone", "province", "city", "county", "provinceDesc", "cityDesc", "countyDesc", "openTime", "closeTime"}) {
                String v = str(in, k);
                // The server keeps its hours as HH:mm:ss, with the end of the day as 23:59:59.
                if (v != null && k.endsWith("Time")) v = "24:00".equals(v) ? "23:59:59" : v.length() == 5 ? v + ":00" : v;
                if (v != null) club.addProperty(k, v);
            }
            if (in.has("clubPictures") && in.get("clubPictures").isJsonArray()) {
                JsonArray pics = new JsonArray();
                for (JsonElement e : in.getAsJsonArray("clubPictures")) pics.add(str(e.getAsJsonObject(), "imgUrl"));
                club.add("pictures", pics);
            }
            return result(0, "修改成功", null);
        });

        // #9 确认入驻资料
        s.on("POST", "club/confirmation/post", r -> {
            st.club(r.clubId()).addProperty("confirmed", 1);
            return result(0, "提交成功", null);
        });

        // #11 球馆图片
        s.on("GET", "club/picture", r -> ok(pictures(st, st.club(r.clubId()))));

        // #12 球馆服务
        s.on("GET", "club/service", r -> ok(st.club(r.clubId()).getAsJsonArray("services")));

        // #10 修改球馆服务（整表）
        s.on("POST", "club/*/service", r -> {
            st.club(r.clubId()).add("services", r.json().getAsJsonArray());
            return result(0, "修改成功", null);
        });

        // #32 首页功能（按角色）
        s.on("GET", "appconfig/dynamicload/merchant/function/display/status", r -> {
            JsonObject f = st.club(r.clubId()).getAsJsonObject("functions");
            return ok(f == null ? null : f.get(str(r.staff, "role")));
        });

        // #71 检查商户端新版本（同步请求，不带令牌）：安装的 versionCode 小于服务端登记的最新版本时给出下载地址与更新说明
        s.onOpen("POST", "appconfig/version/merchant/check/update", r -> {
            JsonObject latest = st.data.getAsJsonObject("appVersion");
            if (r.getInt("versionCode", 0) >= latest.get("versionCode").getAsInt()) return result(0, "已是最新版本", null);
            JsonObject v = new JsonObject();
            v.addProperty("versionCode", latest.get("versionCode").getAsInt());
            v.addProperty("versionName", str(latest, "versionName"));
            v.addProperty("url", st.base + str(latest, "apk"));
            v.addProperty("description", str(latest, "description"));
            return ok(v);
        });

        // #17 / #17b 计费方案：isK8=1 时只列 K8 方案，isK8=0 时只列普通方案，不带 isK8 时全部列出
        s.on("GET", "club/price/*", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : st.filter("prices", "clubId", r.clubId())) {
                JsonObject p = e.getAsJsonObject();
                boolean k8 = num(p, "isK8") == 1;
                if (r.get("isK8") != null && k8 != "1".equals(r.get("isK8"))) continue;
                JsonObject o = p.deepCopy();
                o.addProperty("tableCount", st.filter("tables", "priceId", str(p, "priceId")).size());
                o.addProperty("playingMethod", k8 ? "K8" : "Common");
                out.add(o);
            }
            return ok(out);
        });

        // #18 新增/修改普通计费方案：时段按 period 重新分组；新方案回复新的 priceId
        s.on("POST", "club/price", r -> {
            JsonObject in = r.json().getAsJsonObject();
            if (str(in, "name") == null) return fail(-1, "请输入计费名称");
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonElement e : in.getAsJsonArray("prices")) {
                JsonObject d = e.getAsJsonObject();
                if (str(d, "period") == null) return fail(-1, "请设置工作日和节假日时间");
                JsonObject g = groups.computeIfAbsent(str(d, "period"), k -> {
                    JsonObject n = new JsonObject();
                    n.addProperty("period", k);
                    n.addProperty("periodDesc", periodDesc(k));
                    n.add("detail", new JsonArray());
                    return n;
                });
                JsonObject slot = new JsonObject();
                slot.addProperty("beginTime", str(d, "beginTime"));
                slot.addProperty("endTime", str(d, "endTime"));
                slot.addProperty("originalPrice", num(d, "originalPrice"));
                g.getAsJsonArray("detail").add(slot);
            }
            if (groups.isEmpty()) return fail(-1, "请设置计费时段");
            JsonObject p = str(in, "priceId") == null ? null : st.find("prices", "priceId", str(in, "priceId"));
            if (p == null) {
                p = new JsonObject();
                p.addProperty("priceId", st.newId());
                p.addProperty("clubId", r.clubId());
                p.addProperty("isK8", 0);
                st.list("prices").add(p);
            } else if (!r.clubId().equals(str(p, "clubId"))) {
                return fail(-1, "计费方案不存在");
            }
            p.addProperty("name", str(in, "name"));
            JsonArray prices = new JsonArray();
            groups.values().forEach(prices::add);
            p.add("prices", prices);
            return ok(str(p, "priceId"));
        });

        // #19 删除计费方案：原关联的球台解除关联
        s.on("POST", "club/price/delete", r -> {
            JsonObject p = st.find("prices", "priceId", r.get("priceId"));
            if (p == null || !r.clubId().equals(str(p, "clubId"))) return fail(-1, "计费方案不存在");
            st.list("prices").remove(p);
            for (JsonElement e : st.filter("tables", "priceId", str(p, "priceId"))) e.getAsJsonObject().remove("priceId");
            return result(0, "删除成功", null);
        });

        // #20 方案已关联的球台（K8 为本店的 K8 方案）
        s.on("GET", "club/table/price", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : st.filter("tables", "priceId", schemeId(st, r))) out.add(tableRef(e.getAsJsonObject()));
            return ok(out);
        });

        // #22 扫到的球台能否加入方案
        s.on("GET", "club/table/price/check", r -> {
            JsonObject t = TableApi.table(st, r);
            if (t == null) return fail(-1, "不是本店的球台");
            if ("Using".equals(str(t, "status"))) return fail(-1, "球台正在使用中，请结束后再关联");
            return ok(tableRef(t));
        });

        // #21 关联球台：列出的球台挂到该方案，原先挂着但未列出的解除
        s.on("POST", "club/table/ref/price", r -> {
            String priceId = schemeId(st, r);
            if (priceId == null) return fail(-1, "计费方案不存在");
            List<String> ids = Arrays.asList(r.p.getOrDefault("tableIds", "").split(","));
            for (JsonElement e : st.filter("tables", "clubId", r.clubId())) {
                JsonObject t = e.getAsJsonObject();
                if (ids.contains(str(t, "tableId"))) t.addProperty("priceId", priceId);
                else if (priceId.equals(str(t, "priceId"))) t.remove("priceId");
            }
            return result(0, "关联成功", null);
        });

        // #39 优惠券选项
        s.on("GET", "club/coupon/config", r -> ok(st.data.getAsJsonObject("couponConfig").get(r.p.getOrDefault("type", "type"))));

        // #40 按手机号查用户
        s.on("GET", "user/detail/mobile", r -> {
            JsonObject u = st.find("users", "mobile", r.get("mobile"));
            return u == null ? fail(-1, "用户" + r.get("mobile") + "尚未注册") : ok(u);
        });

        // #42 发放优惠券
        s.on("POST", "club/coupon/grant", r -> {
            int n = 0;
            for (String mobile : r.p.getOrDefault("userMobiles", "").split(",")) {
                if (st.find("users", "mobile", mobile) == null) return fail(-1, "手机号码不存在：" + mobile);
            }
            for (String mobile : r.p.getOrDefault("userMobiles", "").split(",")) {
                JsonObject c = new JsonObject();
                c.addProperty("clubId", r.clubId());
                c.addProperty("mobile", mobile);
                c.addProperty("type", r.get("type"));
                c.addProperty("typeDesc", option(st, "type", r.get("type")));
                c.addProperty("discount", r.get("discount"));
                c.addProperty("discountDesc", option(st, "discount", r.get("discount")));
                c.addProperty("validDay", r.get("validDay"));
                c.addProperty("validDayDesc", option(st, "validDate", r.get("validDay")));
                c.addProperty("date", LocalDate.now().toString());
                st.list("coupons").add(c);
                n++;
            }
            return result(0, "成功发放" + n + "张优惠券", n);
        });

        // #41 优惠券发放记录（按日分组）
        s.on("GET", "club/coupon/list", r -> {
            Map<String, JsonArray> days = new LinkedHashMap<>();
            for (JsonElement e : OrderApi.reverse(st.filter("coupons", "clubId", r.clubId()))) {
                days.computeIfAbsent(str(e.getAsJsonObject(), "date"), k -> new JsonArray()).add(e);
            }
            JsonArray all = new JsonArray();
            for (Map.Entry<String, JsonArray> d : days.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("date", d.getKey());
                o.add("list", d.getValue());
                all.add(o);
            }
            return ok(ClubServer.page(all, r));
        });

        // #60 / #61 七牛上传凭证（图片、录音）
        s.on("GET", "appconfig/qiniu/token", r -> ok(Upload.token(st, "club-img", r.p.getOrDefault("prefixId", ""))));
        s.on("GET", "appconfig/qiniu/token/video", r -> ok(Upload.token(st, "club-video", "video")));
    }

    static JsonObject detail(State st, JsonObject club) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "type", "name", "address", "telephone", "province", "city", "county", "provinceDesc", "cityDesc", "countyDesc", "openTime", "closeTime", "lat", "lng"}) {
            if (club.has(k)) o.add(k, club.get(k));
        }
        JsonArray pics = pictures(st, club);
        if (pics.size() > 0) o.addProperty("pic", str(pics.get(0).getAsJsonObject(), "imgUrl"));
        o.add("clubPictures", pics);
        o.add("services", club.get("services"));
        o.addProperty("tableTotalCount", st.filter("tables", "clubId", str(club, "id")).size());
        o.addProperty("status", (int) num(club, "confirmed"));
        return o;
    }

    /** 图片：种子里是上传 key，回复为本服务上的完整地址 */
    static JsonArray pictures(State st, JsonObject club) {
        JsonArray out = new JsonArray();
        int i = 0;
        for (JsonElement e : club.getAsJsonArray("pictures")) {
            String url = e.getAsString();
            JsonObject o = new JsonObject();
            o.addProperty("id", str(club, "id") + "-" + i);
            o.addProperty("clubId", str(club, "id"));
            o.addProperty("imgUrl", url.startsWith("http") ? url : st.base + url);
            o.addProperty("orderIndex", String.valueOf(i++));
            out.add(o);
        }
        return out;
    }

    static String schemeId(State st, ClubServer.Req r) {
        if (!"1".equals(r.get("isK8"))) {
            JsonObject p = st.find("prices", "priceId", r.get("priceId"));
            return p != null && r.clubId().equals(str(p, "clubId")) ? str(p, "priceId") : null;
        }
        for (JsonElement e : st.filter("prices", "clubId", r.clubId())) {
            if (num(e.getAsJsonObject(), "isK8") == 1) return str(e.getAsJsonObject(), "priceId");
        }
        return null;
    }

    static JsonObject tableRef(JsonObject t) {
        JsonObject o = new JsonObject();
        o.addProperty("tableId", str(t, "tableId"));
        o.addProperty("clubId", str(t, "clubId"));
        o.addProperty("number", t.get("number").getAsInt());
        o.addProperty("name", t.get("number").getAsInt() + "号台");
        o.addProperty("tableType", str(t, "tableType"));
        o.addProperty("tableStatus", str(t, "status"));
        return o;
    }

    static String periodDesc(String period) {
        String[] names = {"", "周一", "周二", "周三", "周四", "周五", "周六", "周日"};
        String[] days = period.split(",");
        try {
            int a = Integer.parseInt(days[0].trim()), b = Integer.parseInt(days[days.length - 1].trim());
            return days.length == 1 ? names[a] : names[a] + "至" + names[b];
        } catch (RuntimeException e) {
            return period;
        }
    }

    static String option(State st, String type, String value) {
        for (JsonElement e : st.data.getAsJsonObject("couponConfig").getAsJsonArray(type)) {
            if (str(e.getAsJsonObject(), "value").equals(value)) return str(e.getAsJsonObject(), "text");
        }
        return value;
    }

    /** 确认资料用的三个页面（WebView 打开，不带令牌）：基本信息、图片、价格；不是这三个路径时为 null */
    static String page(State st, String path, Map<String, String> p) {
        JsonObject club;
        StringBuilder b = new StringBuilder();
        if (path.equals("HB/ClubApp/clubInfor.html") && (club = st.club(p.get("id"))) != null) {
            b.append("<h2>").append(esc(str(club, "name"))).append("</h2>")
                    .append("<p>地区：").append(esc(str(club, "provinceDesc") + str(club, "cityDesc") + str(club, "countyDesc"))).append("</p>")
                    .append("<p>地址：").append(esc(str(club, "address"))).append("</p>")
                    .append("<p>电话：").append(esc(str(club, "telephone"))).append("</p>")
                    .append("<p>营业时间：").append(esc(str(club, "openTime"))).append(" ~ ").append(esc(str(club, "closeTime"))).append("</p>")
                    .append("<p>球台数：").append(st.filter("tables", "clubId", str(club, "id")).size()).append("</p>");
        } else if (path.equals("HB/ClubApp/clubPic.html") && (club = st.club(p.get("id"))) != null) {
            b.append("<h2>").append(esc(str(club, "name"))).append(" 图片</h2>");
            for (JsonElement e : pictures(st, club)) b.append("<p><img style='width:100%' src='").append(esc(str(e.getAsJsonObject(), "imgUrl"))).append("'></p>");
        } else if (path.equals("customer/clubPrice.html") && (club = st.club(p.get("clubId"))) != null) {
            b.append("<h2>").append(esc(str(club, "name"))).append(" 价格</h2>");
            for (JsonElement e : st.filter("prices", "clubId", str(club, "id"))) {
                JsonObject s = e.getAsJsonObject();
                b.append("<h3>").append(esc(str(s, "name"))).append("</h3><table>");
                for (JsonElement g : s.getAsJsonArray("prices")) {
                    for (JsonElement d : g.getAsJsonObject().getAsJsonArray("detail")) {
                        JsonObject x = d.getAsJsonObject();
                        b.append("<tr><td>").append(esc(str(g.getAsJsonObject(), "periodDesc"))).append("</td><td>").append(esc(str(x, "beginTime")))
                                .append("-").append(esc(str(x, "endTime"))).append("</td><td>").append(String.format("%.2f元/小时", num(x, "originalPrice"))).append("</td></tr>");
                    }
                }
                b.append("</table>");
            }
        } else {
            return null;
        }
        return "<!DOCTYPE html><html><head><meta charset='utf-8'><meta name='viewport' content='width=device-width'></head><body>" + b + "</body></html>";
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;");
    }
}
