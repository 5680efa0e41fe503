// Part of the stand-in server: the other version's UserApi.asmx methods of the me screens (profile, sign-in, lists, favourites, messages, settings).
// The other version reads its answers out of the ASMX XML wrapper: see StubServer.wrap.
package stubserver;

import com.alibaba.fastjson.JSONObject;

final class LegacyUserApi {
    private LegacyUserApi() {
    }

    /** The answer of one of these methods, or null when the method is not one of them. */
    static JSONObject call(StubServer s, String method, Params p) {
        switch (method) {
            default:
                return null;
        }
    }
}
