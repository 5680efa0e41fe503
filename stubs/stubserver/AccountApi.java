// Part of the stand-in server: the account methods (log in, codes, registration, passwords).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Locale;

final class AccountApi {
    private AccountApi() {
    }

    /** The answer of an account method, or null when the method is not one of them. */
    static JSONObject call(StubServer s, String method, Params p) {
        switch (method) {
            case "getprivacylastedition":
                return StubServer.ok(s.db.getString("privacyVersion"));
            case "user_login":
                return login(s, p);
            case "user_vphonecodeget":
                return phoneCode(s, p);
            case "user_vphonevalidate":
                return s.codeMatches(p.str("UserName"), p.str("VCode")) ? StubServer.ok("验证成功") : StubServer.fail("验证码错误");
            case "user_vemailcodeget":
            case "user_vmailcodeget":
                if (p.str("Email").isEmpty()) return StubServer.fail("请输入邮箱");
                // The staff registration screen copies this text into its code field.
                return StubServer.ok(s.sendCode(p.str("Email"), "email"));
            case "user_registeremployee":
                if (!s.codeMatches(p.str("Email"), p.str("ECode"))) return StubServer.fail("邮箱验证码错误");
                return register(s, p, 1);
            case "user_register":
                return register(s, p, 2);
            case "user_passwordreset":
                return resetPassword(s, p);
            default:
                return null;
        }
    }

    static java.util.Map<String, String> map(String... pairs) {
        java.util.Map<String, String> m = new java.util.HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) m.put(pairs[i], pairs[i + 1]);
        return m;
    }

    static JSONObject user(StubServer s, String name) {
        for (Object o : s.db.getJSONArray("users")) {
            JSONObject u = (JSONObject) o;
            if (name.equalsIgnoreCase(u.getString("UserName")) || name.equalsIgnoreCase(u.getString("Email"))) return u;
        }
        return null;
    }

    static JSONObject userById(StubServer s, int uid) {
        for (Object o : s.db.getJSONArray("users")) {
            if (((JSONObject) o).getIntValue("UID") == uid) return (JSONObject) o;
        }
        return null;
    }

    static JSONObject login(StubServer s, Params p) {
        JSONObject u = user(s, p.str("UserName"));
        if (u == null || !u.getString("PassWord").equalsIgnoreCase(p.str("PassWord"))) return StubServer.fail("用户名或密码错误");
        JSONObject answer = StubServer.ok("登录成功");
        answer.remove("data");
        for (String key : u.keySet()) if (!key.equals("PassWord")) answer.put(key, u.get(key));
        answer.put("Mobile", u.getString("UserName"));
        answer.put("Token", "u" + u.getIntValue("UID"));
        // the start popups: the sign-in unless signed in today, the hint of questions waiting for my answer and of my live messages
        answer.put("IsComment", HomeApi.signedInToday(u) ? 1 : 0);
        Params mine = new Params(map("UID", u.getString("UID")));
        answer.put("IsNewAsk", CourseApi.invited(s, mine).getIntValue("message"));
        answer.put("IsNewZhibo", CourseApi.livePush(s, mine).getIntValue("message"));
        u.put("DeviceNo", p.str("DeviceNo"));
        return answer;
    }

    static JSONObject phoneCode(StubServer s, Params p) {
        String phone = p.str("Phone");
        if (!phone.matches("1\\d{10}")) return StubServer.fail("手机号格式不正确");
        int type = p.num("VType", 0);
        if (type == 2 && user(s, phone) != null) return StubServer.fail("该手机号已注册");
        if (type == 1 && user(s, phone) == null) return StubServer.fail("该手机号未注册");
        s.sendCode(phone, "sms");
        return StubServer.ok("验证码已发送");
    }

    static JSONObject register(StubServer s, Params p, int userType) {
        String phone = p.str("UserName");
        if (user(s, phone) != null) return StubServer.fail("该手机号已注册");
        if (p.str("PassWord").isEmpty() || p.str("Email").isEmpty()) return StubServer.fail("注册信息不完整");
        JSONArray users = s.db.getJSONArray("users");
        int uid = 0;
        for (Object o : users) uid = Math.max(uid, ((JSONObject) o).getIntValue("UID"));
        JSONObject u = new JSONObject(true);
        u.put("UID", uid + 1);
        u.put("UserName", phone);
        u.put("PassWord", p.str("PassWord").toUpperCase(Locale.ROOT));
        u.put("RealName", p.str("RealName").isEmpty() ? phone : p.str("RealName"));
        u.put("Email", p.str("Email"));
        u.put("Company", p.str("Company"));
        u.put("UserType", userType);
        u.put("UserIcon", "/img/head.png");
        users.add(u);
        return StubServer.ok("注册成功");
    }

    static JSONObject resetPassword(StubServer s, Params p) {
        JSONObject u = user(s, p.str("UserName"));
        if (u == null) return StubServer.fail("该手机号未注册");
        if (!s.codeMatches(p.str("UserName"), p.str("VCode"))) return StubServer.fail("验证码错误");
        u.put("PassWord", p.str("NewPassWord").toUpperCase(Locale.ROOT));
        return StubServer.ok("密码修改成功");
    }
}
