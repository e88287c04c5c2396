// Stand-in for a Play Core asset-pack internal (no Play Store here): the key of a per-pack
// value in a status bundle.
package n8;

public final class u0_2 {
    public static String x(String key, String packName) {
        return key + ":" + packName;
    }
}
