// Part of the stand-in server: the methods of the main frame and home tab (index lists, sign-in, team ranks, update file).
package stubserver;

import com.alibaba.fastjson.JSONObject;

final class HomeApi {
    private HomeApi() {
    }

    /** The answer of one of these methods, or null when the method is not one of them. */
    static JSONObject call(StubServer s, String method, Params p) {
        switch (method) {
            default:
                return null;
        }
    }
}
