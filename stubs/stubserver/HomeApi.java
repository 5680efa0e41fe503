// Part of the stand-in server: the methods of the main frame and home tab (index lists, sign-in, team ranks, update file).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class HomeApi {
    private HomeApi() {
    }

    /** The answer of one of these methods, or null when the method is not one of them. */
    static JSONObject call(StubServer s, String method, Params p) {
        switch (method) {
            case "index_getlist":
                return index(s, p.num("UID", 0));
            case "user_addqiandao":
                return signIn(s, p.num("UID", 0));
            default:
                return null;
        }
    }

    /** The update file /appupdate/version.xml, from the "update" key. */
    static String versionXml(StubServer s) {
        JSONObject u = s.db.getJSONObject("update");
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><update><version>" + u.getIntValue("version") + "</version><name>"
                + u.getString("name") + "</name><url>" + u.getString("url") + "</url></update>";
    }

    static JSONArray rows(StubServer s, String key) {
        JSONArray a = s.db.getJSONArray(key);
        return a == null ? new JSONArray() : a;
    }

    /** One home-list row in the shape of GetIndexListBean's DataNBean: strings never null. */
    static JSONObject item(Object id, Object title, Object img, Object time, Object type, Object user, Object depart, Object num, Object score) {
        JSONObject o = new JSONObject(true);
        o.put("IndexId", id);
        o.put("Title", str(title));
        o.put("ImgPath", str(img));
        o.put("AddTime", str(time));
        o.put("ClassType", str(type));
        o.put("UserName", str(user));
        o.put("DepartName", str(depart));
        o.put("StudyNum", num(num));
        o.put("CommentScore", num(score));
        o.put("DtType", 0);
        o.put("Url", "");
        return o;
    }

    static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    static int num(Object o) {
        return o instanceof Number ? ((Number) o).intValue() : 0;
    }

    /** The first n rows of a list, newest first by the given time field. */
    static List<JSONObject> newest(JSONArray list, final String timeKey, int n) {
        List<JSONObject> sorted = new ArrayList<>();
        for (Object o : list) sorted.add((JSONObject) o);
        sorted.sort(Comparator.comparing((JSONObject o) -> str(o.get(timeKey))).reversed());
        return sorted.subList(0, Math.min(n, sorted.size()));
    }

    static JSONObject index(StubServer s, int uid) {
        JSONObject user = AccountApi.userById(s, uid);
        if (user == null) return StubServer.fail("用户不存在");
        JSONObject cfg = s.db.getJSONObject("index");
        JSONObject rows = cfg.getJSONObject("rows");
        JSONObject answer = StubServer.ok("获取成功");
        answer.put("MsgNum", MeApi.unread(s, uid));  // the same count as the Me tab's NoReadNum

        JSONArray banners = new JSONArray();
        for (Object o : rows(s, "banners")) {
            JSONObject b = (JSONObject) o;
            JSONObject row = item(b.get("IndexId"), b.get("Title"), b.get("ImgPath"), "", "", "", "", 0, 0);
            row.put("iType", b.getIntValue("iType"));
            row.put("iID", b.getIntValue("iID"));
            row.put("iStatus", b.getIntValue("iStatus"));
            banners.add(row);
        }
        answer.put("data1", banners);
        answer.put("data2", teams(s, user, cfg));

        JSONArray lives = new JSONArray();
        JSONArray shown = new JSONArray();  // start time and state as the live screens show them to this user
        for (Object o : rows(s, "lives")) shown.add(ClassApi.live(s, (JSONObject) o, uid));
        for (JSONObject c : newest(shown, "StartTime", rows.getIntValue("live"))) {
            JSONObject row = item(c.get("CID"), c.get("CName"), c.get("ImagePath"), c.get("StartTime"), "直播", c.get("ClassNum"), c.get("DepartName"), c.get("ClassNowNum"), 0);
            row.put("MessageState", c.getIntValue("MessageState"));
            row.put("Message", str(c.get("Message")));
            lives.add(row);
        }
        answer.put("data3", lives);

        JSONArray news = new JSONArray();
        for (JSONObject n : newest(rows(s, "news"), "CheckInTime", rows.getIntValue("news"))) {
            JSONObject row = item(n.get("NewsID"), n.get("Title"), n.get("ImgPath"), n.get("CheckInTime"), n.get("MenuName"), n.get("Author"), "", n.get("Click"), 0);
            row.put("Url", str(n.get("newsurl")));
            news.add(row);
        }
        answer.put("data4", news);

        JSONArray trainings = new JSONArray();
        for (JSONObject t : newest(rows(s, "trainings"), "TimeStart", rows.getIntValue("training"))) {
            trainings.add(item(t.get("PCID"), t.get("Title"), t.get("ImgPath"), t.get("TimeStart"), t.get("PXTypeName"), t.get("UserName"), t.get("DepartName"), t.get("UserNum"), 0));
        }
        answer.put("data5", trainings);

        JSONArray commended = new JSONArray();
        for (Object o : rows(s, "courses")) {
            if (((JSONObject) o).getIntValue("IsCommend") == 1) commended.add(o);
        }
        answer.put("data6", courses(newest(commended, "AddTime", rows.getIntValue("recommended"))));
        answer.put("data7", courses(newest(rows(s, "courses"), "AddTime", rows.getIntValue("newest"))));

        JSONArray norms = new JSONArray();
        for (JSONObject n : newest(rows(s, "norms"), "PublicTime", rows.getIntValue("norms"))) {
            norms.add(item(n.get("ID"), n.get("SdName"), "", n.get("PublicTimeName"), "标准规范", n.get("DraftingUnit"), "", 0, 0));
        }
        answer.put("data8", norms);
        return answer;
    }

    static JSONArray courses(List<JSONObject> list) {
        JSONArray a = new JSONArray();
        for (JSONObject c : list) {
            a.add(item(c.get("KCID"), c.get("Title"), c.get("ImgPath"), c.get("AddTime"), c.get("KCTypeName"), c.get("UserName"), c.get("DepartName"), c.get("StudyNum"), c.get("CommentScore")));
        }
        return a;
    }

    /**
     * The team rank groups, in the order of the index's "teams" (the first is the panel of IsXiong, the second of
     * IsZhong): the team's members by credits, and the user's place in it (0 when not a member).
     */
    static JSONArray teams(StubServer s, JSONObject user, JSONObject cfg) {
        JSONArray groups = new JSONArray();
        for (Object name : cfg.getJSONArray("teams")) {
            List<JSONObject> members = new ArrayList<>();
            for (Object o : rows(s, "users")) {
                if (name.equals(((JSONObject) o).getString("GroupName"))) members.add((JSONObject) o);
            }
            members.sort(Comparator.comparingInt((JSONObject u) -> u.getIntValue("Credits")).reversed());
            JSONArray ranklist = new JSONArray();
            int self = 0;
            for (int i = 0; i < members.size(); i++) {
                JSONObject u = members.get(i);
                if (u.getIntValue("UID") == user.getIntValue("UID")) self = i + 1;
                if (i >= cfg.getIntValue("teamRows")) continue;
                JSONObject r = new JSONObject(true);
                r.put("CName", name);
                r.put("RowNumber", i + 1);
                r.put("RankNo", i + 1);
                r.put("RankType", Math.min(i + 1, 5));
                r.put("UserIcon", str(u.get("UserIcon")));
                r.put("RealName", str(u.get("RealName")));
                r.put("UID", u.getIntValue("UID"));
                r.put("RankScore", u.getIntValue("Credits"));
                r.put("Email", str(u.get("Email")));
                r.put("IsSelf", u == user ? 1 : 0);
                r.put("GoodsNum", 0);
                r.put("extcredits4", u.getIntValue("Credits"));
                ranklist.add(r);
            }
            JSONObject g = new JSONObject(true);
            g.put("RankNo", self);
            g.put("CName", name);
            g.put("RankType", Math.min(self, 5));
            g.put("ranklist", ranklist);
            groups.add(g);
        }
        return groups;
    }

    static String today() {
        return MeApi.now().substring(0, 10);
    }

    static boolean signedInToday(JSONObject user) {
        return user.getJSONArray("QianDao") != null && user.getJSONArray("QianDao").contains(today());
    }

    /**
     * The daily sign-in: one a day per user, recorded in the user's "QianDao" dates and as a points record
     * ("scores", DoType 1), each worth the index's credits.
     */
    static JSONObject signIn(StubServer s, int uid) {
        JSONObject user = AccountApi.userById(s, uid);
        if (user == null) return StubServer.fail("用户不存在");
        String today = today();
        JSONArray days = user.getJSONArray("QianDao");
        if (days == null) {
            days = new JSONArray();
            user.put("QianDao", days);
        }
        if (days.contains(today)) return StubServer.fail("今天已经签到过了，明天再来吧");
        days.add(today);
        int credits = s.db.getJSONObject("index").getIntValue("signInCredits");
        user.put("Credits", user.getIntValue("Credits") + credits);
        user.put("CheckinTime", today);
        MeApi.rows(s, "scores").add(new JSONObject(true).fluentPut("UID", uid).fluentPut("DoType", 1).fluentPut("Title", "每日签到")
                .fluentPut("Score", String.valueOf(credits)).fluentPut("IsADD", 1).fluentPut("AddTime", MeApi.now()));
        return StubServer.ok("签到成功，积分+" + credits + "，已累计签到" + days.size() + "天");
    }
}
