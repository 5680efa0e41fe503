package tool;

import com.alibaba.fastjson.JSON;

/**
 * JSON parsing for the *OP classes, through fastjson.
 */
public class JsonTool {

    public static <T> T parseObject(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }
}
