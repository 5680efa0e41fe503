// Part of the stand-in server: the other version's StudyApi.asmx methods (news, courses, trainings, challenges, exams, assessments, menus).
// The other version reads its answers out of the ASMX XML wrapper: see StubServer.wrap.
// Its models read lower-case fields as strings and compare message as the string "1"; an empty page
// answers "0". It shares the program's state: "courses" (chapters, comments), "studies" ({UID, KCID,
// AddTime, ZJIDs}), "favorites", "trainings", "signups", "challenges", "exams", "examResults"; the
// points a course costs are under "legacyScoreNeed" (KCID -> points, none = free).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class LegacyStudyApi {
    private LegacyStudyApi() {
    }

    /** The answer of one of these methods, or null when the method is not one of them. */
    static JSONObject call(StubServer s, String method, Params p) {
        JSONObject answer;
        switch (method) {
            case "getnewslist":
                answer = news(s, p);
                break;
            case "getkechenglist":
                answer = courses(s, p);
                break;
            case "getkechengdetail":
                answer = courseDetail(s, p);
                break;
            case "getkechengzhangjie":
                answer = chapters(s, p);
                break;
            case "kcuserzhangjieadd":
                answer = studyChapter(s, p);
                break;
            case "kechengcommentlist":
                answer = comments(s, p);
                break;
            case "kechengcommentadd":
                answer = addComment(s, p);
                break;
            case "getpeixunlist":
                answer = trainings(s, p);
                break;
            case "getpeixundetail":
                answer = trainingDetail(s, p);
                break;
            case "getchuangguanlist":
                answer = challenges(s, p);
                break;
            case "getkaoshilist":
                answer = exams(s, p);
                break;
            case "getkaoshidetail":
                answer = examDetail(s, p);
                break;
            case "getkaoshiitem":
                answer = examItems(s, p);
                break;
            case "kaoshiitemadd":
                answer = handIn(s, p);
                break;
            case "getpingcelist":
                answer = assessments(s, p);
                break;
            default:
                return null;
        }
        answer.put(StubServer.WRAP, true);
        return answer;
    }

    /** The envelope with message as the string these callers compare. */
    static JSONObject result(String message, String text) {
        JSONObject o = new JSONObject(true);
        o.put("message", message);
        o.put("messagestr", text);
        o.put("data", new JSONArray());
        return o;
    }

    /** One page of rows: "1" with the rows, or "0" with the empty text when the page has none. */
    static JSONObject page(List<JSONObject> all, Params p, String emptyText) {
        int size = Math.max(1, p.num("pagesize", 10));
        int from = Math.max(0, (p.num("page", 1) - 1) * size);
        JSONArray rows = new JSONArray();
        for (int i = from; i < all.size() && i < from + size; i++) {
            all.get(i).put("rownumber", String.valueOf(i + 1));
            rows.add(all.get(i));
        }
        JSONObject o = rows.isEmpty() ? result("0", emptyText) : result("1", "获取成功");
        o.put("data", rows);
        return o;
    }

    /** The named fields of a stored row under lower-case names, as strings (never null). */
    static JSONObject lower(JSONObject from, String... keys) {
        JSONObject to = new JSONObject(true);
        for (String key : keys) {
            Object v = from.get(key);
            to.put(key.toLowerCase(Locale.ROOT), v == null ? "" : String.valueOf(v));
        }
        return to;
    }

    static boolean matches(JSONObject row, String field, int wanted) {
        return wanted <= 0 || row.getIntValue(field) == wanted;
    }

    static boolean titled(JSONObject row, String field, String words) {
        return words.isEmpty() || String.valueOf(row.getString(field)).contains(words);
    }

    static JSONObject row(StubServer s, String key, int uid, int kcid) {
        for (JSONObject r : MeApi.where(s, key, "UID", uid)) if (r.getIntValue("KCID") == kcid) return r;
        return null;
    }

    // ---- news and courses

    static JSONObject news(StubServer s, Params p) {
        List<JSONObject> all = new ArrayList<>();
        for (Object o : MeApi.rows(s, "news")) {
            JSONObject n = (JSONObject) o;
            if (n.getIntValue("NewsType") != p.num("newstype", 0) || !matches(n, "MenuID", p.num("menuid", 0))) continue;
            JSONObject r = lower(n, "ImgPath", "Title", "MenuName", "CheckInTime", "ImgBigPath", "NewsID");
            r.put("newsurl", String.valueOf(n.getString("newsurl")));
            all.add(r);
        }
        all.sort(Comparator.comparing((JSONObject r) -> r.getString("checkintime")).reversed());
        return page(all, p, "暂无资讯");
    }

    static JSONObject courses(StubServer s, Params p) {
        List<JSONObject> all = new ArrayList<>();
        for (Object o : MeApi.rows(s, "courses")) {
            JSONObject c = (JSONObject) o;
            if (!matches(c, "KCType", p.num("kctype", 0)) || !matches(c, "KCTypeShow", p.num("kctypeshow", 0))
                    || !matches(c, "ProfessionID", p.num("professionid", 0)) || !titled(c, "Title", p.str("title"))) continue;
            all.add(courseRow(c));
        }
        all.sort(Comparator.comparing((JSONObject r) -> r.getString("addtime")).reversed());
        return page(all, p, "暂无相关课程");
    }

    static JSONObject courseRow(JSONObject c) {
        JSONObject r = lower(c, "KCID", "Title", "ProfessionID", "ProfessionIDName", "KCType", "DepartName", "ImgPath", "XueFen",
                "StudyNum", "IsCommend", "CommentScore", "AddTime");
        r.put("titleshort", c.getString("DepartName") + " · " + c.getString("UserName"));
        r.put("ontype", String.valueOf(c.get("KCTypeShow")));
        r.put("sysmenuname", String.valueOf(c.getString("KCTypeShowName")));
        r.put("xueshi", String.valueOf(c.getIntValue("XueFen")));
        r.put("viewnum", String.valueOf(c.getIntValue("StudyNum")));
        r.put("isjing", String.valueOf(c.getIntValue("IsCommend")));
        return r;
    }

    static JSONObject course(StubServer s, int kcid) {
        return MeApi.byId(s, "courses", "KCID", kcid);
    }

    static int scoreNeed(StubServer s, int kcid) {
        JSONObject costs = s.db.getJSONObject("legacyScoreNeed");
        return costs == null ? 0 : costs.getIntValue(String.valueOf(kcid));
    }

    static JSONObject courseDetail(StubServer s, Params p) {
        JSONObject c = course(s, p.num("kcid", 0));
        if (c == null) {
            JSONObject o = result("0", "课程不存在");
            o.put("ispass", "1");
            return o;
        }
        int uid = p.num("uid", 0);
        JSONObject study = row(s, "studies", uid, c.getIntValue("KCID"));
        JSONArray studied = study == null || study.getJSONArray("ZJIDs") == null ? new JSONArray() : study.getJSONArray("ZJIDs");
        int chapters = c.getJSONArray("chapters").size();
        JSONObject o = result("1", "获取成功");
        o.putAll(lower(c, "Title", "ImgPath", "CommentScore", "KCTypeShow"));
        o.put("filepath", String.valueOf(c.getString("FilePath")));
        o.put("ispass", AccountApi.userById(s, uid) != null && c.getIntValue("IsPass") == 1 ? "1" : "0");
        o.put("isfav", row(s, "favorites", uid, c.getIntValue("KCID")) != null ? "1" : "0");
        o.put("scoreneed", String.valueOf(scoreNeed(s, c.getIntValue("KCID"))));
        o.put("statusbuy", study != null ? "1" : "0");
        o.put("ustatusid", study == null ? "0" : studied.size() >= chapters ? "2" : "1");
        o.put("stepNum", Math.max(0, Math.min(studied.size(), chapters - 1)));
        return o;
    }

    static JSONObject chapters(StubServer s, Params p) {
        JSONObject c = course(s, p.num("kcid", 0));
        List<JSONObject> all = new ArrayList<>();
        if (c != null) {
            for (Object o : c.getJSONArray("chapters")) {
                JSONObject r = lower((JSONObject) o, "Title", "ID", "SortNum", "LongTime", "LenFile", "KCTypeShow");
                // this version puts its host before the link: a chapter's web address goes as its path
                r.put("filelink", String.valueOf(((JSONObject) o).getString("FileLink")).replaceFirst("^https?://[^/]+", ""));
                r.put("kctype", String.valueOf(c.get("KCType")));
                all.add(r);
            }
        }
        all.sort(Comparator.comparingInt((JSONObject r) -> Integer.parseInt(r.getString("sortnum"))));
        JSONObject o = all.isEmpty() ? result("0", "暂无章节") : result("1", "获取成功");
        o.put("data", all);
        return o;
    }

    static JSONObject studyChapter(StubServer s, Params p) {
        JSONObject c = course(s, p.num("kcid", 0));
        int uid = p.num("uid", 0);
        if (c == null) return result("0", "课程不存在");
        if (AccountApi.userById(s, uid) == null) return result("0", "用户不存在");
        int zjid = p.num("zjid", 0);
        boolean known = false;
        for (Object o : c.getJSONArray("chapters")) known |= ((JSONObject) o).getIntValue("ID") == zjid;
        if (!known) return result("0", "章节不存在");
        JSONObject r = row(s, "studies", uid, c.getIntValue("KCID"));
        if (r == null) return result("0", "请先开始学习课程");
        if (r.getJSONArray("ZJIDs") == null) r.put("ZJIDs", new JSONArray());
        r.put("AddTime", MeApi.now());
        if (!r.getJSONArray("ZJIDs").contains(zjid)) r.getJSONArray("ZJIDs").add(zjid);
        return result("1", "学习记录已保存");
    }

    static JSONObject comments(StubServer s, Params p) {
        JSONObject c = course(s, p.num("kcid", 0));
        List<JSONObject> all = new ArrayList<>();
        if (c != null) {
            for (Object o : c.getJSONArray("comments")) {
                JSONObject m = (JSONObject) o;
                JSONObject u = AccountApi.userById(s, m.getIntValue("UID"));
                JSONObject r = lower(m, "UID", "Content", "RateStar", "AddTime", "ID");
                r.put("usericon", MeApi.icon(s, m.getIntValue("UID")));
                r.put("realname", MeApi.name(s, m.getIntValue("UID")));
                r.put("sanwei", u == null || u.getString("DepartName") == null ? "" : u.getString("DepartName"));
                all.add(r);
            }
        }
        all.sort(Comparator.comparing((JSONObject r) -> r.getString("addtime")).thenComparing(r -> Integer.parseInt(r.getString("id"))).reversed());
        return page(all, p, "暂无评论");
    }

    static JSONObject addComment(StubServer s, Params p) {
        JSONObject c = course(s, p.num("kcid", 0));
        if (c == null) return result("0", "课程不存在");
        if (AccountApi.userById(s, p.num("uid", 0)) == null) return result("0", "用户不存在");
        int stars = p.num("starnum", 0);
        if (stars < 1 || stars > 5) return result("0", "请评分!");
        if (p.str("content").isEmpty()) return result("0", "请输入评论内容");
        int id = 0;
        for (Object o : MeApi.rows(s, "courses")) {
            for (Object m : ((JSONObject) o).getJSONArray("comments")) id = Math.max(id, ((JSONObject) m).getIntValue("ID"));
        }
        JSONObject r = new JSONObject(true);
        r.put("ID", id + 1);
        r.put("UID", p.num("uid", 0));
        r.put("Content", p.str("content"));
        r.put("RateStar", stars);
        r.put("AddTime", MeApi.now());
        JSONArray all = c.getJSONArray("comments");
        all.add(r);
        int sum = 0;
        for (Object o : all) sum += ((JSONObject) o).getIntValue("RateStar");
        c.put("CommentScore", Math.round((float) sum / all.size()));
        // This caller takes "2" for a comment saved.
        return result("2", "评论成功");
    }

    // ---- trainings

    static JSONObject trainingRow(StubServer s, JSONObject t) {
        JSONObject r = lower(t, "PCID", "Title", "DepartID", "DepartName", "TimeOpen", "Addr", "StatusID", "ImgPath", "IsCommend", "XueShi",
                "ProfessionIDName", "TimeStart");
        r.put("departmentname", r.getString("departname"));
        r.put("titleshort", t.getString("AppTitle"));
        r.put("kctype", "1");
        r.put("kctypename", String.valueOf(t.getString("PXTypeName")));
        r.put("playfor", r.getString("departname"));
        r.put("username", ClassApi.names(ClassApi.people(s, t.getJSONArray("Lecturers"))));
        r.put("commentscore", "0");
        r.put("studynum", String.valueOf(t.getIntValue("UserNum")));
        r.put("baomingnum", String.valueOf(t.getIntValue("UserNum")));
        r.put("viewnum", String.valueOf(t.getIntValue("UserNum")));
        r.put("xuefen", r.getString("xueshi"));
        return r;
    }

    static JSONObject trainings(StubServer s, Params p) {
        List<JSONObject> all = new ArrayList<>();
        for (Object o : MeApi.rows(s, "trainings")) {
            JSONObject t = (JSONObject) o;
            if (!matches(t, "StatusID", p.num("statusid", 0)) || !matches(t, "IsCommend", p.num("IsCommend", 0))
                    || !matches(t, "DepartID", p.num("departid", 0)) || !matches(t, "ProfessionID", p.num("professionid", 0))
                    || !titled(t, "Title", p.str("title"))) continue;
            all.add(trainingRow(s, t));
        }
        all.sort(Comparator.comparing((JSONObject r) -> r.getString("timestart")).reversed()
                .thenComparing(r -> Integer.parseInt(r.getString("pcid"))));
        return page(all, p, "暂无相关培训");
    }

    static JSONObject trainingDetail(StubServer s, Params p) {
        JSONObject t = MeApi.byId(s, "trainings", "PCID", p.num("pxid", 0));
        int uid = p.num("uid", 0);
        if (t == null) {
            JSONObject o = result("0", "培训不存在");
            o.put("ispass", "1");
            return o;
        }
        JSONObject o = result("1", "获取成功");
        o.putAll(trainingRow(s, t));
        o.put("ispass", AccountApi.userById(s, uid) != null && t.getIntValue("IsPass") == 1 ? "1" : "0");
        o.put("isdiaoyan", ClassApi.signUp(s, "training", uid, t.getIntValue("PCID")) != null ? "1" : "0");
        o.put("iscomment", String.valueOf(t.getIntValue("IsComment")));
        o.put("ismanyi", "0");
        return o;
    }

    // ---- challenges, exams and assessments

    static JSONObject challenges(StubServer s, Params p) {
        List<JSONObject> all = new ArrayList<>();
        for (Object o : MeApi.rows(s, "challenges")) {
            JSONObject c = (JSONObject) o;
            JSONObject r = lower(c, "CGID", "StepNum", "StatusID", "UserFor", "TotalNum", "Title", "ImgPath", "TimeEnd");
            r.put("titleshort", c.getIntValue("UserNum") + "人参与，" + c.getIntValue("UserNumOver") + "人通关");
            all.add(r);
        }
        return page(all, p, "暂无闯关");
    }

    static JSONObject result(StubServer s, int uid, int ksid) {
        for (JSONObject r : MeApi.where(s, "examResults", "UID", uid)) if (r.getIntValue("KSID") == ksid) return r;
        return null;
    }

    static JSONObject examRow(StubServer s, JSONObject e, int uid) {
        JSONObject r = lower(e, "KSID", "TimeStart", "TimeEnd", "Title", "DepartmentName", "NumTotal", "LimitDay", "StatusID", "IsAuto");
        r.put("ustatusid", result(s, uid, e.getIntValue("KSID")) != null ? "2" : "0");
        return r;
    }

    static JSONObject exams(StubServer s, Params p) {
        int uid = p.num("uid", 0);
        List<JSONObject> all = new ArrayList<>();
        for (Object o : MeApi.rows(s, "exams")) {
            JSONObject e = (JSONObject) o;
            if (!matches(e, "StatusID", p.num("statusid", 0)) || !matches(e, "DepartID", p.num("departid", 0))
                    || !matches(e, "ProfessionID", p.num("professionid", 0))) continue;
            // orderby 1 is the "my assessments" tab: the ones this user has handed in.
            if (p.num("orderby", 0) == 1 && result(s, uid, e.getIntValue("KSID")) == null) continue;
            all.add(examRow(s, e, uid));
        }
        all.sort(Comparator.comparing((JSONObject r) -> r.getString("timestart")).reversed());
        return page(all, p, "暂无相关测评");
    }

    static final int[] KINDS = {1, 2, 3, 4, 6};
    static final String[] KIND_NAMES = {"单选题", "多选题", "判断题", "主观题", "", "填空题"};

    static int sum(JSONObject exam, int kind, boolean scores) {
        int n = 0;
        for (Object o : exam.getJSONArray("Questions")) {
            JSONObject q = (JSONObject) o;
            if (q.getIntValue("AType") == kind) n += scores ? q.getIntValue("Score") : 1;
        }
        return n;
    }

    static JSONObject examDetail(StubServer s, Params p) {
        JSONObject e = MeApi.byId(s, "exams", "KSID", p.num("ksid", 0));
        if (e == null) {
            JSONObject o = result("0", "测评不存在");
            o.put("ispass", "0");
            return o;
        }
        JSONObject o = result("1", "获取成功");
        o.putAll(lower(e, "KSID", "Title", "TimeStart", "TimeEnd", "LimitDay", "NumTotal", "StatusID", "AddTime", "ImgPath"));
        int total = 0;
        for (Object q : e.getJSONArray("Questions")) total += ((JSONObject) q).getIntValue("Score");
        o.put("fentotal", String.valueOf(total));
        String[] names = {"danxuan", "duoxuan", "panduan", "zhuguan"};
        int[] kinds = {1, 2, 3, 4};
        for (int i = 0; i < names.length; i++) {
            o.put("num" + names[i], String.valueOf(sum(e, kinds[i], false)));
            o.put("fen" + names[i], String.valueOf(sum(e, kinds[i], true)));
        }
        o.put("fenpass", String.valueOf(total * 6 / 10));
        o.put("ispass", "1");
        return o;
    }

    static JSONObject userByKey(StubServer s, String authkey) {
        if (authkey.isEmpty()) return null;
        for (Object o : s.db.getJSONArray("users")) {
            if (authkey.equals(((JSONObject) o).getString("authkey"))) return (JSONObject) o;
        }
        return null;
    }

    static JSONObject examItems(StubServer s, Params p) {
        JSONObject e = MeApi.byId(s, "exams", "KSID", p.num("ksid", 0));
        if (userByKey(s, p.str("authkey")) == null) return result("0", "登录已失效，请重新登录");
        if (e == null) return result("0", "测评不存在");
        JSONObject o = result("1", "获取成功");
        o.remove("data");
        o.put("title", e.getString("Title"));
        o.put("limitday", String.valueOf(e.getIntValue("LimitDay")));
        String[] fen = {"fendan", "fenduo", "fenpan", "fenzhu", "", "fentian"};
        for (int kind : KINDS) {
            JSONArray rows = new JSONArray();
            for (Object x : e.getJSONArray("Questions")) {
                JSONObject q = (JSONObject) x;
                if (q.getIntValue("AType") != kind) continue;
                JSONObject r = new JSONObject(true);
                r.put("id", String.valueOf(q.getIntValue("STID")));
                r.put("stid", String.valueOf(q.getIntValue("STID")));
                r.put("title", q.getString("Title"));
                r.put("atypename", KIND_NAMES[kind - 1]);
                r.put("xuanxiang", String.join("##", q.getJSONArray("Items").toJavaList(String.class)));
                r.put("itemnum", q.getJSONArray("Items").size());
                r.put("answer", "");
                r.put("body", "");
                r.put("professionidname", "");
                r.put("addtime", "");
                rows.add(r);
            }
            if (!rows.isEmpty()) o.put("data" + kind, rows);
            o.put(fen[kind - 1], String.valueOf(sum(e, kind, true)));
        }
        return o;
    }

    /** Scores "stid#answer;..." answers: options as letters (A,C), judge A right / B wrong, blanks "x|y", subjective left to a marker. */
    static JSONObject handIn(StubServer s, Params p) {
        JSONObject e = MeApi.byId(s, "exams", "KSID", p.num("ksid", 0));
        int uid = p.num("uid", 0);
        if (e == null) return result("0", "测评不存在");
        if (AccountApi.userById(s, uid) == null) return result("0", "用户不存在");
        if (e.getIntValue("StatusID") != 2) return result("0", "该测评不在进行中");
        JSONObject done = result(s, uid, e.getIntValue("KSID"));
        if (done != null) return result("0", "您已交卷，得分 " + done.getIntValue("Score") + " 分");
        JSONObject given = new JSONObject();
        for (String pair : p.str("askjson").split(";")) {
            int hash = pair.indexOf('#');
            if (hash > 0) given.put(pair.substring(0, hash), pair.substring(hash + 1));
        }
        int score = 0;
        for (Object x : e.getJSONArray("Questions")) {
            JSONObject q = (JSONObject) x;
            String answer = given.getString(String.valueOf(q.getIntValue("STID")));
            if (answer == null || q.getIntValue("AType") == 4) continue;
            String want = q.getString("Answer");
            if (q.getIntValue("AType") == 6) {
                String[] wants = want.split("\\|"), gots = answer.split("\\|");
                int right = 0;
                for (int i = 0; i < wants.length && i < gots.length; i++) if (wants[i].trim().equals(gots[i].trim())) right++;
                score += q.getIntValue("Score") * right / wants.length;
            } else {
                StringBuilder letters = new StringBuilder();
                for (String i : want.split("\\|")) letters.append(letters.length() > 0 ? "," : "").append((char) ('A' + Integer.parseInt(i)));
                if (letters.toString().equals(answer.trim())) score += q.getIntValue("Score");
            }
        }
        JSONObject r = new JSONObject(true);
        r.put("UID", uid);
        r.put("KSID", e.getIntValue("KSID"));
        r.put("Score", score);
        r.put("TimeStart", p.str("timestart"));
        r.put("AddTime", MeApi.now());
        MeApi.rows(s, "examResults").add(r);
        return result("1", "交卷成功，得分 " + score + " 分");
    }

    static JSONObject assessments(StubServer s, Params p) {
        int uid = p.num("UID", 0);
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject r : MeApi.where(s, "examResults", "UID", uid)) {
            JSONObject e = MeApi.byId(s, "exams", "KSID", r.getIntValue("KSID"));
            if (e == null) continue;
            JSONObject row = lower(e, "KSID", "Title", "TimeStart", "TimeEnd");
            row.put("id", row.getString("ksid"));
            row.put("uid", String.valueOf(uid));
            row.put("addtime", String.valueOf(r.getString("AddTime")));
            all.add(row);
        }
        all.sort(Comparator.comparing((JSONObject r) -> r.getString("addtime")).reversed());
        return page(all, p, "暂无测评记录");
    }
}
