package json;

import com.alibaba.fastjson.JSON;

/** JSON helpers: a module's data (a JSON object, or its text) as the given class, or null. */
public class JsonUtils {
    public static Object parseObject(Object data, Class<?> cls) {
        if (data == null) return null;
        try {
            String text = data instanceof String ? (String) data : JSON.toJSONString(data);
            return JSON.parseObject(text, cls);
        } catch (Exception e) {
            return null;
        }
    }
}
