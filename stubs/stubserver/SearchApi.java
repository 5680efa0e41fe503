// Part of the stand-in server: the methods of search, filters, menus, news and norms.
package stubserver;

import com.alibaba.fastjson.JSONObject;

final class SearchApi {
    private SearchApi() {
    }

    /** The answer of one of these methods, or null when the method is not one of them. */
    static JSONObject call(StubServer s, String method, Params p) {
        switch (method) {
            default:
                return null;
        }
    }
}
