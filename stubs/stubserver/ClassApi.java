// Part of the stand-in server: the methods of trainings, live classes and online exams.
package stubserver;

import com.alibaba.fastjson.JSONObject;

final class ClassApi {
    private ClassApi() {
    }

    /** The answer of one of these methods, or null when the method is not one of them. */
    static JSONObject call(StubServer s, String method, Params p) {
        switch (method) {
            default:
                return null;
        }
    }
}
