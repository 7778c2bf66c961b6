package cn.alletia.nga.inner;

import java.util.List;

/**
 * 集合工具类
 */
public class CollectionUtil {

    public interface Predicate<T> {
        boolean test(T t);
    }

    /**
     * Returns the first element that the predicate accepts, or null.
     */
    public static <T> T find(List<T> list, Predicate<T> predicate) {
        for (T t : list) {
            if (predicate.test(t)) {
                return t;
            }
        }
        return null;
    }
}
