// Part of the stand-in server: the methods of trainings, live classes and online exams.
// Sign-ups live in db "signups" ({UID, Kind "training"|"live", ID, AddTime}), exam attempts in
// db "examAttempts", hand-in scores in db "examResults" ({UID, KSID, Score, AddTime}).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

final class ClassApi {
    private ClassApi() {
    }

    /** The answer of one of these methods, or null when the method is not one of them. */
    static JSONObject call(StubServer s, String method, Params p) {
        switch (method) {
            case "peixun_getpeixundetail":
                return trainingDetail(s, p);
            case "peixun_pxuserdelete":
                return cancel(s, "training", p.num("UID", 0), p.num("PXID", 0));
            case "zhiboclassgetdetail":
                return liveDetail(s, p);
            case "zhiboclassusersignup":
                return liveSignUp(s, p.num("UID", 0), p.num("CID", 0));
            case "zhiboclassuserdeletesignup":
                return cancel(s, "live", p.num("UID", 0), p.num("CID", 0));
            case "zhiboclassuserlogin":
                return liveLogin(s, p.num("UID", 0), p.num("CID", 0));
            case "kaoshi_getkaoshiitem":
                return examPaper(s, p.num("UID", 0), p.num("KSID", 0));
            case "kaoshi_getitem":
                return examItem(s, p);
            case "kaoshi_adderror":
                return examError(s, p);
            default:
                return null;
        }
    }

