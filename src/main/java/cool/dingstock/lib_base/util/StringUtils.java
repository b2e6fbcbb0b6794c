package cool.dingstock.lib_base.util;

/**
 * Null-safe string checks: null and "" are empty.
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
