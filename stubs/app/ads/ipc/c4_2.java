// Stand-in for a Mobile Ads SDK internal (no ad server here): a holds the utility registry.
package app.ads.ipc;

public final class c4_2 {
    public static final q4_2 a = new q4_2();
}
