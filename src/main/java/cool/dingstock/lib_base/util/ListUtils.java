package cool.dingstock.lib_base.util;

import java.util.Collection;

/**
 * Null-safe emptiness checks for lists and other collections: null counts as empty.
 */
public class ListUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }
}
