// Part of the stand-in server: the API methods (path "<service>.asmx/<Method>", matched without
// case), each area in its own class; each answer is computed from the request and the state.
package stubserver;

import com.alibaba.fastjson.JSONObject;

final class Api {
    private Api() {
    }

    static JSONObject call(StubServer s, String method, Params p) {
        JSONObject answer = AccountApi.call(s, method, p);
        if (answer == null) answer = HomeApi.call(s, method, p);
        if (answer == null) answer = SearchApi.call(s, method, p);
        if (answer == null) answer = CourseApi.call(s, method, p);
        if (answer == null) answer = ClassApi.call(s, method, p);
        if (answer == null) answer = MeApi.call(s, method, p);
        if (answer == null) answer = LegacyAccountApi.call(s, method, p);
        if (answer == null) answer = LegacyStudyApi.call(s, method, p);
        if (answer == null) answer = LegacyUserApi.call(s, method, p);
        return answer != null ? answer : StubServer.fail("接口不存在：" + method);
    }
}
