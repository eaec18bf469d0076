/*
 * Makes shallow copies of sets and lists that callers can change without touching the source; a
 * null source yields an empty, modifiable collection.
 */
package zenvazo.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class DefensiveUtil {
    private DefensiveUtil() {}

    public static <T> Set<T> copySet(Set<T> set) {
        Set<T> newSet = AppCompatUtil.createSet();

        if (set != null) {
            newSet.addAll(set);
        }

        return newSet;
    }

    public static <T> List<T> copyList(List<T> list) {
        List<T> newList;

        newList = new ArrayList<T>();

        if (list != null) {
            newList.addAll(list);
        }

        return newList;
    }
}
