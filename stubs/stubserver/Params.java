// Part of the stand-in server: the form or query values of one request.
package stubserver;

import java.util.Map;

final class Params {
    private final Map<String, String> values;

    Params(Map<String, String> values) {
        this.values = values;
    }

    String str(String name) {
        String v = values.get(name);
        return v == null ? "" : v.trim();
    }

    int num(String name, int otherwise) {
        try {
            return Integer.parseInt(str(name));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
