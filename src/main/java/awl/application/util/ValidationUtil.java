/*
 * Reports whether every element of a list is null; an empty list counts as all nulls.
 */
package awl.application.util;

import java.util.List;

public class ValidationUtil {

    public static boolean isAllNulls(List list){
        // Returns false at the first non-null element, and a null list throws.
        for(Object val: list) {
            if (val != null){
                return false;
            }
        }
        return true;
    }
}