    static JSONObject find(StubServer s, String key, String idField, int id) {
        JSONArray rows = s.db.getJSONArray(key);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.getJSONObject(i).getIntValue(idField) == id) return rows.getJSONObject(i);
        }
        return null;
    }

    static JSONArray list(StubServer s, String key) {
        JSONArray rows = s.db.getJSONArray(key);
        if (rows == null) {
            rows = new JSONArray();
            s.db.put(key, rows);
        }
        return rows;
    }

    static JSONObject signUp(StubServer s, String kind, int uid, int id) {
        for (Object o : list(s, "signups")) {
            JSONObject row = (JSONObject) o;
            if (row.getIntValue("UID") == uid && kind.equals(row.getString("Kind")) && row.getIntValue("ID") == id) return row;
        }
        return null;
    }

    /** Lecturers or teachers as {Name, ID}: seeded users by ID, others by name with ID 0. */
    static JSONArray people(StubServer s, JSONArray refs) {
        JSONArray out = new JSONArray();
        for (int i = 0; i < refs.size(); i++) {
            JSONObject ref = refs.getJSONObject(i);
            JSONObject user = ref.getIntValue("ID") == 0 ? null : AccountApi.userById(s, ref.getIntValue("ID"));
            JSONObject person = new JSONObject(true);
            person.put("Name", user != null ? user.getString("RealName") : ref.getString("Name"));
            person.put("ID", user != null ? ref.getIntValue("ID") : 0);
            out.add(person);
        }
        return out;
    }

    static String names(JSONArray people) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < people.size(); i++) b.append(i > 0 ? "、" : "").append(people.getJSONObject(i).getString("Name"));
        return b.toString();
    }

    static JSONObject answer(JSONObject data, int message, String text) {
        JSONObject o = StubServer.result(message, text);
        o.put("data", data);
        return o;
    }

    // ---- trainings: StatusID 1 报名中, 3 培训中, 5 已结束 ----

    /** A training as its list and detail rows show it to one user (Message, MessageState). */
    static JSONObject training(StubServer s, JSONObject t, int uid) {
        JSONObject row = (JSONObject) t.clone();
        boolean mine = signUp(s, "training", uid, t.getIntValue("PCID")) != null;
        int status = t.getIntValue("StatusID");
        int state;
        String message;
        if (status == 1) {
            state = mine ? 2 : t.getIntValue("UserNum") >= t.getIntValue("ClassNum") ? 3 : 1;
            message = mine ? "取消报名" : state == 3 ? "报名已满" : "我要报名";
        } else if (status == 3) {
            state = mine ? 4 : 6;
            message = mine ? "培训中" : "未报名";
        } else {
            state = mine ? 5 : 7;
            message = mine ? "满意度调查" : "已结束";
        }
        row.put("MessageState", state);
        row.put("Message", message);
        row.put("UserName", names(people(s, t.getJSONArray("Lecturers"))));
        row.remove("Lecturers");
        return row;
    }

    static JSONObject trainingDetail(StubServer s, Params p) {
        JSONObject t = find(s, "trainings", "PCID", p.num("PXID", 0));
        if (t == null) {
            JSONObject none = new JSONObject();
            none.put("IsPass", 1);
            none.put("UserName", new JSONArray());
            return answer(none, 0, "该培训不存在");
        }
        JSONObject row = training(s, t, p.num("UID", 0));
        row.put("UserName", people(s, t.getJSONArray("Lecturers")));
        row.put("UserNum", String.valueOf(t.getIntValue("UserNum")));
        return answer(row, 1, "获取成功");
    }

    static JSONObject cancel(StubServer s, String kind, int uid, int id) {
        JSONObject row = signUp(s, kind, uid, id);
        if (row == null) return StubServer.fail("您尚未报名，无需取消");
        JSONObject item = kind.equals("live") ? find(s, "lives", "CID", id) : find(s, "trainings", "PCID", id);
        if (kind.equals("live") && minutesToStart(item) <= 0) return StubServer.fail("直播已开始，无法取消报名");
        if (kind.equals("training") && item.getIntValue("StatusID") != 1) return StubServer.fail("培训已开始，无法取消报名");
        list(s, "signups").remove(row);
        String count = kind.equals("live") ? "ClassNowNum" : "UserNum";
        item.put(count, Math.max(0, item.getIntValue(count) - 1));
        return StubServer.ok("取消报名成功");
    }

    // ---- live classes: the start is kept as minutes from now ----

    static long startMillis(JSONObject l) {
        return System.currentTimeMillis() + l.getLongValue("StartMinutes") * 60000;
    }

    /** Minutes until the start; negative once it has started. */
    static double minutesToStart(JSONObject l) {
        return l.getDoubleValue("StartMinutes");
    }

    /** 1 报名中, 2 直播中, 3 已结束 (the CStatus / StatusID of the live lists). */
    static int liveStatus(JSONObject l) {
        double m = minutesToStart(l);
        return m > 0 ? 1 : m > -l.getIntValue("LengthMinutes") ? 2 : 3;
    }

    /** A live class as its list and detail rows show it to one user. */
    static JSONObject live(StubServer s, JSONObject l, int uid) {
        JSONObject row = (JSONObject) l.clone();
        boolean mine = signUp(s, "live", uid, l.getIntValue("CID")) != null;
        int status = liveStatus(l);
        int state;
        String message;
        if (status == 1) {
            boolean full = l.getIntValue("ClassNowNum") >= l.getIntValue("ClassNum");
            state = mine ? (minutesToStart(l) <= 5 ? 4 : 2) : full ? 1 : 0;
            message = mine ? (state == 4 ? "进入直播" : "取消报名") : full ? "报名已满" : "我要报名";
        } else if (status == 2) {
            state = mine ? 4 : 5;
            message = mine ? "进入直播" : "直播中";
        } else if (mine) {
            state = !l.getString("TestUrl").isEmpty() ? 7 : !l.getString("QAUrl").isEmpty() ? 8 : 6;
            message = state == 7 ? "参加测试" : state == 8 ? "填写问卷" : "直播已结束";
        } else {
            state = 9;
            message = "直播已结束";
        }
        String start = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(startMillis(l)));
        row.put("StartTime", start);
        row.put("LiveStartTime", startMillis(l) / 1000);
        row.put("ZhiboTime", start.substring(0, 16) + " (" + l.getString("YujiTime") + ")");
        row.put("CStatus", status);
        row.put("CLStatus", status);
        row.put("ZhiboNum", String.valueOf(status == 2 ? l.getIntValue("ClassNowNum") : l.getIntValue("OnlineTotal")));
        row.put("MessageState", state);
        row.put("Message", message);
        row.put("ZhiboTeacher", people(s, l.getJSONArray("Teachers")));
        row.remove("Teachers");
        return row;
    }

    static JSONObject liveDetail(StubServer s, Params p) {
        JSONObject l = find(s, "lives", "CID", p.num("CID", 0));
        if (l == null) return StubServer.fail("该直播不存在");
        return answer(live(s, l, p.num("UID", 0)), 1, "获取成功");
    }

    static JSONObject liveSignUp(StubServer s, int uid, int cid) {
        JSONObject l = find(s, "lives", "CID", cid);
        if (l == null || AccountApi.userById(s, uid) == null) return StubServer.fail("报名失败：直播或用户不存在");
        if (signUp(s, "live", uid, cid) != null) return StubServer.fail("您已报名该直播");
        if (liveStatus(l) != 1) return StubServer.fail("报名已截止");
        if (l.getIntValue("ClassNowNum") >= l.getIntValue("ClassNum")) {
            return StubServer.fail("报名人数已满（" + l.getIntValue("ClassNum") + "人），无法报名");
        }
        JSONObject row = new JSONObject(true);
        row.put("UID", uid);
        row.put("Kind", "live");
        row.put("ID", cid);
        row.put("AddTime", MeApi.now());
        list(s, "signups").add(row);
        l.put("ClassNowNum", l.getIntValue("ClassNowNum") + 1);
        return StubServer.ok("报名成功");
    }

    static JSONObject liveLogin(StubServer s, int uid, int cid) {
        JSONObject l = find(s, "lives", "CID", cid);
        JSONObject data = new JSONObject();
        data.put("liveUrl", "");
        if (l == null) return answer(data, 0, "该直播不存在");
        boolean mine = signUp(s, "live", uid, cid) != null;
        double m = minutesToStart(l);
        if (liveStatus(l) == 3) return answer(data, 0, "直播已结束");
        if (!(mine && m <= 5 || m <= -5)) return answer(data, 0, mine ? "直播尚未开始" : "未报名学员请于开播5分钟后进入");
        l.put("OnlineTotal", l.getIntValue("OnlineTotal") + 1);
        data.put("liveUrl", "https://study.example/m/liveroom.aspx?cid=" + cid + "&uid=" + uid);
        return answer(data, 1, "进入直播间");
    }

    // ---- online exams ----

    static final String[] TYPE_NAMES = {"", "单选题", "多选题", "判断题", "主观题", "", "填空题"};
    static final int[] TYPE_ORDER = {1, 2, 3, 6, 4};

    static JSONObject attempt(StubServer s, int uid, int ksid, int kuid) {
        for (Object o : list(s, "examAttempts")) {
            JSONObject a = (JSONObject) o;
            if (a.getIntValue("UID") == uid && a.getIntValue("KSID") == ksid && !a.getBooleanValue("Done")
                    && (kuid == 0 || a.getIntValue("KUID") == kuid)) return a;
        }
        return null;
    }

    static JSONObject result(StubServer s, int uid, int ksid) {
        for (Object o : list(s, "examResults")) {
            JSONObject r = (JSONObject) o;
            if (r.getIntValue("UID") == uid && r.getIntValue("KSID") == ksid) return r;
        }
        return null;
    }

    static long secondsLeft(JSONObject exam, JSONObject a) {
        return Math.max(0, exam.getIntValue("LimitDay") * 60L - (System.currentTimeMillis() - a.getLongValue("Start")) / 1000);
    }

    static String percent(JSONObject exam, JSONObject a) {
        return "已答 " + a.getJSONObject("Answers").size() + "/" + exam.getJSONArray("Questions").size();
    }

    static JSONObject examPaper(StubServer s, int uid, int ksid) {
        JSONObject exam = find(s, "exams", "KSID", ksid);
        if (exam == null || AccountApi.userById(s, uid) == null) return StubServer.fail("测评不存在");
        if (exam.getIntValue("StatusID") == 1) return StubServer.fail("测评尚未开始");
        if (exam.getIntValue("StatusID") == 3) return StubServer.fail("测评已结束");
        JSONObject done = result(s, uid, ksid);
        if (done != null) return StubServer.fail("您已交卷，得分 " + done.getIntValue("Score") + " 分");
        JSONObject a = attempt(s, uid, ksid, 0);
        if (a == null) {
            a = new JSONObject(true);
            a.put("KUID", list(s, "examAttempts").size() + 1);
            a.put("UID", uid);
            a.put("KSID", ksid);
            a.put("Start", System.currentTimeMillis());
            a.put("Answers", new JSONObject());
            a.put("Done", false);
            list(s, "examAttempts").add(a);
        }
        JSONObject obj = new JSONObject(true);
        obj.put("Time", String.valueOf(secondsLeft(exam, a)));
        obj.put("KUID", a.getIntValue("KUID"));
        obj.put("Title", exam.getString("Title"));
        obj.put("TimeEndStamp", String.valueOf(a.getLongValue("Start") / 1000 + exam.getIntValue("LimitDay") * 60L));
        obj.put("Percent", percent(exam, a));
        JSONArray sections = new JSONArray();
        for (int type : TYPE_ORDER) {
            JSONArray lists = new JSONArray();
            for (Object o : exam.getJSONArray("Questions")) {
                JSONObject q = (JSONObject) o;
                if (q.getIntValue("AType") != type) continue;
                JSONObject cell = new JSONObject(true);
                cell.put("AType", type);
                cell.put("STID", q.getIntValue("STID"));
                cell.put("IsCheck", a.getJSONObject("Answers").containsKey(q.getString("STID")));
                lists.add(cell);
            }
            if (lists.isEmpty()) continue;
            JSONObject section = new JSONObject(true);
            section.put("AType", type);
            section.put("Name", TYPE_NAMES[type]);
            section.put("Count", String.valueOf(lists.size()));
            section.put("lists", lists);
            sections.add(section);
        }
        JSONObject o = StubServer.ok("获取成功");
        o.put("obj", obj);
        o.put("data", sections);
        return o;
    }

    static JSONObject examItem(StubServer s, Params p) {
        int uid = p.num("UID", 0);
        JSONObject exam = find(s, "exams", "KSID", p.num("KSID", 0));
        JSONObject a = exam == null ? null : attempt(s, uid, exam.getIntValue("KSID"), p.num("KUID", 0));
        if (a == null) return StubServer.fail("没有进行中的测评");
        JSONArray questions = exam.getJSONArray("Questions");
        int cur = p.num("CurSTID", 0);
        // the answer to the question being left travels with the move; "" leaves a saved one alone
        if (cur != 0 && !p.str("Answer").isEmpty() && find(s, questions, cur) >= 0) {
            a.getJSONObject("Answers").put(String.valueOf(cur), p.str("Answer"));
        }
        int target = p.num("STID", 0);
        if (cur != 0 && target == 0 || secondsLeft(exam, a) == 0 && cur != 0) return handIn(s, exam, a);
        int index = target == 0 ? 0 : find(s, questions, target);
        if (index < 0) return StubServer.fail("试题不存在");
        JSONObject q = questions.getJSONObject(index);
        String saved = a.getJSONObject("Answers").getString(q.getString("STID"));
        JSONArray items = new JSONArray();
        JSONArray titles = q.getJSONArray("Items");
        String[] parts = saved == null ? new String[0] : saved.split("\\|", -1);
        for (int i = 0; i < titles.size(); i++) {
            JSONObject item = new JSONObject(true);
            String title = titles.getString(i);
            if (q.getIntValue("AType") == 6 && i < parts.length && !parts[i].isEmpty()) title = parts[i];
            item.put("Title", title);
            item.put("SortNum", i + 1);
            item.put("IsCheck", Arrays.asList(parts).contains(String.valueOf(i)) && q.getIntValue("AType") != 6);
            items.add(item);
        }
        JSONObject data = new JSONObject(true);
        data.put("TotalNum", questions.size());
        data.put("SortNum", index + 1);
        data.put("PreID", index > 0 ? questions.getJSONObject(index - 1).getIntValue("STID") : 0);
        data.put("NextID", index < questions.size() - 1 ? questions.getJSONObject(index + 1).getIntValue("STID") : 0);
        data.put("CurID", q.getIntValue("STID"));
        data.put("Title", q.getString("Title"));
        data.put("Percent", percent(exam, a));
        data.put("AType", q.getIntValue("AType"));
        data.put("ItemList", items);
        return answer(data, 1, "获取成功");
    }

    static int find(StubServer s, JSONArray questions, int stid) {
        for (int i = 0; i < questions.size(); i++) {
            if (questions.getJSONObject(i).getIntValue("STID") == stid) return i;
        }
        return -1;
    }

    /** Scores the answers received: choice and judge exactly, blanks each, subjective left to a marker. */
    static JSONObject handIn(StubServer s, JSONObject exam, JSONObject a) {
        int score = 0;
        for (Object o : exam.getJSONArray("Questions")) {
            JSONObject q = (JSONObject) o;
            String given = a.getJSONObject("Answers").getString(q.getString("STID"));
            if (given == null || q.getIntValue("AType") == 4) continue;
            if (q.getIntValue("AType") == 6) {
                String[] want = q.getString("Answer").split("\\|");
                String[] got = given.split("\\|", -1);
                int right = 0;
                for (int i = 0; i < want.length && i < got.length; i++) if (want[i].equals(got[i].trim())) right++;
                score += q.getIntValue("Score") * right / want.length;
            } else if (q.getString("Answer").equals(given)) {
                score += q.getIntValue("Score");
            }
        }
        a.put("Done", true);
        JSONObject r = new JSONObject(true);
        r.put("UID", a.getIntValue("UID"));
        r.put("KSID", exam.getIntValue("KSID"));
        r.put("Score", score);
        r.put("AddTime", MeApi.now());
        list(s, "examResults").add(r);
        return answer(new JSONObject(), 3, "交卷成功，客观题得分 " + score + " 分");
    }

    static JSONObject examError(StubServer s, Params p) {
        JSONObject exam = find(s, "exams", "KSID", p.num("KSID", 0));
        if (exam == null || find(s, exam.getJSONArray("Questions"), p.num("STID", 0)) < 0) return StubServer.fail("试题不存在");
        boolean known = false;
        for (Object o : s.db.getJSONObject("menus").getJSONArray("errortype")) {
            known |= ((JSONObject) o).getIntValue("SysMenuStr") == p.num("EType", 0);
        }
        if (!known) return StubServer.fail("请选择纠错类型");
        if (p.str("Body").isEmpty()) return StubServer.fail("纠错内容不能为空");
        JSONObject row = new JSONObject(true);
        row.put("KSID", p.num("KSID", 0));
        row.put("STID", p.num("STID", 0));
        row.put("UID", p.num("UID", 0));
        row.put("EType", p.num("EType", 0));
        row.put("Body", p.str("Body"));
        row.put("AddTime", MeApi.now());
        list(s, "examErrors").add(row);
        return StubServer.ok("纠错提交成功，感谢您的反馈");
    }
}
