// Part of the stand-in server: the methods of search, filters, menus, news and norms. The lists read
// the rows other areas keep (courses, trainings, lives, challenges, assessments, users), filter them
// by the keyword and the filters the app sends, and page them.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class SearchApi {
    private SearchApi() {
    }

    // The fields of each list row, as the app's beans name them (:i int, :s string); "A=B" falls back
    // to field B of the stored row when it has no A.
    static final String COURSE = "KCID:i Title:s ImgPath:s KCTypeName:s KCTypeShowName:s ProfessionName:s=ProfessionIDName UserName:s"
            + " DepartName:s CommentScore:i StudyNum:i IsCommend:i";
    static final String TRAINING = "PCID:i Title:s ImgPath:s TimeStart:s=TimeOpen DepartName:s UserName:s IsCommend:i Message:s MessageState:i";
    static final String LIVE = "CID:i CName:s ImagePath:s=ImageBanner MeetingType:s=MeetingName PublicType:s StartTime:s ClassNum:i"
            + " ClassNowNum:i MessageState:i Message:s";
    static final String LIVE_LIST = "CID:i CName:s StartTime:s CStatus:i CLStatus:i ClassNum:i ClassNowNum:i OnlineTotal:i"
            + " ImageBanner:s=ImagePath IsCommon:i IsMeeting:i IsPublic:i MeetingName:s ZhiboNum:s=ClassNowNum MessageState:i Message:s";
    static final String CHALLENGE = "CGID:i Title:s ImgPath:s UserFor:s StepNum:i UserNum:i UserNumOver:i TotalNum:i TimeEnd:s Url:s uStatusID:i";
    static final String ASSESSMENT = "KSID:i Title:s StatusID:i LimitDay:i TimeStart:s TimeEnd:s NumTotal:i IsAuto:i DepartID:i"
            + " DepartmentName:s=DepartName StatusName:s uStatusID:i ShareUrl:s ResultUrl:s";

    /** The answer of one of these methods, or null when the method is not one of them. */
    static JSONObject call(StubServer s, String method, Params p) {
        switch (method) {
            case "getmenulist":
                return menu(s, p);
            case "search_getkechenglist":
                return courses(s, p);
            case "search_getpeixunlist":
                return trainings(s, p);
            case "search_getzhibolist":
                return lives(s, p, p.num("StatusID", 0), LIVE);
            case "zhiboclassgetlist":
                return lives(s, p, p.num("CStatus", 0), LIVE_LIST);
            case "search_getchuangguanlist":
                return challenges(s, p);
            case "search_getcepinglist":
                return assessments(s, p);
            case "search_getuserlist":
                return users(s, p);
            case "search_alllist":
                return all(s, p);
            case "index_getnewslist":
                return news(s, p);
            case "standardgetlist":
                return norms(s, p);
            case "standardgetdetail":
                return normDetail(s, p);
            case "standardmessagegetlist":
                return normMessages(s, p);
            case "submitstandardmessage":
                return addNormMessage(s, p);
            default:
                return null;
        }
    }

    static JSONArray rows(StubServer s, String key) {
        JSONArray rows = s.db.getJSONArray(key);
        if (rows == null && key.equals("exams")) rows = s.db.getJSONArray("assessments");
        return rows == null ? new JSONArray() : rows;
    }

    /** A training row with its state text where the stored row has none (StatusID 1 / 3 / 5). */
    static JSONObject training(JSONObject t) {
        JSONObject row = shape(t, TRAINING);
        int state = t.getIntValue("StatusID");
        if (!t.containsKey("Message")) row.put("Message", state == 5 ? "已结束" : state == 3 ? "培训中" : "报名中");
        if (!t.containsKey("MessageState")) row.put("MessageState", state);
        return row;
    }

    /** A live row with its start time and state (CStatus 1 报名中, 2 直播中, 3 已结束) taken from now. */
    static JSONObject live(JSONObject l, String spec) {
        long start = System.currentTimeMillis() + l.getLongValue("StartMinutes") * 60000L;
        long end = start + l.getLongValue("LengthMinutes") * 60000L;
        long now = System.currentTimeMillis();
        int state = l.containsKey("CStatus") ? l.getIntValue("CStatus") : now < start ? 1 : now < end ? 2 : 3;
        JSONObject row = shape(l, spec);
        if (!l.containsKey("StartTime")) row.put("StartTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(start)));
        if (row.containsKey("CStatus")) row.put("CStatus", state);
        if (!l.containsKey("Message")) row.put("Message", state == 1 ? "报名中" : state == 2 ? "直播中" : "已结束");
        if (!l.containsKey("MessageState")) row.put("MessageState", state == 1 ? 0 : state == 2 ? 5 : 6);
        if ("".equals(row.getString("PublicType"))) row.put("PublicType", l.getIntValue("IsPublic") == 1 ? "公开" : "非公开");
        return row;
    }

    /** The page of the list, RowNumber set; an empty page answers message 0 with an empty data array. */
    static JSONObject page(List<JSONObject> list, Params p, int defaultSize) {
        int size = Math.max(1, p.num("PageSize", defaultSize));
        int index = Math.max(1, p.num("PageIndex", 1));
        JSONArray data = new JSONArray();
        for (int i = (index - 1) * size; i < Math.min(list.size(), index * size); i++) {
            JSONObject row = list.get(i);
            row.put("RowNumber", i + 1);
            data.add(row);
        }
        JSONObject answer = data.isEmpty() ? StubServer.fail(index == 1 ? "暂无数据" : "没有更多数据了") : StubServer.ok("获取成功");
        answer.put("data", data);
        return answer;
    }

    /** A copy of the stored row with exactly the fields of the spec, none of them null. */
    static JSONObject shape(JSONObject row, String spec) {
        JSONObject out = new JSONObject(true);
        for (String field : spec.split(" ")) {
            String[] nameType = field.split(":");
            String[] types = nameType[1].split("=");
            String name = nameType[0];
            Object v = row.get(name);
            if (v == null && types.length > 1) v = row.get(types[1]);
            if (types[0].equals("i")) {
                out.put(name, v instanceof Number ? ((Number) v).intValue() : num(v));
            } else if (v instanceof JSONArray) {
                StringBuilder names = new StringBuilder();
                for (Object o : (JSONArray) v) {
                    String n = o instanceof JSONObject ? ((JSONObject) o).getString("Name") : String.valueOf(o);
                    names.append(names.length() > 0 ? "、" : "").append(n);
                }
                out.put(name, names.toString());
            } else {
                out.put(name, v == null ? "" : String.valueOf(v));
            }
        }
        return out;
    }

    static int num(Object v) {
        try {
            return v == null ? 0 : Integer.parseInt(String.valueOf(v).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** True when the keyword is empty or one of the fields holds it. */
    static boolean has(JSONObject row, String keyword, String... fields) {
        if (keyword.isEmpty()) return true;
        for (String f : fields) {
            Object v = row.get(f);
            if (v != null && String.valueOf(v).contains(keyword)) return true;
        }
        return false;
    }

    /** The name of the dictionary entry with that id, or null. */
    static String menuName(StubServer s, String key, int id) {
        JSONArray entries = s.db.getJSONObject("menus").getJSONArray(key);
        for (Object o : entries) {
            if (((JSONObject) o).getIntValue("SysMenuStr") == id) return ((JSONObject) o).getString("SysMenuName");
        }
        return null;
    }

    /** True when no entry was picked (id <= 0), or the row's id field or one of its name fields is that entry. */
    static boolean picked(StubServer s, JSONObject row, String key, int id, String idField, String... nameFields) {
        if (id <= 0) return true;
        if (row.containsKey(idField)) return row.getIntValue(idField) == id;
        String name = menuName(s, key, id);
        return name != null && has(row, name, nameFields);
    }

    static boolean status(JSONObject row, String field, int value) {
        return value <= 0 || row.getIntValue(field) == value;
    }

    static JSONObject menu(StubServer s, Params p) {
        JSONArray entries = s.db.getJSONObject("menus").getJSONArray(p.str("strkey").toLowerCase(Locale.ROOT));
        if (entries == null) {
            JSONObject answer = StubServer.fail("字典类型不存在：" + p.str("strkey"));
            answer.put("data", new JSONArray());
            return answer;
        }
        JSONObject answer = StubServer.ok("获取成功");
        JSONArray data = new JSONArray();
        for (Object o : entries) {
            JSONObject row = (JSONObject) ((JSONObject) o).clone();
            // the other version's filter screen reads the same menus under lower-case names
            row.put("sysmenuname", row.get("SysMenuName"));
            row.put("sysmenustr", row.get("SysMenuStr"));
            data.add(row);
        }
        answer.put("data", data);
        return answer;
    }

    static JSONObject courses(StubServer s, Params p) {
        List<JSONObject> list = new ArrayList<>();
        String[] kinds = {"", "在线课程", "精品案例", "标准规范", "软课题", "创新成果"};
        int kind = p.num("KCType", 0);
        for (Object o : rows(s, "courses")) {
            JSONObject c = (JSONObject) o;
            if (!has(c, p.str("Title"), "Title")) continue;
            if (!picked(s, c, "professionid", p.num("ProfessionID", 0), "ProfessionID", "ProfessionName", "ProfessionIDName")) continue;
            if (kind > 0 && kind < kinds.length && !(c.containsKey("KCType") ? c.getIntValue("KCType") == kind : kinds[kind].equals(c.getString("KCTypeName")))) continue;
            if (!status(c, "KCTypeShow", p.num("KCTypeShow", 0))) continue;
            list.add(c);
        }
        int order = p.num("OrderBy", 0);
        if (order == 1) list.sort(Comparator.comparingInt((JSONObject c) -> -c.getIntValue("StudyNum")));
        if (order == 2) list.sort(Comparator.comparingInt((JSONObject c) -> -c.getIntValue("CommentScore")));
        if (order == 3) list.sort(Comparator.comparing((JSONObject c) -> String.valueOf(c.get("PublicTime"))).reversed());
        if (order == 4) list.sort(Comparator.comparingInt((JSONObject c) -> -c.getIntValue("IsCommend")));
        List<JSONObject> shaped = new ArrayList<>();
        for (JSONObject c : list) shaped.add(shape(c, COURSE));
        return page(shaped, p, 10);
    }

    static JSONObject trainings(StubServer s, Params p) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : rows(s, "trainings")) {
            JSONObject t = (JSONObject) o;
            if (!has(t, p.str("Title"), "Title")) continue;
            if (!picked(s, t, "professionid", p.num("ProfessionID", 0), "ProfessionID", "ProfessionIDName", "ProfessionName")) continue;
            if (!picked(s, t, "department", p.num("DepartID", 0), "DepartID", "DepartName")) continue;
            if (!status(t, "StatusID", p.num("StatusID", 0))) continue;
            list.add(training(t));
        }
        return page(list, p, 10);
    }

    static JSONObject lives(StubServer s, Params p, int state, String spec) {
        List<JSONObject> list = new ArrayList<>();
        String isPublic = p.str("IsPublic");
        for (Object o : rows(s, "lives")) {
            JSONObject l = (JSONObject) o;
            if (!has(l, p.str("Title"), "CName")) continue;
            if (!picked(s, l, "professionid", p.num("ProfessionID", 0), "ProfessionID", "MajorName")) continue;
            if (!picked(s, l, "department", p.num("DepartID", 0), "DepartID", "DepartName")) continue;
            if (!isPublic.isEmpty() && l.getIntValue("IsPublic") != num(isPublic)) continue;
            JSONObject row = live(l, LIVE_LIST);
            if (state > 0 && row.getIntValue("CStatus") != state) continue;
            list.add(spec.equals(LIVE) ? live(l, LIVE) : row);
        }
        return page(list, p, 10);
    }

    static JSONObject challenges(StubServer s, Params p) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : rows(s, "challenges")) {
            JSONObject c = (JSONObject) o;
            if (!has(c, p.str("Title"), "Title")) continue;
            if (!picked(s, c, "department", p.num("DepartID", 0), "DepartID", "DepartName", "UserFor")) continue;
            if (!status(c, "StatusID", p.num("StatusID", 0))) continue;
            list.add(shape(c, CHALLENGE));
        }
        return page(list, p, 10);
    }

    /** An assessment as the user sees it: one they handed in is 5, whose result page they can open. */
    static JSONObject assessment(StubServer s, JSONObject a, int uid) {
        JSONObject row = shape(a, ASSESSMENT);
        if (ClassApi.result(s, uid, a.getIntValue("KSID")) != null) row.fluentPut("StatusID", 5).fluentPut("StatusName", "查看结果");
        return row;
    }

    static JSONObject assessments(StubServer s, Params p) {
        List<JSONObject> list = new ArrayList<>();
        int tab = p.num("StatusID", 0);
        for (Object o : rows(s, "exams")) {
            JSONObject a = (JSONObject) o;
            if (!has(a, p.str("Title"), "Title")) continue;
            if (!picked(s, a, "department", p.num("DepartID", 0), "DepartID", "DepartmentName", "DepartName")) continue;
            JSONObject row = assessment(s, a, p.num("UID", 0));
            // the tabs are 1 未开始, 2 进行中, 3 已结束; the states past 3 (等待阅卷, handed in, results out) are under 已结束
            if (tab > 0 && Math.min(row.getIntValue("StatusID"), 3) != tab) continue;
            list.add(row);
        }
        return page(list, p, 10);
    }

    static JSONObject users(StubServer s, Params p) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : rows(s, "users")) {
            JSONObject u = (JSONObject) o;
            if (!has(u, p.str("RealName"), "RealName", "DepartName")) continue;
            if (!picked(s, u, "department", p.num("DepartID", 0), "DepartID", "DepartName")) continue;
            JSONObject row = shape(u, "UID:i RealName:s DepartName:s Email:s UserIcon:s");
            row.put("UserTypeName", u.getIntValue("UserType") == 1 ? "内部员工" : "外部用户");
            list.add(row);
        }
        return page(list, p, 10);
    }

    /** One search over every kind; each row says by TypeID what it is. */
    static JSONObject all(StubServer s, Params p) {
        String key = p.str("Title");
        List<JSONObject> list = new ArrayList<>();
        for (Object o : rows(s, "courses")) {
            JSONObject c = (JSONObject) o;
            if (has(c, key, "Title")) {
                JSONObject r = shape(c, COURSE);
                list.add(found(1, "课程", c.getIntValue("KCID"), r.getString("Title"), r.getString("KCTypeName"),
                        r.getString("UserName") + "  |  " + r.getString("DepartName"), r.getInteger("StudyNum") + "人学习", "", ""));
            }
        }
        for (Object o : rows(s, "trainings")) {
            JSONObject t = (JSONObject) o;
            if (has(t, key, "Title")) {
                JSONObject r = training(t);
                list.add(found(2, "培训", r.getIntValue("PCID"), r.getString("Title"), r.getString("DepartName"), r.getString("TimeStart"), r.getString("Message"), "", ""));
            }
        }
        for (Object o : rows(s, "lives")) {
            JSONObject l = (JSONObject) o;
            if (has(l, key, "CName")) {
                JSONObject r = live(l, LIVE);
                list.add(found(3, "直播", r.getIntValue("CID"), r.getString("CName"), r.getString("MeetingType"), r.getString("StartTime"), r.getString("Message"), "", ""));
            }
        }
        for (Object o : rows(s, "challenges")) {
            JSONObject c = (JSONObject) o;
            if (has(c, key, "Title")) {
                JSONObject r = shape(c, CHALLENGE);
                list.add(found(4, "闯关", r.getIntValue("CGID"), r.getString("Title"), "人群：" + r.getString("UserFor"), "截止" + r.getString("TimeEnd"),
                        "共" + r.getIntValue("TotalNum") + "关", r.getString("Url"), ""));
            }
        }
        for (Object o : rows(s, "exams")) {
            JSONObject a = (JSONObject) o;
            if (has(a, key, "Title")) {
                JSONObject r = shape(a, ASSESSMENT);
                list.add(found(5, "测评", r.getIntValue("KSID"), r.getString("Title"), r.getString("DepartmentName"),
                        r.getString("TimeStart") + " ~ " + r.getString("TimeEnd"), r.getString("StatusName"), "", ""));
            }
        }
        for (Object o : rows(s, "users")) {
            JSONObject u = (JSONObject) o;
            if (has(u, key, "RealName")) {
                list.add(found(7, "找人", u.getIntValue("UID"), u.getString("RealName"), String.valueOf(u.getOrDefault("DepartName", "")),
                        String.valueOf(u.getOrDefault("Email", "")), "", "", ""));
            }
        }
        for (Object o : rows(s, "norms")) {
            JSONObject n = (JSONObject) o;
            if (has(n, key, "SdName", "SdCode")) {
                list.add(found(8, "标准", n.getIntValue("ID"), n.getString("SdName"), "标准号：" + n.getString("SdCode"), "",
                        n.getString("SdStateName"), "", n.getString("CommenceTimeName")));
            }
        }
        return page(list, p, 10);
    }

    static JSONObject found(int type, String name, int id, String title, String line1, String line2, String line3, String url, String addTime) {
        JSONObject r = new JSONObject(true);
        r.put("TypeID", type);
        r.put("Name", name);
        r.put("ID", id);
        r.put("Title", title);
        r.put("Line1", line1);
        r.put("Line2", line2);
        r.put("Line3", line3);
        r.put("Url", url);
        r.put("AddTime", addTime);
        return r;
    }

    static JSONObject news(StubServer s, Params p) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : rows(s, "news")) {
            JSONObject n = (JSONObject) o;
            if (n.getIntValue("NewsType") != p.num("NewsType", 0)) continue;
            if (p.num("MenuID", 0) > 0 && n.getIntValue("MenuID") != p.num("MenuID", 0)) continue;
            list.add(shape(n, "NewsID:i Title:s MenuName:s CheckInTime:s Author:s Click:i ImgPath:s ImgBigPath:s newsurl:s redirecturl:s"));
        }
        list.sort(Comparator.comparing((JSONObject n) -> n.getString("CheckInTime")).reversed());
        return page(list, p, 10);
    }

    static JSONObject norm(StubServer s, int id) {
        for (Object o : rows(s, "norms")) {
            if (((JSONObject) o).getIntValue("ID") == id) return (JSONObject) o;
        }
        return null;
    }

    static JSONObject norms(StubServer s, Params p) {
        List<JSONObject> list = new ArrayList<>();
        int state = p.num("state", -1);
        for (Object o : rows(s, "norms")) {
            JSONObject n = (JSONObject) o;
            if (!has(n, p.str("name"), "SdName", "SdCode") || !has(n, p.str("code"), "SdCode")) continue;
            if (!status(n, "Major", p.num("major", 0)) || !status(n, "SdType", p.num("type", 0))) continue;
            if (state >= 0 && n.getIntValue("SdState") != state) continue;
            list.add(shape(n, "ID:i SdName:s SdCode:s SdState:i CommenceTime:s CommenceTimeName:s SdStateName:s"));
        }
        return page(list, p, 10);
    }

    static JSONObject normDetail(StubServer s, Params p) {
        JSONObject n = norm(s, p.num("Id", 0));
        if (n == null) return StubServer.fail("该标准不存在");
        JSONObject data = shape(n, "SdCode:s SdType:i SdState:i SdName:s SdReplace:s DraftingUnit:s AscriptionUnit:s CommenceTime:s"
                + " CommenceTimeName:s PublicTime:s PublicTimeName:s Detail:s Body:s SdStateName:s FileLink:s");
        data.put("FileLinkAllPath", data.getString("FileLink").isEmpty() ? "" : "https://study.example" + data.getString("FileLink"));
        JSONObject answer = StubServer.ok("获取成功");
        answer.put("data", data);
        return answer;
    }

    static JSONObject normMessages(StubServer s, Params p) {
        JSONObject n = norm(s, p.num("Id", 0));
        List<JSONObject> list = new ArrayList<>();
        JSONArray messages = n == null ? new JSONArray() : n.getJSONArray("messages");
        for (int i = messages.size() - 1; i >= 0; i--) {
            JSONObject m = messages.getJSONObject(i);
            JSONObject u = AccountApi.userById(s, m.getIntValue("UID"));
            JSONObject row = shape(m, "ID:i UID:i Body:s AddTime:s");
            row.put("SdID", n.getIntValue("ID"));
            row.put("RealName", u == null ? "" : u.getString("RealName"));
            row.put("UserIcon", u == null ? "" : u.getString("UserIcon"));
            list.add(row);
        }
        return page(list, p, 10);
    }

    static JSONObject addNormMessage(StubServer s, Params p) {
        JSONObject n = norm(s, p.num("Id", 0));
        if (n == null) return StubServer.fail("该标准不存在");
        if (AccountApi.userById(s, p.num("UID", 0)) == null) return StubServer.fail("请先登录");
        if (p.str("Msg").isEmpty()) return StubServer.fail("请输入留言内容");
        int id = 0;
        for (Object o : rows(s, "norms")) {
            for (Object m : ((JSONObject) o).getJSONArray("messages")) id = Math.max(id, ((JSONObject) m).getIntValue("ID"));
        }
        JSONObject m = new JSONObject(true);
        m.put("ID", id + 1);
        m.put("UID", p.num("UID", 0));
        m.put("Body", p.str("Msg"));
        m.put("AddTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        n.getJSONArray("messages").add(m);
        return StubServer.ok("留言成功");
    }
}
