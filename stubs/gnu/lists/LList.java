package gnu.lists;

import java.util.Arrays;
import java.util.List;

/** Stand-in for the old Kawa runtime's LList: the lists of arguments and types, as Java lists. */
public class LList {
    public static final List<Object> Empty = List.of();

    public static List<Object> list2(Object first, Object second) {
        return Arrays.asList(first, second);
    }
}
