// Part of the stand-in server: the methods of courses, chapters, comments, questions and answers.
package stubserver;

import com.alibaba.fastjson.JSONObject;

final class CourseApi {
    private CourseApi() {
    }

    /** The answer of one of these methods, or null when the method is not one of them. */
    static JSONObject call(StubServer s, String method, Params p) {
        switch (method) {
            default:
                return null;
        }
    }
}
