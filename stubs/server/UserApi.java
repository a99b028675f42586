// Stand-in for the club's backend server: login, session, staff and feedback endpoints.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

import static server.ClubServer.fail;
import static server.ClubServer.ok;
import static server.State.str;

/** 登录（短信验证码）、选店、登出、推送 id、令牌刷新；员工增改离职；意见反馈 */
class UserApi {
    static void register(ClubServer s) {
        State st = s.state;

        // #2 发登录短信：随机 4 位验证码，由短信网关替身打印到控制台
        s.onOpen("POST", "club/staff/login/sms", r -> {
            String mobile = r.get("mobile");
            if (mobile == null || activeStaff(st, mobile).size() == 0) {
                return fail(-1, "该手机号不是俱乐部员工");
            }
            String code = State.randomDigits(4);
            st.smsCodes.put(mobile, code);
            System.out.println("[SMS] " + mobile + ": " + code);
            return ok(null);
        });

        // #1 手机号 + 验证码登录；clubId 优先选该店的员工身份
        s.onOpen("POST", "club/staff/login", r -> {
            String mobile = r.get("mobile");
            String code = mobile == null ? null : st.smsCodes.get(mobile);
            if (code == null || !code.equals(r.get("validCode"))) return fail(-1, "验证码错误");
            JsonArray mine = activeStaff(st, mobile);
            if (mine.size() == 0) return fail(-1, "该手机号不是俱乐部员工");
            JsonObject staff = mine.get(0).getAsJsonObject();
            for (JsonElement e : mine) {
                if (e.getAsJsonObject().get("clubId").getAsString().equals(r.get("clubId"))) staff = e.getAsJsonObject();
            }
            st.smsCodes.remove(mobile);
            return ok(st.staffLogin(staff, st.issueToken(str(staff, "id"))));
        });

        // #3 该手机号所在的各店（每店一个员工身份）
        s.on("GET", "club/staff/merchant", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : activeStaff(st, r.get("mobile") == null ? str(r.staff, "mobile") : r.get("mobile"))) {
                out.add(st.staffLogin(e.getAsJsonObject(), null));
            }
            return ok(out);
        });

        // #4 选定一家店：换成该店员工身份的新令牌
        s.on("POST", "club/staff/login/confirm", r -> {
            JsonObject staff = st.find("staff", "id", r.get("staffId"));
            if (staff == null || "Resigned".equals(str(staff, "status")) || !str(staff, "mobile").equals(str(r.staff, "mobile"))) {
                return fail(-1, "没有该店的员工身份");
            }
            return ok(st.staffLogin(staff, st.issueToken(str(staff, "id"))));
        });

        // #5 记下员工的推送 clientId
        s.on("POST", "club/staff/push/clientId", r -> {
            JsonObject staff = r.get("staffId") == null ? r.staff : st.find("staff", "id", r.get("staffId"));
            if (staff == null) return fail(-1, "员工不存在");
            staff.addProperty("clientId", r.p.getOrDefault("clientId", ""));
            return ok(null);
        });

        // #6 令牌刷新：令牌仍有效，原样交回
        s.on("POST", "club/staff/token/refresh", r -> ok(r.token));

        // #7 登出：令牌作废
        s.on("POST", "club/staff/logout", r -> {
            st.tokens.remove(r.token);
            return ok(null);
        });

        // #59 本店在职员工
        s.on("GET", "club/staff/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : st.filter("staff", "clubId", r.clubId())) {
                JsonObject o = e.getAsJsonObject();
                if (!"Resigned".equals(str(o, "status"))) out.add(o);
            }
            return ok(out);
        });

        // #67 新增员工
        s.on("POST", "club/staff/add", r -> {
            String mobile = r.get("mobile");
            if (r.get("name") == null || mobile == null || r.get("role") == null) return fail(-1, "请完整填写员工信息");
            for (JsonElement e : st.filter("staff", "clubId", r.clubId())) {
                if (mobile.equals(str(e.getAsJsonObject(), "mobile")) && !"Resigned".equals(str(e.getAsJsonObject(), "status"))) {
                    return fail(-1, "该手机号已是本店员工");
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", st.newId());
            o.addProperty("clubId", r.clubId());
            o.addProperty("staffName", r.get("name"));
            o.addProperty("mobile", mobile);
            o.addProperty("role", r.get("role"));
            o.addProperty("registerTime", LocalDate.now().toString());
            o.addProperty("status", "Normal");
            st.list("staff").add(o);
            return ClubServer.result(0, "添加成功", null);
        });

        // #66 修改员工（岗位、姓名、手机号）
        s.on("POST", "club/staff/update", r -> {
            JsonObject o = st.find("staff", "id", r.get("staffId"));
            if (o == null || !r.clubId().equals(str(o, "clubId"))) return fail(-1, "员工不存在");
            if (r.get("staffName") != null) o.addProperty("staffName", r.get("staffName"));
            if (r.get("mobile") != null) o.addProperty("mobile", r.get("mobile"));
            if (r.get("role") != null) o.addProperty("role", r.get("role"));
            return ClubServer.result(0, "修改成功", null);
        });

        // #65 员工离职：其令牌一并作废
        s.on("POST", "club/staff/delete", r -> {
            JsonObject o = st.find("staff", "id", r.get("staffId"));
            if (o == null || !r.clubId().equals(str(o, "clubId"))) return fail(-1, "员工不存在");
            o.addProperty("status", "Resigned");
            st.tokens.values().removeIf(str(o, "id")::equals);
            return ClubServer.result(0, "操作成功", null);
        });

        // #70 意见反馈
        s.on("POST", "clubaccount/staff/feedback", r -> {
            String content = r.get("content");
            if (content == null) return fail(-1, "反馈内容不能为空");
            if (content.length() > 500) return fail(-1, "反馈内容过长");
            JsonObject o = new JsonObject();
            o.addProperty("staffId", r.get("staffId") == null ? r.staffId() : r.get("staffId"));
            o.addProperty("content", content);
            o.addProperty("createDate", State.now());
            st.list("feedback").add(o);
            return ClubServer.result(0, "反馈成功，感谢您的意见", null);
        });

        // #57 扫收银台的登录二维码：该收银台以扫码员工的身份登录本店
        s.on("POST", "club/staff/login/cashier/qrcode", r -> {
            String qrcode = r.get("qrcode");
            if (qrcode == null) return fail(-1, "二维码无效");
            if (!r.clubId().equals(r.get("clubId"))) return fail(-1, "只能登录本店的收银台");
            r.staff.addProperty("cashierQrcode", qrcode);
            return ClubServer.result(0, str(r.staff, "staffName") + "已登录收银台", null);
        });
    }

    static JsonArray activeStaff(State st, String mobile) {
        JsonArray out = new JsonArray();
        for (JsonElement e : st.filter("staff", "mobile", mobile)) {
            if (!"Resigned".equals(str(e.getAsJsonObject(), "status"))) out.add(e);
        }
        return out;
    }
}
