package kawa.lib;

/** Stand-in for the old Kawa runtime's string library: string-append. */
public class strings {
    public static String stringAppend(Object[] parts) {
        StringBuilder text = new StringBuilder();
        for (Object part : parts) {
            text.append(part);
        }
        return text.toString();
    }
}
