// Stand-in for the Mobile Ads AdRequest (no ad server here); a_2 is its Builder.
package k5;

public final class e {
    public e(a_2 builder) {
    }

    public static final class a_2 {
    }
}
