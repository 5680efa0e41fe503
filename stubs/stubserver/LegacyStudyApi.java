// Part of the stand-in server: the other version's StudyApi.asmx methods (news, courses, trainings, challenges, exams, assessments, menus).
// The other version reads its answers out of the ASMX XML wrapper: see StubServer.wrap.
package stubserver;

import com.alibaba.fastjson.JSONObject;

final class LegacyStudyApi {
    private LegacyStudyApi() {
    }

    /** The answer of one of these methods, or null when the method is not one of them. */
    static JSONObject call(StubServer s, String method, Params p) {
        switch (method) {
            default:
                return null;
        }
    }
}
