// Part of the stand-in server: the methods of courses, chapters, comments, questions and answers.
// Courses live under "courses" (each with chapters, comments, questions with their answers, and
// related course ids); what users do is kept under "favorites" and "studies" ({UID, KCID, AddTime}
// rows, a study row also holding its studied chapters ZJIDs and study Minutes).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class CourseApi {
    private CourseApi() {
    }

    /** The answer of one of these methods, or null when the method is not one of them. */
    static JSONObject call(StubServer s, String method, Params p) {
        switch (method) {
            case "kecheng_getkechengdetail":
                return detail(s, p);
            case "kecheng_getkechengzhangjie":
                return chapters(s, p);
            case "kecheng_kechenguseradd":
                return join(s, p);
            case "kecheng_favadd":
                return favourite(s, p, true);
            case "kecheng_favdelete":
                return favourite(s, p, false);
            case "kecheng_getkechengextendlist":
                return related(s, p);
            case "kecheng_getcommentlist":
                return comments(s, p);
            case "kecheng_commentadd":
                return addComment(s, p);
            case "kecheng_commentdel":
                return deleteComment(s, p);
            case "kecheng_getasklist":
                return questions(s, p);
            case "kecheng_askadd":
                return ask(s, p);
            case "kecheng_askdel":
                return deleteQuestion(s, p);
            case "kecheng_askignore":
                return ignore(s, p);
            case "user_getuserasklist":
                return invited(s, p);
            case "kecheng_replyadd":
                return answer(s, p);
            case "kecheng_getaskdetaillist":
                return answers(s, p);
            case "kecheng_replyaddgoods":
                return like(s, p);
            case "kecheng_replydel":
                return deleteAnswer(s, p);
            case "kecheng_userzhangjieadd":
                return studyChapter(s, p);
            case "kecheng_zhangjie_study":
                return studyMinute(s, p);
            case "getzhibouserpush":
                return livePush(s, p);
            default:
                return null;
        }
    }

    static JSONArray list(StubServer s, String key) {
        JSONArray a = s.db.getJSONArray(key);
        if (a == null) {
            a = new JSONArray();
            s.db.put(key, a);
        }
        return a;
    }

    static JSONObject course(StubServer s, int kcid) {
        for (Object o : list(s, "courses")) {
            if (((JSONObject) o).getIntValue("KCID") == kcid) return (JSONObject) o;
        }
        return null;
    }

    /** The question with that AID and, in found[0], its course. */
    static JSONObject question(StubServer s, int aid, JSONObject[] found) {
        for (Object c : list(s, "courses")) {
            for (Object q : ((JSONObject) c).getJSONArray("questions")) {
                if (((JSONObject) q).getIntValue("AID") == aid) {
                    if (found != null) found[0] = (JSONObject) c;
                    return (JSONObject) q;
                }
            }
        }
        return null;
    }

    /** The row of a user and a course in a list of {UID, KCID, AddTime}, or null. */
    static JSONObject row(StubServer s, String key, int uid, int kcid) {
        for (Object o : list(s, key)) {
            JSONObject r = (JSONObject) o;
            if (r.getIntValue("UID") == uid && r.getIntValue("KCID") == kcid) return r;
        }
        return null;
    }

    /** The study row of a user and a course, made (and the course's learners counted) when asked to. */
    static JSONObject study(StubServer s, int uid, JSONObject c, boolean make) {
        JSONObject r = row(s, "studies", uid, c.getIntValue("KCID"));
        if (r == null && make) {
            r = new JSONObject(true);
            r.put("UID", uid);
            r.put("KCID", c.getIntValue("KCID"));
            r.put("AddTime", MeApi.now());
            r.put("ZJIDs", new JSONArray());
            r.put("Minutes", 0);
            list(s, "studies").add(r);
            c.put("StudyNum", c.getIntValue("StudyNum") + 1);
        }
        if (r != null && r.getJSONArray("ZJIDs") == null) r.put("ZJIDs", new JSONArray());
        return r;
    }

    /** One more than the highest id of the courses' comments, questions or (items null) answers. */
    static int nextId(StubServer s, String items, String id) {
        int max = 0;
        for (Object c : list(s, "courses")) {
            for (Object o : ((JSONObject) c).getJSONArray(items == null ? "questions" : items)) {
                JSONArray inner = items == null ? ((JSONObject) o).getJSONArray("answers") : new JSONArray(java.util.Collections.singletonList(o));
                for (Object a : inner) max = Math.max(max, ((JSONObject) a).getIntValue(id));
            }
        }
        return max + 1;
    }

    static JSONObject listAnswer(List<JSONObject> rows, int page, int size) {
        int from = (Math.max(page, 1) - 1) * size;
        JSONArray data = new JSONArray();
        for (int i = from; i < rows.size() && i < from + size; i++) {
            rows.get(i).put("RowNumber", i + 1);
            data.add(rows.get(i));
        }
        JSONObject answer = data.isEmpty() ? StubServer.fail("暂无数据") : StubServer.ok("获取成功");
        answer.put("data", data);
        return answer;
    }

    static JSONObject withData(JSONObject answer, Object data) {
        answer.put("data", data);
        return answer;
    }

    /** The writer's name and picture, as the lists show them. */
    static void person(StubServer s, JSONObject into, int uid) {
        JSONObject u = AccountApi.userById(s, uid);
        into.put("UID", uid);
        into.put("RealName", u == null ? "用户" + uid : u.getString("RealName"));
        into.put("UserIcon", u == null || u.getString("UserIcon") == null ? "/img/head.png" : u.getString("UserIcon"));
    }

    static JSONObject listRow(JSONObject c) {
        JSONObject r = new JSONObject(true);
        for (String k : new String[]{"KCID", "Title", "ImgPath", "KCTypeName", "KCTypeShowName", "ProfessionName", "UserName", "DepartName", "CommentScore", "StudyNum", "IsCommend"}) {
            r.put(k, c.get(k));
        }
        return r;
    }

    static JSONObject detail(StubServer s, Params p) {
        JSONObject c = course(s, p.num("KCID", 0));
        if (c == null) return StubServer.fail("课程不存在");
        int uid = p.num("UID", 0);
        JSONObject d = new JSONObject(true);
        for (String k : new String[]{"KCID", "Title", "ImgPath", "KCTypeName", "KCTypeShow", "ProfessionIDName", "DepartName", "PublicTime", "StudyNum", "CommentScore", "XueFen",
                "Url", "FilePath", "TestUrl", "ShareUrl", "IsOpen", "IsPass", "IsHaveTest"}) {
            d.put(k, c.get(k));
        }
        d.put("UserName", c.getJSONArray("Authors"));
        d.put("CommentNum", c.getJSONArray("comments").size());
        d.put("IsFav", row(s, "favorites", uid, c.getIntValue("KCID")) != null ? 1 : 0);
        JSONObject study = study(s, uid, c, false);
        d.put("uStatusID", study == null ? -1 : 1);
        // Minutes still to study before the test opens.
        d.put("TestDjs", Math.max(0, c.getIntValue("TestMinutes") - (study == null ? 0 : study.getIntValue("Minutes"))));
        return withData(StubServer.ok("获取成功"), d);
    }

    static JSONObject chapters(StubServer s, Params p) {
        JSONObject c = course(s, p.num("KCID", 0));
        if (c == null) return withData(StubServer.fail("课程不存在"), new JSONArray());
        JSONObject study = study(s, p.num("UID", 0), c, false);
        List<JSONObject> data = new ArrayList<>();
        for (Object o : c.getJSONArray("chapters")) {
            JSONObject r = new JSONObject(true);
            r.putAll((JSONObject) o);
            r.put("Status", study != null && study.getJSONArray("ZJIDs").contains(r.getIntValue("ID")) ? 1 : 0);
            data.add(r);
        }
        return data.isEmpty() ? withData(StubServer.fail("暂无章节"), new JSONArray()) : listAnswer(data, p.num("PageIndex", 1), p.num("PageSize", data.size()));
    }

    static JSONObject join(StubServer s, Params p) {
        JSONObject c = course(s, p.num("KCID", 0));
        if (c == null) return StubServer.fail("课程不存在");
        if (c.getIntValue("IsPass") == 0) return StubServer.fail("很抱歉，您没有权限学习该课程");
        if (study(s, p.num("UID", 0), c, false) != null) return StubServer.ok("您已加入该课程");
        study(s, p.num("UID", 0), c, true);
        return StubServer.ok("加入学习成功");
    }

    static JSONObject favourite(StubServer s, Params p, boolean add) {
        int uid = p.num("UID", 0), kcid = p.num("KCID", 0);
        if (course(s, kcid) == null) return StubServer.fail("课程不存在");
        JSONObject r = row(s, "favorites", uid, kcid);
        if (add) {
            if (r != null) return StubServer.fail("您已收藏过该课程");
            r = new JSONObject(true);
            r.put("UID", uid);
            r.put("KCID", kcid);
            r.put("AddTime", MeApi.now());
            list(s, "favorites").add(r);
            return StubServer.ok("收藏成功");
        }
        if (r == null) return StubServer.fail("您尚未收藏该课程");
        list(s, "favorites").remove(r);
        return StubServer.ok("已取消收藏");
    }

    static JSONObject related(StubServer s, Params p) {
        JSONObject c = course(s, p.num("KCID", 0));
        List<JSONObject> rows = new ArrayList<>();
        if (c != null) {
            for (Object id : c.getJSONArray("related")) {
                JSONObject other = course(s, (Integer) id);
                if (other != null) rows.add(listRow(other));
            }
        }
        return listAnswer(rows, p.num("PageIndex", 1), p.num("PageSize", 10));
    }

    static JSONObject comments(StubServer s, Params p) {
        JSONObject c = course(s, p.num("KCID", 0));
        List<JSONObject> rows = new ArrayList<>();
        if (c != null) {
            for (Object o : c.getJSONArray("comments")) {
                JSONObject r = new JSONObject(true);
                r.putAll((JSONObject) o);
                person(s, r, r.getIntValue("UID"));
                rows.add(r);
            }
        }
        rows.sort(Comparator.comparing((JSONObject r) -> r.getString("AddTime")).thenComparing(r -> r.getIntValue("ID")).reversed());
        return listAnswer(rows, p.num("PageIndex", 1), p.num("PageSize", 6));
    }

    /** The course's score: the rounded mean of its comments' stars. */
    static void score(JSONObject c) {
        JSONArray all = c.getJSONArray("comments");
        int sum = 0;
        for (Object o : all) sum += ((JSONObject) o).getIntValue("RateStar");
        c.put("CommentScore", all.isEmpty() ? 0 : Math.round((float) sum / all.size()));
    }

    static JSONObject addComment(StubServer s, Params p) {
        JSONObject c = course(s, p.num("KCID", 0));
        if (c == null) return StubServer.fail("课程不存在");
        int stars = p.num("StarNum", 0);
        if (stars < 1 || stars > 5) return StubServer.fail("请选择1-5星评分");
        if (p.str("Content").isEmpty()) return StubServer.fail("请填写评论内容");
        JSONObject r = new JSONObject(true);
        r.put("ID", nextId(s, "comments", "ID"));
        r.put("UID", p.num("UID", 0));
        r.put("Content", p.str("Content"));
        r.put("RateStar", stars);
        r.put("AddTime", MeApi.now());
        c.getJSONArray("comments").add(r);
        score(c);
        return StubServer.ok("评论成功");
    }

    static JSONObject deleteComment(StubServer s, Params p) {
        int id = p.num("CID", 0);
        for (Object o : list(s, "courses")) {
            JSONObject c = (JSONObject) o;
            for (Object m : c.getJSONArray("comments")) {
                JSONObject r = (JSONObject) m;
                if (r.getIntValue("ID") != id) continue;
                if (r.getIntValue("UID") != p.num("UID", 0)) return StubServer.fail("只能删除自己的评论");
                c.getJSONArray("comments").remove(r);
                score(c);
                return StubServer.ok("删除成功");
            }
        }
        return StubServer.fail("评论不存在");
    }

    static JSONObject askRow(StubServer s, JSONObject q) {
        JSONObject r = new JSONObject(true);
        r.put("AID", q.getIntValue("AID"));
        person(s, r, q.getIntValue("UID"));
        r.put("AddTime", q.getString("AddTime"));
        r.put("Content", q.getString("Content"));
        r.put("UserNum", q.getJSONArray("answers").size());
        r.put("ShareUrl", "/kecheng/ask.aspx?AID=" + q.getIntValue("AID"));
        return r;
    }

    static JSONObject questions(StubServer s, Params p) {
        JSONObject c = course(s, p.num("KCID", 0));
        List<JSONObject> rows = new ArrayList<>();
        if (c != null) {
            for (Object o : c.getJSONArray("questions")) rows.add(askRow(s, (JSONObject) o));
        }
        rows.sort(Comparator.comparing((JSONObject r) -> r.getString("AddTime")).thenComparing(r -> r.getIntValue("AID")).reversed());
        return listAnswer(rows, p.num("PageIndex", 1), p.num("PageSize", 3));
    }

    static JSONObject ask(StubServer s, Params p) {
        JSONObject c = course(s, p.num("KCID", 0));
        if (c == null) return StubServer.fail("课程不存在");
        String content = p.str("Content");
        if (content.isEmpty() || content.length() > 100) return StubServer.fail("问题内容应为1~100字");
        int uid = p.num("UID", 0);
        JSONObject q = new JSONObject(true);
        q.put("AID", nextId(s, "questions", "AID"));
        q.put("UID", uid);
        q.put("Content", content);
        q.put("AddTime", MeApi.now());
        // The course's authors are invited to answer.
        JSONArray invited = new JSONArray();
        for (Object a : c.getJSONArray("Authors")) {
            int id = ((JSONObject) a).getIntValue("ID");
            if (id != 0 && id != uid) invited.add(id);
        }
        q.put("Invited", invited);
        q.put("answers", new JSONArray());
        c.getJSONArray("questions").add(q);
        return StubServer.ok("提问成功");
    }

    static JSONObject deleteQuestion(StubServer s, Params p) {
        JSONObject[] c = new JSONObject[1];
        JSONObject q = question(s, p.num("AID", 0), c);
        if (q == null) return StubServer.fail("问题不存在");
        if (q.getIntValue("UID") != p.num("UID", 0)) return StubServer.fail("只能删除自己的提问");
        c[0].getJSONArray("questions").remove(q);
        return StubServer.ok("删除成功");
    }

    static JSONObject invited(StubServer s, Params p) {
        int uid = p.num("UID", 0);
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : list(s, "courses")) {
            JSONObject c = (JSONObject) o;
            for (Object m : c.getJSONArray("questions")) {
                JSONObject q = (JSONObject) m;
                if (!q.getJSONArray("Invited").contains(uid)) continue;
                JSONObject r = askRow(s, q);
                r.remove("ShareUrl");
                r.remove("UID");
                r.put("KCID", c.getIntValue("KCID"));
                r.put("Title", c.getString("Title"));
                rows.add(r);
            }
        }
        rows.sort(Comparator.comparing((JSONObject r) -> r.getString("AddTime")).thenComparing(r -> r.getIntValue("AID")).reversed());
        return listAnswer(rows, p.num("Page", 1), p.num("PageSize", 10));
    }

    static JSONObject ignore(StubServer s, Params p) {
        JSONObject q = question(s, p.num("AID", 0), null);
        if (q == null || !q.getJSONArray("Invited").remove((Object) p.num("UID", 0))) return StubServer.fail("该问题不在您的待回答列表中");
        return StubServer.ok("已忽略");
    }

    static JSONObject answer(StubServer s, Params p) {
        JSONObject q = question(s, p.num("AID", 0), null);
        if (q == null) return StubServer.fail("问题不存在");
        if (p.str("Content").isEmpty()) return StubServer.fail("请填写回答内容");
        int uid = p.num("UID", 0);
        JSONObject a = new JSONObject(true);
        a.put("RID", nextId(s, null, "RID"));
        a.put("UID", uid);
        a.put("ReplyContent", p.str("Content"));
        a.put("AddTime", MeApi.now());
        a.put("Goods", new JSONArray());
        q.getJSONArray("answers").add(a);
        q.getJSONArray("Invited").remove((Object) uid);
        return StubServer.ok("回答成功");
    }

    static JSONObject answers(StubServer s, Params p) {
        JSONObject q = question(s, p.num("AID", 0), null);
        int uid = p.num("UID", 0);
        List<JSONObject> rows = new ArrayList<>();
        if (q != null) {
            for (Object o : q.getJSONArray("answers")) {
                JSONObject a = (JSONObject) o;
                JSONObject r = new JSONObject(true);
                r.put("AID", q.getIntValue("AID"));
                r.put("RID", a.getIntValue("RID"));
                person(s, r, a.getIntValue("UID"));
                r.put("AddTime", a.getString("AddTime"));
                r.put("ReplyContent", a.getString("ReplyContent"));
                r.put("GoodsNum", a.getJSONArray("Goods").size());
                r.put("IsGood", a.getJSONArray("Goods").contains(uid) ? 1 : 0);
                rows.add(r);
            }
        }
        Comparator<JSONObject> byTime = Comparator.comparing((JSONObject r) -> r.getString("AddTime")).thenComparing(r -> r.getIntValue("RID"));
        rows.sort(p.num("OrderBy", 0) == 1 ? Comparator.comparing((JSONObject r) -> r.getIntValue("GoodsNum")).thenComparing(byTime).reversed() : byTime.reversed());
        return listAnswer(rows, p.num("PageIndex", 1), p.num("PageSize", 6));
    }

    /** The answer with that RID and, in found[0], its question. */
    static JSONObject reply(StubServer s, int rid, JSONObject[] found) {
        for (Object c : list(s, "courses")) {
            for (Object q : ((JSONObject) c).getJSONArray("questions")) {
                for (Object a : ((JSONObject) q).getJSONArray("answers")) {
                    if (((JSONObject) a).getIntValue("RID") == rid) {
                        found[0] = (JSONObject) q;
                        return (JSONObject) a;
                    }
                }
            }
        }
        return null;
    }

    static JSONObject like(StubServer s, Params p) {
        JSONObject a = reply(s, p.num("RID", 0), new JSONObject[1]);
        if (a == null) return StubServer.fail("回答不存在");
        JSONArray goods = a.getJSONArray("Goods");
        Integer uid = p.num("UID", 0);
        if (p.num("DoType", 1) == 1) {
            if (goods.contains(uid)) return StubServer.fail("您已经点过赞了");
            goods.add(uid);
            return StubServer.ok("点赞成功");
        }
        if (!goods.remove(uid)) return StubServer.fail("您还没有点赞");
        return StubServer.ok("已取消点赞");
    }

    static JSONObject deleteAnswer(StubServer s, Params p) {
        JSONObject[] q = new JSONObject[1];
        JSONObject a = reply(s, p.num("RID", 0), q);
        if (a == null) return StubServer.fail("回答不存在");
        if (a.getIntValue("UID") != p.num("UID", 0)) return StubServer.fail("只能删除自己的回答");
        q[0].getJSONArray("answers").remove(a);
        return StubServer.ok("删除成功");
    }

    static JSONObject studyChapter(StubServer s, Params p) {
        JSONObject c = course(s, p.num("KCID", 0));
        if (c == null) return StubServer.fail("课程不存在");
        int zjid = p.num("ZJID", 0);
        boolean known = false;
        for (Object o : c.getJSONArray("chapters")) known |= ((JSONObject) o).getIntValue("ID") == zjid;
        if (!known) return StubServer.fail("章节不存在");
        JSONObject r = study(s, p.num("UID", 0), c, true);
        r.put("AddTime", MeApi.now());
        if (!r.getJSONArray("ZJIDs").contains(zjid)) r.getJSONArray("ZJIDs").add(zjid);
        return StubServer.ok("学习记录已保存");
    }

    static JSONObject studyMinute(StubServer s, Params p) {
        JSONObject c = course(s, p.num("KCID", 0));
        if (c == null) return StubServer.fail("课程不存在");
        JSONObject r = study(s, p.num("UID", 0), c, true);
        r.put("AddTime", MeApi.now());
        r.put("Minutes", r.getIntValue("Minutes") + 1);
        return StubServer.ok("学习时长已记录");
    }

    /** Messages about the live classes I signed up for (the "lives" and "signups" of the db). */
    static JSONObject livePush(StubServer s, Params p) {
        JSONArray data = new JSONArray();
        for (Object o : list(s, "signups")) {
            JSONObject sign = (JSONObject) o;
            if (!"live".equals(sign.getString("Kind")) || sign.getIntValue("UID") != p.num("UID", 0)) continue;
            for (Object l : list(s, "lives")) {
                JSONObject live = (JSONObject) l;
                if (live.getIntValue("CID") != sign.getIntValue("ID")) continue;
                double start = live.getDoubleValue("StartMinutes");
                int state = start > 0 ? 1 : start > -live.getIntValue("LengthMinutes") ? 2 : 3;
                JSONObject r = new JSONObject(true);
                r.put("CId", live.getIntValue("CID"));
                r.put("CName", live.getString("CName"));
                r.put("ZbSuState", state);
                r.put("BtName", state == 1 ? "已报名，查看直播详情" : state == 2 ? "直播进行中，进入直播间" : "直播已结束，评价本次直播");
                r.put("SkipUrl", state == 3 ? "/M/ZhiboManYi.aspx?id=" + live.getIntValue("CID") : live.getString("Url"));
                r.put("KcMyd", "");
                r.put("KcNum", live.getIntValue("ClassNowNum"));
                data.add(r);
            }
        }
        return withData(data.isEmpty() ? StubServer.fail("暂无直播消息") : StubServer.ok("获取成功"), data);
    }
}
