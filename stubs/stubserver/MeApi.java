// Part of the stand-in server: the methods of tab 3 (history, favourites, my questions and answers) and the me tab (profile, ranks, credits, follows, messages).
package stubserver;

import com.alibaba.fastjson.JSONObject;

final class MeApi {
    private MeApi() {
    }

    /** The answer of one of these methods, or null when the method is not one of them. */
    static JSONObject call(StubServer s, String method, Params p) {
        switch (method) {
            default:
                return null;
        }
    }
}
