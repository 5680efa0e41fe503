// Part of the stand-in server: the other version's UserApi.asmx methods of the me screens (profile, sign-in, lists, favourites, messages, settings).
// The other version reads its answers out of the ASMX XML wrapper: see StubServer.wrap.
// Its models read lower-case fields as strings and compare message as a string: "1" for success and an empty
// page "0"; the settings screens that close on success (feedback, avatar, password) wait for "2". It shares the
// program's state: "users" (authkey given at login, QianDao sign-in dates, Credits = points), "courses",
// "studies", "favorites", "trainings", "signups", "challenges", "exams", "examResults", "scores" (DoType 1
// points, 2 credits), "messages"; the points a course costs are under "legacyScoreNeed" (KCID -> points).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static stubserver.LegacyStudyApi.lower;
import static stubserver.LegacyStudyApi.page;
import static stubserver.LegacyStudyApi.result;

final class LegacyUserApi {
    private LegacyUserApi() {
    }

    static final String EXPIRED = "登录已失效，请重新登录";

    /** The answer of one of these methods, or null when the method is not one of them. */
    static JSONObject call(StubServer s, String method, Params p) {
        JSONObject answer;
        switch (method) {
            case "userinfo":
                answer = info(s, p);
                break;
            case "addqiandao":
                answer = HomeApi.signIn(s, p.num("u", 0));
                break;
            case "usericonchange":
                answer = icon(s, p);
                break;
            case "userpasswordchange":
                answer = password(s, p);
                break;
            case "vmailcodeget":
                answer = mailCode(s, p);
                break;
            case "vmailvalidate":
                answer = mailBind(s, p);
                break;
            case "userfeedbackadd":
                answer = MeApi.feedback(s, new Params(AccountApi.map("UID", p.str("uid"), "RealName", p.str("realname"),
                        "Title", p.str("title"), "Content", p.str("content"))));
                if (answer.getIntValue("message") == 1) answer.put("message", "2");
                break;
            case "getusermessagelist":
                answer = messages(s, p);
                break;
            case "getuserscorelist":
                answer = scores(s, p);
                break;
            case "getuserkaoshilist":
                answer = exams(s, p);
                break;
            case "getuserpeixunlist":
                answer = trainings(s, p);
                break;
            case "getuserchuangguanlist":
                answer = challenges(s, p);
                break;
            case "getuserkechenglist":
                answer = courses(s, p, "studies");
                break;
            case "getuserkechengfavlist":
                answer = courses(s, p, "favorites");
                break;
            case "kechengfavadd":
                answer = favourite(s, p.num("uid", 0), p.num("kcid", 0), true);
                break;
            case "kechengfavdelete":
                answer = signedIn(s, p, "uid") == null ? result("0", EXPIRED) : favourite(s, p.num("uid", 0), p.num("id", 0), false);
                break;
            case "kechengscorebuy":
                answer = buy(s, p);
                break;
            case "kccommentdelete":
                answer = deleteComment(s, p);
                break;
            case "diaoyandelete":
                answer = signedIn(s, p, "UID") == null ? result("0", EXPIRED) : ClassApi.cancel(s, "training", p.num("UID", 0), p.num("PXID", 0));
                break;
            case "getuserdatelist":
                answer = calendar(s, p);
                break;
            default:
                return null;
        }
        answer.put(StubServer.WRAP, true);
        return answer;
    }

    /** The user named by the uid parameter, when the request carries the authkey that user got at login. */
    static JSONObject signedIn(StubServer s, Params p, String uidName) {
        JSONObject u = AccountApi.userById(s, p.num(uidName, 0));
        return u != null && !p.str("authkey").isEmpty() && p.str("authkey").equals(u.getString("authkey")) ? u : null;
    }

    static JSONObject byKey(StubServer s, String authkey) {
        if (authkey.isEmpty()) return null;
        for (Object o : s.db.getJSONArray("users")) {
            if (authkey.equals(((JSONObject) o).getString("authkey"))) return (JSONObject) o;
        }
        return null;
    }

    static boolean matches(JSONObject row, String field, int wanted) {
        return wanted <= 0 || row.getIntValue(field) == wanted;
    }

