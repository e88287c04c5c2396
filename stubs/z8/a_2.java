// Stand-in for Play Core's asset-pack state rules (no Play Store here): N says whether a pack in
// state from may not move to state to (a finished, failed or cancelled pack, 4 to 6, stays).
package z8;

public final class a_2 {
    public static boolean N(int from, int to) {
        return from >= 4 || to < from;
    }
}
