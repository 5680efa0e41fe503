// Part of the stand-in server: the other version's account methods (UserApi.asmx: UserLogin, VPhoneCodeGet, VPhoneValidate, UserRegister, PasswordFindBackChange) and its update file.
// The other version reads its answers out of the ASMX XML wrapper: see StubServer.wrap.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.UUID;

final class LegacyAccountApi {
    private LegacyAccountApi() {
    }

    /** The answer of one of these methods, or null when the method is not one of them. */
    static JSONObject call(StubServer s, String method, Params p) {
        JSONObject answer;
        switch (method) {
            case "userlogin":
                answer = login(s, p);
                break;
            case "vphonecodeget":
                answer = phoneCode(s, p);
                break;
            case "vphonevalidate": // the registration sends username/vcode, the phone binding phone/code
                answer = p.str("username").isEmpty() ? bindPhone(s, p)
                        : s.codeMatches(p.str("username"), p.str("vcode")) ? StubServer.ok("验证成功") : StubServer.fail("验证码错误");
                break;
            case "userregister":
                if (!s.codeMatches(p.str("username"), p.str("code"))) {
                    answer = StubServer.fail("验证码错误");
                } else {
                    answer = AccountApi.register(s, new Params(AccountApi.map("UserName", p.str("username"), "PassWord", p.str("password"),
                            "RealName", p.str("realname"), "Company", p.str("company"), "Email", p.str("email"))), 2);
                }
                break;
            case "passwordfindbackchange":
                answer = AccountApi.resetPassword(s, new Params(AccountApi.map("UserName", p.str("username"), "VCode", p.str("vcode"),
                        "NewPassWord", p.str("newspassword"))));
                break;
            default:
                return null;
        }
        answer.put(StubServer.WRAP, true);
        return answer;
    }

    /** The user's fields under the names of dykj.model.Login_Model, with an authkey the other calls are checked against. */
    static JSONObject login(StubServer s, Params p) {
        JSONObject u = AccountApi.user(s, p.str("username"));
        if (u == null || !u.getString("PassWord").equalsIgnoreCase(p.str("password"))) return StubServer.fail("用户名或密码错误");
        if (str(u, "authkey").isEmpty()) u.put("authkey", UUID.randomUUID().toString().replace("-", ""));
        JSONObject answer = StubServer.ok("登录成功");
        answer.put("uid", str(u, "UID"));
        answer.put("username", str(u, "UserName"));
        answer.put("mobile", str(u, "UserName"));
        answer.put("realname", str(u, "RealName"));
        answer.put("usericon", str(u, "UserIcon"));
        answer.put("company", str(u, "Company"));
        answer.put("email", str(u, "Email"));
        answer.put("sex", str(u, "Sex"));
        answer.put("credits", String.valueOf(u.getIntValue("Credits")));
        answer.put("extcredits1", String.valueOf(u.getIntValue("Extcredits1")));
        answer.put("extcredits2", String.valueOf(u.getIntValue("Extcredits2")));
        answer.put("extcredits3", u.getIntValue("Extcredits3"));
        answer.put("iscomment", HomeApi.signedInToday(u) ? "1" : "0"); // signed in today
        answer.put("checkintime", str(u, "CheckinTime"));
        answer.put("authkey", u.getString("authkey"));
        String session = UUID.randomUUID().toString().replace("-", "");
        s.sessions.put(session, u.getIntValue("UID"));
        answer.put(StubServer.SESSION, session);
        return answer;
    }

    /** Binds the phone to the user of the session (the screen, BoundPhoneActivity, takes "2" as its success). */
    static JSONObject bindPhone(StubServer s, Params p) {
        Integer uid = s.sessions.get(p.str(StubServer.SESSION));
        if (uid == null) return StubServer.fail(LegacyUserApi.EXPIRED);
        JSONObject other = AccountApi.user(s, p.str("phone"));
        if (other != null && other.getIntValue("UID") != uid) return StubServer.fail("该手机号已被绑定");
        if (!s.codeMatches(p.str("phone"), p.str("code"))) return StubServer.fail("验证码错误");
        AccountApi.userById(s, uid).put("UserName", p.str("phone"));
        return StubServer.result(2, "手机绑定成功");
    }

    /** vtype 0: a code to a number not yet registered (registration, binding); 1: to a registered one (password). */
    static JSONObject phoneCode(StubServer s, Params p) {
        String phone = p.str("phone");
        if (!phone.matches("1\\d{10}")) return StubServer.fail("手机号格式不正确");
        boolean known = AccountApi.user(s, phone) != null;
        if (p.num("vtype", 0) == 1 ? !known : known) return StubServer.fail(known ? "该手机号已注册" : "该手机号未注册");
        s.sendCode(phone, "sms");
        return StubServer.ok("验证码已发送");
    }

    /** GET /updateapp/app.json in the shape of dykj.model.UpAppModel, from the update info the program's check reads too. */
    static String appJson(StubServer s) {
        JSONObject u = s.db.getJSONObject("update");
        JSONObject o = new JSONObject(true);
        o.put("verCode", u.getIntValue("version"));
        o.put("verName", u.getString("name"));
        o.put("url", u.getString("url"));
        o.put("Content", "新版本 V" + u.getString("name"));
        o.put("filter", 1);
        o.put("sdk", "");
        o.put("version", "");
        o.put("model", "");
        o.put("deviceid", "");
        return o.toJSONString();
    }

    static String str(JSONObject o, String key) {
        Object v = o.get(key);
        return v == null ? "" : String.valueOf(v);
    }
}