    /** The user's row about one course (or exam) in a list of {UID, KCID (KSID), ...}, or null. */
    static JSONObject row(StubServer s, String key, int uid, int id, String idName) {
        for (JSONObject r : MeApi.where(s, key, "UID", uid)) if (r.getIntValue(idName) == id) return r;
        return null;
    }

    static JSONObject row(StubServer s, String key, int uid, int kcid) {
        return row(s, key, uid, kcid, "KCID");
    }

    static int scoreNeed(StubServer s, int kcid) {
        JSONObject costs = s.db.getJSONObject("legacyScoreNeed");
        return costs == null ? 0 : costs.getIntValue(String.valueOf(kcid));
    }

    static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    // ---- profile and settings

    static JSONObject info(StubServer s, Params p) {
        JSONObject u = signedIn(s, p, "uid");
        if (u == null) return result("0", EXPIRED);
        int uid = u.getIntValue("UID");
        int unread = 0;
        for (JSONObject m : MeApi.where(s, "messages", "UID", uid)) if (m.getIntValue("IsRead") == 0) unread++;
        JSONObject d = new JSONObject(true);
        d.put("uid", String.valueOf(uid));
        d.put("realname", str(u.get("RealName")));
        d.put("usericon", MeApi.icon(s, uid));
        d.put("credits", String.valueOf(MeApi.credits(s, uid, 0)));
        d.put("extcredits1", String.valueOf(u.getIntValue("Credits")));
        d.put("extcredits2", String.valueOf(u.getIntValue("Extcredits2")));
        d.put("grouppath", "");
        d.put("noreadnum", String.valueOf(unread));
        d.put("extcredits4", String.valueOf(u.getIntValue("Extcredits3")));
        JSONObject o = result("1", "获取成功");
        o.put("groupname", str(u.get("GroupName")));
        o.getJSONArray("data").add(d);
        return o;
    }

    static JSONObject icon(StubServer s, Params p) {
        if (signedIn(s, p, "uid") == null) return result("0", EXPIRED);
        JSONObject o = MeApi.iconChange(s, new Params(AccountApi.map("UID", p.str("uid"), "Icon", p.str("iconbase64"))));
        if (o.getIntValue("message") == 1) o.put("message", "2");
        return o;
    }

    static JSONObject password(StubServer s, Params p) {
        JSONObject u = AccountApi.user(s, p.str("username"));
        if (u == null) return result("0", "用户不存在");
        if (!u.getString("PassWord").equalsIgnoreCase(p.str("oldpassword"))) return result("0", "原密码错误");
        if (p.str("authkey").isEmpty() || !p.str("authkey").equals(u.getString("authkey"))) return result("0", EXPIRED);
        if (p.str("newspassword").isEmpty()) return result("0", "请输入新密码");
        u.put("PassWord", p.str("newspassword").toUpperCase(Locale.ROOT));
        return result("2", "密码修改成功");
    }

    static boolean mailOk(String email) {
        return email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    static JSONObject mailCode(StubServer s, Params p) {
        JSONObject u = byKey(s, p.str("authkey"));
        String email = p.str("email");
        if (u == null) return result("0", EXPIRED);
        if (!mailOk(email)) return result("0", "邮箱格式不正确");
        JSONObject other = AccountApi.user(s, email);
        if (other != null && other != u) return result("0", "该邮箱已被绑定");
        s.sendCode(email, "email");
        return result("1", "验证码已发送至邮箱");
    }

    static JSONObject mailBind(StubServer s, Params p) {
        JSONObject u = byKey(s, p.str("authkey"));
        String email = p.str("email");
        if (u == null) return result("0", EXPIRED);
        if (!mailOk(email)) return result("0", "邮箱格式不正确");
        JSONObject other = AccountApi.user(s, email);
        if (other != null && other != u) return result("0", "该邮箱已被绑定");
        if (!s.codeMatches(email, p.str("vcode"))) return result("0", "验证码错误或已失效");
        u.put("Email", email);
        return result("1", "邮箱绑定成功");
    }

    // ---- messages, points and credits, the calendar

    static JSONObject messages(StubServer s, Params p) {
        JSONObject u = signedIn(s, p, "uid");
        if (u == null) return result("0", EXPIRED);
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject m : MeApi.where(s, "messages", "UID", u.getIntValue("UID"))) {
            JSONObject r = lower(m, "ID", "Title", "AddTime", "IsRead", "Body");
            r.put("msgtype", "1");
            all.add(r);
        }
        all.sort(Comparator.comparing((JSONObject r) -> r.getString("addtime")).reversed());
        return page(all, p, "暂无站内信");
    }

