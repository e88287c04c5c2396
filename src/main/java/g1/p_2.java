package g1;

/** An outlined StringBuilder end: b() appends two values and gives the text. */
public final class p_2 {
    public static String b(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
