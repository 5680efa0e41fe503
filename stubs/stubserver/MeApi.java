// Part of the stand-in server: the methods of tab 3 (history, favourites, my questions and answers) and the me tab (profile, ranks, credits, follows, messages).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class MeApi {
    private MeApi() {
    }

    /** The answer of one of these methods, or null when the method is not one of them. */
    static JSONObject call(StubServer s, String method, Params p) {
        switch (method) {
            case "user_getinfo":
                return info(s, p);
            case "circle_getranklist":
                return ranks(s, p);
            case "circle_goodsadd":
                return rankGood(s, p);
            case "user_getscorelist":
                return scoreList(s, p);
            case "user_getfollowlist":
                return followList(s, p);
            case "user_followadd":
                return follow(s, p, true);
            case "user_followdelete":
                return follow(s, p, false);
            case "user_getuserdynamics_history":
                return dynamics(s, p);
            case "user_getmessagelist":
                return messageCounts(s, p);
            case "user_getusermessagelist":
                return messageList(s, p);
            case "user_privateadd":
                return privateAdd(s, p);
            case "user_iconchange":
                return iconChange(s, p);
            case "user_phonereset":
                return phoneReset(s, p);
            case "user_emailreset":
                return emailReset(s, p);
            case "user_feedbackadd":
                return feedback(s, p);
            case "user_getfaqlist":
                return list("暂无常见问题", rows(s, "faqs"));
            case "history_getlist":
                return history(s, p);
            case "favorite_getfavlist":
                return favourites(s, p);
            case "qa_getuserasklist":
                return myAnswersOrQuestions(s, p, false);
            case "qa_getuserreplylist":
                return myAnswersOrQuestions(s, p, true);
            default:
                return null;
        }
    }

    static final String TIME = "yyyy-MM-dd HH:mm:ss";

    static String now() {
        return new SimpleDateFormat(TIME, Locale.ROOT).format(new Date());
    }

    static JSONArray rows(StubServer s, String key) {
        JSONArray a = s.db.getJSONArray(key);
        if (a == null) {
            a = new JSONArray();
            s.db.put(key, a);
        }
        return a;
    }

    static List<JSONObject> where(StubServer s, String key, String field, int value) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : rows(s, key)) if (((JSONObject) o).getIntValue(field) == value) out.add((JSONObject) o);
        return out;
    }

    /** A list answer: success with the rows, messagestr the empty text when there are none. */
    static JSONObject list(String emptyText, List<?> rows) {
        JSONObject o = StubServer.ok(rows.isEmpty() ? emptyText : "获取成功");
        o.put("data", rows);
        return o;
    }

    /** One page of the rows (1-based), each given its RowNumber. */
    static List<JSONObject> page(List<JSONObject> all, int pageIndex, int pageSize) {
        List<JSONObject> out = new ArrayList<>();
        int from = Math.max(0, (pageIndex - 1) * pageSize);
        for (int i = from; i < all.size() && i < from + pageSize; i++) {
            all.get(i).put("RowNumber", i + 1);
            out.add(all.get(i));
        }
        return out;
    }

    static JSONObject pageList(String emptyText, List<JSONObject> all, Params p, String pageName, int pageSize) {
        return list(emptyText, page(all, p.num(pageName, 1), p.num("PageSize", pageSize)));
    }

    static String name(StubServer s, int uid) {
        JSONObject u = AccountApi.userById(s, uid);
        return u == null ? "" : u.getString("RealName");
    }

    static String icon(StubServer s, int uid) {
        JSONObject u = AccountApi.userById(s, uid);
        return u == null || u.getString("UserIcon") == null ? "/img/head.png" : u.getString("UserIcon");
    }

    static boolean follows(StubServer s, int follower, int followed) {
        for (JSONObject f : where(s, "follows", "FollowUID", follower)) if (f.getIntValue("UID") == followed) return true;
        return false;
    }

    // ---- profile, credits and ranks

    /** A score row's time: its AddTime, or DaysAgo days before now for seeded rows. */
    static String scoreTime(JSONObject row) {
        if (row.getString("AddTime") != null) return row.getString("AddTime");
        return new SimpleDateFormat(TIME, Locale.ROOT).format(new Date(System.currentTimeMillis() - row.getLongValue("DaysAgo") * 86400000L));
    }

    /** The user's credits (学分) won within the last given days (all of them for days <= 0). */
    static int credits(StubServer s, int uid, int days) {
        String since = new SimpleDateFormat(TIME, Locale.ROOT).format(new Date(System.currentTimeMillis() - days * 86400000L));
        int sum = 0;
        for (JSONObject r : where(s, "scores", "UID", uid)) {
            if (r.getIntValue("DoType") != 2 || (days > 0 && scoreTime(r).compareTo(since) < 0)) continue;
            int score = Integer.parseInt(r.getString("Score").replace("+", "").replace("-", ""));
            sum += r.getIntValue("IsADD") == 1 ? score : -score;
        }
        return sum;
    }

    static int unread(StubServer s, int uid) {
        int n = 0;
        for (JSONObject l : where(s, "letters", "ToUID", uid)) if (l.getIntValue("IsRead") == 0) n++;
        for (JSONObject m : where(s, "messages", "UID", uid)) if (m.getIntValue("IsRead") == 0) n++;
        return n;
    }

    static JSONObject info(StubServer s, Params p) {
        JSONObject u = AccountApi.userById(s, p.num("UID", 0));
        if (u == null) return list("用户不存在", new ArrayList<>()).fluentPut("message", 0);
        int uid = u.getIntValue("UID");
        JSONObject d = new JSONObject(true);
        d.put("UID", uid);
        d.put("RealName", u.getString("RealName"));
        d.put("UserIcon", icon(s, uid));
        d.put("Credits", u.getIntValue("Credits"));
        d.put("extcredits4", u.getIntValue("Extcredits3"));
        d.put("XueFenTotal", credits(s, uid, 0));
        d.put("XueFenWeek", credits(s, uid, 7));
        d.put("Email", u.getString("Email") == null ? "" : u.getString("Email"));
        d.put("DepartName", u.getString("DepartName") == null ? "" : u.getString("DepartName"));
        d.put("GroupName", u.getString("GroupName") == null ? "" : u.getString("GroupName"));
        d.put("NoReadNum", unread(s, uid));
        d.put("FollowNum", where(s, "follows", "FollowUID", uid).size());
        d.put("FanNum", where(s, "follows", "UID", uid).size());
        d.put("IsFollow", follows(s, p.num("RequestUID", 0), uid) ? 1 : 0);
        JSONObject o = StubServer.ok("获取成功");
        o.put("data", new JSONArray().fluentAdd(d));
        return o;
    }

    static JSONObject scoreList(StubServer s, Params p) {
        int type = p.num("DoType", 2);
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject r : where(s, "scores", "UID", p.num("UID", 0))) {
            if (r.getIntValue("DoType") != type) continue;
            JSONObject row = new JSONObject(true);
            row.put("Title", r.getString("Title"));
            String score = r.getString("Score").replace("+", "").replace("-", "");
            row.put("Score", (r.getIntValue("IsADD") == 1 ? "+" : "-") + score);
            row.put("IsADD", r.getIntValue("IsADD"));
            row.put("AddTime", scoreTime(r));
            all.add(row);
        }
        all.sort(Comparator.comparing((JSONObject r) -> r.getString("AddTime")).reversed());
        return pageList(type == 1 ? "暂无学币记录" : "暂无学分记录", all, p, "PageIndex", 20);
    }

    static final String[] TEAMS = {"", "兄弟团", "中坚团"};

    static boolean inTeam(JSONObject u, int team) {
        return u.getIntValue(team == 1 ? "IsXiong" : "IsZhong") == 1;
    }

    static int goods(StubServer s, int owner, int team) {
        int n = 0;
        for (JSONObject g : where(s, "rankGoods", "ForUID", owner)) if (g.getIntValue("CID") == team) n++;
        return n;
    }

    static boolean liked(StubServer s, int me, int owner, int team) {
        for (JSONObject g : where(s, "rankGoods", "ForUID", owner)) {
            if (g.getIntValue("CID") == team && g.getIntValue("UID") == me) return true;
        }
        return false;
    }

    /** The team's ranking: credits won in the week (1), ever (2) or in the quarter (3). */
    static JSONObject ranks(StubServer s, Params p) {
        int team = p.num("CType", 0);
        if (team != 1 && team != 2) return list("团队不存在", new ArrayList<>()).fluentPut("message", 0);
        String dateType = p.str("DateType");
        int days = "1".equals(dateType) ? 7 : "3".equals(dateType) ? 91 : 0;
        int me = p.num("UID", 0);
        List<JSONObject> all = new ArrayList<>();
        for (Object o : s.db.getJSONArray("users")) {
            JSONObject u = (JSONObject) o;
            if (!inTeam(u, team)) continue;
            int uid = u.getIntValue("UID");
            JSONObject r = new JSONObject(true);
            r.put("CID", team);
            r.put("UID", uid);
            r.put("RealName", u.getString("RealName"));
            r.put("UserIcon", icon(s, uid));
            r.put("Email", u.getString("Email") == null ? "" : u.getString("Email"));
            r.put("GroupName", TEAMS[team]);
            r.put("RankScore", String.valueOf(credits(s, uid, days)));
            r.put("TotalXueFen", String.valueOf(credits(s, uid, 0)));
            r.put("GoodsNum", goods(s, uid, team));
            r.put("IsGood", liked(s, me, uid, team) ? 1 : 0);
            r.put("IsSelf", uid == me ? 1 : 0);
            all.add(r);
        }
        all.sort(Comparator.comparing((JSONObject r) -> -Integer.parseInt(r.getString("RankScore"))).thenComparing(r -> r.getIntValue("UID")));
        JSONObject self = null;
        for (int i = 0; i < all.size(); i++) {
            all.get(i).put("RankNo", i + 1);
            if (all.get(i).getIntValue("UID") == me) self = all.get(i);
        }
        JSONObject selfdata = new JSONObject(true);
        if (self != null) {
            for (String key : new String[]{"UserIcon", "UID", "CID", "RankNo", "RealName", "RankScore", "IsGood", "IsSelf", "GoodsNum", "TotalXueFen"}) {
                selfdata.put(key, self.get(key));
            }
            selfdata.put("RankType", Math.min(self.getIntValue("RankNo"), 5));
        } else {
            JSONObject u = AccountApi.userById(s, me);
            selfdata.fluentPut("UserIcon", icon(s, me)).fluentPut("UID", me).fluentPut("CID", team).fluentPut("RankNo", 0)
                    .fluentPut("RealName", u == null ? "" : u.getString("RealName")).fluentPut("RankScore", "0").fluentPut("IsGood", 0)
                    .fluentPut("IsSelf", 1).fluentPut("GoodsNum", 0).fluentPut("TotalXueFen", String.valueOf(credits(s, me, 0))).fluentPut("RankType", 5);
        }
        JSONObject o = pageList("暂无排行", all, p, "PageIndex", 10);
        o.put("selfdata", selfdata);
        return o;
    }

    static JSONObject rankGood(StubServer s, Params p) {
        int me = p.num("UID", 0), owner = p.num("ForUID", 0), team = p.num("CID", 0);
        JSONObject u = AccountApi.userById(s, owner);
        if (u == null || (team != 1 && team != 2) || !inTeam(u, team)) return StubServer.fail("排行不存在");
        boolean like = p.num("DoType", 1) == 1;
        if (like == liked(s, me, owner, team)) return StubServer.fail(like ? "您已点过赞了" : "您还没有点赞");
        JSONArray goods = rows(s, "rankGoods");
        if (like) {
            goods.add(new JSONObject(true).fluentPut("UID", me).fluentPut("ForUID", owner).fluentPut("CID", team));
        } else {
            goods.removeIf(o -> ((JSONObject) o).getIntValue("UID") == me && ((JSONObject) o).getIntValue("ForUID") == owner
                    && ((JSONObject) o).getIntValue("CID") == team);
        }
        return StubServer.ok(like ? "点赞成功" : "已取消点赞");
    }

    // ---- follows

    static JSONObject followList(StubServer s, Params p) {
        int me = p.num("UID", 0);
        boolean fans = p.num("DoType", 1) == 2;
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject f : where(s, "follows", fans ? "UID" : "FollowUID", me)) {
            int other = f.getIntValue(fans ? "FollowUID" : "UID");
            JSONObject u = AccountApi.userById(s, other);
            if (u == null) continue;
            JSONObject r = new JSONObject(true);
            r.put("UID", other);
            r.put("RealName", u.getString("RealName"));
            r.put("Email", u.getString("Email") == null ? "" : u.getString("Email"));
            r.put("UserIcon", icon(s, other));
            r.put("GroupName", u.getString("GroupName") == null ? "" : u.getString("GroupName"));
            // 1: I don't follow them (a 关注 button); 2: I do.
            r.put("StatusID", follows(s, me, other) ? 2 : 1);
            all.add(r);
        }
        return pageList(fans ? "暂无粉丝" : "暂无关注", all, p, "PageIndex", 10);
    }

    static JSONObject follow(StubServer s, Params p, boolean add) {
        int followed = p.num("UID", 0), me = p.num("FollowUID", 0);
        if (AccountApi.userById(s, followed) == null || AccountApi.userById(s, me) == null) return StubServer.fail("用户不存在");
        if (followed == me) return StubServer.fail("不能关注自己");
        if (add == follows(s, me, followed)) return StubServer.fail(add ? "您已关注过该用户" : "您还没有关注该用户");
        JSONArray all = rows(s, "follows");
        if (add) {
            all.add(new JSONObject(true).fluentPut("UID", followed).fluentPut("FollowUID", me));
        } else {
            all.removeIf(o -> ((JSONObject) o).getIntValue("UID") == followed && ((JSONObject) o).getIntValue("FollowUID") == me);
        }
        return StubServer.ok(add ? "关注成功" : "已取消关注");
    }

    // ---- the activity feed, made from what users did

    static JSONObject dyn(StubServer s, int uid, int type, String typeName, int id, String addTime) {
        JSONObject d = new JSONObject(true);
        d.put("ID", id);
        d.put("UID", uid);
        d.put("RealName", name(s, uid));
        d.put("UserIcon", icon(s, uid));
        d.put("TypeID", type);
        d.put("TypeName", typeName);
        d.put("AddTime", addTime == null ? "" : addTime);
        for (String key : new String[]{"Title", "TitleShort", "Body", "ImgPath", "TimeStart", "StatusName"}) d.put(key, "");
        for (String key : new String[]{"GoodsNum", "StudyNum", "CommentScore", "KCID", "StatusID"}) d.put(key, 0);
        return d;
    }

    static JSONObject byId(StubServer s, String key, String field, int id) {
        List<JSONObject> found = where(s, key, field, id);
        return found.isEmpty() ? null : found.get(0);
    }

    /** What the user did: answers (1), questions (2) and their other doings (3..7), newest first. */
    static List<JSONObject> doings(StubServer s, int uid, int me, boolean qa, boolean other) {
        List<JSONObject> out = new ArrayList<>();
        for (Object c : rows(s, "courses")) {
            JSONObject course = (JSONObject) c;
            JSONArray questions = course.getJSONArray("questions");
            if (!qa || questions == null) continue;
            for (Object q : questions) {
                JSONObject question = (JSONObject) q;
                JSONArray answers = question.getJSONArray("answers") == null ? new JSONArray() : question.getJSONArray("answers");
                if (question.getIntValue("UID") == uid) {
                    JSONObject d = dyn(s, uid, 2, "提问", question.getIntValue("AID"), question.getString("AddTime"));
                    d.fluentPut("Title", course.getString("Title")).fluentPut("TitleShort", question.getString("Content"))
                            .fluentPut("KCID", course.getIntValue("KCID")).fluentPut("StudyNum", answers.size());
                    out.add(d);
                }
                for (Object a : answers) {
                    JSONObject answer = (JSONObject) a;
                    if (answer.getIntValue("UID") != uid) continue;
                    JSONArray goods = answer.getJSONArray("Goods") == null ? new JSONArray() : answer.getJSONArray("Goods");
                    JSONObject d = dyn(s, uid, 1, "回答", answer.getIntValue("RID"), answer.getString("AddTime"));
                    d.fluentPut("Title", course.getString("Title")).fluentPut("TitleShort", question.getString("Content"))
                            .fluentPut("Body", answer.getString("ReplyContent")).fluentPut("KCID", course.getIntValue("KCID"))
                            .fluentPut("GoodsNum", goods.size()).fluentPut("StudyNum", goods.contains(me) ? 1 : 0);
                    out.add(d);
                }
            }
        }
        if (other) {
            for (JSONObject st : where(s, "studies", "UID", uid)) {
                JSONObject course = byId(s, "courses", "KCID", st.getIntValue("KCID"));
                if (course == null) continue;
                JSONObject d = dyn(s, uid, 3, "学习", course.getIntValue("KCID"), st.getString("AddTime"));
                d.fluentPut("Title", course.getString("Title")).fluentPut("TitleShort", course.getString("Title"))
                        .fluentPut("Body", course.getString("KCTypeName")).fluentPut("ImgPath", course.getString("ImgPath"))
                        .fluentPut("StudyNum", course.getIntValue("StudyNum")).fluentPut("CommentScore", course.getIntValue("CommentScore"))
                        .fluentPut("KCID", course.getIntValue("KCID"));
                out.add(d);
            }
            for (JSONObject sign : where(s, "signups", "UID", uid)) {
                boolean live = "live".equals(sign.getString("Kind"));
                if (!live && !"training".equals(sign.getString("Kind"))) continue;
                JSONObject item = byId(s, live ? "lives" : "trainings", live ? "CID" : "PCID", sign.getIntValue("ID"));
                if (item == null) continue;
                JSONObject d = dyn(s, uid, live ? 5 : 4, live ? "直播" : "培训", sign.getIntValue("ID"), sign.getString("AddTime"));
                if (live) {
                    d.fluentPut("Title", item.getString("CName")).fluentPut("TitleShort", item.getString("CName")).fluentPut("Body", item.getString("CName"))
                            .fluentPut("ImgPath", item.getString("ImagePath")).fluentPut("TimeStart", liveStart(item)).fluentPut("StatusName", "已报名")
                            .fluentPut("StudyNum", item.getIntValue("ClassNowNum")).fluentPut("GoodsNum", item.getIntValue("ClassNum")).fluentPut("StatusID", 2);
                } else {
                    d.fluentPut("Title", item.getString("Title")).fluentPut("TitleShort", item.getString("Title")).fluentPut("ImgPath", item.getString("ImgPath"))
                            .fluentPut("TimeStart", item.getString("TimeStart")).fluentPut("StatusName", signedUp(item));
                }
                out.add(d);
            }
            for (JSONObject r : where(s, "examResults", "UID", uid)) {
                JSONObject exam = byId(s, "exams", "KSID", r.getIntValue("KSID"));
                if (exam == null) continue;
                JSONObject d = dyn(s, uid, 6, "测评", exam.getIntValue("KSID"), r.getString("AddTime"));
                d.fluentPut("Title", exam.getString("Title")).fluentPut("TitleShort", exam.getString("Title")).fluentPut("TimeStart", exam.getString("TimeStart"));
                out.add(d);
            }
        }
        return out;
    }

    /** A live class's start, StartMinutes from now when the class gives no StartTime. */
    static String liveStart(JSONObject live) {
        if (live.getString("StartTime") != null) return live.getString("StartTime");
        return new SimpleDateFormat(TIME, Locale.ROOT).format(new Date(System.currentTimeMillis() + live.getLongValue("StartMinutes") * 60000L));
    }

    static JSONObject dynamics(StubServer s, Params p) {
        int uid = p.num("UID", 0), me = p.num("CurUID", 0), type = p.num("DoType", 1);
        List<JSONObject> all = new ArrayList<>();
        if (type == 3) {
            for (JSONObject f : where(s, "follows", "FollowUID", me)) all.addAll(doings(s, f.getIntValue("UID"), me, true, true));
        } else {
            // a home page asks for its 学习动态 tab with DoType 2, for its 问答动态 tab with 1
            all.addAll(doings(s, uid, me, type != 2, type == 2));
        }
        all.sort(Comparator.comparing((JSONObject d) -> d.getString("AddTime")).reversed());
        return pageList(type == 3 ? "您关注的人还没有动态" : "暂无动态", all, p, "PageIndex", 10);
    }

    // ---- messages and letters

    static JSONObject messageCounts(StubServer s, Params p) {
        int uid = p.num("UID", 0);
        JSONObject d = new JSONObject(true);
        List<JSONObject> letters = where(s, "letters", "ToUID", uid), messages = where(s, "messages", "UID", uid);
        d.put("UserNoReadNum", letters.stream().filter(l -> l.getIntValue("IsRead") == 0).count());
        d.put("UserTitle", letters.isEmpty() ? "" : letterTitle(s, newest(letters)));
        d.put("SysNoReadNum", messages.stream().filter(m -> m.getIntValue("IsRead") == 0).count());
        d.put("SysTitle", messages.isEmpty() ? "" : newest(messages).getString("Title"));
        int asks = 0;
        String askTitle = "";
        for (Object c : rows(s, "courses")) {
            JSONArray questions = ((JSONObject) c).getJSONArray("questions");
            if (questions == null) continue;
            for (Object q : questions) {
                JSONObject question = (JSONObject) q;
                JSONArray invited = question.getJSONArray("Invited");
                if (invited != null && invited.contains(uid)) {
                    asks++;
                    askTitle = question.getString("Content");
                }
            }
        }
        d.put("NewAskNum", asks);
        d.put("NewAskTitle", askTitle);
        int lives = 0;
        String liveTitle = "";
        for (JSONObject sign : where(s, "signups", "UID", uid)) {
            JSONObject live = "live".equals(sign.getString("Kind")) ? byId(s, "lives", "CID", sign.getIntValue("ID")) : null;
            if (live != null && liveStart(live).compareTo(now()) > 0) {
                lives++;
                liveTitle = live.getString("CName");
            }
        }
        d.put("UserNoZhiboNum", lives);
        d.put("UserNoZhiboTitle", liveTitle);
        JSONObject o = StubServer.ok("获取成功");
        o.put("data", d);
        return o;
    }

    static JSONObject newest(List<JSONObject> rows) {
        return rows.stream().max(Comparator.comparing((JSONObject r) -> r.getString("AddTime"))).get();
    }

    static String letterTitle(StubServer s, JSONObject letter) {
        return "来自" + name(s, letter.getIntValue("UID")) + "的私信";
    }

    /** Letters to me (DoType 1) or system messages (DoType 2), newest first; the shown rows become read. */
    static JSONObject messageList(StubServer s, Params p) {
        int uid = p.num("UID", 0);
        boolean letters = p.num("DoType", 1) == 1;
        List<JSONObject> all = new ArrayList<>(where(s, letters ? "letters" : "messages", letters ? "ToUID" : "UID", uid));
        all.sort(Comparator.comparing((JSONObject r) -> r.getString("AddTime")).reversed());
        List<JSONObject> shown = new ArrayList<>();
        for (JSONObject r : page(all, p.num("Page", 1), p.num("PageSize", 10))) {
            r.put("IsRead", 1);
            JSONObject row = new JSONObject(true);
            row.put("RowNumber", r.getIntValue("RowNumber"));
            row.put("ID", r.getIntValue("ID"));
            row.put("Title", letters ? letterTitle(s, r) : r.getString("Title"));
            row.put("Body", letters ? r.getString("Content") : r.getString("Body"));
            row.put("AddTime", r.getString("AddTime"));
            row.put("UID", r.getIntValue("UID"));
            shown.add(row);
        }
        return list(letters ? "暂无私信" : "暂无系统消息", shown);
    }

    static int nextId(JSONArray rows, String field) {
        int id = 0;
        for (Object o : rows) id = Math.max(id, ((JSONObject) o).getIntValue(field));
        return id + 1;
    }

    static JSONObject privateAdd(StubServer s, Params p) {
        int to = p.num("ToUID", 0), from = p.num("UID", 0);
        if (p.str("Content").isEmpty()) return StubServer.fail("私信内容不能为空");
        if (AccountApi.userById(s, to) == null || AccountApi.userById(s, from) == null) return StubServer.fail("用户不存在");
        if (to == from) return StubServer.fail("不能给自己发私信");
        JSONArray letters = rows(s, "letters");
        letters.add(new JSONObject(true).fluentPut("ID", nextId(letters, "ID")).fluentPut("UID", from).fluentPut("ToUID", to)
                .fluentPut("Content", p.str("Content")).fluentPut("AddTime", now()).fluentPut("IsRead", 0));
        return StubServer.ok("私信发送成功");
    }

    // ---- settings

    static JSONObject iconChange(StubServer s, Params p) {
        JSONObject u = AccountApi.userById(s, p.num("UID", 0));
        if (u == null) return StubServer.fail("用户不存在");
        byte[] picture;
        try {
            picture = Base64.getMimeDecoder().decode(p.str("Icon"));
        } catch (IllegalArgumentException e) {
            picture = new byte[0];
        }
        boolean jpeg = picture.length > 3 && (picture[0] & 0xff) == 0xff && (picture[1] & 0xff) == 0xd8;
        boolean png = picture.length > 3 && (picture[0] & 0xff) == 0x89 && picture[1] == 'P';
        if (!jpeg && !png) return StubServer.fail("头像图片无效");
        JSONArray icons = rows(s, "icons");
        String path = "/upload/head/" + u.getIntValue("UID") + "_" + (icons.size() + 1) + (jpeg ? ".jpg" : ".png");
        icons.add(new JSONObject(true).fluentPut("Path", path).fluentPut("Icon", p.str("Icon")));
        u.put("UserIcon", path);
        return StubServer.ok("头像修改成功");
    }

    static JSONObject phoneReset(StubServer s, Params p) {
        JSONObject u = AccountApi.userById(s, p.num("UID", 0));
        String phone = p.str("Phone");
        if (u == null) return StubServer.fail("用户不存在");
        if (!phone.matches("1\\d{10}")) return StubServer.fail("手机号格式不正确");
        JSONObject other = AccountApi.user(s, phone);
        if (other != null && other != u) return StubServer.fail("该手机号已被绑定");
        if (!s.codeMatches(phone, p.str("VCode"))) return StubServer.fail("验证码错误或已失效");
        u.put("UserName", phone);
        return StubServer.ok("手机号换绑成功");
    }

    static JSONObject emailReset(StubServer s, Params p) {
        JSONObject u = AccountApi.userById(s, p.num("UID", 0));
        String email = p.str("Email");
        if (u == null) return StubServer.fail("用户不存在");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return StubServer.fail("邮箱格式不正确");
        JSONObject other = AccountApi.user(s, email);
        if (other != null && other != u) return StubServer.fail("该邮箱已被绑定");
        if (!s.codeMatches(email, p.str("VCode"))) return StubServer.fail("验证码错误或已失效");
        u.put("Email", email);
        return StubServer.ok("邮箱换绑成功");
    }

    static JSONObject feedback(StubServer s, Params p) {
        if (p.str("Content").isEmpty()) return StubServer.fail("请输入反馈内容");
        JSONArray all = rows(s, "feedbacks");
        all.add(new JSONObject(true).fluentPut("ID", nextId(all, "ID")).fluentPut("UID", p.num("UID", 0)).fluentPut("RealName", p.str("RealName"))
                .fluentPut("Title", p.str("Title")).fluentPut("Content", p.str("Content")).fluentPut("Contact", p.str("Contact")).fluentPut("AddTime", now()));
        return StubServer.ok("感谢您的反馈");
    }

    // ---- tab 3: history, favourites, my questions and answers

    static final String[] HISTORY_EMPTY = {"", "暂无学习记录", "暂无培训记录", "暂无直播记录", "暂无闯关记录", "暂无测评记录"};

    static JSONObject history(StubServer s, Params p) {
        int uid = p.num("UID", 0), type = p.num("DoType", 1);
        if (type < 1 || type > 5) return list("记录类型不存在", new ArrayList<>()).fluentPut("message", 0);
        List<JSONObject> all = new ArrayList<>();
        if (type == 1) {
            for (JSONObject st : where(s, "studies", "UID", uid)) {
                JSONObject c = byId(s, "courses", "KCID", st.getIntValue("KCID"));
                if (c == null) continue;
                all.add(copy(c, "KCID", "Title", "KCTypeName", "ImgPath", "StudyNum", "CommentScore", "UserName").fluentPut("AddTime", st.getString("AddTime")));
            }
        } else if (type == 5) {
            for (JSONObject r : where(s, "examResults", "UID", uid)) {
                JSONObject e = byId(s, "exams", "KSID", r.getIntValue("KSID"));
                if (e == null) continue;
                JSONObject row = copy(e, "KSID", "Title", "ImgPath", "NumTotal", "LimitDay", "TimeStart", "TimeEnd", "ShareUrl", "ResultUrl");
                row.put("DepartName", e.getString("DepartmentName") == null ? "" : e.getString("DepartmentName"));
                row.put("UserNum", where(s, "examResults", "KSID", e.getIntValue("KSID")).size());
                JSONObject mine = SearchApi.assessment(s, e, uid);
                row.put("StatusID", mine.getIntValue("StatusID"));
                row.put("StatusName", mine.getString("StatusName"));
                row.put("AddTime", r.getString("AddTime") == null ? "" : r.getString("AddTime"));
                all.add(row);
            }
        } else {
            String kind = type == 2 ? "training" : type == 3 ? "live" : "challenge";
            for (JSONObject sign : where(s, "signups", "UID", uid)) {
                if (!kind.equals(sign.getString("Kind"))) continue;
                int id = sign.getIntValue("ID");
                JSONObject row;
                if (type == 2) {
                    JSONObject t = byId(s, "trainings", "PCID", id);
                    if (t == null) continue;
                    row = copy(t, "PCID", "Title", "DepartName", "ImgPath").fluentPut("UserName", teachers(t)).fluentPut("StatusName", signedUp(t));
                } else if (type == 3) {
                    JSONObject l = byId(s, "lives", "CID", id);
                    if (l == null) continue;
                    JSONObject shown = ClassApi.live(s, l, uid);
                    row = copy(l, "CName", "ImagePath").fluentPut("CId", id).fluentPut("IsMeeting", l.getString("IsMeeting"))
                            .fluentPut("IsPublic", l.getString("IsPublic")).fluentPut("MessageState", shown.getIntValue("MessageState"))
                            .fluentPut("Message", shown.getString("Message"));
                } else {
                    JSONObject c = byId(s, "challenges", "CGID", id);
                    if (c == null) continue;
                    row = copy(c, "CGID", "Title", "ImgPath", "StepNum", "TotalNum", "StatusID", "Url");
                }
                all.add(row.fluentPut("AddTime", sign.getString("AddTime")));
            }
        }
        all.sort(Comparator.comparing((JSONObject r) -> r.getString("AddTime")).reversed());
        return pageList(HISTORY_EMPTY[type], all, p, "PageIndex", 10);
    }

    /** The state of a training the user signed up for: 已报名 until it starts. */
    static String signedUp(JSONObject training) {
        int state = training.getIntValue("StatusID");
        return state == 5 ? "已结束" : state == 3 ? "培训中" : "已报名";
    }

    static String teachers(JSONObject training) {
        Object t = training.get("UserName");
        if (t instanceof String) return (String) t;
        return training.getString("Lecturer") == null ? "" : training.getString("Lecturer");
    }

    /** The named fields of a row, strings never null. */
    static JSONObject copy(JSONObject from, String... keys) {
        JSONObject to = new JSONObject(true);
        for (String key : keys) {
            Object v = from.get(key);
            to.put(key, v == null ? "" : v);
        }
        return to;
    }

    static JSONObject favourites(StubServer s, Params p) {
        List<JSONObject> all = new ArrayList<>();
        for (JSONObject f : where(s, "favorites", "UID", p.num("UID", 0))) {
            JSONObject c = byId(s, "courses", "KCID", f.getIntValue("KCID"));
            if (c == null) continue;
            all.add(copy(c, "KCID", "Title", "ImgPath", "KCTypeName", "DepartName", "UserName", "StudyNum", "CommentScore")
                    .fluentPut("ID", f.getIntValue("KCID")).fluentPut("AddTime", f.getString("AddTime")));
        }
        all.sort(Comparator.comparing((JSONObject r) -> String.valueOf(r.getString("AddTime"))).reversed());
        return pageList("暂无收藏", all, p, "PageIndex", 10);
    }

    /** An answer as the QA lists show it; IsGood is the viewer's UID when they liked it. */
    static JSONObject qa(StubServer s, JSONObject answer, int me) {
        JSONArray goods = answer.getJSONArray("Goods") == null ? new JSONArray() : answer.getJSONArray("Goods");
        int uid = answer.getIntValue("UID");
        return new JSONObject(true).fluentPut("RID", answer.getIntValue("RID")).fluentPut("RealName", name(s, uid)).fluentPut("UserIcon", icon(s, uid))
                .fluentPut("AddTime", answer.getString("AddTime")).fluentPut("ReplyContent", answer.getString("ReplyContent"))
                .fluentPut("GoodsNum", goods.size()).fluentPut("IsGood", goods.contains(me) ? me : 0);
    }

    /** The question's answers by time (listdate) and by likes (listgood). */
    static void answers(StubServer s, JSONObject row, JSONArray answers, int me) {
        List<JSONObject> byTime = new ArrayList<>();
        for (Object a : answers) byTime.add(qa(s, (JSONObject) a, me));
        byTime.sort(Comparator.comparing((JSONObject r) -> r.getString("AddTime")).reversed());
        List<JSONObject> byGoods = new ArrayList<>(byTime);
        byGoods.sort(Comparator.comparing((JSONObject r) -> -r.getIntValue("GoodsNum")));
        for (int i = 0; i < byTime.size(); i++) byTime.get(i).put("RowNumber", i + 1);
        row.put("listdate", byTime);
        row.put("listgood", byGoods);
        row.put("ReplyNum", answers.size());
    }

    static JSONObject myAnswersOrQuestions(StubServer s, Params p, boolean replies) {
        int me = p.num("UID", 0);
        List<JSONObject> all = new ArrayList<>();
        for (Object c : rows(s, "courses")) {
            JSONObject course = (JSONObject) c;
            JSONArray questions = course.getJSONArray("questions");
            if (questions == null) continue;
            for (Object q : questions) {
                JSONObject question = (JSONObject) q;
                JSONArray answers = question.getJSONArray("answers") == null ? new JSONArray() : question.getJSONArray("answers");
                if (!replies) {
                    if (question.getIntValue("UID") != me) continue;
                    JSONObject row = new JSONObject(true).fluentPut("Title", course.getString("Title")).fluentPut("AddTime", question.getString("AddTime"))
                            .fluentPut("Content", question.getString("Content")).fluentPut("AID", question.getIntValue("AID"))
                            .fluentPut("UID", me).fluentPut("KCID", course.getIntValue("KCID"));
                    answers(s, row, answers, me);
                    all.add(row);
                    continue;
                }
                for (Object a : answers) {
                    JSONObject answer = (JSONObject) a;
                    if (answer.getIntValue("UID") != me) continue;
                    JSONObject mine = qa(s, answer, me);
                    JSONObject row = new JSONObject(true).fluentPut("Title", course.getString("Title")).fluentPut("Content", question.getString("Content"))
                            .fluentPut("AddTime", answer.getString("AddTime")).fluentPut("RID", answer.getIntValue("RID"))
                            .fluentPut("KCID", course.getIntValue("KCID")).fluentPut("KCTypeName", course.getString("KCTypeName"))
                            .fluentPut("ReplyContent", answer.getString("ReplyContent")).fluentPut("GoodsNum", mine.getIntValue("GoodsNum"))
                            .fluentPut("IsGood", mine.getIntValue("IsGood"));
                    answers(s, row, answers, me);
                    all.add(row);
                }
            }
        }
        all.sort(Comparator.comparing((JSONObject r) -> r.getString("AddTime")).reversed());
        return pageList(replies ? "暂无回答" : "暂无提问", all, p, "PageIndex", 10);
    }
}