    /** sortid 1: points (scores of DoType 1, the user's Credits); 4: credits (DoType 2). */
    static JSONObject scores(StubServer s, Params p) {
        JSONObject u = signedIn(s, p, "uid");
        if (u == null) return result("0", EXPIRED);
        int uid = u.getIntValue("UID");
        String sort = p.str("sortid");
        if (!sort.equals("1") && !sort.equals("4")) return result("0", "记录类型不存在");
        int type = sort.equals("1") ? 1 : 2;
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject r : MeApi.where(s, "scores", "UID", uid)) {
            if (r.getIntValue("DoType") != type) continue;
            JSONObject row = new JSONObject(true);
            row.put("intro", str(r.get("Title")));
            row.put("score", (r.getIntValue("IsADD") == 1 ? "+" : "-") + r.getString("Score").replace("+", "").replace("-", ""));
            row.put("addtime", MeApi.scoreTime(r));
            row.put("sortid", sort);
            row.put("scoretype", type == 1 ? "积分" : "学分");
            row.put("isadd", r.getIntValue("IsADD"));
            all.add(row);
        }
        all.sort(Comparator.comparing((JSONObject r) -> r.getString("addtime")).reversed());
        JSONObject o = page(all, p, type == 1 ? "暂无积分记录" : "暂无学分记录");
        o.put("credits", type == 1 ? u.getIntValue("Credits") : MeApi.credits(s, uid, 0));
        o.put("extcredits1", u.getIntValue("Extcredits1"));
        o.put("extcredits2", u.getIntValue("Extcredits2"));
        return o;
    }

    /** The days between starttime and endtime with the user's sign-ins, trainings and exams handed in. */
    static JSONObject calendar(StubServer s, Params p) {
        JSONObject u = signedIn(s, p, "uid");
        if (u == null) return result("0", EXPIRED);
        int uid = u.getIntValue("UID");
        String from = day(p.str("starttime")), to = day(p.str("endtime"));
        List<JSONObject> all = new ArrayList<>();
        JSONArray signIns = u.getJSONArray("QianDao") == null ? new JSONArray() : u.getJSONArray("QianDao");
        for (Object d : signIns) all.add(event(String.valueOf(d), "每日签到", "sign", ""));
        for (JSONObject sign : MeApi.where(s, "signups", "UID", uid)) {
            JSONObject t = "training".equals(sign.getString("Kind")) ? MeApi.byId(s, "trainings", "PCID", sign.getIntValue("ID")) : null;
            if (t != null) all.add(event(t.getString("TimeStart"), "培训：" + t.getString("Title"), "train", t.getString("PCID")));
        }
        for (JSONObject r : MeApi.where(s, "examResults", "UID", uid)) {
            JSONObject e = MeApi.byId(s, "exams", "KSID", r.getIntValue("KSID"));
            if (e != null) all.add(event(str(r.get("AddTime")), "测评：" + e.getString("Title"), "exam", e.getString("KSID")));
        }
        all.removeIf(e -> e.getString("dateday").compareTo(from) < 0 || e.getString("dateday").compareTo(to) > 0);
        all.sort(Comparator.comparing((JSONObject e) -> e.getString("dateday")));
        JSONObject o = all.isEmpty() ? result("0", "当天没有考勤记录") : result("1", "获取成功");
        o.getJSONArray("data").addAll(all);
        return o;
    }

    /** A date such as 2026-1-5 or 2026-01-05 10:00 as yyyy-MM-dd. */
    static String day(String date) {
        String[] parts = date.trim().split(" ")[0].replace("/", "-").split("-");
        if (parts.length < 3) return date;
        return String.format(Locale.ROOT, "%s-%02d-%02d", parts[0], Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
    }

    static JSONObject event(String date, String title, String type, String id) {
        JSONObject e = new JSONObject(true);
        e.put("dateday", day(date));
        e.put("title", title);
        e.put("type", type);
        e.put("id", id);
        return e;
    }

    // ---- my lists

    /** The user's courses in the studies or favorites rows, filtered as PublicFilterActivity asks ("0" = any). */
    static JSONObject courses(StubServer s, Params p, String key) {
        JSONObject u = signedIn(s, p, "uid");
        if (u == null) return result("0", EXPIRED);
        String title = p.str("title").equals("0") ? "" : p.str("title");
        int status = key.equals("studies") ? p.num("statusid", 0) : 0;
        List<JSONObject> rows = new ArrayList<>(MeApi.where(s, key, "UID", u.getIntValue("UID")));
        rows.sort(Comparator.comparing((JSONObject r) -> str(r.get("AddTime"))).reversed());
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject r : rows) {
            JSONObject c = MeApi.byId(s, "courses", "KCID", r.getIntValue("KCID"));
            if (c == null || !matches(c, "KCType", p.num("kctype", 0)) || !matches(c, "KCTypeShow", p.num("kctypeshow", 0))
                    || !matches(c, "ProfessionID", p.num("professionid", 0)) || !c.getString("Title").contains(title)) continue;
            int chapters = c.getJSONArray("chapters").size();
            JSONObject study = row(s, "studies", u.getIntValue("UID"), c.getIntValue("KCID"));
            int studied = study == null || study.getJSONArray("ZJIDs") == null ? 0 : study.getJSONArray("ZJIDs").size();
            if (status == 1 && studied >= chapters || status == 2 && studied < chapters || status == 3 && c.getIntValue("IsCommend") != 1) continue;
            JSONObject row = lower(c, "KCID", "Title", "ImgPath", "KCType", "XueFen");
            row.put("id", row.getString("kcid"));
            row.put("titleshort", c.getString("DepartName") + " · " + c.getString("UserName"));
            row.put("stepnum", String.valueOf(studied));
            row.put("xueshi", String.valueOf(chapters));
            all.add(row);
        }
        return page(all, p, key.equals("studies") ? "暂无学习记录" : "暂无收藏");
    }

    static JSONObject favourite(StubServer s, int uid, int kcid, boolean add) {
        if (AccountApi.userById(s, uid) == null) return result("0", "用户不存在");
        if (MeApi.byId(s, "courses", "KCID", kcid) == null) return result("0", "课程不存在");
        JSONObject r = row(s, "favorites", uid, kcid);
        if (add) {
            if (r != null) return result("0", "您已收藏过该课程");
            MeApi.rows(s, "favorites").add(new JSONObject(true).fluentPut("UID", uid).fluentPut("KCID", kcid).fluentPut("AddTime", MeApi.now()));
            return result("1", "收藏成功");
        }
        if (r == null) return result("0", "您尚未收藏该课程");
        MeApi.rows(s, "favorites").remove(r);
        return result("1", "已取消收藏");
    }

    /** Buys a course with points: "1" bought (a study row made), "3" bought before, "0" refused. */
    static JSONObject buy(StubServer s, Params p) {
        JSONObject u = AccountApi.userById(s, p.num("uid", 0));
        JSONObject c = MeApi.byId(s, "courses", "KCID", p.num("kcid", 0));
        if (u == null) return result("0", "用户不存在");
        if (c == null) return result("0", "课程不存在");
        int uid = u.getIntValue("UID"), kcid = c.getIntValue("KCID");
        if (row(s, "studies", uid, kcid) != null) return result("3", "您已购买过该课程，继续学习");
        int cost = scoreNeed(s, kcid), have = u.getIntValue("Credits");
        if (cost > have) return result("0", "积分不足，学习此课程需" + cost + "积分，您现有" + have + "积分");
        if (cost > 0) {
            u.put("Credits", have - cost);
            MeApi.rows(s, "scores").add(new JSONObject(true).fluentPut("UID", uid).fluentPut("DoType", 1).fluentPut("Title", "兑换课程")
                    .fluentPut("Score", String.valueOf(cost)).fluentPut("IsADD", 0).fluentPut("AddTime", MeApi.now()));
        }
        MeApi.rows(s, "studies").add(new JSONObject(true).fluentPut("UID", uid).fluentPut("KCID", kcid).fluentPut("AddTime", MeApi.now())
                .fluentPut("ZJIDs", new JSONArray()).fluentPut("Minutes", 0));
        c.put("StudyNum", c.getIntValue("StudyNum") + 1);
        return result("1", cost > 0 ? "购买成功，已扣除" + cost + "积分" : "加入学习成功");
    }

    static JSONObject deleteComment(StubServer s, Params p) {
        JSONObject u = byKey(s, p.str("authkey"));
        if (u == null) return result("0", EXPIRED);
        for (Object c : MeApi.rows(s, "courses")) {
            JSONArray comments = ((JSONObject) c).getJSONArray("comments");
            for (Object o : comments) {
                JSONObject m = (JSONObject) o;
                if (m.getIntValue("ID") != p.num("id", 0)) continue;
                if (m.getIntValue("UID") != u.getIntValue("UID")) return result("0", "只能删除自己的评论");
                comments.remove(m);
                return result("1", "删除成功");
            }
        }
        return result("0", "评论不存在");
    }

    static JSONObject trainings(StubServer s, Params p) {
        JSONObject u = signedIn(s, p, "uid");
        if (u == null) return result("0", EXPIRED);
        boolean ended = p.num("statusid", 1) == 2;
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject sign : MeApi.where(s, "signups", "UID", u.getIntValue("UID"))) {
            JSONObject t = "training".equals(sign.getString("Kind")) ? MeApi.byId(s, "trainings", "PCID", sign.getIntValue("ID")) : null;
            if (t == null || (t.getIntValue("StatusID") == 5) != ended) continue;
            JSONObject row = lower(t, "PCID", "ImgPath", "TimeOpen", "Title", "XueShi");
            row.put("titleshort", t.getString("PXTypeName") + " · " + t.getString("Addr"));
            row.put("addtime", str(sign.get("AddTime")));
            all.add(row);
        }
        all.sort(Comparator.comparing((JSONObject r) -> r.getString("addtime")).reversed());
        return page(all, p, ended ? "暂无已结束的培训" : "暂无进行中的培训");
    }

    /** statusid 1: exams open to the user and not yet handed in; 2: those handed in, with the score. */
    static JSONObject exams(StubServer s, Params p) {
        JSONObject u = signedIn(s, p, "uid");
        if (u == null) return result("0", EXPIRED);
        boolean done = p.num("statusid", 1) == 2;
        List<JSONObject> all = new ArrayList<>();
        for (Object o : MeApi.rows(s, "exams")) {
            JSONObject e = (JSONObject) o;
            JSONObject mine = row(s, "examResults", u.getIntValue("UID"), e.getIntValue("KSID"), "KSID");
            if (done != (mine != null) || !done && e.getIntValue("StatusID") == 3) continue;
            JSONObject row = lower(e, "KSID", "ImgPath", "Title", "TimeStart", "NumTotal", "LimitDay", "IsAuto", "StatusID");
            int takers = MeApi.where(s, "examResults", "KSID", e.getIntValue("KSID")).size();
            row.put("titleshort", str(e.get("DepartmentName")));
            row.put("usernum", String.valueOf(takers));
            row.put("usernumover", String.valueOf(takers));
            row.put("testscore", mine == null ? "" : mine.getString("Score") + "分");
            row.put("ustatusid", mine == null ? "0" : "2");
            all.add(row);
        }
        return page(all, p, done ? "暂无已完成的测评" : "暂无未完成的测评");
    }

    /** statusid 1: challenges the user is in (uStatusID 2); 2: those passed (uStatusID 3). */
    static JSONObject challenges(StubServer s, Params p) {
        if (signedIn(s, p, "uid") == null) return result("0", EXPIRED);
        int wanted = p.num("statusid", 1) == 2 ? 3 : 2;
        List<JSONObject> all = new ArrayList<>();
        for (Object o : MeApi.rows(s, "challenges")) {
            JSONObject c = (JSONObject) o;
            if (c.getIntValue("uStatusID") != wanted) continue;
            JSONObject row = lower(c, "CGID", "StepNum", "StatusID", "UserFor", "TotalNum", "Title", "ImgPath", "TimeEnd");
            row.put("titleshort", c.getIntValue("UserNum") + "人参与，" + c.getIntValue("UserNumOver") + "人通关");
            all.add(row);
        }
        return page(all, p, wanted == 2 ? "暂无闯关中的关卡" : "暂无已通关的关卡");
    }
}
